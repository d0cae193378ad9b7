/*
 * Covers the discrete scroll view and the auto-playing list, each built through the Builder chain
 * and shown on a caller from start. The discrete test swipes through five 200-pixel items and
 * checks the current-item event, centring and scale after each swipe. The auto-play test samples
 * which item stands whole over set stretches of time: before starting, while playing, after
 * pausing, and when playing leftwards.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.core.PersianDiscreteScrollView;
import com.dalnobex.recycler.core.RecyclerLayout;
import com.dalnobex.recycler.libs.discretescrollview.DiscreteScrollView;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.AutoPlayRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The discrete scroll view (current item, scroll progress, scaled items) and the auto-playing list. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerDiscreteTest {
    @Test
    public void discreteViewCentresTheCurrentItemAndMovesOneASwipe() {
        RecyclerCaller c = start(java.util.Arrays.copyOf(RecyclerListTest.FRUITS, 5));
        _itemwidth = 200;
        _rl.Builder(c.activityBA, "ev").DiscreteScrollView().BALayout().Horizontal().getRecyclerView().Build();
        _rl.getPersianDiscreteScrollView().ItemTransformer(0.8f, 1f, PersianDiscreteScrollView.Pivot_X_CENTER, PersianDiscreteScrollView.Pivot_Y_BOTTOM)
                .SlideOnFling(true).ItemTransitionTimeMillis(150).OffscreenItems(2).ClampTransformProgressAfter(1)
                .OverScrollEnabled(false).SlideOnFlingThreshold(2000);
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertTrue(rv instanceof DiscreteScrollView);
        // Pass 0 checks the start with no swipe. Each later pass must land on index i, one further
        // per swipe, with that item centred at full scale.
        for (int i = 0; i < 5; i++) {
            if (i > 0) {
                drag(rv, 300, 200, 20, 200);     // a long swipe, still one item
                settle(1500);
            }
            assertEquals("oncurrentitemchanged " + i, heard.get(heard.size() - 1));
            assertEquals(RecyclerListTest.FRUITS[i], centred(rv));
            assertEquals(1f, ((View) shown(rv, RecyclerListTest.FRUITS[i]).getParent()).getScaleX(), 0.01f);
        }
        // After the last swipe Elder, index 4, is current, so Date beside it shows the 0.8 minimum
        // scale.
        assertTrue(heard.contains("onpagescrolled 0 1"));
        assertEquals(0.8f, ((View) shown(rv, "Date").getParent()).getScaleX(), 0.01f);
    }

    /** The items that stood whole in the view, in turn, over this much of the clock. */
    private static List<Integer> shownOver(RecyclerView rv, long millis) {
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        List<Integer> shown = new ArrayList<>();
        // Takes one sample per settle(50) step until the window closes. A position is kept only if
        // it differs from the last one kept, so the result gives the order of items, not how long
        // each stayed. Position -1, when nothing is whole mid-scroll, is skipped.
        for (long end = SystemClock.uptimeMillis() + millis; SystemClock.uptimeMillis() < end; settle(50)) {
            int p = lm.findFirstCompletelyVisibleItemPosition();
            if (p >= 0 && (shown.isEmpty() || shown.get(shown.size() - 1) != p))
                shown.add(p);
        }
        return shown;
    }

    @Test
    public void autoPlayMovesOnEachIntervalUntilPaused() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        // Items as wide as the 320-pixel list leave at most one item whole at a time, which
        // shownOver relies on.
        _itemwidth = 320;
        _rl.Builder(c.activityBA, "ev").AutoPlayRecycler(1000, RecyclerLayout.AutoPlay_RIGHT).BALayout().ListView().Horizontal().getRecyclerView().Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertTrue(rv instanceof AutoPlayRecyclerView);
        assertEquals(asList(0), shownOver(rv, 2000));
        _rl.startAutoPlay();
        // A 1000 ms interval over 3.5 seconds reaches at least item 3. Only the first four entries
        // are compared, so a later step cannot fail the check.
        assertEquals(asList(0, 1, 2, 3), shownOver(rv, 3500).subList(0, 4));
        _rl.pauseAutoPlay();
        // Settling after the pause lets any step already under way finish before the position is
        // read.
        settle(1500);
        int at = ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        assertEquals(asList(at), shownOver(rv, 3000));
        assertEquals(asList(RecyclerListTest.FRUITS[at]), texts(rv));

        c = start("Apple", "Banana", "Cherry");
        _itemwidth = 320;
        _rl.Builder(c.activityBA, "ev").AutoPlayRecycler(1000, RecyclerLayout.AutoPlay_LEFT).BALayout().ListView().Horizontal().getRecyclerView().Build();
        c.show(_rl);
        _rl.startAutoPlay();
        // Leftward play from item 0 wraps to the last item, 2, then moves down to 1.
        assertEquals(asList(0, 2, 1), shownOver(recycler(_rl), 3500).subList(0, 3));
    }
}
