/*
 * Sectioning-adapter item holder keeping the B4A PanelWrapper, whose wrapped view becomes the
 * holder's item view.
 */
package com.dalnobex.recycler.holder;

import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.libs.stickyheder.SectioningAdapter;

public class B4AItemViewHolder extends SectioningAdapter.ItemViewHolder {
    public PanelWrapper Panel;

    public B4AItemViewHolder(PanelWrapper panel) {
        super(panel.getObject());

        this.Panel = panel;
    }
}
