package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

/**
 * Chained builder: each call stores one setting in this instance's Map and returns this.
 */
public class PersianPickerLayoutManager {
    private Map map = new Map();
    public PersianPickerLayoutManager(){
        map.Initialize();
    }

    public Map getMap() {
        return map;
    }

    /**
     * set orientation
     * @param orientation
     * @return
     */
    public PersianPickerLayoutManager withOrientation(int orientation) {
        map.Put(Constant.withOrientation,orientation);
        return this;
    }

    /**
     * reverse scroll direction
     * @return
     */
    public PersianPickerLayoutManager withReverseLayout() {
        // Like withSnapHelper and withChangeAlpha, this only ever writes true and has no way to
        // clear it.
        map.Put(Constant.withReverseLayout,true);
        return this;
    }

    /**
     * change scale for next items, must between 0f and 1f
     * @param scaleDownBy
     * @return
     */
    public PersianPickerLayoutManager withScaleDownBy(float scaleDownBy) {
        // Stored as given. Keeping it between 0f and 1f is the caller's job.
        map.Put(Constant.withScaleDownBy,scaleDownBy);
        return this;
    }

    /**
     * change scale of next items
     * @param scaleDownDistance
     * @return
     */
    public PersianPickerLayoutManager withScaleDownDistance(float scaleDownDistance) {
        map.Put(Constant.withScaleDownDistance,scaleDownDistance);
        return this;
    }

    /**
     * enable snap helper
     * @return
     */
    public PersianPickerLayoutManager withSnapHelper() {
        map.Put(Constant.withSnapHelper,true);
        return this;
    }

    /**
     * change alpha
     * @return
     */
    public PersianPickerLayoutManager withChangeAlpha() {
        map.Put(Constant.withChangeAlpha,true);
        return this;
    }

}
