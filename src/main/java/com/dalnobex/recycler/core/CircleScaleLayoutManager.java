/*
 * Builds the option set for a scaled circular layout by putting each value into a caller-owned Map
 * under a Constant key. Most of its keys match those written by CircleLayoutManager, and it adds a
 * center scale entry, so shared options reach the map's reader under the same names. Every method
 * returns this for chaining. The order of calls does not matter, except that a repeated key keeps
 * the last value.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class CircleScaleLayoutManager {
    /**
     * Holds the map passed to the constructor, so the caller sees every entry written here.
     */
    private Map map;

    public CircleScaleLayoutManager(Map map) {
        this.map = map;
    }

    public CircleScaleLayoutManager withCenterScale(float centerScale) {
        // Stored as a float, so a fractional factor such as 1.2 is kept exactly as passed.
        map.Put(Constant.withCenterScale, centerScale);
        return this;
    }

    public CircleScaleLayoutManager withDistanceToBottom(int distaneToBottom) {
        // The key is the same withDistanceToBottom constant used by the other layout builders.
        map.Put(Constant.withDistanceToBottom, distaneToBottom);
        return this;
    }

    public CircleScaleLayoutManager withEnableBringCenterToFront() {
        // Puts a fixed true, and no method here removes it again.
        map.Put(Constant.withEnableBringCenterToFront, true);
        return this;
    }

    public CircleScaleLayoutManager withMaxVisibleItemCount(int maxVisibleItemCount) {
        map.Put(Constant.withMaxVisibleItemCount, maxVisibleItemCount);
        return this;
    }

    public CircleScaleLayoutManager withRadius(int radius) {
        map.Put(Constant.withRadius, radius);
        return this;
    }

    public CircleScaleLayoutManager withAngleInterval(int angleInterval) {
        map.Put(Constant.withAngleInterval, angleInterval);
        return this;
    }

    public CircleScaleLayoutManager withMoveSpeed(int moveSpeed) {
        // An int speed, matching CircleLayoutManager's withMoveSpeed.
        map.Put(Constant.withMoveSpeed, moveSpeed);
        return this;
    }

    public CircleScaleLayoutManager withMaxRemoveAngle(float maxRemoveAngle) {
        map.Put(Constant.withMaxRemoveAngle, maxRemoveAngle);
        return this;
    }

    public CircleScaleLayoutManager withMinRemoveAngle(float minRemoveAngle) {
        map.Put(Constant.withMinRemoveAngle, minRemoveAngle);
        return this;
    }

    public CircleScaleLayoutManager withGravity(int gravity) {
        map.Put(Constant.withGravity, gravity);
        return this;
    }

    public CircleScaleLayoutManager withFlipRotate() {
        map.Put(Constant.withFlipRotate, true);
        return this;
    }

    public CircleScaleLayoutManager withZAlignment(int zAlignment) {
        map.Put(Constant.withZAlignment, zAlignment);
        return this;
    }
}
