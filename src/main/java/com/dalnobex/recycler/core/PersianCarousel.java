/*
 * Owns a new Map, initialized in the constructor, and records carousel options in it as true
 * flags. getMap returns the live map rather than a copy, so later chained calls still reach a
 * caller who holds it.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class PersianCarousel {
    private Map map =new Map();
    PersianCarousel(){
        map.Initialize();
    }
    public PersianCarousel ScrollCenter(){
        map.Put(Constant.SsrollCenter,true);
        return this;
    }
    public PersianCarousel ZoomEffect(){
        map.Put(Constant.ZoomEffect,true);
        return this;
    }
    public Map getMap(){
        return map;
    }
}
