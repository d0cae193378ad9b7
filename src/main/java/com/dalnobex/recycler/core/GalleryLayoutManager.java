/*
 * Gathers gallery layout options into a Map supplied by the caller. Value setters store their
 * argument under a Constant key, and the flag methods (flip rotate, reverse layout, bring center
 * to front, rotate from edge) store a fixed true. Each returns this, so the calls chain. A
 * repeated call for the same key keeps only the last value.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class GalleryLayoutManager {
    private Map map;

    public GalleryLayoutManager(Map map) {
        this.map = map;
    }

    public GalleryLayoutManager withMoveSpeed(float moveSpeed) {
        // Stored as a float, unlike the int speed in the circle builders.
        map.Put(Constant.withMoveSpeed,moveSpeed);
        return this;
    }

    public GalleryLayoutManager withOrientation(int orientation) {
        map.Put(Constant.withOrientation,orientation);
        return this;
    }
    /**
     * Set opposite direction
     */
    public GalleryLayoutManager withFlipRotate() {
        map.Put(Constant.withFlipRotate,true);
        return this;
    }

    public GalleryLayoutManager withReverseLayout() {
        map.Put(Constant.withReverseLayout,true);
        return this;
    }

    public GalleryLayoutManager withMaxVisibleItemCount(int count) {
        // The count is written as given, with no lower or upper bound applied here.
        map.Put(Constant.withMaxVisibleItemCount,count);
        return this;
    }

    public GalleryLayoutManager withAngle(float angle) {
        map.Put(Constant.withAngle,angle);
        return this;
    }

    public GalleryLayoutManager withEnableBringCenterToFront() {
        map.Put(Constant.withEnableBringCenterToFront,true);
        return this;
    }


    public GalleryLayoutManager withMaxAlpha(float alpha) {
        // Max and min alpha are written under separate keys, and nothing here relates one to the
        // other.
        map.Put(Constant.withMaxAlpha,alpha);
        return this;
    }

    public GalleryLayoutManager withMinAlpha(float alpha) {
        map.Put(Constant.withMinAlpha,alpha);
        return this;
    }

    public GalleryLayoutManager withDistanceToBottom(int distanceToBottom) {
        map.Put(Constant.withDistanceToBottom,distanceToBottom);
        return this;
    }

    /**
     * always choose the rotate item away from the edge
     */
    public GalleryLayoutManager withRotateFromEdge() {
        // A true-only flag, like the other argument-less methods here.
        map.Put(Constant.withRotateFromEdge,true);
        return this;
    }

    public GalleryLayoutManager withItemSpace(int itemSpace) {
        map.Put(Constant.withItemSpace,itemSpace);
        return this;
    }
}
