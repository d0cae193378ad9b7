/*
 * Builds a swipe-to-reveal row: a SwipeMenuLayout holding a create panel and a content panel. Each
 * panel is either a layout resource name, inflated into a new BALayout, or an existing ViewGroup.
 * Initialize must run first, because it creates the SwipeMenuLayout, both PanelWrapper objects and
 * the absolute layout params. The Set...Panel methods then add children in the order they are
 * called. B4ASwipeHolder reads child 0 as the create panel and child 1 as the content panel, so
 * calling SetCreatePanel before SetContentPanel keeps that mapping.
 */
package com.dalnobex.recycler.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.libs.swipedeletview.SwipeMenuLayout;
import com.dalnobex.recycler.utils.Getid;

@BA.ShortName("SwipeLayout")

public class SwipeLayout {
    private PanelWrapper contentPanel;
    private PanelWrapper createPanel;
    private BA ba;
    private SwipeMenuLayout swipeIitem;

    public void Initialize(BA ba, int left, int top, int width, int height) {
        swipeIitem = new SwipeMenuLayout(ba.context);
        this.ba = ba;
        createPanel = new PanelWrapper();
        contentPanel = new PanelWrapper();
        contentPanel.Initialize(ba, "");
        createPanel.Initialize(ba, "");
        // The swipe layout's position and size within its parent are given as absolute pixel
        // values.
        BALayout.LayoutParams lp = new BALayout.LayoutParams(left, top, width, height);
        swipeIitem.setLayoutParams(lp);
    }


    public PanelWrapper GetContentPanel() {
        return this.contentPanel;

    }

    public PanelWrapper GetCreatePanel() {
        return this.createPanel;
    }

    public void setContentPanel(PanelWrapper contentPanel) {
        this.contentPanel = contentPanel;
    }

    public void setCreatePanel(PanelWrapper createPanel) {
        this.createPanel = createPanel;
    }

    public SwipeMenuLayout getSwipeLayout() {
        return swipeIitem;
    }

    /**
     * The flag is inverted: LeftSwipe(true) calls setLeftSwipe(false).
     */
    public void LeftSwipe(boolean isLeft) {
        swipeIitem.setLeftSwipe(!isLeft);
    }

    /**
     * A String is resolved as a layout resource name and inflated with no parent. Any other value
     * is cast to ViewGroup, and other types throw ClassCastException. Each call adds one more
     * child to the swipe layout and repoints the wrapper at it.
     */
    public void SetCreatePanel(Object p) {
        if (p instanceof String) {
            View view = LayoutInflater.from(swipeIitem.getContext()).inflate(new Getid().getResourceId("layout", (String) p), null);
            BALayout panel = new BALayout(ba.context);
            panel.addView(view);
            this.createPanel.setObject(panel);
            swipeIitem.addView(panel);
        } else {
            this.createPanel.setObject((ViewGroup) p);
            swipeIitem.addView(this.createPanel.getObject());
        }

    }

    public void SetContentPanel(Object p) {
        if (p instanceof String) {
            View view = LayoutInflater.from(swipeIitem.getContext()).inflate(new Getid().getResourceId("layout", (String) p), null);
            BALayout panel = new BALayout(ba.context);
            panel.addView(view);
            this.contentPanel.setObject(panel);
            swipeIitem.addView(contentPanel.getObject());
        } else {
            this.contentPanel.setObject((ViewGroup) p);
            swipeIitem.addView(contentPanel.getObject());
        }
    }
}
