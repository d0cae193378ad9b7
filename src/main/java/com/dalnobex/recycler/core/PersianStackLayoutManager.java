package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;
import com.dalnobex.recycler.libs.stacklayoutmanager.Align;

/**
 * Chained builder for stacked-view settings, stored in this instance's Map.
 */
public class PersianStackLayoutManager {

    /**
     * These are the same objects as the Align values, so passing either form to withAlign stores
     * the same thing.
     */
    public final static Align ALIGN_LEFT = Align.LEFT;
    public final static Align ALIGN_RIGHT = Align.RIGHT;
    public final static Align ALIGN_TOP = Align.TOP;
    public final static Align ALIGN_BOTTOM = Align.BOTTOM;
    private Map map = new Map();
    public PersianStackLayoutManager(){
        map.Initialize();
    }

    public Map getMap() {
        return map;
    }

    /**
     * set the align of stacked views.
     *
     * @param align the align operation.
     */
    public PersianStackLayoutManager withAlign(Align align) {
        map.Put(Constant.withAlign,align);
        return this;
    }

    /**
     * @param initialStackCount number of visible items at the view when loading.
     */
    public PersianStackLayoutManager withinitialStackCount(int initialStackCount) {
        // The initial and maximum counts are stored independently. Nothing here keeps the initial
        // count at or below the maximum.
        map.Put(Constant.withinitialStackCount,initialStackCount);
        return this;
    }

    /**
     * @param maxStackCount maximum number of maximum visible views.
     */
    public PersianStackLayoutManager withmaxStackCount(int maxStackCount) {
        map.Put(Constant.withmaxStackCount,maxStackCount);
        return this;
    }

    /**
     * @param space amount of space between stacked views.
     */
    public PersianStackLayoutManager withspace(int space) {
        map.Put(Constant.withspace,space);
        return this;
    }

    /**
     * amount of parallex to set to stacked views.
     *
     * @param parallex the parallex amount
     */
    public PersianStackLayoutManager withparallex(float parallex) {
        // Parallax and the two scale values are separate float keys. Each one overwrites only its
        // own key.
        map.Put(Constant.withparallex,parallex);
        return this;
    }

    /**
     * scale ratio of stacked views.
     *
     * @param scaleRatio
     */
    public PersianStackLayoutManager withscaleRatio(float scaleRatio) {
        map.Put(Constant.withscaleRatio,scaleRatio);
        return this;
    }

    /**
     * @param secondaryScale scaling ratio for secondary items.
     */
    public PersianStackLayoutManager withsecondaryScale(float secondaryScale) {
        map.Put(Constant.withsecondaryScale,secondaryScale);
        return this;
    }

}
