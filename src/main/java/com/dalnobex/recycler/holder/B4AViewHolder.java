/*
 * Plain RecyclerView holder keeping the B4A PanelWrapper, whose wrapped view serves as the item
 * view.
 */
package com.dalnobex.recycler.holder;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.objects.PanelWrapper;

public class B4AViewHolder extends RecyclerView.ViewHolder {
    public PanelWrapper Panel;

    public B4AViewHolder(PanelWrapper panel) {
        super(panel.getObject());
        this.Panel = panel;
    }


}
