/*
 * Sectioning-adapter footer holder that keeps the B4A PanelWrapper. The wrapped view becomes the
 * holder's item view.
 */
package com.dalnobex.recycler.holder;

import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.libs.stickyheder.SectioningAdapter;

public class B4AFooterViewHolder extends SectioningAdapter.FooterViewHolder {
    public PanelWrapper Panel;

    public B4AFooterViewHolder(PanelWrapper panel) {
        super(panel.getObject());
        this.Panel = panel;
    }
}
