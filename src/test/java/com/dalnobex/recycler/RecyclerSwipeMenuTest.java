/*
 * Checks swipe-menu rows in a list view. Each row is a SwipeMenuLayout whose second child, holding
 * Delete, sits past the right edge until a leftward drag scrolls the row. A tap on the row's
 * content is reported as an item click, and a tap on Delete as a content click, after which the
 * row is gone.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.libs.swipedeletview.SwipeMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Swipe-menu rows: a swipe shows the row's menu; the row and the menu tell their clicks apart. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerSwipeMenuTest {
    /**
     * texts also reports each row's Delete label, so those entries are dropped to compare only
     * item names.
     */
    private static List<String> rowTexts(RecyclerView rv) {
        List<String> rows = new ArrayList<>(texts(rv));
        rows.removeIf("Delete"::equals);
        return rows;
    }

    @Test
    public void aSwipeShowsTheMenuAndItsDeleteRemovesTheRow() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _swiperows = true;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView().SwipeLayout().getRecyclerView().Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertEquals(asList("Apple", "Banana", "Cherry", "Date", "Elder", "Fig", "Grape"), rowTexts(rv));
        SwipeMenuLayout banana = (SwipeMenuLayout) rv.getChildAt(1);
        // The menu starts at or beyond x 320, the recycler's right edge, and so is hidden.
        assertTrue(banana.getChildAt(1).getLeft() >= 320);

        shown(rv, "Banana").performClick();
        assertEquals("onitemclick Banana 1", heard.get(heard.size() - 1));
        drag(rv, 300, 90, 100, 90);
        settle(500);
        // The 200-pixel drag from x 300 to 100 on Banana's row leaves the row scrolled by 100.
        assertEquals(100, banana.getScrollX());
        View delete = shown(banana, "Delete");
        // Delete's left edge minus the scroll is 220, which is 100 in from the right edge at 320.
        assertEquals(320 - 100, ((View) delete.getParent()).getLeft() - banana.getScrollX());
        delete.performClick();
        settle(600);
        assertTrue(heard.contains("oncontentclick Delete 1"));
        assertEquals(asList("Apple", "Cherry", "Date", "Elder", "Fig", "Grape", "Hazel"), rowTexts(rv));
    }
}
