/*
 * Moves a panel inside a FrameLayout by storing Left and Top as the left and top margins of its
 * FrameLayout.LayoutParams. It reads them back the same way. This only works when the view's
 * parent is a FrameLayout; otherwise the casts throw.
 */
package com.dalnobex.recycler.views;

import android.widget.FrameLayout;

import anywheresoftware.b4a.objects.PanelWrapper;

public class PersianFrameLayoutPanelWrapper extends PanelWrapper {

    @Override
    public void setLeft(final int Left) {
        ((FrameLayout.LayoutParams)getObject().getLayoutParams()).leftMargin = Left;
        // Changing a margin field doesn't trigger a layout by itself. Asking the parent to
        // re-layout makes the new position show up.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((FrameLayout.LayoutParams)getObject().getLayoutParams()).leftMargin;
    }

    @Override
    public void setTop(final int Top) {
        ((FrameLayout.LayoutParams)getObject().getLayoutParams()).topMargin = Top;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((FrameLayout.LayoutParams)getObject().getLayoutParams()).topMargin;
    }
}
