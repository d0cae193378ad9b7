/*
 * Chooses which view-pager style layout manager to use and returns a builder for it. Each method
 * sets its own Constant flag to true in the shared Map and wraps that same Map in a new builder
 * object, so settings made on the builder end up in the Map that getMap returns. Flags are never
 * reset, so calling two of these methods leaves both flags true.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class PersianViewPagerLayoutManager {
    /**
     * Public int options for callers; this class only declares them and never reads them itself.
     */
    public final static int ALIGNMENT_LEFT_ON_TOP=4;
    public final static int ALIGNMENT_RIGHT_ON_TOP=5;
    public final static int ALIGNMENT_CENTER_ON_TOP=6;
    public final static int GRAVITY_LEFT=10;
    public final static int GRAVITY_RIGHT=11;
    public final static int GRAVITY_TOP=12;
    public final static int GRAVITY_BOTTOM=13;
    private Map map = new Map();
    /**
     * The constructor is package-private, so only classes in this package can create the selector.
     */
    PersianViewPagerLayoutManager(){
        map.Initialize();
    }

    public Map getMap() {
        return map;
    }

    /**
     * use circle layout manager
     * @return
     */
    public CircleLayoutManager CircleLayoutManager(){
        map.Put(Constant.CircleLayoutManager,true);
        // The returned builder holds this same Map, so its with calls change this selector's
        // settings too.
        return new CircleLayoutManager(map);
    }

    /**
     * use circle scale layout manager
     * @return
     */
    public CircleScaleLayoutManager CircleScaleLayoutManager(){
        map.Put(Constant.CircleScaleLayoutManager,true);
        return new CircleScaleLayoutManager(map);
    }

    /**
     * use carousel layout manager
     * @return
     */
    public CarouselLayoutManager CarouselLayoutManager(){
        map.Put(Constant.CarouselLayoutManager,true);
        return new CarouselLayoutManager(map);
    }

    /**
     * use gallery layout manager
     * @return
     */
    public GalleryLayoutManager GalleryLayoutManager(){
        map.Put(Constant.GalleryLayoutManager,true);
        return new GalleryLayoutManager(map);
    }

    /**
     * use rotate layout manager
     * @return
     */
    public RotateLayoutManager RotateLayoutManager(){
        map.Put(Constant.RotateLayoutManager,true);
        return new RotateLayoutManager(map);
    }

    /**
     * use scale layout manager
     * @return
     */
    public ScaleLayoutManager ScaleLayoutManager(){
        map.Put(Constant.ScaleLayoutManager,true);
        return new ScaleLayoutManager(map);
    }
}
