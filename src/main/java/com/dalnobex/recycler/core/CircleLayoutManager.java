/*
 * Collects settings for a circular layout as key/value pairs in a Map handed in by the caller.
 * Every with method puts one entry under a Constant key and returns this, so the calls can be
 * chained. Nothing here checks or combines values, and a later call for the same key replaces the
 * earlier one. The flag methods store only true, so once a flag is set it stays set on this map.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class CircleLayoutManager {
    /**
     * Held by reference from the constructor, so all writes land in the caller's map.
     */
    private Map map;

    public CircleLayoutManager(Map map) {
        this.map = map;
    }

    public CircleLayoutManager withRadius(int radius) {
        map.Put(Constant.withRadius, radius);
        return this;
    }

    public CircleLayoutManager withAngleInterval(int angleInterval) {
        map.Put(Constant.withAngleInterval, angleInterval);
        return this;
    }

    /**
     * The speed is taken as an int here, unlike the float speed in the carousel and gallery
     * builders.
     */
    public CircleLayoutManager withMoveSpeed(int moveSpeed) {
        map.Put(Constant.withMoveSpeed, moveSpeed);
        return this;
    }

    /**
     * The max and min remove angles go under separate keys, and each is stored as given.
     */
    public CircleLayoutManager withMaxRemoveAngle(float maxRemoveAngle) {
        map.Put(Constant.withMaxRemoveAngle, maxRemoveAngle);
        return this;
    }

    /**
     * Bring the Center Item to Front
     */
    public CircleLayoutManager withEnableBringCenterToFront() {
        // Always writes true; calling it twice has the same effect as calling it once.
        map.Put(Constant.withEnableBringCenterToFront, true);
        return this;
    }

    public CircleLayoutManager withMinRemoveAngle(float minRemoveAngle) {
        map.Put(Constant.withMinRemoveAngle, minRemoveAngle);
        return this;
    }

    public CircleLayoutManager withGravity(int gravity) {
        map.Put(Constant.withGravity, gravity);
        return this;
    }

    /**
     * Set opposite direction
     */
    public CircleLayoutManager withFlipRotate() {
        map.Put(Constant.withFlipRotate, true);
        return this;
    }
    /**
     * can choose the direction to 3D trasnform
     */
    public CircleLayoutManager withZAlignment(int zAlignMent) {
        map.Put(Constant.withZAlignment, zAlignMent);
        return this;
    }
    public CircleLayoutManager withDistanceToBottom(int distanceToBottom) {
        map.Put(Constant.withDistanceToBottom, distanceToBottom);
        return this;
    }
    public CircleLayoutManager withMaxVisibleItemCount(int maxVisibleItemCount) {
        map.Put(Constant.withMaxVisibleItemCount,maxVisibleItemCount);
        return  this;
    }

}
