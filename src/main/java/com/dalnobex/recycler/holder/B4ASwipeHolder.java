/*
 * Holder for a SwipeMenuLayout row. It wraps child 0 as CreatePanel and child 1 as ContentPanel,
 * which matches the order SwipeLayout adds them when SetCreatePanel is called first. Both children
 * must be ViewGroups, otherwise the casts throw ClassCastException.
 */
package com.dalnobex.recycler.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.libs.swipedeletview.SwipeMenuLayout;

public class B4ASwipeHolder extends RecyclerView.ViewHolder {
    public PanelWrapper CreatePanel;
    public PanelWrapper ContentPanel;
    public SwipeMenuLayout SwipeIitem;

    public B4ASwipeHolder(SwipeMenuLayout v) {
        super(v);
        this.CreatePanel = new PanelWrapper();
        this.ContentPanel = new PanelWrapper();
        this.SwipeIitem = v;
        CreatePanel.setObject((ViewGroup) v.getChildAt(0));
        ContentPanel.setObject((ViewGroup) v.getChildAt(1));


    }
}
