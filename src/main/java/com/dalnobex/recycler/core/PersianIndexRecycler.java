package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

/**
 * Chained setters: each one stores one value under its Constant key and returns this. Calling a
 * setter again overwrites the earlier value. The constructor is package-private, so instances are
 * only created inside this package.
 */
public class PersianIndexRecycler {

    /**
     * The field has the same name as its type, so Map.Put below calls this instance.
     */
    private Map Map = new Map();
    PersianIndexRecycler(){
        Map.Initialize();
    }

    public Map getMap() {
        return Map;
    }

    /**
     * set index bar text size
     * @param IndexTextSize
     * @return
     */
    public PersianIndexRecycler setIndexTextSize(int IndexTextSize){
        Map.Put(Constant.IndexTextSize,IndexTextSize);
        return this;
    }

    /**
     * set index bar text color
     * @param IndexBarTextColor
     * @return
     */
    public PersianIndexRecycler setIndexBarTextColor(String IndexBarTextColor){
        // Colours are stored as strings and are not parsed or checked here, so a bad colour string
        // is accepted at this point.
        Map.Put(Constant.IndexBarTextColor,IndexBarTextColor);
        return this;
    }

    /**
     * set index bar background color
     * @param IndexBarColor
     * @return
     */
    public PersianIndexRecycler setIndexBarColor(String IndexBarColor){
        Map.Put(Constant.IndexBarColor,IndexBarColor);
        return this;
    }

    /**
     * set index bar background corner radius
     * @param IndexBarCornerRadius
     * @return
     */
    public PersianIndexRecycler setIndexBarCornerRadius(int IndexBarCornerRadius){
        Map.Put(Constant.IndexBarCornerRadius,IndexBarCornerRadius);
        return this;
    }

    /**
     * set index bar margin
     * @param IndexbarMargin
     * @return
     */
    public PersianIndexRecycler setIndexbarMargin(int IndexbarMargin){
        Map.Put(Constant.IndexbarMargin,IndexbarMargin);
        return this;
    }

    /**
     * set index bar width
     * @param IndexbarWidth
     * @return
     */
    public PersianIndexRecycler setIndexbarWidth(int IndexbarWidth){
        Map.Put(Constant.IndexbarWidth,IndexbarWidth);
        return this;
    }

    /**
     * set Preview Padding
     * @param PreviewPadding
     * @return
     */
    public PersianIndexRecycler setPreviewPadding(int PreviewPadding){
        Map.Put(Constant.PreviewPadding,PreviewPadding);
        return this;
    }

    /**
     * set Preview Visibility
     * @param PreviewVisibility
     * @return
     */
    public PersianIndexRecycler setPreviewVisibility(boolean PreviewVisibility){
        Map.Put(Constant.PreviewVisibility,PreviewVisibility);
        return this;
    }

    /**
     * set Typeface format ex DEFAULT,DEFAULT_BOLD,MONOSPACE,SANS_SERIF,SERIF
     * @param Typeface
     * @return
     */
    public PersianIndexRecycler setTypeface(String Typeface){
        // Stored as a plain name such as DEFAULT or SERIF. Unknown names are not rejected here.
        Map.Put(Constant.Typeface,Typeface);
        return this;
    }

    /**
     * set visibility of indexbar
     * @param IndexBarVisibility
     * @return
     */
    public PersianIndexRecycler setIndexBarVisibility(boolean IndexBarVisibility){
        Map.Put(Constant.IndexBarVisibility,IndexBarVisibility);
        return this;
    }

    /**
     * set high lit bar text color
     * @param IndexbarHighLateTextColor
     * @return
     */
    public PersianIndexRecycler setIndexbarHighLateTextColor(String IndexbarHighLateTextColor){
        // Colour of the highlighted letter. Its visibility is a separate key set by
        // setIndexBarHighLateTextVisibility.
        Map.Put(Constant.IndexbarHighLateTextColor,IndexbarHighLateTextColor);
        return this;
    }

    /**
     * high lit bar visibility
     * @param IndexBarHighLateTextVisibility
     * @return
     */
    public PersianIndexRecycler setIndexBarHighLateTextVisibility(boolean IndexBarHighLateTextVisibility){
        Map.Put(Constant.IndexBarHighLateTextVisibility,IndexBarHighLateTextVisibility);
        return this;
    }

    /**
     * index bar transparent color value between 0.0 to 1.0
     * @param IndexBarTransparentValue
     * @return
     */
    public PersianIndexRecycler setIndexBarTransparentValue(float IndexBarTransparentValue){
        // Stored as given. Keeping it between 0.0 and 1.0 is up to the caller.
        Map.Put(Constant.IndexBarTransparentValue,IndexBarTransparentValue);
        return this;
    }
}
