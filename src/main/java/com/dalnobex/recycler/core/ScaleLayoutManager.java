package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

/**
 * Writes into the Map it is given instead of its own. Keys such as withMoveSpeed and
 * withOrientation are shared with RotateLayoutManager, so builders made from one
 * PersianViewPagerLayoutManager overwrite each other's values.
 */
public class ScaleLayoutManager {
    private Map map;
    public ScaleLayoutManager(Map map){
        this.map = map;
    }


    /**
     * Sets move speed parameter. Lower value - slower scrolling
     *
     * @param moveSpeed float
     * @return this
     */
    public ScaleLayoutManager withMoveSpeed(float moveSpeed) {
        map.Put(Constant.withMoveSpeed,moveSpeed);
        return this;
    }


    /**
     * Sets the orientation of the layout. Might be {@link android.support.v7.widget.RecyclerView#HORIZONTAL} or {@link android.support.v7.widget.RecyclerView#VERTICAL}
     *
     * @param orientation defines the orientation.
     * @return this
     */
    public ScaleLayoutManager withOrientation(int orientation) {
        map.Put(Constant.withOrientation,orientation);
        return this;
    }


    /**
     * Reverses layout.
     *
     * @return this
     */
    public ScaleLayoutManager withReverseLayout() {
        map.Put(Constant.withReverseLayout,true);
        return this;
    }


    /**
     * Enabling this param will make possible to restore completely visible item position by
     * clicking on it.
     *
     * @return this
     */
    public ScaleLayoutManager withEnableBringCenterToFront() {
        map.Put(Constant.withEnableBringCenterToFront,true);
        return this;
    }


    /**
     * How much items layouted on the screen at the same time
     *
     * @param maxVisibleItemCount
     * @return this
     */
    public ScaleLayoutManager withMaxVisibleItemCount(int maxVisibleItemCount) {
        map.Put(Constant.withMaxVisibleItemCount,maxVisibleItemCount);
        return this;
    }

    /**
     * The Minimum Scale ratio.
     *
     * @param minScale
     * @return this
     */
    public ScaleLayoutManager withMinScale(float minScale) {
        // Stored as given, with no range check here.
        map.Put(Constant.withMinScale,minScale);
        return this;
    }


    /**
     * The maximum transparent value for other view instead of the center view. value 0 - 1
     *
     * @param maxAlpha
     * @return this
     */
    public ScaleLayoutManager withMaxAlpha(float maxAlpha) {
        // The minimum and maximum alpha are stored independently. Keeping both between 0 and 1,
        // and the minimum at or below the maximum, is up to the caller.
        map.Put(Constant.withMaxAlpha,maxAlpha);
        return this;
    }


    /**
     * The Minimum transparent value for other view instead of the center view. value 0 - 1
     *
     * @param minAlpha
     * @return this
     */
    public ScaleLayoutManager withMinAlpha(float minAlpha) {
        map.Put(Constant.withMinAlpha,minAlpha);
        return this;
    }

    /**
     * The distance of view bottom and RecyclerView bottom. 0 means the view locate the bottom of
     * RecyclerView. Negative value means the view locate the bottom of RecyclerView and lower. Positive
     * value means the view locate the bottom of RecyclerView and upper.
     *
     * @param distanceToBottom
     * @return this
     */
    public ScaleLayoutManager withDistanceToBottom(int distanceToBottom) {
        // The sign chooses the side: 0 rests on the RecyclerView bottom, negative goes lower,
        // positive goes higher.
        map.Put(Constant.withDistanceToBottom,distanceToBottom);
        return this;
    }


}
