/*
 * Collects ladder layout settings as key and value pairs in one B4A Map, which getMap hands to
 * whatever builds the layout. Each with method stores its argument under its own Constant key and
 * returns this, so calls can be chained. Calling the same method twice keeps only the last value,
 * because Put replaces an existing key.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class PersianLaddreLayout {

    private Map map = new Map();
    public PersianLaddreLayout(){
        // The Map has to be initialized before any Put; the field initializer only creates the
        // wrapper.
        map.Initialize();
    }

    /**
     * Returns the field itself, so later with calls still change the Map the caller already holds.
     */
    public Map getMap() {
        return map;
    }

    /**
     * Set scale for current item
     * @param scale
     * @return
     */
    public PersianLaddreLayout withScale(float scale) {
        map.Put(Constant.withScale,scale);
        return this;
    }

    /**
     * Set default child decorate helper
     *
     * @param decorateHelper
     * @return
     */
    public PersianLaddreLayout withDefaultChildDecorateHelper(float decorateHelper) {
        map.Put(Constant.withDefaultChildDecorateHelper,decorateHelper);
        return this;
    }

    /**
     * Set vertical child decorate helper
     *
     * @param decorateHelper
     * @return
     */
    public PersianLaddreLayout withVerticalChildDecorateHelper(float decorateHelper) {
        map.Put(Constant.withVerticalChildDecorateHelper,decorateHelper);
        return this;
    }

    /**
     * Set peek size of next children
     * @param childPeekSize
     * @return
     */
    public PersianLaddreLayout withChildPeekSize(int childPeekSize) {
        map.Put(Constant.withChildPeekSize,childPeekSize);
        return this;
    }

    public PersianLaddreLayout withOrientation(int orientation) {
        map.Put(Constant.withOrientation,orientation);
        return this;
    }

    public PersianLaddreLayout withItemHeightWidthRatio(float itemHeightWidthRatio) {
        map.Put(Constant.withItemHeightWidthRatio,itemHeightWidthRatio);
        return this;
    }

    public PersianLaddreLayout withMaxItemLayoutCount(int maxItemLayoutCount) {
        map.Put(Constant.withMaxItemLayoutCount,maxItemLayoutCount);
        return this;
    }

    public PersianLaddreLayout withVanishOffset(float vanishOffset) {
        map.Put(Constant.withVanishOffset,vanishOffset);
        return this;
    }

    /**
     * Stores a fixed true, and no method here clears this key, so the reverse flag stays set for
     * the life of this instance.
     */
    public PersianLaddreLayout withReverseLayout() {
        map.Put(Constant.withReverseLayout,true);
        return this;
    }
}
