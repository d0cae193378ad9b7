/*
 * Collects discrete-scroll settings in a Map that the package-private constructor creates and
 * initializes, and getMap exposes that map by reference. Each setter stores one value under a
 * Constant key and returns this for chaining. The static Pivot fields re-export the library's
 * Pivot.X and Pivot.Y values so B4A callers can pass them to ItemTransformer.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;
import com.dalnobex.recycler.libs.discretescrollview.transform.Pivot;

@BA.ShortName("PersianDiscreteScrollView")
public class PersianDiscreteScrollView {
    /**
     * Aliases of the library's Pivot.X and Pivot.Y enum values.
     */
    public static Pivot.X Pivot_X_CENTER = Pivot.X.CENTER;
    public static Pivot.X Pivot_X_LEFT = Pivot.X.LEFT;
    public static Pivot.X Pivot_X_RIGHT = Pivot.X.RIGHT;
    public static Pivot.Y Pivot_Y_CENTER = Pivot.Y.CENTER;
    public static Pivot.Y Pivot_Y_TOP = Pivot.Y.TOP;
    public static Pivot.Y Pivot_Y_BOTTOM = Pivot.Y.BOTTOM;
    private Map map = new Map();

    PersianDiscreteScrollView() {
        map.Initialize();
    }
    public Map getMap(){
        return map;
    }
    public PersianDiscreteScrollView ClampTransformProgressAfter(int i) {
        // The int is stored as given, with no range check here.
        map.Put(Constant.ClampTransformProgressAfter, i);
        return this;
    }
    public PersianDiscreteScrollView OverScrollEnabled(boolean b) {
        map.Put(Constant.OverScrollEnabled, b);
        return this;
    }
    public PersianDiscreteScrollView SlideOnFling(boolean b) {
        map.Put(Constant.SlideOnFling, b);
        return this;
    }
    public PersianDiscreteScrollView ItemTransitionTimeMillis(int time) {
        map.Put(Constant.ItemTransitionTimeMillis, time);
        return this;
    }
    public PersianDiscreteScrollView OffscreenItems(int i) {
        map.Put(Constant.OffscreenItems, i);
        return this;
    }
    public PersianDiscreteScrollView SlideOnFlingThreshold(int i) {
        map.Put(Constant.SlideOnFlingThreshold, i);
        return this;
    }
    public PersianDiscreteScrollView ItemTransformer(float minScale,float maxScale,Pivot.X pivotX_CENTER,Pivot.Y pivotY_CENTER) {
        // Writes five entries at once: a true flag, both scales and both pivots, so each of these
        // values from an earlier call is replaced. Any Pivot value is stored, for example
        // Pivot_X_LEFT with Pivot_Y_TOP, despite the CENTER in the parameter names.
        map.Put(Constant.ItemTransformer, true);
        map.Put(Constant.minscal, minScale);
        map.Put(Constant.pivot_X, pivotX_CENTER);
        map.Put(Constant.maxsscale, maxScale);
        map.Put(Constant.pivot_Y, pivotY_CENTER);
        return this;
    }
}
