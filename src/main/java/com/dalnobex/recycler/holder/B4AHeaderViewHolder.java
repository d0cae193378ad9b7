/*
 * Sectioning-adapter header holder that keeps the B4A PanelWrapper. Its wrapped view becomes the
 * holder's item view.
 */
package com.dalnobex.recycler.holder;

import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.libs.stickyheder.SectioningAdapter;

public class B4AHeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
    public PanelWrapper Panel;

    public B4AHeaderViewHolder(PanelWrapper panel) {
        super(panel.getObject());
        this.Panel = panel;

    }
}
