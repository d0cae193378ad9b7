/*
 * Builds a fast-scroll list and an alphabet-indexed list through the Builder chain with every
 * styling option set, then drives them with touch events. Rows are read with texts and painted
 * letters with drawnTexts, so each check covers either what was laid out or what was drawn.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.core.PersianFastScroll;
import com.dalnobex.recycler.libs.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;
import com.dalnobex.recycler.libs.fastindicator.views.FastScrollRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Fast scrolling: the thumb with its bubble, and the alphabet index bar. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerFastScrollTest {
    @Test
    public void draggingTheThumbScrollsAndTheBubbleNamesTheSection() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _rl.Builder(c.activityBA, "ev").FastScrollRecycler().BALayout().ListView().getRecyclerView().Build();
        _rl.FastScroll().showScrollbar().setPopupPosition(PersianFastScroll.CENTER).setThumbColor(0xFF00FF00)
                .setTrackColor(0xFFDDDDDD).setPopupBgColor(0xFF0000FF).setPopupTextColor(0xFFFFFFFF).setPopupTextSize(40)
                .setPopUpBackgroundSize(100).setPopUpTypeface("latin.ttf").setAutoHideDelay(1000).setAutoHideEnabled(true)
                .setThumbInactiveColor(0xFF888888).allowThumbInactiveColor(true).setFastScrollEnabled(true);
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertTrue(rv instanceof FastScrollRecyclerView);
        // x 318 lies at the right edge of the 320-wide list, where the thumb runs. Dragging it
        // from the top down to y 300 scrolls Date to the first row.
        touch(rv, MotionEvent.ACTION_DOWN, 318, 10);
        touch(rv, MotionEvent.ACTION_MOVE, 318, 300);
        settle(50);
        assertEquals("Date", texts(rv).get(0));
        // While the thumb is held, the bubble paints the first letter of the top row; after
        // release it paints nothing.
        assertEquals(asList("D"), drawnTexts(rv));
        touch(rv, MotionEvent.ACTION_UP, 318, 300);
        settle(50);
        assertEquals(asList(), drawnTexts(rv));
    }

    @Test
    public void touchingALetterOfTheIndexBarScrollsToItsFirstItem() {
        RecyclerCaller c = start("Apple", "Avocado", "Banana", "Blueberry", "Cherry", "Date", "Elder", "Fig", "Grape", "Hazel", "Kiwi", "Lemon", "Mango", "Nut");
        _rl.Builder(c.activityBA, "ev").IndexRecycler().BALayout().ListView().getRecyclerView().Build();
        _rl.getPersianIndexRecycler().setIndexTextSize(10).setIndexBarColor("#333333").setIndexBarTextColor("#FFFFFF")
                .setIndexBarCornerRadius(4).setIndexbarMargin(2).setIndexbarWidth(24).setPreviewPadding(4).setPreviewVisibility(true)
                .setIndexBarVisibility(true).setIndexbarHighLateTextColor("#FF0000").setIndexBarHighLateTextVisibility(true)
                .setIndexBarTransparentValue(0.5f).setTypeface("latin.ttf");
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertTrue(rv instanceof IndexFastScrollRecyclerView);
        assertEquals(asList("A", "B", "C", "D", "E", "F", "G", "H", "K", "L", "M", "N"), drawnTexts(rv));
        // With a 2-pixel margin and a 410-pixel bar split into 12 letters of about 34.2 pixels
        // each, 2.5 letters down is about y 87.4, the middle of the third letter, C.
        touch(rv, MotionEvent.ACTION_DOWN, 310, 2 + 410 / 12f * 2.5f);
        settle(50);
        assertEquals(asList("Cherry", "Date", "Elder", "Fig", "Grape", "Hazel", "Kiwi"), texts(rv));
        // The preview adds the touched letter as a thirteenth painted text at index 12; release
        // removes it and leaves the twelve.
        assertEquals("C", drawnTexts(rv).get(12));
        touch(rv, MotionEvent.ACTION_UP, 310, 2 + 410 / 12f * 2.5f);
        assertEquals(12, drawnTexts(rv).size());
    }
}
