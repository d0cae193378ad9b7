package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

/**
 * The constructor is package-private, so instances come only from this package. Each with-method
 * overwrites its key and returns this.
 */
public class PersianTurnLayout {
    private Map Map = new Map();
    PersianTurnLayout(){
        Map.Initialize();
    }

    /**
     * Gravity of the layout.
     */
    public PersianTurnLayout withGravity(int gravity){
        Map.Put(Constant.withGravity,gravity);
        return this;
    }

    /**
     * Apply the style of the scrollable view
     * @param orientation
     * @return
     */
    public PersianTurnLayout withOrientation(int orientation){
        // Uses the same key name as other builders, but it is kept in this instance's own Map.
        Map.Put(Constant.withOrientation,orientation);
        return this;
    }

    /**
     * set radius
     * @param radius
     * @return
     */
    public PersianTurnLayout withRadius(int radius){
        Map.Put(Constant.withRadius,radius);
        return this;
    }

    /**
     * set peek distance
     * @param peekDistance
     * @return
     */
    public PersianTurnLayout withPeekDistance(int peekDistance){
        Map.Put(Constant.withPeekDistance,peekDistance);
        return this;
    }

    /**
     * enable rotate
     * @return
     */
    public PersianTurnLayout withRotate(){
        // Only writes true, so rotation cannot be turned off again through this class.
        Map.Put(Constant.withRotate,true);
        return this;
    }

    public Map getMap() {
        return Map;
    }
}
