/*
 * Records fan layout options in its own Map, created and initialized by the package-private
 * constructor, and getMap hands that map out by reference. withFanRadius stores only true. The
 * bounce angle and the view height and width in dp are floats stored as passed, with no conversion
 * to pixels here.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class PersianFanLayoutManager {
    private Map Map = new Map();

    PersianFanLayoutManager() {
        Map.Initialize();
    }

    public Map getMap() {
        return this.Map;
    }

    public PersianFanLayoutManager withFanRadius() {
        Map.Put(Constant.withFanRadius, true);
        return this;
    }

    public PersianFanLayoutManager withAngleItemBounce(float angleItemBounce) {
        Map.Put(Constant.withAngleItemBounce, angleItemBounce);
        return this;
    }

    public PersianFanLayoutManager withViewHeightDp(float viewHeightDp) {
        Map.Put(Constant.withViewHeightDp, viewHeightDp);
        return this;
    }
    public PersianFanLayoutManager withViewWidthDp(float viewWidthDp) {
        Map.Put(Constant.withViewWidthDp, viewWidthDp);
        return this;
    }

}
