/*
 * Checks scroll events, swipe-to-dismiss and pull-to-refresh on a plain list view of fruit names.
 * After each drag the scroll test reads the newest onrecyclerscroll entry from heard. As asserted,
 * that entry holds the scroll amount followed by two flags: true false at the top and false true
 * at the end.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scroll events and swipe-to-dismiss; pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerScrollTest {
    /**
     * Scans heard from the newest entry back, so older scroll events are ignored. It returns null
     * if no scroll event was recorded.
     */
    private static String lastScroll() {
        for (int i = heard.size() - 1; i >= 0; i--)
            if (heard.get(i).startsWith("onrecyclerscroll"))
                return heard.get(i);
        return null;
    }

    @Test
    public void scrollEventsTellTopAndEndAndASwipedRowGoes() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView()
                .getRecyclerView().withScrollListener().withSwipeToDismissEnable().Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        // Right after show, nothing has scrolled: the amount is 0, the list is at the top and not
        // at the end.
        assertEquals("onrecyclerscroll 0 true false", lastScroll());
        drag(rv, 160, 350, 160, 50);
        settle(3000);
        assertEquals(asList("Fig", "Grape", "Hazel", "Kiwi", "Lemon", "Mango", "Nut"), texts(rv));
        // After the 300-pixel upward drag, the amount must be a positive number without a leading
        // zero and the end flag must be set.
        assertTrue(lastScroll(), lastScroll().matches("onrecyclerscroll [1-9][0-9]* false true"));
        drag(rv, 160, 50, 160, 400);
        settle(3000);
        assertEquals("Apple", texts(rv).get(0));
        assertTrue(lastScroll(), lastScroll().matches("onrecyclerscroll -[0-9]+ true false"));

        // A horizontal drag from x 20 to 300 at y 90 crosses the second row. Banana goes, the
        // event carries position 1, and Hazel moves up into view.
        drag(rv, 20, 90, 300, 90);
        settle(2000);
        assertTrue(heard.contains("onswiped 1"));
        assertEquals(asList("Apple", "Cherry", "Date", "Elder", "Fig", "Grape", "Hazel"), texts(rv));
    }

    @Test
    public void pullingDownRefreshes() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView().getRecyclerView().RefreshRecycler().Build();
        _rl.getPersianRefreshLayout().setColorSchemeColors(0xFFFF0000, 0xFF00FF00).setDistanceToTriggerSync(100)
                .setProgressViewEndTarget(true, 120).setSlingshotDistance(150);
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        SwipeRefreshLayout srl = find((View) _rl.getObject(), SwipeRefreshLayout.class);
        // The 350-pixel pull exceeds the 100 set by setDistanceToTriggerSync, so refreshing has
        // started before any settle.
        drag(srl, 160, 50, 160, 400);
        assertTrue(srl.isRefreshing());
        settle(1000);
        assertTrue(heard.contains("onrefresh"));
        assertFalse(srl.isRefreshing());
        assertEquals(asList("Fresh", "Apple", "Banana"), texts(rv).subList(0, 3));
        // setRefreshing on _rl drives the same SwipeRefreshLayout found inside _rl's view.
        _rl.setRefreshing(true);
        assertTrue(srl.isRefreshing());
    }
}
