package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

/**
 * Has no Map of its own. It writes into the Map it is given, which from
 * PersianViewPagerLayoutManager already carries the RotateLayoutManager flag. A null Map makes the
 * first with-call throw NullPointerException.
 */
public class RotateLayoutManager {

    private Map map;
    public RotateLayoutManager(Map map){
        this.map = map;
    }


    /**
     * Sets move speed parameter. Lower value - slower scrolling
     *
     * @param moveSpeed float
     * @return this
     */
    public RotateLayoutManager withMoveSpeed(float moveSpeed) {
        map.Put(Constant.withMoveSpeed,moveSpeed);
        return this;
    }


    /**
     * Enabling this param will make possible to restore completely visible item position by
     * clicking on it.
     *
     * @return this
     */
    public RotateLayoutManager withEnableBringCenterToFront() {
        map.Put(Constant.withEnableBringCenterToFront,true);
        return this;
    }


    /**
     * Sets the orientation of the layout. Might be {@link android.support.v7.widget.RecyclerView#HORIZONTAL} or {@link android.support.v7.widget.RecyclerView#VERTICAL}
     *
     * @param orientation defines the orientation.
     * @return this
     */
    public RotateLayoutManager withOrientation(int orientation) {
        map.Put(Constant.withOrientation,orientation);
        return this;
    }

    /**
     * Sets distance in pixels between every item. Could be positive and even negative
     *
     * @param itemSpace
     * @return this
     */
    public RotateLayoutManager withItemSpace(int itemSpace) {
        // Negative values are stored as given, which lets items overlap.
        map.Put(Constant.withItemSpace,itemSpace);
        return this;
    }


    /**
     * Reverses layout.
     *
     * @return this
     */
    public RotateLayoutManager withReverseLayout() {
        map.Put(Constant.withReverseLayout,true);
        return this;
    }


    /**
     * Reverses rotate.
     *
     * @return this
     */
    public RotateLayoutManager withReverseRotate() {
        // Reversing rotation is a separate key from withReverseLayout, so either can be set
        // without the other.
        map.Put(Constant.withReverseRotate,true);
        return this;
    }


    /**
     * How much items layouted on the screen at the same time
     *
     * @param maxVisibleItemCount
     * @return this
     */
    public RotateLayoutManager withMaxVisibleItemCount(int maxVisibleItemCount) {
        map.Put(Constant.withMaxVisibleItemCount,maxVisibleItemCount);
        return this;
    }


    /**
     * In degree, the max rotate angle value.
     *
     * @param angle
     * @return this
     */
    public RotateLayoutManager withAngle(float angle) {
        // Stored in degrees, as given, with no range check here.
        map.Put(Constant.withAngle,angle);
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
    public RotateLayoutManager withDistanceToBottom(int distanceToBottom) {
        // The sign chooses the side: 0 rests on the RecyclerView bottom, a negative value goes
        // below it, a positive value goes above it.
        map.Put(Constant.withDistanceToBottom,distanceToBottom);
        return this;
    }
}
