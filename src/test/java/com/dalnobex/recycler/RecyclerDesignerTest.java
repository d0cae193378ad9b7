/*
 * Builds a view the way a loaded B4A layout does: a designer-style property map, a base panel
 * placed on the activity, then _initialize and DesignerCreateView on the shared _rl. One test
 * checks that the shown list takes the panel's slot and bounds, and that each property that is
 * switched on adds its part. The other checks that a graph view made this way lays out a graph
 * that is set afterwards.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.core.GraphNodeObject;
import com.dalnobex.recycler.core.GraphObject;
import com.dalnobex.recycler.core.PersianGraphView;
import com.dalnobex.recycler.libs.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The view the B4A designer creates: its properties pick the list, which takes the base panel's place. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerDesignerTest {
    /** The designer's properties that every view has. */
    static Map properties(String recyclerType, String layoutManager, int spanCount) {
        // Each call returns a new map, so flags that one test adds never reach another.
        Map props = new Map();
        props.Initialize();
        props.Put("recyclertype", recyclerType);
        props.Put("layouttype", "b4a");
        props.Put("layoutmanager", layoutManager);
        props.Put("SpanCount", spanCount);
        props.Put("circleLayout", false);
        return props;
    }

    /** What the designer's layout file makes: the base panel at its place, its label, and the view made from the properties. */
    static void designerCreate(RecyclerCaller c, String eventName, Map props, int left, int top, int width, int height) {
        // The panel goes on the activity first, at the requested bounds, because the shown view is
        // expected to take its place in that slot.
        PanelWrapper base = new PanelWrapper();
        base.Initialize(c.activityBA, "");
        c._activity.AddView(base.getObject(), left, top, width, height);
        LabelWrapper label = new LabelWrapper();
        label.Initialize(c.activityBA, "");
        // _initialize comes before DesignerCreateView, the same order B4A uses for a custom view
        // loaded from a layout.
        _rl._initialize(c.activityBA, c, eventName);
        _rl.DesignerCreateView(base, label, props);
    }

    @Test
    public void designerPropertiesBuildTheListInTheBasePanelsPlace() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        Map props = properties("NormalRecycler", "GridView", 2);
        // Switches that are off still get a value. The three switched on below are what the
        // assertions look for: one item decoration, the scroll event and a SwipeRefreshLayout.
        for (String flag : new String[]{"Horizontal", "RTL", "ReverseLayout", "StackFromEnd", "SwipeLayout", "withSwipeToDismissEnable"})
            props.Put(flag, false);
        for (String flag : new String[]{"DefaultDividier", "withScrollListener", "refreshlayout"})
            props.Put(flag, true);

        designerCreate(c, "ev", props, 10, 20, 300, 380);
        _rl.ShowRecycler();
        settle(100);

        View shown = (View) _rl.getObject();
        // Child index 0 is where the base panel was added, so the list sits in the panel's slot
        // rather than on top of it.
        assertEquals(0, ((BALayout) c._activity.getObject()).indexOfChild(shown));
        assertEquals(asList(10, 20, 300, 380), asList(shown.getLeft(), shown.getTop(), shown.getWidth(), shown.getHeight()));
        assertNotNull(find(shown, SwipeRefreshLayout.class));
        RecyclerView rv = recycler(_rl);
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(1, rv.getItemDecorationCount());
        // All twelve items are laid out: two columns of 60-pixel rows make six rows, 360 pixels,
        // which fits inside 380.
        assertEquals(asList("Apple", "Banana", "Cherry", "Date", "Elder", "Fig", "Grape", "Hazel", "Kiwi", "Lemon", "Mango", "Nut"), texts(rv));
        // Two spans over 300 pixels give 150-pixel columns, so Banana, the second item, starts at
        // 150.
        assertEquals(150, ((View) shown(rv, "Banana").getParent()).getLeft());
        assertTrue("all shown, at the top and at the end", heard.contains("onrecyclerscroll 0 true true"));
    }

    @Test
    public void designerGraphViewShowsTheCallersGraph() {
        RecyclerCaller c = start();
        _itemwidth = 80;
        designerCreate(c, "gv", properties("GraphView", "ListView", 1), 0, 0, 320, 400);
        GraphObject g = new GraphObject();
        g.Initialize();
        GraphNodeObject boss = new GraphNodeObject(), dev = new GraphNodeObject();
        boss.Initialize("Boss");
        dev.Initialize("Dev");
        g.addEdge(boss, dev);
        _rl.getPersianGraphView().SetGraphObject(g);
        _rl.getPersianGraphView().SetBuchheimWalkerAlgorithm(20, 50, 20, PersianGraphView.ORIENTATION_TOP_BOTTOM);
        _rl.ShowRecycler();
        settle(100);

        GraphView gv = find((View) _rl.getObject(), GraphView.class);
        View bossNode = (View) shown(gv, "Boss").getParent(), devNode = (View) shown(gv, "Dev").getParent();
        // Dev sits one level, 110 pixels, below Boss, the same step RecyclerGraphTest gets from
        // these settings.
        assertEquals(asList(0, 110), asList(bossNode.getTop(), devNode.getTop()));
    }
}
