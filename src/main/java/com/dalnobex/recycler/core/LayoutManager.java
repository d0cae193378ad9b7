/*
 * Second stage of a chained configuration. Each method records a layout choice or an option in the
 * shared Map under a Constant key, and getRecyclerView ends the chain by passing the view and the
 * collected map to a new PersianRecyclerView. The layout choices (list, grid, staggered grid and
 * the named layout managers) are independent boolean flags. Setting one never clears another, so
 * the choice between them is left to whatever reads the map. Only package code such as LayoutType
 * and GraphLayoutType creates instances, because the constructor is package-private.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class LayoutManager {
    private Map Map;
    private RecyclerLayout LayoutView;
    LayoutManager(RecyclerLayout LayoutView,Map map) {
        this.Map = map;
        this.LayoutView = LayoutView;
    }
    public LayoutManager GridView(int spanCount) {
        // GridView and StaggeredGridView share the SpanCount key, so calling both leaves the span
        // from whichever ran last.
        Map.Put(Constant.SpanCount,spanCount);
        Map.Put(Constant.GridView,true);
        return this;
    }
    public LayoutManager ListView(){
        Map.Put(Constant.ListView,true);
        return this;
    }
    public LayoutManager StaggeredGridView(int spanCount){
        Map.Put(Constant.StaggeredGridView,true);
        Map.Put(Constant.SpanCount,spanCount);
        return this;
    }
    public LayoutManager SetScrollBarEnabled(boolean show,int position,int color,int duration){
        // Writes four entries together. The int parameters are stored without range checks, and
        // their meaning is up to the map's reader.
        Map.Put(Constant.ScrollBarEnabled,show);
        Map.Put(Constant.ScrollBarFadeDuration,duration);
        Map.Put(Constant.ScrollBarColor,color);
        Map.Put(Constant.SCROLLBAR_POSITION,position);
        return this;
    }
    public LayoutManager StickyHeader(){
        Map.Put(Constant.StickyHeader,true);
        return this;
    }
    public LayoutManager Horizontal(){
        Map.Put(Constant.Horizontal,true);
        return this;
    }
    public LayoutManager ReverseLayout(){
        Map.Put(Constant.ReverseLayout,true);
        return this;
    }
    public LayoutManager StackFromEnd(){
        Map.Put(Constant.StackFromEnd,true);
        return this;
    }
    public LayoutManager CardLayout(){
        Map.Put(Constant.cardlayout,true);
        return this;
    }
    public LayoutManager SwipeLayout(){
        Map.Put(Constant.SwipeLayout,true);
        return this;
    }
    public LayoutManager FanLayoutManager() {
        Map.Put(Constant.FanLayoutManager,true);
        return this;
    }
    public LayoutManager RTL(){
        Map.Put(Constant.RTL,true);
        return this;
    }
    public LayoutManager VegaLayoutManager() {
        Map.Put(Constant.VegaLayoutManager,true);
        return this;
    }

    public LayoutManager TurnLayoutManager() {
        Map.Put(Constant.TurnLayoutManager,true);
        return this;
    }

    public LayoutManager LadderLayoutManager() {
        Map.Put(Constant.LadderLayoutManager,true);
        return this;
    }

    public LayoutManager StackLayoutManager() {
        Map.Put(Constant.StackLayoutManager,true);
        return this;
    }

    public LayoutManager PickerLayoutManager() {
        Map.Put(Constant.PickerLayoutManager,true);
        return this;
    }

    public LayoutManager ViewPagerLayoutManager() {
        Map.Put(Constant.ViewPagerLayoutManager,true);
        return this;
    }

    public LayoutManager CarouselLayout(boolean isCircleLayout){
        Map.Put(Constant.CarouselLayout,true);
        // isCircleLayout is stored even when false, so after this call the circleLayout key is
        // present next to the CarouselLayout flag.
        Map.Put(Constant.circleLayout,isCircleLayout);
        return this;
    }


    public LayoutManager FlexboxLayoutManager() {
        Map.Put(Constant.FlexboxLayoutManager,true);
        return this;
    }
    public PersianRecyclerView getRecyclerView(){
        // Each call makes a new PersianRecyclerView that receives the same Map reference, not a
        // snapshot of it.
        return new PersianRecyclerView(LayoutView,Map);
    }
}
