/*
 * Builds a tree recycler from a B4A List of TreeNode objects and checks expanding, collapsing, the
 * click events and indentation. nodes supplies the same six nodes to both tests. SetupNodeList
 * receives them after Build and before show. tap clicks the row view held directly by the recycler
 * and then settles. The second test turns on SetIsAutoTree with an XML row and checks per-level
 * padding in both reading directions.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.objects.collections.List;

import com.dalnobex.recycler.core.TreeNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tree view: expanding, collapsing, the last node's click, the node calls and the automatic indent. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerTreeTest {
    /** The B4A code's nodes: Dim n As TreeNode: n.Initialize: n.SetId(..) ...: Nodes.Add(n). */
    private static List nodes() {
        // This List is the B4A collections List, not java.util.List, and Initialize runs before
        // any Add.
        List nodes = new List();
        nodes.Initialize();
        // Each row gives id, parent id, level, whether the node has children, and its text. Fruits
        // (1) holds Apple and Citrus (3), Citrus holds Lemon, and Nuts (5) holds Almond.
        Object[][] tree = {{1, 0, 0, true, "Fruits"}, {2, 1, 1, false, "Apple"}, {3, 1, 1, true, "Citrus"},
                {4, 3, 2, false, "Lemon"}, {5, 0, 0, true, "Nuts"}, {6, 5, 1, false, "Almond"}};
        for (Object[] t : tree) {
            TreeNode n = new TreeNode();
            n.Initialize();
            n.SetId((int) t[0]);
            n.SetPid((int) t[1]);
            n.SetLevel((int) t[2]);
            n.SetHasChild((boolean) t[3]);
            n.SetContent(t[4]);
            nodes.Add(n.getObject());
        }
        return nodes;
    }

    /**
     * Climbs from the text view until its parent is the recycler, so the click goes to the row the
     * recycler holds rather than to an inner view.
     */
    private static void tap(RecyclerView rv, String text) {
        View row = shown(rv, text);
        while (row.getParent() != rv)
            row = (View) row.getParent();
        row.performClick();
        settle(600);
    }

    @Test
    public void nodesExpandCollapseAndTheLastNodeTellsItsClick() {
        RecyclerCaller c = start();
        _rl.Builder(c.activityBA, "ev").TreeViewRecycler().BALayout().ListView().getRecyclerView().Build();
        _rl.SetupNodeList(nodes());
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        // Only level-0 nodes are shown at first.
        assertEquals(asList("Fruits", "Nuts"), texts(rv));
        tap(rv, "Fruits");
        tap(rv, "Citrus");
        assertEquals(asList("Fruits", "Apple", "Citrus", "Lemon", "Nuts"), texts(rv));
        // Lemon has no children, so tapping it is reported as onlasttreenodeitemclick with
        // position 3 instead of expanding anything.
        tap(rv, "Lemon");
        tap(rv, "Fruits");
        // Collapsing Fruits also hides Lemon, the expanded child of Citrus.
        assertEquals(asList("Fruits", "Nuts"), texts(rv));
        assertTrue(heard.containsAll(asList("onnodeitemexpand Fruits 0", "onnodeitemexpand Citrus 2",
                "onlasttreenodeitemclick Lemon 3", "onnodeitemcollapsed Fruits 0", "onbindnodeviewholder Lemon 3")));

        // GetNodeItem indexes the visible rows. With Fruits collapsed, 1 is Nuts; after Nuts
        // expands, 2 is Almond, whose parent is Nuts.
        TreeNode nuts = _rl.GetNodeItem(1);
        assertEquals("Nuts", nuts.GetContent());
        assertTrue(_rl.isNodeCollapsed(nuts));
        _rl.SetNodeisCollapsed(nuts, false);
        settle(600);
        assertEquals(asList("Fruits", "Nuts", "Almond"), texts(rv));
        assertEquals("Nuts", _rl.GetParentNode(_rl.GetNodeItem(2)).GetContent());
        // With collapsing turned off, tapping the expanded Nuts leaves Almond shown.
        _rl.SetCollapsable(false);
        assertFalse(_rl.isCollapsable());
        tap(rv, "Nuts");
        assertEquals(asList("Fruits", "Nuts", "Almond"), texts(rv));
    }

    @Test
    public void xmlTreeIndentsEachLevelOnTheReadingSide() {
        RecyclerCaller c = start();
        _xmllayout = "recycler_item";
        _rl.Builder(c.activityBA, "ev").TreeViewRecycler().XMLLayout().ListView().getRecyclerView().Build();
        _rl.getPersianTreeView().SetIsAutoTree(true);
        _rl.SetupNodeList(nodes());
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        tap(rv, "Fruits");
        tap(rv, "Citrus");
        assertEquals(asList("Fruits", "Apple", "Citrus", "Lemon", "Nuts"), texts(rv));
        // Auto indent adds 20 pixels of padding per level: Apple at level 1 gets 20 and Lemon at
        // level 2 gets 40.
        assertEquals(20, rv.getChildAt(1).getPaddingLeft());
        assertEquals(40, rv.getChildAt(3).getPaddingLeft());

        c = start();
        _xmllayout = "recycler_item";
        // With RTL the same indent moves to the right padding, leaving the left at 0.
        _rl.Builder(c.activityBA, "ev").TreeViewRecycler().XMLLayout().ListView().RTL().getRecyclerView().Build();
        _rl.getPersianTreeView().SetIsAutoTree(true);
        _rl.SetupNodeList(nodes());
        c.show(_rl);
        rv = recycler(_rl);
        tap(rv, "Fruits");
        assertEquals(asList(0, 20), asList(rv.getChildAt(1).getPaddingLeft(), rv.getChildAt(1).getPaddingRight()));
        assertTrue(heard.contains("onnodeitemexpand Fruits 0"));
    }
}
