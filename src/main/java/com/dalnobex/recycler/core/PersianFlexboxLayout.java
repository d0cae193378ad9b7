package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

/**
 * Flexbox options kept in an owned map that the public constructor initializes before any Put.
 */
public class PersianFlexboxLayout {
    private Map map =new Map();
    public PersianFlexboxLayout(){
        map.Initialize();
    }
    /**
     * Stored as given with no lower bound.
     */
    public PersianFlexboxLayout MaxLine(int line){
        map.Put(Constant.MaxLine,line);
        return this;
    }
    /**
     * Takes one of the JustifyContent constants below, but any int is stored.
     */
    public PersianFlexboxLayout JustifyContent(int justify){
        map.Put(Constant.JustifyContent,justify);
        return this;
    }
    /**
     * Takes a FlexWrap constant; the value is not validated.
     */
    public PersianFlexboxLayout FlexWrap(int wrap){
        map.Put(Constant.FlexWrap,wrap);
        return this;
    }
    /**
     * Takes a FlexDirection constant; the value is not validated.
     */
    public PersianFlexboxLayout FlexDirection(int c){
        map.Put(Constant.FlexDirection,c);
        return this;
    }
    /**
     * Takes an AlignItems constant; the value is not validated.
     */
    public PersianFlexboxLayout AlignItems(int c){
        map.Put(Constant.AlignItems,c);
        return this;
    }
    public Map getMap() {
        return map;
    }

    /**
     * behavior of the on direction  align themselves on the cross axis
     */
    public static final int AlignItems_FLEX_START = 0;
    public static final int AlignItems_FLEX_END = 1;
    public static final int AlignItems_CENTER = 2;
    public static final int AlignItems_BASELINE = 3;
    public static final int AlignItems_STRETCH = 4;


    /**
     * behavior of the on direction
     */
    public static final int FlexWrap_NOWRAP = 0, FlexWrap_WRAP = 1, FlexWrap_WRAP_REVERSE = 2;


    /**
     * in which direction flex items are placed in the flex container
     * based on the mechanism of writing directions of the language
     * For instance, English is written from left to right, so items in a flex container
     *  with FLEX_DIRECTION_ROW direction will be placed from the left margin(edge).
     *  Moreover, if using English, FLEX_DIRECTION_ROW direction will align items start from top.
     */
    public static final int FlexDirection_ROW = 0;

    /**
     * in which direction flex items are placed in the flex container
     * based on the mechanism of writing directions of the language
     * For instance, English is written from left to right, so items in a flex container
     * with FLEX_DIRECTION_ROW_REVERSE direction will be placed from the right margin(edge).
     */
    public static final int FlexDirection_ROW_REVERSE = 1;

    /**
     * in which direction flex items are placed in the flex container.
     * Flex items are placed from the top margin(edge)
     */
    public static final int FlexDirection_COLUMN = 2;

    /**
     * in which direction flex items are placed in the flex container.
     * Flex items are placed from the bottom.
     */
    public static final int FlexDirection_COLUMN_REVERSE = 3;

    /**
     * behavior of the main axis of a JustifyContent.
     */
    public static final int JustifyContent_FLEX_START = 0;

    /**
     * behavior of the main axis of a JustifyContent.
     */
    public static final int  JustifyContent_FLEX_END = 1;

    /**
     * behavior of the main axis of a JustifyContent.
     */
    public static final int JustifyContent_CENTER = 2;

    /**
     * behavior of the main axis of a JustifyContent.
     */
    public static final int JustifyContent_SPACE_BETWEEN = 3;

    /**
     * behavior of the main axis of a JustifyContent.
     */
    public static final int JustifyContent_SPACE_AROUND = 4;

    /**
     * behavior of the main axis of a JustifyContent.
     */
    public static final int JustifyContent_SPACE_EVENLY = 5;

}
