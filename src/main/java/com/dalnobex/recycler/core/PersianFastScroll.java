/*
 * Gathers options for a fast-scroll bar and its popup in a Map that the package-private
 * constructor creates and initializes, and getFastScrollMap returns that map by reference. Each
 * setter puts one value under a Constant key and returns this for chaining, and nothing is checked
 * or applied here. showScrollbar only ever stores true. setAutoHideEnabled,
 * allowThumbInactiveColor and setFastScrollEnabled take a boolean, so they can also record false.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

@BA.ShortName("PersianFastScroll")
public class PersianFastScroll {
    private Map FastScrollMap = new Map();

    PersianFastScroll() {
        FastScrollMap.Initialize();
    }

    public Map getFastScrollMap(){
        return FastScrollMap;
    }
    public PersianFastScroll showScrollbar() {
        FastScrollMap.Put(Constant.showScrollbar, true);
        return this;
    }

    public PersianFastScroll setPopUpBackgroundSize(int bgSize) {
        FastScrollMap.Put(Constant.PopUpBackgroundSize, bgSize);
        return this;
    }

    /**
     * Adjacent = 0;
     * Center = 1;
     */
    public PersianFastScroll setPopupPosition(int popupPosition) {
        // Meant to take ADJACENT or CENTER from the constants below, though any other int is
        // stored as is.
        FastScrollMap.Put(Constant.PopupPosition, popupPosition);
        return this;
    }

    public PersianFastScroll setThumbColor(int thumbColor) {
        // Color ints are stored as given. The inactive thumb color has its own key, and
        // allowThumbInactiveColor stores its flag separately.
        FastScrollMap.Put(Constant.ThumbColor, thumbColor);
        return this;
    }

    public PersianFastScroll setTrackColor(int trackColor) {
        FastScrollMap.Put(Constant.TrackColor, trackColor);
        return this;
    }

    public PersianFastScroll setPopupBgColor(int PopupBgColor) {
        FastScrollMap.Put(Constant.PopupBgColor, PopupBgColor);
        return this;
    }

    public PersianFastScroll setPopupTextColor(int PopupTextColor) {
        FastScrollMap.Put(Constant.PopupTextColor, PopupTextColor);
        return this;
    }

    public PersianFastScroll setPopupTextSize(int PopupTextSize) {
        FastScrollMap.Put(Constant.PopupTextSize, PopupTextSize);
        return this;
    }

    public PersianFastScroll setPopUpTypeface(String PopUpTypeface) {
        // The typeface is kept as a String, not as a loaded font object.
        FastScrollMap.Put(Constant.PopUpTypeface, PopUpTypeface);
        return this;
    }

    public PersianFastScroll setAutoHideDelay(int AutoHideDelay) {
        // Stored separately from setAutoHideEnabled, so setting a delay does not turn auto hide
        // on.
        FastScrollMap.Put(Constant.AutoHideDelay, AutoHideDelay);
        return this;
    }

    public PersianFastScroll setAutoHideEnabled(boolean AutoHideEnabled) {
        FastScrollMap.Put(Constant.AutoHideEnabled, AutoHideEnabled);
        return this;
    }

    public PersianFastScroll setThumbInactiveColor(int ThumbInactiveColor) {
        FastScrollMap.Put(Constant.ThumbInactiveColor, ThumbInactiveColor);
        return this;
    }

    public PersianFastScroll allowThumbInactiveColor(boolean allowThumbInactiveColor){
        FastScrollMap.Put(Constant.allowThumbInactiveColor, allowThumbInactiveColor);
        return this;
    }
    public PersianFastScroll setFastScrollEnabled(boolean FastScrollEnabled) {
        FastScrollMap.Put(Constant.FastScrollEnabled, FastScrollEnabled);
        return this;
    }

    /**
     * Values for setPopupPosition.
     */
    public static final int ADJACENT = 0;
    public static final int CENTER = 1;
}
