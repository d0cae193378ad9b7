/*
 * Gives organisation charts built with GraphObject and GraphNodeObject to the graph view through
 * PersianGraphView, then reads where each node's view lands. The tree layout is checked to the
 * pixel top to bottom, and by relative order left to right with an XML row. The force-directed
 * layout must change with the round count, repeat for the same count, and leave each node
 * tappable. Click and bind events come back in heard with the node's name and index.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.dalnobex.recycler.core.GraphNodeObject;
import com.dalnobex.recycler.core.GraphObject;
import com.dalnobex.recycler.core.PersianGraphView;
import com.dalnobex.recycler.libs.graphview.GraphView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The graph view: a tree layout and a force-directed layout of the caller's graph, and node clicks. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerGraphTest {
    /** CEO over CTO and CFO, CTO over Dev, as the B4A code builds it with GraphObject and GraphNodeObject. */
    private static GraphObject chart() {
        GraphObject g = new GraphObject();
        g.Initialize();
        // Indexes follow creation order, CEO 0 to Dev 3, and the event strings are checked against
        // them.
        GraphNodeObject[] n = new GraphNodeObject[4];
        String[] names = {"CEO", "CTO", "CFO", "Dev"};
        for (int i = 0; i < 4; i++) {
            n[i] = new GraphNodeObject();
            n[i].Initialize(names[i]);
        }
        g.addEdge(n[0], n[1]);
        g.addEdge(n[0], n[2]);
        g.addEdge(n[1], n[3]);
        return g;
    }

    private static View node(GraphView gv, String name) {
        // The parent of the shown text is the node view whose left and top the layout sets.
        return (View) shown(gv, name).getParent();
    }

    @Test
    public void treeLayoutPutsEachLevelBelowItsParentAndTellsNodeClicks() {
        RecyclerCaller c = start();
        _itemwidth = 80;
        _rl.Builder(c.activityBA, "gv").GraphViewRecycler().BALayout().getRecyclerView().Build();
        PersianGraphView pg = _rl.getPersianGraphView();
        pg.SetGraphObject(chart());
        pg.SetBuchheimWalkerAlgorithm(20, 50, 20, PersianGraphView.ORIENTATION_TOP_BOTTOM);
        pg.SetLineColor(0xFFFF0000);
        pg.SetLineThickness(3);
        pg.SetUseMaxSize(true);
        c.show(_rl);
        GraphView gv = find((View) _rl.getObject(), GraphView.class);
        // CTO at 0 and CFO at 100 are 80-wide nodes 20 apart, and CEO is centred over them at (0 +
        // 100) / 2 = 50. Levels step down 110, so Dev, under CTO, is at 220.
        assertEquals(asList(50, 0), asList(node(gv, "CEO").getLeft(), node(gv, "CEO").getTop()));
        assertEquals(asList(0, 110), asList(node(gv, "CTO").getLeft(), node(gv, "CTO").getTop()));
        assertEquals(asList(100, 110), asList(node(gv, "CFO").getLeft(), node(gv, "CFO").getTop()));
        assertEquals(asList(0, 220), asList(node(gv, "Dev").getLeft(), node(gv, "Dev").getTop()));
        // Creating and binding both report index 3, which is Dev's place in creation order.
        assertTrue(heard.containsAll(asList("gv_oncreateviewholder 3", "gv_onbindnodeviewholder Dev 3")));
        node(gv, "CFO").performClick();
        assertEquals("gv_ongraphitemclick CFO 2", heard.get(heard.size() - 1));
    }

    private static final String[] NAMES = {"CEO", "CTO", "CFO", "Dev", "QA", "Ops"};

    /** Where the force-directed layout puts the chart's nodes, QA under CTO and Ops under CFO, after this many rounds. */
    private static java.util.List<String> forceLayout(int iterations) {
        RecyclerCaller c = start();
        _itemwidth = 90;
        _rl.Builder(c.activityBA, "gv").GraphViewRecycler().BALayout().getRecyclerView().Build();
        GraphObject g = chart();
        for (int i = 1; i <= 2; i++) {
            GraphNodeObject n = new GraphNodeObject();
            n.Initialize(NAMES[i + 3]);
            // GetNode(1) and GetNode(2) are CTO and CFO, so the added nodes take indexes 4 and 5
            // in NAMES order, which the click check expects.
            g.addEdge(g.GetNode(i), n);
        }
        _rl.getPersianGraphView().SetGraphObject(g);
        _rl.getPersianGraphView().SetFruchterAlgorithm(iterations);
        c.show(_rl);
        GraphView gv = find((View) _rl.getObject(), GraphView.class);
        java.util.List<String> places = new java.util.ArrayList<>();
        for (String name : NAMES)
            places.add(node(gv, name).getLeft() + "," + node(gv, name).getTop());
        return places;
    }

    @Test
    public void forceLayoutRunsTheRoundsAskedAndLeavesEachNodeOnTheScreenToTap() {
        java.util.List<String> oneRound = forceLayout(1), settled = forceLayout(1000);
        // One round and a thousand rounds must differ, which shows the count reaches the layout.
        // Two thousand-round runs must match, which shows the result repeats.
        assertNotEquals(oneRound, settled);
        assertEquals(settled, forceLayout(1000));
        View screen = mostCurrent.getWindow().getDecorView();
        for (int i = 0; i < NAMES.length; i++) {
            View v = node(find(screen, GraphView.class), NAMES[i]);
            Rect seen = new Rect();
            assertTrue(v.getGlobalVisibleRect(seen));
            // A visible rect as large as the view means the node is wholly on screen, so its
            // centre is a fair place to tap.
            assertEquals(asList(v.getWidth(), v.getHeight()), asList(seen.width(), seen.height()));
            // Touching the screen at that centre, rather than calling performClick, checks that
            // the touch reaches this node.
            touch(screen, MotionEvent.ACTION_DOWN, seen.centerX(), seen.centerY());
            touch(screen, MotionEvent.ACTION_UP, seen.centerX(), seen.centerY());
            settle(200);
            assertEquals("gv_ongraphitemclick " + NAMES[i] + " " + i, heard.get(heard.size() - 1));
        }
    }

    @Test
    public void xmlNodesAreTheCallersLayoutLeftToRight() {
        RecyclerCaller c = start();
        _rl.Builder(c.activityBA, "gv").GraphViewRecycler().XMLLayout("recycler_item").getRecyclerView().Build();
        _rl.getPersianGraphView().SetGraphObject(chart());
        _rl.getPersianGraphView().SetBuchheimWalkerAlgorithm(20, 50, 20, PersianGraphView.ORIENTATION_LEFT_RIGHT);
        c.show(_rl);
        GraphView gv = find((View) _rl.getObject(), GraphView.class);
        // Left to right, each level starts past the right edge of the one before, and CTO and CFO,
        // on the same level, share a left edge.
        assertTrue(node(gv, "CTO").getLeft() > node(gv, "CEO").getRight());
        assertTrue(node(gv, "Dev").getLeft() > node(gv, "CTO").getRight());
        assertEquals(node(gv, "CTO").getLeft(), node(gv, "CFO").getLeft());
    }
}
