/*
 * Builds a B4A custom view: a RelativeLayout that holds one of several RecyclerView variants,
 * configured from a property map, whose items come from B4A event subs. The setup path is Builder
 * or _initialize, then initialize, which creates the option holders, then InnerInitialize, which
 * picks the visible recycler and applies the eager layout manager, snap, divider and scrollbar
 * options. The B4A code then fills the holders through the getters and calls ShowRecycler.
 * ShowRecycler builds the deferred layout managers, creates the adapters, wraps them for animation
 * and attaches them. The notify methods re-ask the item or section count through events before
 * telling the current adapter, so the adapters and events must agree on counts.
 */
package com.dalnobex.recycler.core;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.R;
import com.dalnobex.recycler.adapter.BaseSectionigAdapter;
import com.dalnobex.recycler.adapter.FastscrollAdapter;
import com.dalnobex.recycler.adapter.FaststIndicatorAdapter;
import com.dalnobex.recycler.adapter.GraphAdapter;
import com.dalnobex.recycler.adapter.RecyclerAdapter;
import com.dalnobex.recycler.adapter.SwipeAdapter;
import com.dalnobex.recycler.adapter.TreeB4AAdapter;
import com.dalnobex.recycler.adapter.TreeXMLAdapter;
import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import com.dalnobex.recycler.constant.Constant;
import com.dalnobex.recycler.enums.enums;
import com.dalnobex.recycler.libs.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;
import com.dalnobex.recycler.libs.cardlayoutmanager.CardLayoutManager;
import com.dalnobex.recycler.libs.cardlayoutmanager.CardSnapHelper;
import com.dalnobex.recycler.libs.cardlayoutmanager.OnCardSwipeListener;
import com.dalnobex.recycler.libs.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.dalnobex.recycler.libs.carousellayoutmanager.CenterScrollListener;
import com.dalnobex.recycler.libs.discretescrollview.DSVOrientation;
import com.dalnobex.recycler.libs.discretescrollview.DiscreteScrollView;
import com.dalnobex.recycler.libs.discretescrollview.transform.Pivot;
import com.dalnobex.recycler.libs.discretescrollview.transform.ScaleTransformer;
import com.dalnobex.recycler.libs.fanlayoutmanager.FanLayoutManager;
import com.dalnobex.recycler.libs.fanlayoutmanager.FanLayoutManagerSettings;
import com.dalnobex.recycler.libs.fanlayoutmanager.callbacks.FanChildDrawingOrderCallback;
import com.dalnobex.recycler.libs.fastindicator.views.FastScrollRecyclerView;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dalnobex.recycler.libs.graphview.BaseGraphAdapter;
import com.dalnobex.recycler.libs.graphview.GraphView;
import com.dalnobex.recycler.libs.graphview.energy.FruchtermanReingoldAlgorithm;
import com.dalnobex.recycler.libs.graphview.tree.BuchheimWalkerAlgorithm;
import com.dalnobex.recycler.libs.graphview.tree.BuchheimWalkerConfiguration;
import com.dalnobex.recycler.libs.ladderlayoutmanager.LadderLayoutManager;
import com.dalnobex.recycler.libs.ladderlayoutmanager.LadderSimpleSnapHelper;
import com.dalnobex.recycler.libs.ladderlayoutmanager.VerticalChildDecorateHelper;
import com.dalnobex.recycler.libs.pickerlayoutmanager.PickerLayoutManager;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.dalnobex.recycler.libs.stacklayoutmanager.Align;
import com.dalnobex.recycler.libs.stacklayoutmanager.Config;
import com.dalnobex.recycler.libs.stacklayoutmanager.StackLayoutManager;
import com.dalnobex.recycler.libs.stickyheder.StickyHeaderLayoutManager;
import com.dalnobex.recycler.libs.treerecyclerview.BaseNode;
import com.dalnobex.recycler.libs.turnlayoutmanager.TurnLayoutManager;
import com.dalnobex.recycler.libs.vegalayoutmanager.VegaLayoutManager;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.AutoPlayRecyclerView;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.CarouselLayoutManager;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.CenterSnapHelper;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.CircleLayoutManager;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.CircleScaleLayoutManager;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.GalleryLayoutManager;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.RotateLayoutManager;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.ScaleLayoutManager;
import com.dalnobex.recycler.utils.EventsClass;
import com.dalnobex.recycler.utils.Getid;
import com.dalnobex.recycler.views.CustomScrollBarRecyclerView;

import java.util.ArrayList;

/**
 * Exposed to B4A as PersianRecyclerLayout. As a DesignerCustomView, the designer path goes through
 * _initialize and then DesignerCreateView, while code users go through Builder.
 */
@BA.Version(3.60f)
@BA.ShortName("PersianRecyclerLayout")
public class RecyclerLayout extends ViewWrapper<RelativeLayout> implements Common.DesignerCustomView {
    /**
     * These mirror the Gravity and View constants unchanged, so any value taken from them matches
     * what the platform snap helpers and scrollbar setters expect.
     */
    public static final int GRAVITY_START = Gravity.START;
    public static final int GRAVITY_END = Gravity.END;
    public static final int GRAVITY_TOP = Gravity.TOP;
    public static final int GRAVITY_BOTTOM = Gravity.BOTTOM;
    public static final int SCROLLBAR_POSITION_DEFAULT = View.SCROLLBAR_POSITION_DEFAULT;
    public static final int SCROLLBAR_POSITION_LEFT = View.SCROLLBAR_POSITION_LEFT;
    public static final int SCROLLBAR_POSITION_RIGHT = View.SCROLLBAR_POSITION_RIGHT;
    /**
     * These equal LinearLayoutManager.HORIZONTAL and VERTICAL (0 and 1), which are also
     * DividerItemDecoration's orientations, so DesignerCreateView can store one directly as the
     * divider orientation.
     */
    public static final int Oriantation_Horizontal = 0;
    public static final int Oriantation_Vertical = 1;
    /**
     * Passed unchanged to AutoPlayRecyclerView.setDirection for the AoutoPlay type, where
     * AutoPlay_RIGHT is the default.
     */
    public static final int AutoPlay_LEFT = 1;
    public static final int AutoPlay_RIGHT = 2;
    /**
     * Recomputed on each InnerInitialize. When set, the list and grid branches pick the RTL
     * managers, and the XML tree adapter receives the flag in ShowRecycler.
     */
    private boolean isRtl;
    private RelativeLayout relative;
    private enums.RecyclerType recyclerType = enums.RecyclerType.NormalRecycler;
    /**
     * The one child of the inflated layout chosen by recyclerType. Setup methods cast it to
     * FastScrollRecyclerView, IndexFastScrollRecyclerView, AutoPlayRecyclerView or
     * DiscreteScrollView, so each cast only holds for the matching type.
     */
    private CustomScrollBarRecyclerView recyclerView;
    /**
     * Assigned only when the refreshlayout key is present. setupRefreshLayout and setRefreshing
     * depend on it.
     */
    private SwipeRefreshLayout pullRefreshLayout;
    private PersianFastScroll persianFastScroll;
    private PersianRefreshLayout persianRefreshLayout;
    private PersianCardLayout persianCardLayout;
    /**
     * Created in ShowRecycler for the FASTSCROLL, NormalRecycler, AoutoPlay, INDEXRECYCLER and
     * DiscreteScrollView types only. TreeView and GraphView leave it unset.
     */
    private RecyclerAdapter Adapter;
    private SwipeAdapter swipeAdapter;
    /**
     * Passed to each RecyclerAdapter and SwipeAdapter constructor. Nothing in this class changes
     * it from true.
     */
    private boolean Clickable = true;
    private boolean Horizontal = false;
    private PersianCarousel persianCarousel;
    /**
     * Only stored and returned through the accessors below. No other code here reads it.
     */
    private int AdapterPosition;
    private PersianIndexRecycler persianIndexRecycler;
    private PersianDiscreteScrollView persianDiscreteScrollView;
    private PersianTurnLayout persianTurnLayout;
    private String EventName;
    /**
     * Read by IsInitialized and checked by ShowRecycler. It becomes true only when a map carrying
     * the Builded key reaches InnerInitialize.
     */
    private boolean Builded;
    /**
     * Initialized with an empty event name in initialize, so it raises no events of its own.
     */
    private PanelWrapper BackPanel = new PanelWrapper();
    private BA ba;
    /**
     * Created in InnerInitialize for CarouselLayout so that setupCarosel can later attach its
     * post-layout listener.
     */
    private com.dalnobex.recycler.libs.carousellayoutmanager.CarouselLayoutManager carouselLayoutManager;
    /**
     * layoutType belongs to this instance and picks its tree and adapter branches.
     */
    private enums.LayoutType layoutType = enums.LayoutType.B4A;
    private RecyclerAnimator recyclerAnimator;
    /**
     * The is* flags below are set in InnerInitialize or ShowRecycler and never cleared here. Each
     * one defers a layout manager, adapter or setup step to ShowRecycler.
     */
    private boolean iscardlayout;
    private boolean isswipelayout;
    private boolean iscaousel;
    private PersianPickerLayoutManager persianPickerLayoutManager;
    private PersianViewPagerLayoutManager pviewPagerLayoutManager;
    /**
     * Read from the layoutname key only for GraphView. setUpGraph resolves it to a layout resource
     * id.
     */
    private String layoutname;
    private PersianFlexboxLayout persianFlexboxLayout;
    private boolean isflexbox;
    private boolean isturnlayout;
    private boolean isviewpager;
    private PersianFanLayoutManager persianFanLayoutManager;
    /**
     * Built in setupFanLayout. The fan click listener and deselectFanItem use it, so both need the
     * fan layout to have been shown.
     */
    private FanLayoutManager mFanLayoutManager;
    private boolean isfanlayout;
    private ViewUtilsWrapper viewUtilsWrapper;
    private boolean isdiscrete;
    private PersianTreeView persianTreeView;
    private boolean istree;
    private TreeB4AAdapter treeB4AAdapter;
    private boolean issteackyheder;
    private BaseSectionigAdapter baseSectionigAdapter;
    private PersianGraphView persianGraphView;
    private boolean isgraph;
    private TreeXMLAdapter treeXMLAdapter;
    /**
     * Found and made visible only for GraphView. setUpGraph configures it instead of the recycler.
     */
    private GraphView graphView;
    private boolean isladderlayout;
    private PersianLaddreLayout persianLaddreLayout;
    private boolean isstacklayout;
    private PersianStackLayoutManager persianStackLayoutManager;
    private boolean isrefreshlayout;
    private boolean ispickerlayout;

    /**
     * Resets the orientation and the built flag before initialize, so a reused wrapper cannot show
     * until InnerInitialize runs again with the Builded key. This instance is passed to the
     * returned RecyclerType.
     */
    public RecyclerType Builder(BA ba, String EventName) {
        Horizontal = false;
        Builded = false;
        initialize(ba, EventName);
        return new RecyclerType(this);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        String type;
        Map map = new Map();
        map.Initialize();
        // A value that is not a String falls to NormalRecycler through the catch, and an unknown
        // name falls to it through the default branch.
        try {
            type = (String) (props.Get(Constant.recyclertype));
        } catch (Exception e) {
            type = "NormalRecycler";
            BA.Log(e.getMessage());
        }
        // Maps designer names to enum constants. For example, "AutoPlay" becomes AoutoPlay and
        // "FastScrollRecycler" becomes FASTSCROLL.
        switch (type) {
            case "NormalRecycler":
                map.Put(Constant.recyclertype, enums.RecyclerType.NormalRecycler);
                break;
            case "IndexRecycler":
                map.Put(Constant.recyclertype, enums.RecyclerType.INDEXRECYCLER);
                break;
            case "GraphView":
                map.Put(Constant.recyclertype, enums.RecyclerType.GraphView);
                break;
            case "TreeView":
                map.Put(Constant.recyclertype, enums.RecyclerType.TreeView);
                break;
            case "AutoPlay":
                map.Put(Constant.recyclertype, enums.RecyclerType.AoutoPlay);
                break;
            case "FastScrollRecycler":
                map.Put(Constant.recyclertype, enums.RecyclerType.FASTSCROLL);
                break;
            case "DiscreteScrollView":
                map.Put(Constant.recyclertype, enums.RecyclerType.DiscreteScrollView);
                break;
            default:
                map.Put(Constant.recyclertype, enums.RecyclerType.NormalRecycler);
                break;
        }
        try
        {
            type = (String) (props.Get(Constant.layouttype));
        } catch (Exception e) {
            type = "b4a";
            BA.Log(e.getMessage());
        }
        // Only "xml" selects XML layouts; every other value gives B4A.
        switch (type){
            case "b4a":
                map.Put(Constant.layouttype, enums.LayoutType.B4A);
                break;
            case "xml":
                map.Put(Constant.layouttype, enums.LayoutType.XML);
                break;
            default:
                map.Put(Constant.layouttype, enums.LayoutType.B4A);
                break;
        }
        try {
            // This key is read as a literal string rather than through Constant, and a failed cast
            // leaves the empty name, which the switch below turns into ListView.
            type = (String) (props.Get("layoutmanager"));
        } catch (Exception e) {
            type = "";
            BA.Log(e.getMessage());
        }
        int spanCount;
        try {
            // The span count falls back to 1 when the property is missing its int form. Only the
            // GridView and StaggeredGridView branches copy it into the map.
            spanCount = (int) props.Get(Constant.SpanCount);
        } catch (Exception e) {
            spanCount = 1;
            e.printStackTrace();
        }
        boolean circleLayout;
        try {
            circleLayout = (boolean) props.Get(Constant.circleLayout);
        } catch (Exception e) {
            circleLayout = false;
            BA.Log("4");
        }
        // Exactly one layout-manager key is written, and InnerInitialize's if-else chain acts on
        // the first key it finds.
        switch (type) {
            case "GridView":
                map.Put(Constant.GridView, true);
                map.Put(Constant.SpanCount, spanCount);
                break;

            case "ListView":
                map.Put(Constant.ListView, true);
                break;

            case "StaggeredGridView":
                map.Put(Constant.StaggeredGridView, true);
                map.Put(Constant.SpanCount, spanCount);
                break;

            case "CardLayout":
                map.Put(Constant.cardlayout, true);
                break;

            case "StickyHeader":
                map.Put(Constant.StickyHeader, true);
                break;

            // circleLayout is put in the map only when true, because InnerInitialize only checks
            // whether the key exists.
            case "CarouselLayout":
                map.Put(Constant.CarouselLayout, true);
                if (circleLayout)
                    map.Put(Constant.circleLayout, true);
                break;

            case "FlexboxLayoutManager":
                map.Put(Constant.FlexboxLayoutManager, true);
                break;

            case "FanLayoutManager":
                map.Put(Constant.FanLayoutManager, true);
                break;

            case "VegaLayoutManager":
                map.Put(Constant.VegaLayoutManager, true);
                break;

            case "TurnLayoutManager":
                map.Put(Constant.TurnLayoutManager, true);
                break;

            case "ViewPagerLayoutManager":
                map.Put(Constant.ViewPagerLayoutManager, true);
                break;

            case "LadderLayoutManager":
                map.Put(Constant.LadderLayoutManager, true);
                break;
            case "StackLayoutManager":
                map.Put(Constant.StackLayoutManager, true);
                break;
            case "PickerLayoutManager":
                map.Put(Constant.PickerLayoutManager, true);
                break;

            default:
                map.Put(Constant.ListView, true);
                break;
        }


        try {
            // Each boolean property adds its key only when true, because InnerInitialize checks
            // presence and never reads the stored value.
            if ((boolean) props.Get(Constant.Horizontal))
                map.Put(Constant.Horizontal, true);
        } catch (Exception e) {
            BA.Log(e.getMessage());
        }

        try {
            if ((boolean) props.Get(Constant.RTL))
                map.Put(Constant.RTL, true);
        } catch (Exception e) {
            BA.Log(e.getMessage());
        }

        try {
            if ((boolean) props.Get(Constant.ReverseLayout))
                map.Put(Constant.ReverseLayout, true);
        } catch (Exception e) {
            BA.Log(e.getMessage());
        }


        try {
            if ((boolean) props.Get(Constant.StackFromEnd))
                map.Put(Constant.StackFromEnd, true);
        } catch (Exception e) {
            BA.Log(e.getMessage());
        }

        try {
            if ((boolean) props.Get(Constant.SwipeLayout))
                map.Put(Constant.SwipeLayout, true);
        } catch (Exception e) {
            BA.Log(e.getMessage());
        }
        try {
            // The divider orientation comes from whether the Horizontal key was added above, so
            // this must run after that block. A horizontal list gets 0, which
            // DividerItemDecoration takes as a horizontal divider.
            map.Put(Constant.DividierOriantation, map.ContainsKey(Constant.Horizontal) ? Oriantation_Horizontal : Oriantation_Vertical);
            if ((boolean) props.Get(Constant.DefaultDividier))
                map.Put(Constant.DefaultDividier, true);
        } catch (Exception e) {
            BA.Log(e.getMessage());
        }

        try {
            if ((boolean) props.Get(Constant.withScrollListener))
                map.Put(Constant.withScrollListener, true);
        } catch (Exception e) {
            BA.Log(e.getMessage());
        }

        try {
            if ((boolean) props.Get(Constant.withSwipeToDismissEnable))
                map.Put(Constant.withSwipeToDismissEnable, true);
        } catch (Exception e) {
            BA.Log(e.getLocalizedMessage());
        }

        try {
            if ((boolean) props.Get(Constant.refreshlayout))
                map.Put(Constant.refreshlayout, true);
        } catch (Exception e) {
            BA.Log(e.getMessage());
        }


        // Marks the instance as built so that ShowRecycler will run. InnerInitialize must come
        // before replaceBaseWithView2, because getObject only returns the inflated layout after
        // InnerInitialize's final setObject.
        map.Put(Constant.Builded, true);
        InnerInitialize(map);
        CustomViewWrapper.replaceBaseWithView2(base, getObject());
    }

    @Override
    public void _initialize(BA ba, Object Base, String EventName) {
        Horizontal = false;
        Builded = false;
        initialize(ba, EventName);
    }

    private void initialize(BA ba, String EventName) {
        this.ba = ba;
        // Event names are built by appending a suffix from EventsClass to this lowercased prefix,
        // so the B4A subs have to match that prefix.
        this.EventName = EventName.toLowerCase(BA.cul);
        BackPanel.Initialize(ba, "");
        // Each call creates fresh option holders, so options set on the old holders before a
        // repeated Builder or _initialize call are dropped.
        persianFastScroll = new PersianFastScroll();
        persianRefreshLayout = new PersianRefreshLayout();
        persianCardLayout = new PersianCardLayout();
        recyclerAnimator = new RecyclerAnimator();
        persianIndexRecycler = new PersianIndexRecycler();
        persianCarousel = new PersianCarousel();
        persianFlexboxLayout = new PersianFlexboxLayout();
        persianDiscreteScrollView = new PersianDiscreteScrollView();
        persianFanLayoutManager = new PersianFanLayoutManager();
        persianTurnLayout = new PersianTurnLayout();
        persianPickerLayoutManager = new PersianPickerLayoutManager();
        pviewPagerLayoutManager = new PersianViewPagerLayoutManager();
        persianStackLayoutManager = new PersianStackLayoutManager();
        persianLaddreLayout = new PersianLaddreLayout();
        persianTreeView = new PersianTreeView();
        // Both tree adapters are created here whatever the recycler type, so SetupNodeList and the
        // node accessors can run before ShowRecycler attaches one of them.
        treeB4AAdapter = new TreeB4AAdapter(ba,this.EventName);
        treeXMLAdapter = new TreeXMLAdapter(ba,this.EventName);
        persianGraphView = new PersianGraphView();
        viewUtilsWrapper = new ViewUtilsWrapper(ba, this.EventName);
    }


    /**
     * Reads only key presence for most options. It inflates the layout, picks and shows the
     * recycler for recyclerType, applies the eager layout manager or sets a deferred flag, then
     * attaches snaps, swipe-to-dismiss, dividers, the scroll listener and scrollbar settings, and
     * finally publishes the layout with setObject.
     */
    void InnerInitialize(Map props) {
        if (props.ContainsKey(Constant.Builded))
            Builded = (boolean) props.Get(Constant.Builded);

        if (props.ContainsKey(Constant.layouttype))
            layoutType = (enums.LayoutType) props.Get(Constant.layouttype);

        if (props.ContainsKey(Constant.recyclertype))
            recyclerType = (enums.RecyclerType) props.Get(Constant.recyclertype);

        // isRtl belongs to this instance, and a map without the RTL key turns it back off.
        isRtl = props.ContainsKey(Constant.RTL);

        int int_orientaion;


        DSVOrientation Orientation;
        // The assignment inside the test also stores Horizontal. The int form feeds the list, grid
        // and staggered managers, and the DSV form feeds DiscreteScrollView.
        if (Horizontal = props.ContainsKey(Constant.Horizontal)) {
            int_orientaion = LinearLayoutManager.HORIZONTAL;
            Orientation = DSVOrientation.HORIZONTAL;
        } else {
            int_orientaion = LinearLayoutManager.VERTICAL;
            Orientation = DSVOrientation.VERTICAL;
        }
        // The refresh layout wraps the same recycler ids inside a SwipeRefreshLayout, so the
        // lookups below work with either inflated file.
        if (props.ContainsKey(Constant.refreshlayout)) {
            isrefreshlayout = true;
            relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(R.layout.refreshlayout, null);
            pullRefreshLayout = relative.findViewById(R.id.pullrefresh);
        } else
            relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(R.layout.recyclerlayout, null);

        // The graph view starts hidden, and only the GraphView branch below makes it visible.
        relative.findViewById(R.id.graph).setVisibility(View.GONE);
        // The defaults are direction AutoPlay_RIGHT and an interval of 2000. These are only
        // passed to the view for the AoutoPlay type.
        int autoPlayDirection = AutoPlay_RIGHT;
        int scrollInterval = 2000;
        // Direction and TimeInterval must be stored as Integer, since they are unboxed with an int
        // cast.
        if (props.ContainsKey(Constant.Direction))
            autoPlayDirection = (int) props.Get(Constant.Direction);

        if (props.ContainsKey(Constant.TimeInterval))
            scrollInterval = (int) props.Get(Constant.TimeInterval);

        // For GraphView the plain recycler is assigned but left hidden, so the layout manager,
        // snap, divider and scrollbar steps below still have a view to act on.
        switch (recyclerType) {
            case FASTSCROLL:
                recyclerView = relative.findViewById(R.id.fastrecyclerview);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case INDEXRECYCLER:
                recyclerView = relative.findViewById(R.id.indexfastrecycler);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case TreeView:
            case NormalRecycler:
                recyclerView = relative.findViewById(R.id.recyclerview);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case AoutoPlay:
                recyclerView = relative.findViewById(R.id.autoplayrecyclerview);
                ((AutoPlayRecyclerView) recyclerView).setDirection(autoPlayDirection);
                ((AutoPlayRecyclerView) recyclerView).setTimeInterval(scrollInterval);
                recyclerView.setVisibility(View.VISIBLE);
                break;
            case GraphView:
                recyclerView = relative.findViewById(R.id.recyclerview);
                graphView = relative.findViewById(R.id.graph);
                graphView.setVisibility(View.VISIBLE);
                graphView.bringToFront();
                // GraphView is the only type that reads the layoutname key.
                layoutname = (String) props.Get(Constant.layoutname);
                break;

            case DiscreteScrollView:
                isdiscrete = true;
                recyclerView = relative.findViewById(R.id.discretescrollview);
                ((DiscreteScrollView) recyclerView).setOrientation(Orientation);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }

        // Only the first matching key in this chain takes effect. Grid, list, staggered, sticky,
        // carousel and Vega get their manager now, while card, flexbox, fan, turn, view pager,
        // ladder, stack and picker only set a flag and are built from their holder maps in
        // ShowRecycler.
        if (props.ContainsKey(Constant.GridView)) {
            int sp;
            if (props.ContainsKey(Constant.SpanCount))
                sp = (int) props.Get(Constant.SpanCount);
            else
                sp = 0;
            GridLayoutManager gridLayoutManager;
            if (isRtl) {
                gridLayoutManager = new RtlGridLayoutManager(ba.context, sp);
            } else {
                gridLayoutManager = new GridLayoutManager(ba.context, sp);
            }
            gridLayoutManager.setOrientation(int_orientaion);
            if (props.ContainsKey(Constant.ReverseLayout))
                gridLayoutManager.setReverseLayout(true);
            if (props.ContainsKey(Constant.StackFromEnd))
                gridLayoutManager.setStackFromEnd(true);
            // Each position's span comes from the B4A getSpanSize event. Any failure, such as a
            // missing sub or a non-int result, gives 1. With a span count of 3, an event that
            // returns 3 for position 0 makes that item fill a whole row.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    int span = 1;
                    try {
                        span = (int) ba.raiseEvent2(this, true, EventName + EventsClass.getSpanSize, false, i);
                    } catch (Exception ignored) {
                    }
                    return span;
                }
            });
            getMyRecyclerView().setLayoutManager(gridLayoutManager);
        } else if (props.ContainsKey(Constant.ListView)) {
            LinearLayoutManager linearLayoutManager;
            if (isRtl) {
                linearLayoutManager = new RTLLinerLayoutManager(ba.context);
            } else {
                // The factor 2.0 makes smoothScrollToPosition take twice the default time per
                // pixel. The constructor fixes VERTICAL, but setOrientation on the next line
                // overrides it.
                linearLayoutManager = new LinearLayoutManagerWithSmoothScroller(ba.context, 2.0f);
            }
            linearLayoutManager.setOrientation(int_orientaion);
            if (props.ContainsKey(Constant.ReverseLayout)) {
                linearLayoutManager.setReverseLayout(true);

            }
            if (props.ContainsKey(Constant.StackFromEnd)) {
                linearLayoutManager.setStackFromEnd(true);

            }
            getMyRecyclerView().setLayoutManager(linearLayoutManager);

        } else if (props.ContainsKey(Constant.StaggeredGridView)) {
            int count;
            if (props.ContainsKey(Constant.SpanCount)) {
                count = (int) props.Get(Constant.SpanCount);
            } else
                count = 0;
            // The orientation is given both to the constructor and to setOrientation. For a
            // missing SpanCount the column count is 0.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(count, int_orientaion);
            staggeredGridLayoutManager.setOrientation(int_orientaion);
            if (props.ContainsKey(Constant.ReverseLayout))
                staggeredGridLayoutManager.setReverseLayout(true);
            getMyRecyclerView().setLayoutManager(staggeredGridLayoutManager);
        } else if (props.ContainsKey(Constant.cardlayout)) {
            // Only the flag is set here. setupCardlayout installs the card manager and snap helper
            // after ShowRecycler attaches the adapter.
            iscardlayout = true;
        } else if (props.ContainsKey(Constant.StickyHeader)) {
            issteackyheder = true;
            StickyHeaderLayoutManager stickyHeaderLayoutManager = new StickyHeaderLayoutManager();
            getMyRecyclerView().setLayoutManager(stickyHeaderLayoutManager);
        } else if (props.ContainsKey(Constant.CarouselLayout)) {
            iscaousel = true;
            boolean iscircle = false;

            // Only the presence of circleLayout is checked, and it selects the two-argument
            // constructor with the circle flag.
            if (props.ContainsKey(Constant.circleLayout)) {
                iscircle = true;
                carouselLayoutManager = new com.dalnobex.recycler.libs.carousellayoutmanager.CarouselLayoutManager(int_orientaion, iscircle);
            } else
                carouselLayoutManager = new com.dalnobex.recycler.libs.carousellayoutmanager.CarouselLayoutManager(int_orientaion);
            getMyRecyclerView().setLayoutManager(carouselLayoutManager);
            // Fixed size tells RecyclerView that adapter changes do not alter the recycler's own
            // size.
            getMyRecyclerView().setHasFixedSize(true);
        } else if (props.ContainsKey(Constant.FlexboxLayoutManager)) {
            isflexbox = true;
        } else if (props.ContainsKey(Constant.FanLayoutManager)) {
            isfanlayout = true;
        } else if (props.ContainsKey(Constant.VegaLayoutManager)) {
            getMyRecyclerView().setLayoutManager(new VegaLayoutManager());
        } else if (props.ContainsKey(Constant.TurnLayoutManager)) {
            isturnlayout = true;
        } else if (props.ContainsKey(Constant.ViewPagerLayoutManager)) {
            isviewpager = true;
        } else if (props.ContainsKey(Constant.LadderLayoutManager)) {
            isladderlayout = true;
        } else if (props.ContainsKey(Constant.StackLayoutManager)) {
            isstacklayout = true;
        } else if (props.ContainsKey(Constant.PickerLayoutManager)) {
            ispickerlayout = true;
        }

        if (props.ContainsKey(Constant.SwipeLayout)) {
            isswipelayout = true;
        }

        if (props.ContainsKey(Constant.LinearSnap))
            LinearSnap();

        if (props.ContainsKey(Constant.GravityPagerSnap)) {
            // Both gravity snap forms need the gravity and enableSnapLastItem keys to be present,
            // stored as Integer and Boolean.
            GravityPagerSnap((int) props.Get(Constant.gravity), (boolean) props.Get(Constant.enableSnapLastItem));
        }

        if (props.ContainsKey(Constant.GravitySnap)) {
            GravitySnap((int) props.Get(Constant.gravity), (boolean) props.Get(Constant.enableSnapLastItem));
        }

        // It attaches an ItemTouchHelper whose swipe only raises an event.
        if (props.ContainsKey(Constant.withSwipeToDismissEnable))
            withSwipeToDismissEnable();

        if (props.ContainsKey(Constant.DefaultDividier)) {
            // DividierOriantation is always written by DesignerCreateView, but a map built
            // elsewhere must include it whenever DefaultDividier or CustomDividier is present.
            int OrientationDiver = (int) props.Get(Constant.DividierOriantation);
            setDefaultDividier(OrientationDiver);
        }

        if (props.ContainsKey(Constant.CustomDividier)) {
            int OrientationDiver = (int) props.Get(Constant.DividierOriantation);
            // The drawable is read from the CustomDividier key itself, so that key carries the
            // Drawable rather than a boolean.
            Drawable drawable = (Drawable) props.Get(Constant.CustomDividier);
            setCustomDividier(drawable, OrientationDiver);
        }

        if (props.ContainsKey(Constant.withScrollListener))
            setScrollEndListener();

        if (props.ContainsKey(Constant.ScrollBarEnabled)) {
            // With scrollbars enabled, the SCROLLBAR_POSITION key is required because it is
            // unboxed unconditionally. Color and fade duration are optional.
            recyclerView.setScrollBarEnabled((boolean) props.Get(Constant.ScrollBarEnabled));

            if (props.ContainsKey(Constant.ScrollBarColor))
                recyclerView.setScrollBarColor((int) props.Get(Constant.ScrollBarColor));

            recyclerView.setVerticalScrollbarPosition((int) props.Get(Constant.SCROLLBAR_POSITION));

            if (props.ContainsKey(Constant.ScrollBarFadeDuration)) {
                int duration = (int) props.Get(Constant.ScrollBarFadeDuration);
                // A duration of 0 or less leaves fading untouched. A positive duration turns
                // fading on, and on API 16 and above it also sets the fade time, for example 300
                // ms.
                if (duration > 0) {
                    recyclerView.setScrollbarFadingEnabled(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        recyclerView.setScrollBarFadeDuration(duration);
                    }
                }
            }
        }

        // This comes last so that getObject, which IsInitialized, DesignerCreateView and the
        // events use, returns the fully configured layout.
        setObject(relative);
    }

    @Override
    public boolean IsInitialized() {
        // This reports only whether the build map was applied, not whether ShowRecycler has run.
        return Builded;
    }

    public PersianDiscreteScrollView getPersianDiscreteScrollView() {
        return persianDiscreteScrollView;
    }

    /**
     * Runs at the end of ShowRecycler, after the adapter is attached. It registers the item-change
     * and scroll events, then applies whichever DiscreteScrollView options the holder map
     * contains.
     */
    private void setupDiscrete() {
        Map map = persianDiscreteScrollView.getMap();
        DiscreteScrollView view = ((DiscreteScrollView) getMyRecyclerView());

        view.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(RecyclerView.ViewHolder viewHolder, int i) {
                // This fires when the centered item changes and passes its adapter position.
                ba.raiseEvent(this, EventName + EventsClass.onCurrentItemChanged, i);
            }
        });
        view.addScrollListener(new DiscreteScrollView.ScrollListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, RecyclerView.ViewHolder currentHolder, RecyclerView.ViewHolder newCurrent) {
                // Passes the scroll progress and the current and target positions, but not the
                // holders.
                ba.raiseEvent(this, EventName + EventsClass.onPageScrolled, scrollPosition, currentPosition, newPosition);
            }
        });
        if (map.ContainsKey(Constant.ClampTransformProgressAfter)) {
            int key = (int) map.Get(Constant.ClampTransformProgressAfter);
            view.setClampTransformProgressAfter(key);
        }
        if (map.ContainsKey(Constant.ItemTransitionTimeMillis)) {
            int key = (int) map.Get(Constant.ItemTransitionTimeMillis);
            view.setItemTransitionTimeMillis(key);
        }
        if (map.ContainsKey(Constant.SlideOnFlingThreshold)) {
            int key = (int) map.Get(Constant.SlideOnFlingThreshold);
            view.setSlideOnFlingThreshold(key);
        }
        if (map.ContainsKey(Constant.OffscreenItems)) {
            int key = (int) map.Get(Constant.OffscreenItems);
            view.setOffscreenItems(key);
        }
        if (map.ContainsKey(Constant.OverScrollEnabled)) {
            boolean key = (boolean) map.Get(Constant.OverScrollEnabled);
            view.setOverScrollEnabled(key);
        }
        if (map.ContainsKey(Constant.SlideOnFling)) {
            boolean key = (boolean) map.Get(Constant.SlideOnFling);
            view.setSlideOnFling(key);
        }
        // The scale transformer is built only when ItemTransformer is present. The scale keys must
        // be Float and the pivots must be Pivot.X and Pivot.Y values.
        if (map.ContainsKey(Constant.ItemTransformer)) {
            ScaleTransformer.Builder builder = new ScaleTransformer.Builder();
            if (map.ContainsKey(Constant.maxsscale)) {
                float key = (float) map.Get(Constant.maxsscale);
                builder.setMaxScale(key);
            }
            if (map.ContainsKey(Constant.minscal)) {
                float key = (float) map.Get(Constant.minscal);
                builder.setMinScale(key);
            }
            if (map.ContainsKey(Constant.pivot_X)) {
                Pivot.X key = (Pivot.X) map.Get(Constant.pivot_X);
                builder.setPivotX(key);
            }
            if (map.ContainsKey(Constant.pivot_Y)) {
                Pivot.Y key = (Pivot.Y) map.Get(Constant.pivot_Y);
                builder.setPivotY(key);
            }
            view.setItemTransformer(builder.build());
        }
    }

    public PersianCarousel getPersianCarousel() {
        return persianCarousel;
    }

    public RecyclerAnimator getRecyclerAnimator() {
        return recyclerAnimator;
    }

    public void SetBackgroundColor(int color) {
        // This colors the recycler only, not the surrounding layout.
        getMyRecyclerView().setBackgroundColor(color);
    }

    /**
     * Must follow a build that set Builded. It fetches the item count once through getItemCount,
     * builds the deferred layout managers, creates the adapter for the type, applies the animation
     * wrapper and item animator, attaches the final adapter, then runs the card and discrete steps
     * that need an adapter.
     */
    public void ShowRecycler() {
        if (Builded == false)
            throw new IllegalStateException("You Must Call Build befor ShowRecycler ");

        int itemcount = getItemCount();

        // The deferred layout managers are installed before any adapter is set, and each replaces
        // whatever manager the recycler had.
        if (isrefreshlayout)
            setupRefreshLayout();

        if (isflexbox)
            setupflexboxlayout();

        if (isturnlayout)
            setupTurnLayout();

        if (isviewpager)
            setupViewPager();

        if (isladderlayout)
            setupladerlayout();

        if (isstacklayout)
            setupStackLayout();

        if (ispickerlayout)
            setupPickerlayout();

        // The adapters receive the count fetched above. Later count changes reach them only
        // through UpdateCount in the notify methods.
        switch (recyclerType) {
            case FASTSCROLL:
                Adapter = new FastscrollAdapter(this, ba, EventName, itemcount, Clickable, layoutType);
                setupFastscroll();
                break;
            case NormalRecycler:
            case AoutoPlay:
                Adapter = new RecyclerAdapter(this, ba, EventName, itemcount, Clickable, layoutType);
                break;
            case INDEXRECYCLER:
                Adapter = new FaststIndicatorAdapter(this, ba, EventName, itemcount, Clickable, layoutType);
                setupfastindicato();
                break;
            case TreeView:
                istree = true;
                break;
            case DiscreteScrollView:
                Adapter = new RecyclerAdapter(this, ba, EventName, itemcount, Clickable, layoutType);
                break;
            case GraphView:
                isgraph = true;
                break;

        }
        // The sticky header adapter takes priority and reads the section count through its event.
        // The swipe adapter is built only without sticky headers.
        if (issteackyheder)
            baseSectionigAdapter = new BaseSectionigAdapter(ba, layoutType, getNumberOfSections(), EventName);
        else if (isswipelayout)
            swipeAdapter = new SwipeAdapter(this,ba,EventName,itemcount,Clickable,layoutType);

        // Without item-animator options, the defaults are a 500 ms entry animation that replays
        // for every item, with a 55 ms remove duration.
        int durition = 500;
        boolean firstonly = false;
        int removeduration = 55;
        Map map = recyclerAnimator.getItemAnimatorMap();

        if (map.ContainsKey(Constant.duration))
            durition = (int) map.Get(Constant.duration);

        if (map.ContainsKey(Constant.firstonly))
            firstonly = (boolean) map.Get(Constant.firstonly);

        if (map.ContainsKey(Constant.removeduration))
            removeduration = (int) map.Get(Constant.removeduration);
        // Only one adapter animation wrapper is used, checked in the order alpha, slide, scale.
        // The sticky, swipe, tree and graph adapters below take the wrapper's place; the default
        // adapter is set below only when no wrapper was.
        if (map.ContainsKey(Constant.AlphaAnimationAdapter)) {
            // getAdapter picks the sticky, swipe or default adapter by the same priority that the
            // attach step below uses.
            AlphaInAnimationAdapter alphaInAnimationAdapter = new AlphaInAnimationAdapter(getAdapter());
            alphaInAnimationAdapter.setFirstOnly(firstonly);
            alphaInAnimationAdapter.setDuration(durition);
            alphaInAnimationAdapter.setInterpolator(new OvershootInterpolator(1f));
            getMyRecyclerView().setAdapter(alphaInAnimationAdapter);
        } else if (map.ContainsKey(Constant.SlideAnimationAdapter)) {
            SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(getAdapter());
            slideInBottomAnimationAdapter.setFirstOnly(firstonly);
            slideInBottomAnimationAdapter.setDuration(durition);
            slideInBottomAnimationAdapter.setInterpolator(new OvershootInterpolator(1f));
            getMyRecyclerView().setAdapter(slideInBottomAnimationAdapter);
        } else if (map.ContainsKey(Constant.ScaleAnimationAdapter)) {
            ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(getAdapter());
            scaleInAnimationAdapter.setFirstOnly(firstonly);
            scaleInAnimationAdapter.setDuration(durition);
            scaleInAnimationAdapter.setInterpolator(new OvershootInterpolator(1f));
            getMyRecyclerView().setAdapter(scaleInAnimationAdapter);
        }

        if (map.ContainsKey(Constant.ScaleItemAnimation)) {
            // The item animator is independent of the adapter wrapper, and the remove duration is
            // set after installation because it is read back through getItemAnimator.
            ScaleInAnimator scaleInAnimator = new ScaleInAnimator(new OvershootInterpolator(1f));
            getMyRecyclerView().setItemAnimator(scaleInAnimator);
            getMyRecyclerView().getItemAnimator().setRemoveDuration(removeduration);
        }

        // The carousel setup needs carouselLayoutManager from InnerInitialize. The fan setup
        // registers on Adapter, so it needs a type whose branch above created Adapter.
        if (iscaousel)
            setupCarosel();

        if (isfanlayout)
            setupFanLayout();


        // Adapter priority is sticky, swipe, tree, graph, then the default adapter when nothing is
        // attached yet.
        if (issteackyheder)
            getMyRecyclerView().setAdapter(baseSectionigAdapter);
        else if (isswipelayout){
            getMyRecyclerView().setAdapter(swipeAdapter);
        }
        else if (istree) {
            // The auto-tree flag defaults to false and is passed only to the XML tree adapter. The
            // B4A tree adapter is attached as is.
            boolean isAutoTree = false;
            Map treemap = persianTreeView.getMap();
            if (treemap.ContainsKey(Constant.SetIsAutoTree))
                isAutoTree = (boolean) treemap.Get(Constant.SetIsAutoTree);

            switch (layoutType) {
                case B4A:
                    getMyRecyclerView().setAdapter(treeB4AAdapter);
                    break;
                case XML:
                    getMyRecyclerView().setAdapter(treeXMLAdapter);
                    treeXMLAdapter.setAutoTree(isAutoTree);
                    treeXMLAdapter.setRtl(isRtl);
                    break;
            }
        } else if (isgraph) {
            setUpGraph(layoutname);
        } else if (getMyRecyclerView().getAdapter() == null)
            getMyRecyclerView().setAdapter(getAdapter());

        // Card and discrete setup come after the adapter is attached. The card step swaps in its
        // own layout manager and snap helper.
        if (iscardlayout) {
            setupCardlayout();
        }

        if (isdiscrete)
            setupDiscrete();
    }

    /**
     * Builds the graph adapter from the GraphObject in the holder map and picks a layout algorithm
     * by name. An unmatched name leaves the adapter without an algorithm. It then applies optional
     * line settings, attaches the adapter to graphView and forwards node clicks to B4A.
     */
    private void setUpGraph(String layoutname) {
        GraphAdapter graphAdapter = new GraphAdapter(EventName, ba, layoutType, getLayoutId(layoutname));
        Map graph = persianGraphView.getMap();
        BaseGraphAdapter adapter = graphAdapter.getAdapter(((GraphObject) graph.Get(Constant.GraphObject)).getObject());
        String algorithm = (String) graph.Get(Constant.Algorithm);
        switch (algorithm) {
            case "BuchheimWalkerAlgorithm":
                // All four separation and orientation keys must be present as Integer, since each
                // is unboxed without a presence check.
                BuchheimWalkerConfiguration configuration = new BuchheimWalkerConfiguration.Builder()
                        .setSiblingSeparation((int) graph.Get(Constant.siblingSeparation))
                        .setLevelSeparation((int) graph.Get(Constant.levelSeparation))
                        .setSubtreeSeparation((int) graph.Get(Constant.subtreeSeparation))
                        .setOrientation((int) graph.Get(Constant.orientation))
                        .build();
                adapter.setAlgorithm(new BuchheimWalkerAlgorithm(configuration));
                break;
            case "FruchterAlgorithm":
                adapter.setAlgorithm(new FruchtermanReingoldAlgorithm((int) graph.Get(Constant.iterations)));
                break;
        }
        if (graph.ContainsKey(Constant.UseMaxSize))
            graphView.setUseMaxSize((Boolean) graph.Get(Constant.UseMaxSize));
        if (graph.ContainsKey(Constant.LineColor))
            graphView.setLineColor((Integer) graph.Get(Constant.LineColor));
        if (graph.ContainsKey(Constant.LineThickness))
            graphView.setLineThickness((Integer) graph.Get(Constant.LineThickness));
        graphView.setAdapter(adapter);
        // Invalidating the adapter right after attaching it asks the graph view to redraw with the
        // new data.
        adapter.notifyInvalidated();

        graphView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each click wraps the clicked node in a new GraphNodeObject before raising the
                // event with its position.
                com.dalnobex.recycler.core.GraphNodeObject graphNodeObject = new com.dalnobex.recycler.core.GraphNodeObject();
                graphNodeObject.setObject(adapter.getNode(position));
                ba.raiseEvent(this, EventName + EventsClass.onGraphItemClick, graphNodeObject, position);
            }
        });

    }

    public PersianGraphView getPersianGraphView() {
        return persianGraphView;
    }

    public PersianLaddreLayout getPersianLaddreLayout() {
        return persianLaddreLayout;
    }

    /**
     * Defaults are orientation 1, scale 0.85 and a height-to-width ratio of 1.5. The holder map
     * overrides each one, and the snap helper is attached before the manager is installed.
     */
    private void setupladerlayout() {
        Map map = persianLaddreLayout.getMap();
        int orientation = 1;
        float LinearScale = 0.85f;
        float itemHeightWidthRaio = 1.5f;

        if (map.ContainsKey(Constant.withOrientation))
            orientation = (int) map.Get(Constant.withOrientation);

        if (map.ContainsKey(Constant.withScale))
            LinearScale = (float) map.Get(Constant.withScale);

        if (map.ContainsKey(Constant.withItemHeightWidthRatio))
            itemHeightWidthRaio = (float) map.Get(Constant.withItemHeightWidthRatio);

        LadderLayoutManager ladderLayoutManager = new LadderLayoutManager(itemHeightWidthRaio, LinearScale, orientation);

        if (map.ContainsKey(Constant.withChildPeekSize)) {
            int x = (int) map.Get(Constant.withChildPeekSize);
            // The peek size is given in dp and converted to pixels. For example, 10 dp on a
            // density of 2.0 gives 20 px.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, ba.context.getResources().getDisplayMetrics());
            ladderLayoutManager.setChildPeekSize(px);
        }
        if (map.ContainsKey(Constant.withMaxItemLayoutCount))
            ladderLayoutManager.setMaxItemLayoutCount((int) map.Get(Constant.withMaxItemLayoutCount));

        if (map.ContainsKey(Constant.withVanishOffset))
            ladderLayoutManager.setVanishOffset((float) map.Get(Constant.withVanishOffset));


        if (map.ContainsKey(Constant.withDefaultChildDecorateHelper))
            ladderLayoutManager.setChildDecorateHelper(new LadderLayoutManager.DefaultChildDecorateHelper((float) map.Get(Constant.withDefaultChildDecorateHelper)));

        // When both decorate-helper keys are present, the vertical helper is set second and
        // replaces the default one.
        if (map.ContainsKey(Constant.withVerticalChildDecorateHelper))
            ladderLayoutManager.setChildDecorateHelper(new VerticalChildDecorateHelper((float) map.Get(Constant.withVerticalChildDecorateHelper)));


        LadderSimpleSnapHelper snapHelper = new LadderSimpleSnapHelper();
        snapHelper.attachToRecyclerView(getMyRecyclerView());

        // Reverse is always set, to false when the key is absent, so an earlier value never
        // carries over.
        ladderLayoutManager.setReverse(map.ContainsKey(Constant.withReverseLayout));

        getMyRecyclerView().setLayoutManager(ladderLayoutManager);
    }

    public PersianStackLayoutManager getPersianStackLayoutManager() {
        return persianStackLayoutManager;
    }

    /**
     * Each Config field keeps its own default unless the holder map supplies a value. The manager
     * is built only after all fields are set.
     */
    private void setupStackLayout() {
        Map map = persianStackLayoutManager.getMap();
        StackLayoutManager stackLayoutManager;
        Config config = new Config();

        if (map.ContainsKey(Constant.withAlign))
            config.align = (Align) map.Get(Constant.withAlign);

        if (map.ContainsKey(Constant.withmaxStackCount))
            config.maxStackCount = (int) map.Get(Constant.withmaxStackCount);

        if (map.ContainsKey(Constant.withinitialStackCount))
            config.initialStackCount = (int) map.Get(Constant.withinitialStackCount);

        if (map.ContainsKey(Constant.withspace))
            config.space = (int) map.Get(Constant.withspace);

        if (map.ContainsKey(Constant.withsecondaryScale))
            config.secondaryScale = (float) map.Get(Constant.withsecondaryScale);

        if (map.ContainsKey(Constant.withscaleRatio))
            config.scaleRatio = (float) map.Get(Constant.withscaleRatio);

        if (map.ContainsKey(Constant.withparallex))
            config.parallex = (float) map.Get(Constant.withparallex);

        stackLayoutManager = new StackLayoutManager(config);
        getMyRecyclerView().setLayoutManager(stackLayoutManager);
    }

    private void setupCarosel() {
        // Both options only add behavior on top of the carousel manager created in
        // InnerInitialize, so the CarouselLayout key must have been present.
        Map map = persianCarousel.getMap();
        if (map.ContainsKey(Constant.ZoomEffect))
            carouselLayoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        if (map.ContainsKey(Constant.SsrollCenter))
            getMyRecyclerView().addOnScrollListener(new CenterScrollListener());
    }

    /**
     * Each flexbox option is optional and uses the FlexboxLayoutManager int constants. The manager
     * is installed only after all of them are applied.
     */
    private void setupflexboxlayout() {
        Map map = persianFlexboxLayout.getMap();
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(ba.context);

        if (map.ContainsKey(Constant.AlignItems))
            flexboxLayoutManager.setAlignItems((int) map.Get(Constant.AlignItems));

        if (map.ContainsKey(Constant.FlexDirection))
            flexboxLayoutManager.setFlexDirection((int) map.Get(Constant.FlexDirection));

        if (map.ContainsKey(Constant.FlexWrap))
            flexboxLayoutManager.setFlexWrap((int) map.Get(Constant.FlexWrap));

        if (map.ContainsKey(Constant.JustifyContent))
            flexboxLayoutManager.setJustifyContent((int) map.Get(Constant.JustifyContent));

        if (map.ContainsKey(Constant.MaxLine))
            flexboxLayoutManager.setMaxLine((int) map.Get(Constant.MaxLine));
        getMyRecyclerView().setLayoutManager(flexboxLayoutManager);
    }

    private void setupCardlayout() {
        Map map = persianCardLayout.getCardLayoutMap();
        // Only the key's presence matters. It turns on the alpha fade applied during swipes.
        boolean ischangingalpha = map.ContainsKey(Constant.changealphainswiping);
        setupcardlayout(ischangingalpha);
    }

    public PersianPickerLayoutManager getPersianPickerLayoutManager() {
        return persianPickerLayoutManager;
    }

    /**
     * Defaults to horizontal, not reversed, with no alpha change or snapping. When the scroll
     * stops, the picker raises an event carrying the centered view.
     */
    private void setupPickerlayout() {
        Map map = persianPickerLayoutManager.getMap();
        boolean isReverseLayout = map.ContainsKey(Constant.withReverseLayout);
        // The orientation defaults to horizontal.
        int orientation = Oriantation_Horizontal;
        if (map.ContainsKey(Constant.withOrientation))
            orientation = (int) map.Get(Constant.withOrientation);
        PickerLayoutManager pickerLayoutManager = new PickerLayoutManager(ba.context, orientation, isReverseLayout);
        if (map.ContainsKey(Constant.withChangeAlpha))
            pickerLayoutManager.setChangeAlpha(true);
        if (map.ContainsKey(Constant.withScaleDownBy))
            pickerLayoutManager.setScaleDownBy((float) map.Get(Constant.withScaleDownBy));
        if (map.ContainsKey(Constant.withScaleDownDistance))
            pickerLayoutManager.setScaleDownDistance((float) map.Get(Constant.withScaleDownDistance));
        if (map.ContainsKey(Constant.withSnapHelper)) {
            SnapHelper snapHelper = new LinearSnapHelper();
            // The snap helper goes on the recyclerView field, which is the same view that
            // getMyRecyclerView returns.
            snapHelper.attachToRecyclerView(recyclerView);
        }
        getMyRecyclerView().setLayoutManager(pickerLayoutManager);
        pickerLayoutManager.setOnScrollStopListener(new PickerLayoutManager.onScrollStopListener() {
            @Override
            public void selectedView(View view) {
                ba.raiseEventFromUI(this, EventName + EventsClass.onPickerselectedView, view);
            }
        });
    }


    /**
     * Installs the card manager with a swipe listener that can fade the card and that raises
     * swiping and swiped events, then attaches the card snap helper.
     */
    private void setupcardlayout(boolean isChangingAlpha) {
        CardLayoutManager cardLayoutManager = new CardLayoutManager();
        cardLayoutManager.setOnCardSwipeListener(new OnCardSwipeListener() {
            @Override
            public void onSwipe(View view, int i, int direction, int x) {
                if (isChangingAlpha) {
                    Display display = ba.activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int width = size.x;
                    // The fade is 1 minus the swipe offset over the screen width. For example, an
                    // offset of 540 on a 1080-pixel screen gives an alpha of 0.5. Math.abs turns
                    // larger offsets back toward 1, so 2160 gives 1.
                    float alpa = Math.abs((float) direction);
                    float b = width;
                    b = alpa / b;
                    b = 1.0f - b;
                    view.setAlpha(Math.abs(b));
                }

                // Raised on each swipe callback, whether or not the alpha changes.
                ba.raiseEventFromUI(this, EventName + EventsClass.onCardSwiping, view, i, direction, x);
            }

            @Override
            public void onAnimInStart(View view, int i) {

            }

            @Override
            public void onAnimInStop(View view, int i) {

            }

            @Override
            public void onAnimOutStart(View view, int i, int i1) {

            }

            @Override
            public void onAnimOutStop(View view, int i, int i1) {
                // Raised when the exit animation ends, which is when the card has fully left.
                ba.raiseEventFromUI(this, EventName + EventsClass.onCardSwiped, view, i, i1);
            }
        });
        getMyRecyclerView().setLayoutManager(cardLayoutManager);
        CardSnapHelper cardSnapHelper = new CardSnapHelper();
        cardSnapHelper.attachToRecyclerView(getMyRecyclerView());
    }

    /**
     * Applies only the index-bar options that the holder map contains. Colors are String values,
     * while sizes, radius, padding, width and margin are int.
     */
    private void setupfastindicato() {
        Map map = persianIndexRecycler.getMap();
        if (map.ContainsKey(Constant.IndexTextSize))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexTextSize((int) map.Get(Constant.IndexTextSize));
        if (map.ContainsKey(Constant.IndexBarColor))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexBarColor((String) map.Get(Constant.IndexBarColor));
        if (map.ContainsKey(Constant.IndexBarTextColor))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexBarTextColor((String) map.Get(Constant.IndexBarTextColor));
        if (map.ContainsKey(Constant.IndexBarCornerRadius))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexBarCornerRadius((int) map.Get(Constant.IndexBarCornerRadius));
        if (map.ContainsKey(Constant.IndexBarTransparentValue))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexBarTransparentValue((float) map.Get(Constant.IndexBarTransparentValue));
        if (map.ContainsKey(Constant.IndexBarHighLateTextVisibility))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexBarHighLateTextVisibility((boolean) map.Get(Constant.IndexBarHighLateTextVisibility));
        if (map.ContainsKey(Constant.IndexbarHighLateTextColor))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexbarHighLateTextColor((String) map.Get(Constant.IndexbarHighLateTextColor));
        if (map.ContainsKey(Constant.IndexBarVisibility))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexBarVisibility((boolean) map.Get(Constant.IndexBarVisibility));
        if (map.ContainsKey(Constant.PreviewVisibility))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setPreviewVisibility((boolean) map.Get(Constant.PreviewVisibility));
        if (map.ContainsKey(Constant.PreviewPadding))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setPreviewPadding((int) map.Get(Constant.PreviewPadding));
        if (map.ContainsKey(Constant.IndexbarWidth))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexbarWidth((int) map.Get(Constant.IndexbarWidth));
        if (map.ContainsKey(Constant.IndexbarMargin))
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setIndexbarMargin((int) map.Get(Constant.IndexbarMargin));
        if (map.ContainsKey(Constant.Typeface)) {
            String str = (String) map.Get(Constant.Typeface);
            // The typeface is loaded from an asset path, so the string must name a font file in
            // the app's assets.
            Typeface typeface = Typeface.createFromAsset(ba.context.getAssets(), str);
            ((IndexFastScrollRecyclerView) getMyRecyclerView()).setTypeface(typeface);
        }

    }

    public PersianViewPagerLayoutManager getPersianViewPagerLayoutManager() {
        return pviewPagerLayoutManager;
    }

    /**
     * Attaches the center snap first, then builds a manager for each view-pager key present. If
     * several keys are present, each later setLayoutManager replaces the earlier one, so the scale
     * manager wins over the others.
     */
    private void setupViewPager() {
        Map map = pviewPagerLayoutManager.getMap();
        CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
        centerSnapHelper.attachToRecyclerView(getMyRecyclerView());

        if (map.ContainsKey(Constant.CircleLayoutManager))
            setupCircle(map);

        if (map.ContainsKey(Constant.CircleScaleLayoutManager))
            setupCircleScale(map);

        if (map.ContainsKey(Constant.CarouselLayoutManager))
            setupViewpagerCarousel(map);

        if (map.ContainsKey(Constant.GalleryLayoutManager))
            setupviewpagergalery(map);

        if (map.ContainsKey(Constant.RotateLayoutManager))
            setupviewpagerrotate(map);

        if (map.ContainsKey(Constant.ScaleLayoutManager))
            setupviewpagerscale(map);


    }

    /**
     * Item space defaults to 1. The withReverseLayout key drives reverse layout even though the
     * local variable is named isFlipRotate.
     */
    private void setupviewpagerscale(Map map) {
        int itemSpace = 1;
        if (map.ContainsKey(Constant.withItemSpace))
            itemSpace = (int) map.Get(Constant.withItemSpace);
        boolean isFlipRotate = map.ContainsKey(Constant.withReverseLayout);
        ScaleLayoutManager.Builder ViewPagerBuilder = new ScaleLayoutManager.Builder(ba.context, itemSpace);

        if (map.ContainsKey(Constant.withMoveSpeed))
            ViewPagerBuilder.setMoveSpeed((float) map.Get(Constant.withMoveSpeed));

        if (map.ContainsKey(Constant.withOrientation))
            ViewPagerBuilder.setOrientation((int) map.Get(Constant.withOrientation));

        if (map.ContainsKey(Constant.withMinScale))
            ViewPagerBuilder.setMinScale((float) map.Get(Constant.withMinScale));

        ViewPagerBuilder.setReverseLayout(isFlipRotate);

        if (map.ContainsKey(Constant.withMaxVisibleItemCount))
            ViewPagerBuilder.setMaxVisibleItemCount((int) map.Get(Constant.withMaxVisibleItemCount));

        if (map.ContainsKey(Constant.withMaxAlpha))
            ViewPagerBuilder.setMaxAlpha((float) map.Get(Constant.withMaxAlpha));

        if (map.ContainsKey(Constant.withMinAlpha))
            ViewPagerBuilder.setMinAlpha((float) map.Get(Constant.withMinAlpha));

        if (map.ContainsKey(Constant.withDistanceToBottom))
            ViewPagerBuilder.setDistanceToBottom((int) map.Get(Constant.withDistanceToBottom));

        // Bring-center-to-front comes from key presence and is applied after build, together with
        // smooth scrollbar mode.
        boolean ismaintain = map.ContainsKey(Constant.withEnableBringCenterToFront);

        ScaleLayoutManager scaleLayoutManager = ViewPagerBuilder.build();
        scaleLayoutManager.setEnableBringCenterToFront(ismaintain);
        scaleLayoutManager.setSmoothScrollbarEnabled(true);

        getMyRecyclerView().setLayoutManager(scaleLayoutManager);
    }

    /**
     * Reverse rotate and reverse layout come from key presence. The angle and speed keys must be
     * Float and the sizes must be Integer.
     */
    private void setupviewpagerrotate(Map map) {
        int itemSpace = 1;
        if (map.ContainsKey(Constant.withItemSpace))
            itemSpace = (int) map.Get(Constant.withItemSpace);
        boolean isFlipRotate = map.ContainsKey(Constant.withReverseRotate);
        boolean isReverseLayout = map.ContainsKey(Constant.withReverseLayout);
        RotateLayoutManager.Builder ViewPagerBuilder = new RotateLayoutManager.Builder(ba.context, itemSpace);

        if (map.ContainsKey(Constant.withMoveSpeed))
            ViewPagerBuilder.setMoveSpeed((float) map.Get(Constant.withMoveSpeed));

        if (map.ContainsKey(Constant.withOrientation))
            ViewPagerBuilder.setOrientation((int) map.Get(Constant.withOrientation));

        ViewPagerBuilder.setReverseRotate(isFlipRotate);
        ViewPagerBuilder.setReverseLayout(isReverseLayout);

        if (map.ContainsKey(Constant.withMaxVisibleItemCount))
            ViewPagerBuilder.setMaxVisibleItemCount((int) map.Get(Constant.withMaxVisibleItemCount));

        if (map.ContainsKey(Constant.withAngle))
            ViewPagerBuilder.setAngle((float) map.Get(Constant.withAngle));

        if (map.ContainsKey(Constant.withDistanceToBottom))
            ViewPagerBuilder.setDistanceToBottom((int) map.Get(Constant.withDistanceToBottom));

        boolean ismaintain = map.ContainsKey(Constant.withEnableBringCenterToFront);

        RotateLayoutManager rotateLayoutManager = ViewPagerBuilder.build();
        rotateLayoutManager.setEnableBringCenterToFront(ismaintain);
        rotateLayoutManager.setSmoothScrollbarEnabled(true);

        getMyRecyclerView().setLayoutManager(rotateLayoutManager);
    }

    /**
     * Flip rotate, reverse layout, rotate-from-edge and bring-to-front all come from key presence.
     * The numeric keys are optional.
     */
    private void setupviewpagergalery(Map map) {
        int itemSpace = 1;
        if (map.ContainsKey(Constant.withItemSpace))
            itemSpace = (int) map.Get(Constant.withItemSpace);
        boolean isFlipRotate = map.ContainsKey(Constant.withFlipRotate);
        boolean isReverseLayout = map.ContainsKey(Constant.withReverseLayout);
        boolean iswithRotateFromEdge = map.ContainsKey(Constant.withRotateFromEdge);
        boolean ismaintain = map.ContainsKey(Constant.withEnableBringCenterToFront);
        GalleryLayoutManager.Builder ViewPagerBuilder = new GalleryLayoutManager.Builder(ba.context, itemSpace);

        if (map.ContainsKey(Constant.withMoveSpeed))
            ViewPagerBuilder.setMoveSpeed((float) map.Get(Constant.withMoveSpeed));

        if (map.ContainsKey(Constant.withOrientation))
            ViewPagerBuilder.setOrientation((int) map.Get(Constant.withOrientation));

        ViewPagerBuilder.setFlipRotate(isFlipRotate);
        ViewPagerBuilder.setReverseLayout(isReverseLayout);
        ViewPagerBuilder.setRotateFromEdge(iswithRotateFromEdge);

        if (map.ContainsKey(Constant.withMaxVisibleItemCount))
            ViewPagerBuilder.setMaxVisibleItemCount((int) map.Get(Constant.withMaxVisibleItemCount));

        if (map.ContainsKey(Constant.withAngle))
            ViewPagerBuilder.setAngle((float) map.Get(Constant.withAngle));

        if (map.ContainsKey(Constant.withMaxAlpha))
            ViewPagerBuilder.setMaxAlpha((float) map.Get(Constant.withMaxAlpha));

        if (map.ContainsKey(Constant.withMinAlpha))
            ViewPagerBuilder.setMinAlpha((float) map.Get(Constant.withMinAlpha));

        if (map.ContainsKey(Constant.withDistanceToBottom))
            ViewPagerBuilder.setDistanceToBottom((int) map.Get(Constant.withDistanceToBottom));


        GalleryLayoutManager galleryLayoutManager = ViewPagerBuilder.build();
        galleryLayoutManager.setEnableBringCenterToFront(ismaintain);
        galleryLayoutManager.setSmoothScrollbarEnabled(true);

        getMyRecyclerView().setLayoutManager(galleryLayoutManager);
    }

    /**
     * Unlike the other view-pager setups, this one sets neither bring-center-to-front nor smooth
     * scrollbar mode after building.
     */
    private void setupViewpagerCarousel(Map map) {
        int itemSpace = 1;
        if (map.ContainsKey(Constant.withItemSpace))
            itemSpace = (int) map.Get(Constant.withItemSpace);
        CarouselLayoutManager.Builder ViewPagerBuilder = new CarouselLayoutManager.Builder(ba.context, itemSpace);

        ViewPagerBuilder.setReverseLayout(map.ContainsKey(Constant.withReverseLayout));

        if (map.ContainsKey(Constant.withOrientation))
            ViewPagerBuilder.setOrientation((int) map.Get(Constant.withOrientation));

        if (map.ContainsKey(Constant.withMinScale))
            ViewPagerBuilder.setMinScale((float) map.Get(Constant.withMinScale));

        if (map.ContainsKey(Constant.withMoveSpeed))
            ViewPagerBuilder.setMoveSpeed((float) map.Get(Constant.withMoveSpeed));

        if (map.ContainsKey(Constant.withDistanceToBottom))
            ViewPagerBuilder.setDistanceToBottom((int) map.Get(Constant.withDistanceToBottom));

        if (map.ContainsKey(Constant.withMaxVisibleItemCount))
            ViewPagerBuilder.setMaxVisibleItemCount((int) map.Get(Constant.withMaxVisibleItemCount));

        getMyRecyclerView().setLayoutManager(ViewPagerBuilder.build());
    }

    private void setupCircleScale(Map map) {
        boolean isFlipRotate = map.ContainsKey(Constant.withFlipRotate);
        com.dalnobex.recycler.libs.viewpagerlayoutmanager.CircleScaleLayoutManager.Builder ViewPagerBuilder = new com.dalnobex.recycler.libs.viewpagerlayoutmanager.CircleScaleLayoutManager.Builder(ba.context);

        if (map.ContainsKey(Constant.withCenterScale))
            ViewPagerBuilder.setCenterScale((float) map.Get(Constant.withCenterScale));

        if (map.ContainsKey(Constant.withRadius))
            ViewPagerBuilder.setRadius((int) map.Get(Constant.withRadius));

        if (map.ContainsKey(Constant.withAngleInterval))
            ViewPagerBuilder.setAngleInterval((int) map.Get(Constant.withAngleInterval));

        if (map.ContainsKey(Constant.withGravity))
            ViewPagerBuilder.setGravity((int) map.Get(Constant.withGravity));

        if (map.ContainsKey(Constant.withZAlignment))
            ViewPagerBuilder.setZAlignment((int) map.Get(Constant.withZAlignment));

        // Here withMoveSpeed is unboxed as an int, while the scale, rotate, gallery and carousel
        // setups unbox it as a float, so the stored type must suit the manager in use.
        if (map.ContainsKey(Constant.withMoveSpeed))
            ViewPagerBuilder.setMoveSpeed((int) map.Get(Constant.withMoveSpeed));

        if (map.ContainsKey(Constant.withMaxRemoveAngle))
            ViewPagerBuilder.setMaxRemoveAngle((float) map.Get(Constant.withMaxRemoveAngle));

        if (map.ContainsKey(Constant.withMinRemoveAngle))
            ViewPagerBuilder.setMinRemoveAngle((float) map.Get(Constant.withMinRemoveAngle));

        if (map.ContainsKey(Constant.withDistanceToBottom))
            ViewPagerBuilder.setDistanceToBottom((int) map.Get(Constant.withDistanceToBottom));

        if (map.ContainsKey(Constant.withMaxVisibleItemCount))
            ViewPagerBuilder.setMaxVisibleItemCount((int) map.Get(Constant.withMaxVisibleItemCount));

        ViewPagerBuilder.setFlipRotate(isFlipRotate);

        boolean ismaintain = map.ContainsKey(Constant.withEnableBringCenterToFront);

        CircleScaleLayoutManager circleScaleLayoutManager = ViewPagerBuilder.build();
        circleScaleLayoutManager.setEnableBringCenterToFront(ismaintain);
        circleScaleLayoutManager.setSmoothScrollbarEnabled(true);

        getMyRecyclerView().setLayoutManager(circleScaleLayoutManager);
    }

    /**
     * Same option handling as setupCircleScale but without a center scale, and withMoveSpeed is
     * again unboxed as an int.
     */
    private void setupCircle(Map map) {
        boolean isFlipRotate = map.ContainsKey(Constant.withFlipRotate);
        com.dalnobex.recycler.libs.viewpagerlayoutmanager.CircleLayoutManager.Builder ViewPagerBuilder = new CircleLayoutManager.Builder(ba.context);

        if (map.ContainsKey(Constant.withRadius))
            ViewPagerBuilder.setRadius((int) map.Get(Constant.withRadius));

        if (map.ContainsKey(Constant.withAngleInterval))
            ViewPagerBuilder.setAngleInterval((int) map.Get(Constant.withAngleInterval));

        if (map.ContainsKey(Constant.withGravity))
            ViewPagerBuilder.setGravity((int) map.Get(Constant.withGravity));

        if (map.ContainsKey(Constant.withZAlignment))
            ViewPagerBuilder.setZAlignment((int) map.Get(Constant.withZAlignment));

        if (map.ContainsKey(Constant.withMoveSpeed))
            ViewPagerBuilder.setMoveSpeed((int) map.Get(Constant.withMoveSpeed));

        if (map.ContainsKey(Constant.withMaxRemoveAngle))
            ViewPagerBuilder.setMaxRemoveAngle((float) map.Get(Constant.withMaxRemoveAngle));

        if (map.ContainsKey(Constant.withMinRemoveAngle))
            ViewPagerBuilder.setMinRemoveAngle((float) map.Get(Constant.withMinRemoveAngle));

        if (map.ContainsKey(Constant.withDistanceToBottom))
            ViewPagerBuilder.setDistanceToBottom((int) map.Get(Constant.withDistanceToBottom));

        if (map.ContainsKey(Constant.withMaxVisibleItemCount))
            ViewPagerBuilder.setMaxVisibleItemCount((int) map.Get(Constant.withMaxVisibleItemCount));

        ViewPagerBuilder.setFlipRotate(isFlipRotate);

        boolean ismaintain = map.ContainsKey(Constant.withEnableBringCenterToFront);

        CircleLayoutManager circleLayoutManager = ViewPagerBuilder.build();
        circleLayoutManager.setEnableBringCenterToFront(ismaintain);
        circleLayoutManager.setSmoothScrollbarEnabled(true);

        getMyRecyclerView().setLayoutManager(circleLayoutManager);
    }

    public PersianIndexRecycler getPersianIndexRecycler() {
        return persianIndexRecycler;
    }

    /**
     * Each refresh option is optional. ProgressViewEndTarget also needs the scale and end keys.
     * The refresh listener is always registered.
     */
    private void setupRefreshLayout() {
        Map map = persianRefreshLayout.getPrRefreshtMap();
        if (map.ContainsKey(Constant.colorSchemeColors))
            pullRefreshLayout.setColorSchemeColors((int[]) map.Get(Constant.colorSchemeColors));

        if (map.ContainsKey(Constant.ProgressViewEndTarget))
            pullRefreshLayout.setProgressViewEndTarget((boolean) map.Get(Constant.scale), (int) map.Get(Constant.end));

        if (map.ContainsKey(Constant.SlingshotDistance))
            pullRefreshLayout.setSlingshotDistance((int) map.Get(Constant.SlingshotDistance));

        if (map.ContainsKey(Constant.DistanceToTriggerSync))
            pullRefreshLayout.setDistanceToTriggerSync((int) map.Get(Constant.DistanceToTriggerSync));
        setOnRefreshListener();
    }

    /**
     * Works only when the layout was inflated with the refresh wrapper, since pullRefreshLayout is
     * set only then.
     */
    public void setRefreshing(boolean isRefresh) {
        pullRefreshLayout.setRefreshing(isRefresh);
    }

    private void setOnRefreshListener() {
        pullRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // B4A receives onRefresh and has to call setRefreshing(false) to stop the spinner.
                ba.raiseEventFromUI(this, EventName + EventsClass.onRefresh);
            }
        });
    }

    public PersianTurnLayout getPersianTurnLayout() {
        return persianTurnLayout;
    }

    public ViewUtilsWrapper getPrViewUtils() {
        return viewUtilsWrapper;
    }

    /**
     * Defaults are Gravity.START, orientation 1, radius 1000 and peek distance 500. Rotation comes
     * from the presence of withRotate.
     */
    private void setupTurnLayout() {
        Map map = persianTurnLayout.getMap();
        boolean isRotate = map.ContainsKey(Constant.withRotate);
        int withGravity = Gravity.START;
        int withOrientation = 1;
        int withRadius = 1000;
        int withPeekDistance = 500;

        if (map.ContainsKey(Constant.withGravity))
            withGravity = (int) map.Get(Constant.withGravity);

        if (map.ContainsKey(Constant.withOrientation))
            withOrientation = (int) map.Get(Constant.withOrientation);

        if (map.ContainsKey(Constant.withRadius))
            withRadius = (int) map.Get(Constant.withRadius);

        if (map.ContainsKey(Constant.withPeekDistance))
            withPeekDistance = (int) map.Get(Constant.withPeekDistance);

        TurnLayoutManager turnLayoutManager = new TurnLayoutManager(ba.context, withGravity, withOrientation, withRadius, withPeekDistance, isRotate);

        getMyRecyclerView().setLayoutManager(turnLayoutManager);
    }

    public PersianRefreshLayout getPersianRefreshLayout() {
        return persianRefreshLayout;
    }

    public PersianFlexboxLayout getPersianFlexboxLayout() {
        return persianFlexboxLayout;
    }

    public PersianCardLayout getPersianCardLayout() {
        return persianCardLayout;
    }

    private void setupFastscroll() {
        Map map = persianFastScroll.getFastScrollMap();
        // Returns without changes when the holder map was never initialized, which leaves the
        // fast-scroll view with its own defaults.
        if (map.IsInitialized() == false)
            return;
        if (map.ContainsKey(Constant.PopupBgColor))
            ((FastScrollRecyclerView) getMyRecyclerView()).setPopupBgColor((int) map.Get(Constant.PopupBgColor));

        if (map.ContainsKey(Constant.allowThumbInactiveColor))
            ((FastScrollRecyclerView) getMyRecyclerView()).allowThumbInactiveColor((boolean) map.Get(Constant.allowThumbInactiveColor));

        if (map.ContainsKey(Constant.AutoHideDelay))
            ((FastScrollRecyclerView) getMyRecyclerView()).setAutoHideDelay((int) map.Get(Constant.AutoHideDelay));

        if (map.ContainsKey(Constant.PopupTextColor))
            ((FastScrollRecyclerView) getMyRecyclerView()).setPopupTextColor((int) map.Get(Constant.PopupTextColor));

        if (map.ContainsKey(Constant.FastScrollEnabled))
            ((FastScrollRecyclerView) getMyRecyclerView()).setFastScrollEnabled((boolean) map.Get(Constant.FastScrollEnabled));

        if (map.ContainsKey(Constant.PopupTextSize))
            ((FastScrollRecyclerView) getMyRecyclerView()).setPopupTextSize((int) map.Get(Constant.PopupTextSize));

        if (map.ContainsKey(Constant.AutoHideEnabled))
            ((FastScrollRecyclerView) getMyRecyclerView()).setAutoHideEnabled((boolean) map.Get(Constant.AutoHideEnabled));

        if (map.ContainsKey(Constant.PopUpTypeface)) {
            String path = (String) map.Get(Constant.PopUpTypeface);
            Typeface typeface = Typeface.createFromAsset(ba.context.getAssets(), path);
            ((FastScrollRecyclerView) getMyRecyclerView()).setPopUpTypeface(typeface);
        }

        // showScrollbar is an action rather than a setting, so the key's value is ignored.
        if (map.ContainsKey(Constant.showScrollbar))
            ((FastScrollRecyclerView) getMyRecyclerView()).showScrollbar();

        if (map.ContainsKey(Constant.ThumbColor))
            ((FastScrollRecyclerView) getMyRecyclerView()).setThumbColor((int) map.Get(Constant.ThumbColor));

        if (map.ContainsKey(Constant.ThumbInactiveColor))
            ((FastScrollRecyclerView) getMyRecyclerView()).setThumbInactiveColor((int) (map.Get(Constant.ThumbInactiveColor)));

        if (map.ContainsKey(Constant.TrackColor))
            ((FastScrollRecyclerView) getMyRecyclerView()).setTrackColor((int) map.Get(Constant.TrackColor));

        if (map.ContainsKey(Constant.PopupPosition))
            ((FastScrollRecyclerView) getMyRecyclerView()).setPopupPosition((int) map.Get(Constant.PopupPosition));

        if (map.ContainsKey(Constant.PopUpBackgroundSize))
            ((FastScrollRecyclerView) getMyRecyclerView()).setPopUpBackgroundSize((int) map.Get(Constant.PopUpBackgroundSize));
    }

    /**
     * Builds the fan manager from the optional settings, resets the item animator to the default
     * one, routes item clicks through the fan selection logic and orders child drawing by the fan
     * state.
     */
    private void setupFanLayout() {
        Map map = persianFanLayoutManager.getMap();
        FanLayoutManagerSettings.Builder settingsBuilder = FanLayoutManagerSettings.newBuilder(ba.context);

        if (map.ContainsKey(Constant.withAngleItemBounce))
            settingsBuilder.withAngleItemBounce((float) map.Get(Constant.withAngleItemBounce));

        if (map.ContainsKey(Constant.withFanRadius))
            settingsBuilder.withFanRadius(true);

        if (map.ContainsKey(Constant.withViewHeightDp))
            settingsBuilder.withViewHeightDp((float) map.Get(Constant.withViewHeightDp));

        if (map.ContainsKey(Constant.withViewWidthDp))
            settingsBuilder.withViewWidthDp((float) map.Get(Constant.withViewWidthDp));
        mFanLayoutManager = new FanLayoutManager(ba.context, settingsBuilder.build());

        getMyRecyclerView().setLayoutManager(mFanLayoutManager);
        getMyRecyclerView().setItemAnimator(new DefaultItemAnimator());

        Adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, View view) {
                // The first click on another item switches the selection to it without raising an
                // event. A click on the selected item straightens it if needed, and B4A receives
                // OnItemClick in both cases.
                if (mFanLayoutManager.getSelectedItemPosition() != position)
                    mFanLayoutManager.switchItem(recyclerView, position);
                else if (!mFanLayoutManager.isSelectedItemStraightened()) {
                    mFanLayoutManager.straightenSelectedItem(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    ba.raiseEvent(this, EventName + EventsClass.OnItemClick, view.getTag(), view, position);

                } else
                    ba.raiseEvent(this, EventName + EventsClass.OnItemClick, view.getTag(), view, position);
            }
        });
        // The drawing-order callback lets the fan manager decide which card draws on top.
        getMyRecyclerView().setChildDrawingOrderCallback(new FanChildDrawingOrderCallback(mFanLayoutManager));
    }

    public void SetNestedScrollingEnabled(boolean enable) {
        getMyRecyclerView().setNestedScrollingEnabled(enable);
        // Both the view method and ViewCompat are called, so the flag is set through the view
        // itself and through the compat helper.
        ViewCompat.setNestedScrollingEnabled(getMyRecyclerView(), enable);
    }

    public void deselectFanItem() {
        // Needs setupFanLayout to have run, because mFanLayoutManager exists only after that.
        mFanLayoutManager.deselectItem();
    }

    public PersianTreeView getPersianTreeView() {
        return persianTreeView;
    }


    public PersianFanLayoutManager getPersianFanLayoutManager() {
        return persianFanLayoutManager;
    }

    public PersianFastScroll FastScroll() {
        return persianFastScroll;
    }

    /**
     * For types other than AoutoPlay the cast fails, and the exception is only printed.
     */
    public void startAutoPlay() {
        try {
            ((AutoPlayRecyclerView) recyclerView).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseAutoPlay() {
        try {
            ((AutoPlayRecyclerView) recyclerView).pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the B4A getItemCount sub for the count. A missing sub, a null result or a non-int
     * result all end in the catch and give 0.
     */
    private int getItemCount() {
        int itemcount = 0;
        try {
            itemcount = (int) ba.raiseEvent2(getObject(), true, EventName + EventsClass.getItemCount, false);

        } catch (Exception e) {
            itemcount = 0;

        }
        return itemcount;
    }

    /**
     * Same pattern as getItemCount, for the section count used by the sticky header adapter.
     */
    private int getNumberOfSections() {
        int itemcount = 0;
        try {
            itemcount = (int) ba.raiseEvent2(getObject(), true, EventName + EventsClass.getNumberOfSections, false);

        } catch (Exception e) {
            itemcount = 0;

        }
        return itemcount;
    }

    /**
     * Same pattern, for one section's item count, with the section index passed as the event
     * argument.
     */
    private int getNumberOfItemsInSection(int i) {
        int itemcount = 0;
        try {
            itemcount = (int) ba.raiseEvent2(getObject(), true, EventName + EventsClass.getNumberOfItemsInSection, false, i);

        } catch (Exception e) {
            itemcount = 0;

        }
        return itemcount;
    }

    /**
     * Changes both layout params in place without calling setLayoutParams, so the layout must
     * already have params and the new size appears at the next layout pass.
     */
    public void SetWith(int width) {
        relative.getLayoutParams().width = width;
        getMyRecyclerView().getLayoutParams().width = width;
    }

    public void SetHeight(int height) {
        relative.getLayoutParams().height = height;
        getMyRecyclerView().getLayoutParams().height = height;
    }

    /**
     * Returns false when the sub is missing or returns something that is not a boolean.
     */
    private boolean doesSectionHaveHeader(int i) {
        boolean Haveheader = false;
        try {
            Haveheader = (boolean) ba.raiseEvent2(getObject(), true, EventName + EventsClass.doesSectionHaveHeader, false, i);

        } catch (Exception e) {
            Haveheader = false;

        }
        return Haveheader;
    }

    /**
     * Returns false on the same failures as doesSectionHaveHeader.
     */
    private boolean doesSectionHaveFooter(int i) {
        boolean Havefooter = false;
        try {
            Havefooter = (boolean) ba.raiseEvent2(getObject(), true, EventName + EventsClass.doesSectionHaveFooter, false, i);

        } catch (Exception e) {
            Havefooter = false;

        }
        return Havefooter;
    }


    /**
     * Looks up the named resource among layouts through Getid.
     */
    private int getLayoutId(String layoutname) {
        Getid getid = new Getid();
        return getid.getResourceId("layout", layoutname);
    }


    /**
     * Allows swipes left and right with no dragging. A swipe only raises onSwiped with the adapter
     * position, and it does not remove the item, so B4A must delete the data and call a notify
     * method.
     */
    private void withSwipeToDismissEnable() {
        ItemTouchHelper.SimpleCallback swiptodismiss = new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                ba.raiseEventFromUI(this, EventName + EventsClass.onSwiped, viewHolder.getAdapterPosition());
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swiptodismiss);
        itemTouchHelper.attachToRecyclerView(getMyRecyclerView());
    }

    public void setPadding(int left, int top, int right, int bottom) {
        getMyRecyclerView().setPadding(left, top, right, bottom);
    }

    public void setClipTopading(boolean clip) {
        getMyRecyclerView().setClipToPadding(clip);
    }

    /**
     * The orientation follows DividerItemDecoration's values, 0 for horizontal and 1 for vertical.
     * Each call adds one more decoration.
     */
    private void setDefaultDividier(int orientiation) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ba.context, orientiation);
        getMyRecyclerView().addItemDecoration(dividerItemDecoration);
    }

    private void setCustomDividier(Drawable drawable, int orientation) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(ba.context, orientation);
        dividerItemDecoration.setDrawable(drawable);
        getMyRecyclerView().addItemDecoration(dividerItemDecoration);
    }

    /**
     * Re-reads the section count through the event before every sticky notify, so the adapter's
     * count matches the data before it is told what changed.
     */
    private void UpdateSteckyCount() {
        baseSectionigAdapter.UpdateCount(getNumberOfSections());
    }

    /**
     * Structural section changes also refresh every section after the specific notification.
     */
    public void notifySectionRemoved(int section) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionRemoved(section);
        baseSectionigAdapter.notifyAllSectionsDataSetChanged();
    }

    public void SetSectionIsCollapsed(int section) {
        // Toggles rather than sets: a collapsed section opens and an open one collapses.
        baseSectionigAdapter.setSectionIsCollapsed(section, !baseSectionigAdapter.isSectionCollapsed(section));
    }

    /**
     * Item-level changes refresh only their own section after the specific notification.
     */
    public void notifySectionItemRemoved(int section, int pos) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionItemRemoved(section, pos);
        baseSectionigAdapter.notifySectionDataSetChanged(section);
    }

    public void notifySectionDataSetChanged(int section) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionDataSetChanged(section);
    }

    public void notifySectionFooterChanged(int section) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionFooterChanged(section);
    }

    public void notifySectionFooterInserted(int section) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionFooterInserted(section);
        baseSectionigAdapter.notifyAllSectionsDataSetChanged();
    }

    public void notifySectionFooterRemoved(int section) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionFooterRemoved(section);
        baseSectionigAdapter.notifyAllSectionsDataSetChanged();
    }

    public void notifySectionInserted(int section) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionInserted(section);
        baseSectionigAdapter.notifyAllSectionsDataSetChanged();
    }

    public void notifySectionItemChanged(int section, int pos) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionItemChanged(section, pos);
    }

    public void notifySectionItemInserted(int section, int pos) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionItemInserted(section, pos);
        baseSectionigAdapter.notifySectionDataSetChanged(section);
    }

    public void notifySectionItemRangeInserted(int section, int pos, int count) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionItemRangeInserted(section, pos, count);
        baseSectionigAdapter.notifySectionDataSetChanged(section);
    }

    /**
     * Despite its name, this overload removes count items starting at pos in the section, then
     * refreshes that section.
     */
    public void notifySectionDataSetChanged(int section, int pos, int count) {
        UpdateSteckyCount();
        baseSectionigAdapter.notifySectionItemRangeRemoved(section, pos, count);
        baseSectionigAdapter.notifySectionDataSetChanged(section);
    }

    /**
     * Each list element must be a BaseNode, otherwise the cast throws. The list goes to the
     * adapter that matches this instance's layoutType.
     */
    public void SetupNodeList(List nodes) { //treeview
        java.util.List<BaseNode> baseNodes = new ArrayList<>();
        for (int i = 0; i < nodes.getSize(); i++)
            baseNodes.add((com.dalnobex.recycler.libs.treerecyclerview.BaseNode) nodes.Get(i));
        // The list goes to the adapter for the current layoutType, followed by a full refresh. The
        // other tree adapter keeps its old list.
        switch (layoutType) {
            case B4A:
                treeB4AAdapter.setupList(baseNodes);
                treeB4AAdapter.notifyDataSetChanged();
                break;
            case XML:
                treeXMLAdapter.setupList(baseNodes);
                treeXMLAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Returns a new TreeNode wrapper on each call around the adapter's item at index i.
     */
    public TreeNode GetNodeItem(int i) {
        TreeNode treeNode = new TreeNode();
        switch (layoutType) {
            case B4A:
                treeNode.setObject(treeB4AAdapter.getItem(i));
                break;
            case XML:
                treeNode.setObject(treeXMLAdapter.getItem(i));
                break;
        }

        return treeNode;
    }

    /**
     * Asks whichever tree adapter matches layoutType for the collapsed state of the node's wrapped
     * object.
     */
    public boolean isNodeCollapsed(TreeNode node) {
        boolean iscollapsed = false;
        switch (layoutType) {
            case B4A:
                iscollapsed = treeB4AAdapter.isCollapsed(node.getObject());
                break;
            case XML:
                iscollapsed = treeXMLAdapter.isCollapsed(node.getObject());
                break;
        }
        return iscollapsed;
    }

    /**
     * Sets the collapsed state in the tree adapter for layoutType only.
     */
    public void SetNodeisCollapsed(TreeNode node, boolean iscollapsed) {
        switch (layoutType) {
            case B4A:
                treeB4AAdapter.setCollapsed(node.getObject(), iscollapsed);
                break;
            case XML:
                treeXMLAdapter.setCollapsed(node.getObject(), iscollapsed);
                break;
        }
    }

    /**
     * Returns a new wrapper around the parent that the current tree adapter reports.
     */
    public TreeNode GetParentNode(TreeNode node) {
        TreeNode p = new TreeNode();
        switch (layoutType) {
            case B4A:
                p.setObject(treeB4AAdapter.getParentNode(node.getObject()));
                break;
            case XML:
                p.setObject(treeXMLAdapter.getParentNode(node.getObject()));
                break;
        }

        return p;
    }

    /**
     * Reads the collapsable setting of the tree adapter for layoutType.
     */
    public boolean isCollapsable() {
        boolean collapsable = false;
        switch (layoutType) {
            case B4A:
                collapsable = treeB4AAdapter.isCollapsable();
                break;
            case XML:
                collapsable = treeXMLAdapter.isCollapsable();
                break;
        }
        return collapsable;
    }

    /**
     * Sets the collapsable setting on the tree adapter for layoutType only.
     */
    public void SetCollapsable(boolean collapsable) {
        switch (layoutType) {
            case B4A:
                treeB4AAdapter.setCollapsable(collapsable);
                break;
            case XML:
                treeXMLAdapter.setCollapsable(collapsable);
                break;
        }

    }

    /**
     * A LinearSnapHelper settles the item nearest the center after a fling.
     */
    private void LinearSnap() {
        SnapHelper linearSnap = new LinearSnapHelper();
        linearSnap.attachToRecyclerView(getMyRecyclerView());
    }

    private void GravitySnap(int mGravity, boolean enableSnapLast) {
        SnapHelper gravitySnap = new GravitySnapHelper(mGravity, enableSnapLast);
        gravitySnap.attachToRecyclerView(getMyRecyclerView());
    }

    private void GravityPagerSnap(int mGravity, boolean enableSnapLast) {
        // Gravity, such as GRAVITY_START, picks the edge that items snap to. Snapping the last
        // item is set separately on the pager helper.
        GravityPagerSnapHelper GravityPagerSnap = new GravityPagerSnapHelper(mGravity);
        GravityPagerSnap.setSnapLastItem(enableSnapLast);
        GravityPagerSnap.attachToRecyclerView(getMyRecyclerView());
    }

    public void scrollToPosition(int Pos) {
        getMyRecyclerView().scrollToPosition(Pos);
    }

    public void smoothscrollToPosition(int Pos) {
        // For the non-RTL list manager, this goes through TopSnappedSmoothScroller and stops with
        // the item at the top.
        getMyRecyclerView().smoothScrollToPosition(Pos);
    }

    /**
     * Refreshes the count before notifying, so the adapter already reports the new size when
     * RecyclerView asks for it.
     */
    public void notifyItemInserted(int Pos) {
        UpdateCount();
        getAdapter().notifyItemInserted(Pos);
    }

    public void notifyItemRangeChanged(int PositionStart, int itemcount) {
        getAdapter().notifyItemRangeChanged(PositionStart, itemcount);
    }

    /**
     * After the range insert, the whole data set is refreshed as well.
     */
    public void notifyItemRangeInserted(int PositionStart, int itemcount) {
        UpdateCount();
        getAdapter().notifyItemRangeInserted(PositionStart, itemcount);
        getAdapter().notifyDataSetChanged();
    }

    public void notifyItemRangeRemoved(int PositionStart, int itemcount) {
        UpdateCount();
        getAdapter().notifyItemRangeRemoved(PositionStart, itemcount);
    }

    /**
     * Updates the swipe adapter only when swipe is on without sticky headers. Otherwise it updates
     * Adapter, which for a sticky list is not the adapter shown.
     */
    private void UpdateCount() {
        if (isswipelayout && !issteackyheder)
            swipeAdapter.setUpdateCount(getItemCount());
        else
            Adapter.setUpdateCount(getItemCount());
    }

    /**
     * After the insert, items are rebound from Position with a count equal to the new total. For
     * example, an insert at 2 that makes 10 items rebinds the range starting at 2 with count 10,
     * so later items show their new positions.
     */
    public void notifyItemAdded(int Position) {
        UpdateCount();
        getAdapter().notifyItemInserted(Position);
        getAdapter().notifyItemRangeChanged(Position, getItemCount());
    }

    public void notifyItemMoved(int OldPos, int NewPos) {
        getAdapter().notifyItemMoved(OldPos, NewPos);
    }

    public void notifyItemChanged(int Position) {
        getAdapter().notifyItemChanged(Position);
    }


    /**
     * On every scroll step it raises onRecyclerScroll with dy, whether the first item is fully
     * visible, and whether the last one is. The top check works only for LinearLayoutManager and
     * its subclasses.
     */
    private void setScrollEndListener() {
        getMyRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                boolean mIsAtTop = false;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    mIsAtTop = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;

                }
                ba.raiseEventFromUI(this, EventName + EventsClass.onRecyclerScroll, dy, mIsAtTop, isLastItemDisplaying(recyclerView));
            }
        });
    }

    /**
     * For example, with 20 items and item 19 fully visible, this returns true. With no items or no
     * visible item it returns false.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0 && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are checked.
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    /**
     * This notifies the adapter shown, then rebinds from Position onward so the positions shown
     * stay current.
     */
    public void notifyItemRemoved(int Position) {
        UpdateCount();
        getAdapter().notifyItemRemoved(Position);
        getAdapter().notifyItemRangeChanged(Position, getItemCount());
    }

    public void notifyDataSetChanged() {
        UpdateCount();
        getAdapter().notifyDataSetChanged();
    }

    public void stopScroll() {
        getMyRecyclerView().stopScroll();
        getMyRecyclerView().stopNestedScroll();
    }

    public int getAdapterPosition() {
        return AdapterPosition;
    }

    /**
     * Only stores the value for getAdapterPosition. Nothing here sets it on its own.
     */
    public void setAdapterPosition(int AdapterPos) {
        AdapterPosition = AdapterPos;
    }

    /**
     * Every method goes through this accessor, which returns the recycler chosen in
     * InnerInitialize.
     */
    private RecyclerView getMyRecyclerView() {
        return recyclerView;
    }

    /**
     * This must agree with the attach order in ShowRecycler. It returns Adapter when neither flag
     * is set.
     */
    private RecyclerView.Adapter getAdapter() {
        if (issteackyheder)
            return baseSectionigAdapter;
        else if(isswipelayout)
            return swipeAdapter;
        return Adapter;
    }

    @Override
    public boolean RequestFocus() {
        getMyRecyclerView().requestFocus();
        // requestFocus is called twice, and only the second call's result is returned.
        return getMyRecyclerView().requestFocus();
    }

    private LinearLayoutManager getMyLayoutManager() {
        return null;
    }

    /**
     * Reports RTL whatever the view's layout direction, so items start from the right in
     * horizontal layouts.
     */
    public class RTLLinerLayoutManager extends LinearLayoutManager {
        RTLLinerLayoutManager(Context context) {
            super(context);
        }

        RTLLinerLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public RTLLinerLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
        @Override
        protected boolean isLayoutRTL() {
            return true;
        }
    }

    /**
     * Reports RTL for grids, so columns fill from the right.
     */
    private class RtlGridLayoutManager extends GridLayoutManager {
        public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
        public RtlGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }
        @Override
        protected boolean isLayoutRTL() {
            return true;
        }
    }

    /**
     * A linear manager whose smooth scroll uses a slower scroller and stops with the target
     * aligned to the start.
     */
    public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

        private float factor;

        /**
         * The factor scales the scroll time per pixel. InnerInitialize passes 2.0f and then sets
         * the real orientation.
         */
        LinearLayoutManagerWithSmoothScroller(Context context, float factorscroll) {
            super(context, VERTICAL, false);
            this.factor = factorscroll;
        }

        public LinearLayoutManagerWithSmoothScroller(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }


        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

            // Each call creates a new scroller aimed at the position and starts it through the
            // layout manager.
            LinearSmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }

        private class TopSnappedSmoothScroller extends LinearSmoothScroller {
            TopSnappedSmoothScroller(Context context) {
                super(context);
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from the outer manager, so the scroll follows its
                // orientation and reverse settings.
                return LinearLayoutManagerWithSmoothScroller.this
                        .computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // With a factor of 2, each pixel takes twice the default time, so the whole scroll
                // lasts twice as long.
                return super.calculateSpeedPerPixel(displayMetrics) * factor;
            }

            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START stops a vertical scroll with the target's top aligned to the
                // list's top.
                return SNAP_TO_START;
            }
        }

    }

    /**
     * Has no members; it carries only the B4A short name StickyHeaderAdapter.
     */
    @BA.ShortName("StickyHeaderAdapter")
    public static class StickyHeaderAdapter {
    }



}
