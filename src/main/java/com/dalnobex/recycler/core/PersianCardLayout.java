/*
 * Keeps card layout options in a Map that it creates and initializes itself. getCardLayoutMap is
 * package-private, so only code in this package reads the collected options. DIRECTION_START and
 * DIRECTION_END are the int constants 1 and 2.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class PersianCardLayout {
    private Map CardLayoutMap =new Map();
    PersianCardLayout(){
        CardLayoutMap.Initialize();
    }
    Map getCardLayoutMap(){
        return CardLayoutMap;
    }
    public PersianCardLayout changealphainswiping(boolean aBoolean){
        CardLayoutMap.Put(Constant.changealphainswiping, aBoolean);
        return this;
    }

    public static final int DIRECTION_START = 1;
    public static final int DIRECTION_END = 2;
}
