/*
 * Holds the string keys for the recycler's options, layouts and effects, gathered in one class.
 * For most fields the value is exactly the field name, so the key text and the identifier match.
 * The fields are split between String and Object types. They are also static but not final, so any
 * code can reassign them at runtime.
 */
package com.dalnobex.recycler.constant;

public class Constant {
    /**
     * These keys are typed String, so they can be passed straight into String parameters and
     * concatenated or switched on as strings.
     */
    public static  String Horizontal="Horizontal";
    public static  String ReverseLayout="ReverseLayout";
    public static  String StackFromEnd="StackFromEnd";
    /**
     * Keys typed Object still hold String instances, so equals and hashCode behave as String's do.
     * However, they need a cast wherever a String is required.
     */
    public static  Object TimeInterval="TimeInterval";
    public static  Object Direction="Direction";
    public static  Object layoutname="layoutname";
    public static  String showScrollbar="showScrollbar";
    public static Object firstonly="firstonly";
    public static Object duration="duration";
    public static String scale="scale";
    public static String PopUpBackgroundSize="PopUpBackgroundSize";
    public static String PopUpTypeface="PopUpTypeface";
    public static String PopupTextColor="PopupTextColor";
    public static String PopupTextSize="PopupTextSize";
    public static String PopupBgColor="PopupBgColor";
    public static String PopupPosition="PopupPosition";
    public static Object GraphObject="GraphObject";
    /**
     * Each of these three fields holds its own name as its value.
     */
    public static String BuchheimWalkerAlgorithm="BuchheimWalkerAlgorithm";
    public static String FruchterAlgorithm="FruchterAlgorithm";
    public static String FlatFlow="FlatFlow";
    public static Object Algorithm="Algorithm";
    public static Object siblingSeparation="siblingSeparation";
    public static Object levelSeparation="levelSeparation";
    public static Object subtreeSeparation="subtreeSeparation";
    public static Object orientation="orientation";
    public static Object iterations="iterations";
    public static Object LineThickness="LineThickness";
    public static Object LineColor="LineColor";
    /**
     * This String key group runs from recyclertype through RTL, and every value in it is identical
     * to its field name.
     */
    public static String recyclertype="recyclertype";
    public static String layouttype="layouttype";
    public static String ListView="ListView";
    public static String GridView="GridView";
    public static String StaggeredGridView="StaggeredGridView";
    public static String allowThumbInactiveColor="allowThumbInactiveColor";
    public static String ThumbColor="ThumbColor";
    public static String ThumbInactiveColor="ThumbInactiveColor";
    public static String TrackColor="TrackColor";
    public static String refreshlayout="refreshlayout";
    public static Object UseMaxSize="UseMaxSize";
    public static String SlingshotDistance="SlingshotDistance";
    public static String DistanceToTriggerSync="DistanceToTriggerSync";
    public static Object ProgressViewEndTarget="ProgressViewEndTarget";
    public static String colorSchemeColors="colorSchemeColors";
    /**
     * Builded keeps the spelling of its field name in its value as well, so any lookup by this key
     * must use that exact text.
     */
    public static String Builded="Builded";
    public static Object DividierOriantation="DividierOriantation";
    public static Object ScrollBarEnabled="ScrollBarEnabled";
    public static Object ScrollBarFadeDuration="ScrollBarFadeDuration";
    /**
     * SCROLLBAR_POSITION is the only upper-case key here, and its value keeps that case. Any
     * comparison against it is therefore case-sensitive unless the caller normalises both sides.
     */
    public static Object SCROLLBAR_POSITION="SCROLLBAR_POSITION";
    public static String AutoHideEnabled="AutoHideEnabled";
    public static String AutoHideDelay="AutoHideDelay";
    public static Object ScrollBarColor="ScrollBarColor";
    public static Object ScrollBarSize="ScrollBarSize";
    public static String FastScrollEnabled="FastScrollEnabled";
    public static String SpanCount="SpanCount";
    public static String end="end";
    public static String RTL="RTL";
    public static Object StickyHeader="StickyHeader";

    /**
     * From here to the end of the class every field is typed Object, so all these keys need a cast
     * to be used as String.
     */
    public static Object SetIsAutoTree="SetIsAutoTree";
    public static Object GalleryLayoutManager="GalleryLayoutManager";
    public static Object ClampTransformProgressAfter="ClampTransformProgressAfter";
    public static Object GreyItem="GreyItem";
    public static Object AlphaItem="AlphaItem";
    public static Object IntervalRatio="IntervalRatio";
    public static Object cardlayout="cardlayout";
    public static Object changealphainswiping="changealphainswiping";
    public static Object AlphaAnimationAdapter="AlphaAnimationAdapter";
    public static Object ScaleAnimationAdapter="ScaleAnimationAdapter";
    public static Object SlideAnimationAdapter="SlideAnimationAdapter";
    public static Object ScaleItemAnimation="ScaleItemAnimation";
    public static Object removeduration="removeduration";
    public static Object IndexTextSize="IndexTextSize";
    public static Object IndexBarTextColor="IndexBarTextColor";
    public static Object IndexBarColor="IndexBarColor";
    public static Object IndexBarCornerRadius="IndexBarCornerRadius";
    public static Object IndexBarTransparentValue="IndexBarTransparentValue";
    public static Object IndexBarHighLateTextVisibility="IndexBarHighLateTextVisibility";
    public static Object IndexbarHighLateTextColor="IndexbarHighLateTextColor";
    public static Object IndexBarVisibility="IndexBarVisibility";
    public static Object Typeface="Typeface";
    public static Object PreviewVisibility="PreviewVisibility";
    public static Object PreviewPadding="PreviewPadding";
    public static Object IndexbarWidth="IndexbarWidth";
    public static Object IndexbarMargin="IndexbarMargin";
    public static Object CarouselLayout="CarouselLayout";
    /**
     * SsrollCenter keeps the same spelling in its value as in its field name.
     */
    public static Object SsrollCenter="SsrollCenter";
    public static Object ZoomEffect="ZoomEffect";
    public static Object circleLayout="circleLayout";
    public static Object ItemTransitionTimeMillis="ItemTransitionTimeMillis";
    public static Object OffscreenItems="OffscreenItems";
    public static Object SlideOnFlingThreshold="SlideOnFlingThreshold";
    /**
     * Unlike most keys, this field's value differs from its name: it holds
     * "DiscreteScrollItemTransformer". Code that looks it up by the text "ItemTransformer" would
     * not match it.
     */
    public static Object ItemTransformer="DiscreteScrollItemTransformer";
    public static Object OverScrollEnabled="OverScrollEnabled";
    public static Object SlideOnFling="SlideOnFling";
    public static Object minscal="minscal";
    public static Object maxsscale="maxsscale";
    public static Object pivot_X="pivot_X";
    public static Object pivot_Y="pivot_Y";
    public static Object GravitySnap="GravitySnap";
    public static Object gravity="gravity";
    public static Object enableSnapLastItem="enableSnapLastItem";
    public static Object LinearSnap="LinearSnap";
    public static Object GravityPagerSnap="GravityPagerSnap";
    /**
     * This field's value is "PersianFlexboxLayout" rather than its own name. The six keys after
     * it, FlexDirection through MaxLine, hold their own names.
     */
    public static Object FlexboxLayoutManager="PersianFlexboxLayout";
    public static Object FlexDirection="FlexDirection";
    public static Object JustifyContent="JustifyContent";
    public static Object AlignItems="AlignItems";
    public static Object AlignContent="AlignContent";
    public static Object FlexWrap="FlexWrap";
    public static Object MaxLine="MaxLine";
    /**
     * DefaultDividier and CustomDividier, like DividierOriantation above, carry the same spelling
     * in value and name.
     */
    public static Object DefaultDividier="DefaultDividier";
    public static Object CustomDividier="CustomDividier";
    public static Object withSwipeToDismissEnable="withSwipeToDismissEnable";
    public static Object withScrollListener="withScrollListener";
    public static Object SwipeLayout="SwipeLayout";
    /**
     * This field holds "PersianFanLayoutManager" instead of its field name, while the
     * with-prefixed keys that follow all keep their own names.
     */
    public static Object FanLayoutManager="PersianFanLayoutManager";
    public static Object withFanRadius="withFanRadius";
    public static Object withAngleItemBounce="withAngleItemBounce";
    public static Object withViewHeightDp="withViewHeightDp";
    public static Object withViewWidthDp="withViewWidthDp";
    public static Object withOrientation="withOrientation";
    /**
     * VegaLayoutManager and TurnLayoutManager both hold their own names. The with-prefixed keys
     * listed after them do too.
     */
    public static Object VegaLayoutManager="VegaLayoutManager";
    public static Object TurnLayoutManager="TurnLayoutManager";
    public static Object withGravity="withGravity";
    public static Object withRadius="withRadius";
    public static Object withPeekDistance="withPeekDistance";
    public static Object withRotate="withRotate";
    /**
     * These manager keys hold their own names. The same with-prefixed key names can appear in more
     * than one group only if declared once, so each field here is distinct.
     */
    public static Object ViewPagerLayoutManager="ViewPagerLayoutManager";
    public static Object CircleLayoutManager="CircleLayoutManager";
    public static Object withAngleInterval="withAngleInterval";
    public static Object withMoveSpeed="withMoveSpeed";
    public static Object withMaxRemoveAngle="withMaxRemoveAngle";
    public static Object withMinRemoveAngle="withMinRemoveAngle";
    public static Object withFlipRotate="withFlipRotate";
    public static Object withZAlignment="withZAlignment";
    public static Object withMinScale="withMinScale";
    public static Object withReverseLayout="withReverseLayout";
    public static Object withMaxVisibleItemCount="withMaxVisibleItemCount";
    public static Object withDistanceToBottom="withDistanceToBottom";
    /**
     * CarouselLayoutManager keeps its own name, as do RotateLayoutManager, ScaleLayoutManager and
     * CircleScaleLayoutManager below it.
     */
    public static Object CarouselLayoutManager="CarouselLayoutManager";
    public static Object withAngle="withAngle";
    public static Object withMaxAlpha="withMaxAlpha";
    public static Object withMinAlpha="withMinAlpha";
    public static Object withRotateFromEdge="withRotateFromEdge";
    public static Object withItemSpace="withItemSpace";
    public static Object RotateLayoutManager="RotateLayoutManager";
    public static Object withReverseRotate="withReverseRotate";
    public static Object ScaleLayoutManager="ScaleLayoutManager";
    public static Object CircleScaleLayoutManager="CircleScaleLayoutManager";
    public static Object withCenterScale="withCenterScale";
    public static Object withEnableBringCenterToFront="withEnableBringCenterToFront";
    /**
     * LadderLayoutManager and its with-prefixed keys all hold their own names as values.
     */
    public static Object LadderLayoutManager="LadderLayoutManager";
    public static Object withChildPeekSize="withChildPeekSize";
    public static Object withItemHeightWidthRatio="withItemHeightWidthRatio";
    public static Object withMaxItemLayoutCount="withMaxItemLayoutCount";
    public static Object withVanishOffset="withVanishOffset";
    public static Object withScale="withScale";
    public static Object withDefaultChildDecorateHelper="withDefaultChildDecorateHelper";
    public static Object withVerticalChildDecorateHelper="withVerticalChildDecorateHelper";
    /**
     * This field's value is "PersianStackLayoutManager" and not its name. The lower-case
     * with-prefixed keys after it keep exactly the case used in their names.
     */
    public static Object StackLayoutManager="PersianStackLayoutManager";
    public static Object withAlign="withAlign";
    public static Object withinitialStackCount="withinitialStackCount";
    public static Object withmaxStackCount="withmaxStackCount";
    public static Object withparallex="withparallex";
    public static Object withspace="withspace";
    public static Object withsecondaryScale="withsecondaryScale";
    public static Object withscaleRatio="withscaleRatio";
    /**
     * This is the last group of keys: PickerLayoutManager and the four with-prefixed keys hold
     * their own names, and withSnapHelper closes the class.
     */
    public static Object PickerLayoutManager="PickerLayoutManager";
    public static Object withScaleDownBy="withScaleDownBy";
    public static Object withChangeAlpha="withChangeAlpha";
    public static Object withScaleDownDistance="withScaleDownDistance";
    public static Object withSnapHelper="withSnapHelper";



}
