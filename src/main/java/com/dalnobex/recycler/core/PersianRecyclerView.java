package com.dalnobex.recycler.core;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

/**
 * Holds the Map handed in by its creator rather than a new one, so anything already put there is
 * passed on by Build. The constructor is package-private.
 */
public class PersianRecyclerView {
    private RecyclerLayout recyclerLayout;
    private Map Map;

    PersianRecyclerView(RecyclerLayout recyclerLayout, Map dataMap){
        this.recyclerLayout = recyclerLayout;
        this.Map = dataMap;
    }

    /**
     * build PersianRecycler
     */
    public void Build(){
        // The Builded flag must go in before InnerInitialize, so the Map it receives already
        // carries the flag.
        Map.Put(Constant.Builded,true);
        recyclerLayout.InnerInitialize(Map);
    }

    /**
     * set default dividier with Direction
     * @param DividierOrientation
     * @return
     */
    public PersianRecyclerView withDefaultDividier(int DividierOrientation){
        Map.Put(Constant.DefaultDividier,true);
        // Both divider methods write the same orientation key. Calling both keeps the last
        // orientation while the DefaultDividier and CustomDividier keys both remain set.
        Map.Put(Constant.DividierOriantation,DividierOrientation);
        return this;
    }

    /**
     * use scroll listener to listen to scroller event
     *
     * @return
     */
    public PersianRecyclerView withScrollListener() {
        Map.Put(Constant.withScrollListener,true);
        return this;
    }


    /**
     * set custom dividier with Direction
     * @param drawable
     * @param DividierOrientation
     * @return
     */
    public PersianRecyclerView withCustomDividier(Drawable drawable,int DividierOrientation){
        Map.Put(Constant.CustomDividier,drawable);
        Map.Put(Constant.DividierOriantation,DividierOrientation);
        return this;
    }

    /**
     * enabled Swipetodismiss Enable to dismiss viewholder with swipe
     * @return
     */
    public PersianRecyclerView withSwipeToDismissEnable() {
        Map.Put(Constant.withSwipeToDismissEnable,true);
        return this;
    }

    /**
     * enable refresh layout
     *
     * @return
     */
    public PersianRecyclerView RefreshRecycler() {
        Map.Put(Constant.refreshlayout,true);
        return this;
    }

    /**
     * build Snap Linearlayout manager
     *
     * @return
     */
    public PersianRecyclerView LinearSnap() {
        Map.Put(Constant.LinearSnap,true);
        return this;
    }

    /**
     * build Snap layout manager with Syncronize scrolling
     *
     * @param Gravity
     * @param EnableSnapLastItem
     * @return
     */
    public PersianRecyclerView GravitySnap(int Gravity,boolean EnableSnapLastItem) {
        Map.Put(Constant.GravitySnap,true);
        // GravitySnap and GravityPagerSnap share the gravity and enableSnapLastItem keys. A later
        // call's values win, while both mode flags stay true.
        Map.Put(Constant.gravity,Gravity);
        Map.Put(Constant.enableSnapLastItem,EnableSnapLastItem);
        return this;
    }

    /**
     * build Snap Pager layout manager with Syncronize scrolling
     *
     * @param Gravity
     * @param EnableSnapLastItem
     * @return
     */
    public PersianRecyclerView GravityPagerSnap(int Gravity,boolean EnableSnapLastItem) {
        Map.Put(Constant.GravityPagerSnap,true);
        Map.Put(Constant.gravity,Gravity);
        Map.Put(Constant.enableSnapLastItem,EnableSnapLastItem);
        return this;
    }

}
