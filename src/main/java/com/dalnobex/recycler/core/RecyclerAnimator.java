/*
 * Accumulates item animation choices in one Map, which getItemAnimatorMap reads back. Each adapter
 * setter turns on its own flag and writes firstonly and duration under keys that all three
 * adapters share. After chained calls those two values come from the last adapter setter called,
 * and every flag that was set stays true.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

public class RecyclerAnimator {

    private Map ItemAnimatorMap = new Map();
    RecyclerAnimator(){
        ItemAnimatorMap.Initialize();
    }

    public Map getItemAnimatorMap() {
        return ItemAnimatorMap;
    }

    /**
     * AlphaAnimationAdapter
     * @param firstonly
     * @param duration
     * @return
     */
    public RecyclerAnimator SetAlphaAnimationAdapter(boolean firstonly,int duration){
        // For example, SetAlphaAnimationAdapter(true, 300) followed by
        // SetSlideAnimationAdapter(false, 500) leaves both flags true, firstonly false and
        // duration 500.
        ItemAnimatorMap.Put(Constant.AlphaAnimationAdapter,true);
        ItemAnimatorMap.Put(Constant.firstonly,firstonly);
        ItemAnimatorMap.Put(Constant.duration,duration);
        return this;
    }

    /**
     * ScaleAnimationAdapter
     * @param firstonly
     * @param duration
     * @return
     */
    public RecyclerAnimator SetScaleAnimationAdapter(boolean firstonly,int duration){
        ItemAnimatorMap.Put(Constant.ScaleAnimationAdapter,true);
        ItemAnimatorMap.Put(Constant.firstonly,firstonly);
        ItemAnimatorMap.Put(Constant.duration,duration);
        return this;
    }

    /**
     * SlideAnimationAdapter
     * @param firstonly
     * @param duration
     * @return
     */
    public RecyclerAnimator SetSlideAnimationAdapter(boolean firstonly,int duration){
        ItemAnimatorMap.Put(Constant.SlideAnimationAdapter,true);
        ItemAnimatorMap.Put(Constant.firstonly,firstonly);
        ItemAnimatorMap.Put(Constant.duration,duration);
        return this;
    }

    /**
     * ScaleItemAnimation
     * @param removeDuration
     * @return
     */
    public RecyclerAnimator SetScaleItemAnimation(int removeDuration){
        ItemAnimatorMap.Put(Constant.ScaleItemAnimation,true);
        // The removal duration has its own key, so it does not clash with the duration the
        // adapters write.
        ItemAnimatorMap.Put(Constant.removeduration,removeDuration);
        return this;
    }

}
