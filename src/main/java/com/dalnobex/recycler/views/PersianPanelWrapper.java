/*
 * Writes height, width and top straight into the panel's existing layout params, with no layout
 * request. A change shows up at the next layout pass. setTop requires BALayout.LayoutParams.
 */
package com.dalnobex.recycler.views;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class PersianPanelWrapper extends PanelWrapper {
    @Override
    public void setHeight(final int Height) {
        getObject().getLayoutParams().height = Height;
    }

    @Override
    public void setWidth(final int Width) {
        getObject().getLayoutParams().width = Width;
    }

    @Override
    public void setTop(final int Top) {
        ((BALayout.LayoutParams)getObject().getLayoutParams()).top = Top;
    }
}
