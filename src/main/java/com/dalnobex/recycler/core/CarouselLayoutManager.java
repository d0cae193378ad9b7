/*
 * Records carousel layout settings into a Map supplied by the caller, one entry per setting. Each
 * setter writes its value under a Constant key and returns the same instance, so calls can be
 * chained in any order. Calling a setter again overwrites the earlier value for that key.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class CarouselLayoutManager {
    /**
     * The constructor keeps the caller's reference, not a copy, so every write here shows up in
     * the caller's map.
     */
    private Map map;

    public CarouselLayoutManager(Map map) {
        this.map = map;
    }
    public CarouselLayoutManager withOrientation(int orientation){
        map.Put(Constant.withOrientation,orientation);
        return  this;
    }
    public CarouselLayoutManager withItemSpace(int space){
        map.Put(Constant.withItemSpace,space);
        return  this;
    }

    public CarouselLayoutManager withMinScale(float minScale) {
        map.Put(Constant.withMinScale, minScale);
        return this;
    }

    /**
     * Stores a fixed true, and no method here clears the flag once it is set.
     */
    public CarouselLayoutManager withReverseLayout() {
        map.Put(Constant.withReverseLayout, true);
        return this;
    }

    public CarouselLayoutManager withMoveSpeed(float moveSpeed) {
        map.Put(Constant.withMoveSpeed, moveSpeed);
        return this;
    }

    public CarouselLayoutManager withMaxVisibleItemCount(int maxVisibleItemCount) {
        map.Put(Constant.withMaxVisibleItemCount, maxVisibleItemCount);
        return this;
    }

    public CarouselLayoutManager withDistanceToBottom(int distanceToBottom) {
            map.Put(Constant.withDistanceToBottom, distanceToBottom);
            return this;
        }


}
