/*
 * Holder whose item view must be a RippleView. The ripple's first child, which must be a
 * ViewGroup, is exposed as a PanelWrapper. Other view types throw ClassCastException.
 */
package com.dalnobex.recycler.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.objects.PanelWrapper;

import com.andexert.library.RippleView;

public class B4ARippleViewHolder extends RecyclerView.ViewHolder {
    public PanelWrapper Panel;

    public B4ARippleViewHolder(View view) {
        super(view);
        this.Panel = new PanelWrapper();
        this.Panel.setObject((ViewGroup) ((RippleView) view).getChildAt(0));
    }
}
