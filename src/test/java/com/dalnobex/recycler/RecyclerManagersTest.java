/*
 * Drives the library's layout managers under Robolectric through the RecyclerCaller helpers. Each
 * test starts a caller with fruit names and sets the static item-size or layout fields. It then
 * builds _rl through the fluent Builder chain and configures the manager returned by the matching
 * getter. After c.show it checks which item texts are on screen and where their rows sit. Manager
 * options are set after Build and before show, and gestures go in as touch or drag calls, each
 * followed by settle before the newest entries in heard are checked.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.core.PersianCardLayout;
import com.dalnobex.recycler.core.PersianFlexboxLayout;
import com.dalnobex.recycler.core.PersianStackLayoutManager;
import com.dalnobex.recycler.core.RecyclerLayout;
import com.dalnobex.recycler.libs.ladderlayoutmanager.LadderLayoutManager;
import com.dalnobex.recycler.libs.stacklayoutmanager.StackLayoutManager;
import com.dalnobex.recycler.libs.turnlayoutmanager.TurnLayoutManager;
import com.dalnobex.recycler.libs.vegalayoutmanager.VegaLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The card, stack, ladder, fan, turn, picker, vega and flexbox layout managers. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerManagersTest {
    /**
     * Returns the parent of the view showing the text, which the position checks treat as the
     * item's row.
     */
    private static View row(RecyclerView rv, String text) {
        return (View) shown(rv, text).getParent();
    }

    /**
     * Packs left, top and height into one list, so a single assertEquals checks all three.
     */
    private static List<Integer> place(View v) {
        return asList(v.getLeft(), v.getTop(), v.getHeight());
    }

    @Test
    public void cardSwipedAwayTellsItAndShowsTheNextCard() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        // The item size must be set before Build, since the card layout is sized from it.
        _itemwidth = 200;
        _itemheight = 300;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().CardLayout().getRecyclerView().Build();
        _rl.getPersianCardLayout().changealphainswiping(true);
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertEquals("the top card last", asList("Cherry", "Banana", "Apple"), texts(rv));
        // Apple, the top card, sits at left 60, which is (320 - 200) / 2 for a 200-wide card in a
        // recycler 320 wide, as the ladder check below also assumes.
        assertEquals(asList(60, 57), asList(row(rv, "Apple").getLeft(), row(rv, "Apple").getTop()));
        // The finger goes down at x 160 and then moves in 10-pixel steps to 300, fourteen moves in
        // all, with a short settle before each so the moves are spread over time.
        touch(rv, MotionEvent.ACTION_DOWN, 160, 200);
        for (int x = 170; x <= 300; x += 10) {
            settle(10);
            touch(rv, MotionEvent.ACTION_MOVE, x, 200);
        }
        settle(20);
        assertEquals("oncardswiping 0", heard.get(heard.size() - 1));
        // With changealphainswiping on, the card's alpha falls with the drag distance over 320:
        // 140 / 320 = 0.4375, so alpha is 0.5625.
        assertEquals(1 - 140 / 320f, row(rv, "Apple").getAlpha(), 0.001f);
        touch(rv, MotionEvent.ACTION_UP, 300, 200);
        settle(1000);
        // Releasing at 300 finishes the swipe: the last event names card 0 and DIRECTION_END,
        // Apple leaves and Date enters the stack.
        assertEquals("oncardswiped 0 " + PersianCardLayout.DIRECTION_END, heard.get(heard.size() - 1));
        assertEquals(asList("Date", "Cherry", "Banana"), texts(rv));
    }

    @Test
    public void stackLadderTurnAndVegaLayTheItemsOut() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().StackLayoutManager().getRecyclerView().Build();
        _rl.getPersianStackLayoutManager().withAlign(PersianStackLayoutManager.ALIGN_BOTTOM).withinitialStackCount(2).withmaxStackCount(3)
                .withspace(10).withparallex(1f).withscaleRatio(0.5f).withsecondaryScale(0.9f);
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertTrue(rv.getLayoutManager() instanceof StackLayoutManager);
        // ALIGN_BOTTOM stacks from the bottom, so the list runs in reverse and stops at Cherry,
        // the deepest card allowed by the stack counts.
        assertEquals("from the bottom up, from the initial count", asList("Kiwi", "Hazel", "Grape", "Fig", "Elder", "Date", "Cherry"), texts(rv));
        // Bottom alignment puts Cherry's bottom edge on the recycler's bottom edge.
        assertEquals(rv.getHeight(), row(rv, "Cherry").getBottom());

        c = start(RecyclerListTest.FRUITS);
        _itemwidth = 100;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().LadderLayoutManager().getRecyclerView().Build();
        _rl.getPersianLaddreLayout().withOrientation(RecyclerLayout.Oriantation_Horizontal).withScale(0.9f).withItemHeightWidthRatio(1.2f)
                .withChildPeekSize(10).withMaxItemLayoutCount(4).withVanishOffset(0.2f).withDefaultChildDecorateHelper(8f).withReverseLayout();
        c.show(_rl);
        rv = recycler(_rl);
        assertTrue(rv.getLayoutManager() instanceof LadderLayoutManager);
        assertEquals("across, from the end", asList("Date", "Cherry", "Banana", "Apple"), texts(rv));
        // withReverseLayout lays the ladder from the end, so Apple ends flush with the right edge
        // at 320.
        assertEquals(320, row(rv, "Apple").getRight());

        c = start(RecyclerListTest.FRUITS);
        _itemwidth = 100;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().TurnLayoutManager().getRecyclerView().Build();
        _rl.getPersianTurnLayout().withOrientation(RecyclerLayout.Oriantation_Horizontal).withGravity(Gravity.TOP).withRadius(500).withPeekDistance(100).withRotate();
        c.show(_rl);
        rv = recycler(_rl);
        assertTrue(rv.getLayoutManager() instanceof TurnLayoutManager);
        assertEquals(asList("Apple", "Banana", "Cherry", "Date"), texts(rv));
        // With items 100 wide, Banana starts at 100, directly after Apple.
        assertEquals(100, row(rv, "Banana").getLeft());

        c = start(RecyclerListTest.FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().VegaLayoutManager().getRecyclerView().Build();
        c.show(_rl);
        rv = recycler(_rl);
        assertTrue(rv.getLayoutManager() instanceof VegaLayoutManager);
        assertEquals(asList("Apple", "Banana", "Cherry", "Date", "Elder", "Fig", "Grape"), texts(rv));
    }

    @Test
    public void fanSelectsThenStraightensThenTellsTheClick() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().FanLayoutManager().getRecyclerView().Build();
        _rl.getPersianFanLayoutManager().withViewWidthDp(100).withViewHeightDp(150).withFanRadius().withAngleItemBounce(5);
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertEquals(asList("Apple", "Banana", "Cherry", "Date"), texts(rv));
        assertEquals(asList(100, 150), asList(row(rv, "Apple").getWidth(), row(rv, "Apple").getHeight()));
        int clicks = 0;
        // For each click on Banana, the array says whether that click must be reported. The first
        // click only selects and the next two each add one onitemclick, so clicks runs 0, 1, 2.
        for (boolean told : new boolean[]{false, true, true}) {
            shown(rv, "Banana").performClick();
            settle(500);
            clicks += told ? 1 : 0;
            assertEquals(clicks, heard.stream().filter("onitemclick Banana 1"::equals).count());
        }
        // After deselectFanItem, the next click selects Banana again without reporting it, so the
        // count stays at 2.
        _rl.deselectFanItem();
        shown(rv, "Banana").performClick();
        assertEquals("selected again, not told", clicks, heard.stream().filter("onitemclick Banana 1"::equals).count());
    }

    @Test
    public void pickerNamesTheCentreItemWhenTheScrollStops() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _itemwidth = 100;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().PickerLayoutManager().getRecyclerView().Build();
        _rl.getPersianPickerLayoutManager().withOrientation(RecyclerLayout.Oriantation_Horizontal).withScaleDownBy(0.5f)
                .withScaleDownDistance(0.8f).withSnapHelper().withChangeAlpha();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        // Drags 130 pixels left, from x 250 to 120, then settles long enough for the snap helper
        // to finish.
        drag(rv, 250, 200, 120, 200);
        settle(2000);
        String centre = centred(rv);
        // The centred item must have moved off Apple, and the last event must name that same item.
        assertNotEquals("Apple", centre);
        assertEquals("onpickerselectedview " + centre, heard.get(heard.size() - 1));
    }

    @Test
    public void flexboxWrapsCentresAndAlignsTheItems() {
        RecyclerCaller c = start("#Apple", "Banana", "Cherry", "Date", "Elder");
        _xmllayout = "recycler_chip";
        _xmltall = "recycler_tall";
        _rl.Builder(c.activityBA, "ev").NormalRecycler().XMLLayout().FlexboxLayoutManager().getRecyclerView().Build();
        _rl.getPersianFlexboxLayout().FlexDirection(PersianFlexboxLayout.FlexDirection_ROW).FlexWrap(PersianFlexboxLayout.FlexWrap_WRAP)
                .JustifyContent(PersianFlexboxLayout.JustifyContent_CENTER).AlignItems(PersianFlexboxLayout.AlignItems_CENTER).MaxLine(2);
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        // The first flex line holds three 100-wide items in 320, centred from (320 - 300) / 2 =
        // 10. #Apple is 120 tall and sets the line height.
        assertEquals(asList(10, 0, 120), place(row(rv, "#Apple")));
        // Banana is 60 tall, so AlignItems_CENTER puts it at (120 - 60) / 2 = 30 within the line.
        assertEquals("centred in its line", asList(110, 30, 60), place(row(rv, "Banana")));
        assertEquals(asList(210, 30, 60), place(row(rv, "Cherry")));
        assertEquals(asList(60, 120, 60), place(row(rv, "Date")));
        assertEquals(asList(160, 120, 60), place(row(rv, "Elder")));
    }
}
