/*
 * Gathers pull-to-refresh settings in a Map that only code in this package can read, through
 * getPrRefreshtMap. Each setter returns this so calls can be chained.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class PersianRefreshLayout {
    private Map prRefreshtMap = new Map();
    PersianRefreshLayout(){
        prRefreshtMap.Initialize();
    }

    Map getPrRefreshtMap() {
        return prRefreshtMap;
    }

    /**
     * Calling this with no arguments still stores a zero-length array under the key.
     */
    public PersianRefreshLayout setColorSchemeColors(int... colors) {
        prRefreshtMap.Put(Constant.colorSchemeColors,colors);
        return this;
    }

    public PersianRefreshLayout setProgressViewEndTarget(boolean scale, int end) {
        // The true flag marks that scale and end were supplied, and both values are stored next to
        // it under their own keys.
        prRefreshtMap.Put(Constant.ProgressViewEndTarget,true);
        prRefreshtMap.Put(Constant.scale,scale);
        prRefreshtMap.Put(Constant.end,end);
        return this;
    }

    public PersianRefreshLayout setSlingshotDistance(int distance) {
        prRefreshtMap.Put(Constant.SlingshotDistance,distance);
        return this;
    }

    public PersianRefreshLayout setDistanceToTriggerSync(int distanceToTriggerSync) {
        prRefreshtMap.Put(Constant.DistanceToTriggerSync,distanceToTriggerSync);
        return this;
    }
}
