/*
 * Holds the event name suffixes the recycler views use for their callbacks, as public static
 * strings built once when the class loads. Each value starts with an underscore and is lower-cased
 * with BA.cul. This fits B4A's convention of naming a handler Prefix_Event and matching it in
 * lower case. The fields are not final, so any code can reassign them, and every user sees the
 * change.
 */
package com.dalnobex.recycler.utils;

import anywheresoftware.b4a.BA;

public class EventsClass {
    /**
     * Lower-casing with the fixed BA.cul locale rather than the device default keeps the result
     * the same on every device. For example, "_getSectionHeaderType" always becomes
     * "_getsectionheadertype". A locale such as Turkish would otherwise change how "I" is
     * lower-cased.
     */
    public static String getSectionHeaderType = "_getSectionHeaderType".toLowerCase(BA.cul);
    public static String getSectionFooterType = "_getSectionFooterType".toLowerCase(BA.cul);
    public static String getSectionItemType = "_getSectionItemType".toLowerCase(BA.cul);
    public static String onBindNodeViewHolder = "_onBindNodeViewHolder".toLowerCase(BA.cul);
    public static String onNodeItemExpand = "_onNodeItemExpand".toLowerCase(BA.cul);
    public static String onNodeItemCollapsed = "_onNodeItemCollapsed".toLowerCase(BA.cul);
    public static String onLastTreeNodeItemClick = "_onLastTreeNodeItemClick".toLowerCase(BA.cul);
    public static String onGraphItemClick = "_onGraphItemClick".toLowerCase(BA.cul);
    public static String getSpanSize = "_getSpanSize".toLowerCase(BA.cul);


    /**
     * Mixed capitals in the literals such as "_OnHeaderClick" don't matter. Each one is stored
     * lower-cased, here as "_onheaderclick", so two names that differ only in case would collide.
     */
    public static String OnHeaderClick = "_OnHeaderClick".toLowerCase(BA.cul);
    public static String OnFooterClick = "_OnFooterClick".toLowerCase(BA.cul);
    public static String onCreateViewHolder = "_onCreateViewHolder".toLowerCase(BA.cul);
    public static String OnItemLongClick = "_OnItemLongClick".toLowerCase(BA.cul);
    public static String onBindViewHolder = "_onBindViewHolder".toLowerCase(BA.cul);
    public static String OnItemClick = "_OnItemClick".toLowerCase(BA.cul);
    public static String getItemViewType = "_getItemViewType".toLowerCase(BA.cul);
    public static String onBindItemViewHolder = "_onBindItemViewHolder".toLowerCase(BA.cul);
    public static String onBindHeaderViewHolder = "_onBindHeaderViewHolder".toLowerCase(BA.cul);
    public static String onBindFooterViewHolder = "_onBindFooterViewHolder".toLowerCase(BA.cul);
    public static String onCreateFooterViewHolder = "_onCreateFooterViewHolder".toLowerCase(BA.cul);
    public static String onCreateHeaderViewHolder = "_onCreateHeaderViewHolder".toLowerCase(BA.cul);
    public static String OnSectionItemClick = "_OnSectionItemClick".toLowerCase(BA.cul);
    public static String onCreateItemViewHolder = "_onCreateItemViewHolder".toLowerCase(BA.cul);
    public static String getSectionName = "_getSectionName".toLowerCase(BA.cul);
    public static String getViewTypeHeight = "_getViewTypeHeight".toLowerCase(BA.cul);
    public static String OnContentClick = "_OnContentClick".toLowerCase(BA.cul);
    public static String getSections = "_getSections".toLowerCase(BA.cul);
    /**
     * These names cover the pager, card-swipe and refresh callbacks, which take the same
     * underscore-prefixed, lower-cased form as the adapter names above.
     */
    public static String onCurrentItemChanged = "_onCurrentItemChanged".toLowerCase(BA.cul);
    public static String onPageScrolled = "_onPageScrolled".toLowerCase(BA.cul);
    public static String onCardSwiping = "_onCardSwiping".toLowerCase(BA.cul);
    public static String onCardSwiped = "_onCardSwiped".toLowerCase(BA.cul);
    public static String onCardSwipedClear = "_onCardSwipedClear".toLowerCase(BA.cul);
    public static String onRefresh = "_onRefresh".toLowerCase(BA.cul);
    public static String getItemCount = "_getItemCount".toLowerCase(BA.cul);
    /**
     * The section names come in groups that answer counts and flags per section. A handler for
     * each is looked up by the lower-cased string, e.g. "_getnumberofitemsinsection".
     */
    public static String getNumberOfSections = "_getNumberOfSections".toLowerCase(BA.cul);
    public static String getNumberOfItemsInSection = "_getNumberOfItemsInSection".toLowerCase(BA.cul);
    public static String doesSectionHaveHeader = "_doesSectionHaveHeader".toLowerCase(BA.cul);
    public static String doesSectionHaveFooter = "_doesSectionHaveFooter".toLowerCase(BA.cul);
    public static String onSwiped = "_onSwiped".toLowerCase(BA.cul);
    public static String onRecyclerScroll = "_onRecyclerScroll".toLowerCase(BA.cul);
    public static String onViewClick = "_onViewClick".toLowerCase(BA.cul);
    public static String onPageSelected = "_onPageSelected".toLowerCase(BA.cul);
    /**
     * "_onPickerselectedView" becomes "_onpickerselectedview". Its odd casing has no effect on the
     * stored value.
     */
    public static String onPickerselectedView = "_onPickerselectedView".toLowerCase(BA.cul);

}
