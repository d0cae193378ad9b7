/*
 * Builds lists the way a B4A caller does: start fills the caller's items, Builder picks the
 * recycler type, row source and layout manager, getRecyclerView adds options, Build finishes, and
 * show puts the list on screen. Rows are read back with texts and shown, and events with heard.
 * The tests cover clicks and every notify call after edits to the caller's list, orientation and
 * direction, grid spans and staggered columns, snap helpers seen as the fling listener, and rows
 * from an XML layout.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnobex.recycler.core.RecyclerLayout;
import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lists, grids and staggered grids as a B4A caller builds them; the notify calls and scrolling on a shown list. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerListTest {
    /**
     * Twelve items are more than the seven rows one screen shows, so scrolling has room; the other
     * test classes reuse this array.
     */
    static final String[] FRUITS = {"Apple", "Banana", "Cherry", "Date", "Elder", "Fig", "Grape", "Hazel", "Kiwi", "Lemon", "Mango", "Nut"};

    @Test
    public void listShowsTheItemsTellsClicksAndFollowsTheNotifyCalls() {
        RecyclerCaller c = start(FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView()
                .getRecyclerView().withDefaultDividier(RecyclerLayout.Oriantation_Vertical).Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertEquals(asList("Apple", "Banana", "Cherry", "Date", "Elder", "Fig", "Grape"), texts(rv));
        // Rows are 60 pixels high, so the second row's top minus 60 is the divider. The third row
        // starts after two rows and two dividers.
        int divider = rv.getChildAt(1).getTop() - 60;
        assertTrue("a divider under each row", divider > 0 && rv.getChildAt(2).getTop() == 2 * (60 + divider));

        shown(rv, "Banana").performClick();
        shown(rv, "Cherry").performLongClick();
        assertEquals(asList("onitemclick Banana 1", "onitemlongclick Cherry 2"), heard.subList(heard.size() - 2, heard.size()));

        // Each step edits the caller's list first and then sends the matching notify call, so the
        // adapter hears of a change already made. The first rows are then compared with the edited
        // list.
        _items.getObject().add(1, "Apricot");
        _rl.notifyItemInserted(1);
        settle(500);
        assertEquals(asList("Apple", "Apricot", "Banana"), texts(rv).subList(0, 3));
        _items.RemoveAt(0);
        _rl.notifyItemRemoved(0);
        settle(500);
        assertEquals(asList("Apricot", "Banana", "Cherry"), texts(rv).subList(0, 3));
        _items.getObject().set(1, "Blueberry");
        _rl.notifyItemChanged(1);
        settle(500);
        assertEquals(asList("Apricot", "Blueberry", "Cherry"), texts(rv).subList(0, 3));
        // Moving index 1 to 2 takes Blueberry out and puts it back after Cherry.
        _items.getObject().add(2, _items.getObject().remove(1));
        _rl.notifyItemMoved(1, 2);
        settle(500);
        assertEquals(asList("Apricot", "Cherry", "Blueberry"), texts(rv).subList(0, 3));
        _items.getObject().addAll(1, asList("Lime", "Plum"));
        _rl.notifyItemRangeInserted(1, 2);
        settle(500);
        assertEquals(asList("Apricot", "Lime", "Plum", "Cherry"), texts(rv).subList(0, 4));
        // Clearing sublist 1 to 3 removes Lime and Plum, the two rows the range removal reports.
        _items.getObject().subList(1, 3).clear();
        _rl.notifyItemRangeRemoved(1, 2);
        settle(500);
        assertEquals(asList("Apricot", "Cherry", "Blueberry"), texts(rv).subList(0, 3));
        _items.getObject().set(1, "Cranberry");
        _items.getObject().set(2, "Bilberry");
        _rl.notifyItemRangeChanged(1, 2);
        settle(500);
        assertEquals(asList("Apricot", "Cranberry", "Bilberry"), texts(rv).subList(0, 3));
        _items.getObject().add(1, "Quince");
        _rl.notifyItemAdded(1);
        settle(500);
        assertEquals(asList("Apricot", "Quince", "Cranberry", "Bilberry"), texts(rv).subList(0, 4));
        _items.Clear();
        _items.Add("Only");
        _rl.notifyDataSetChanged();
        settle(500);
        assertEquals(asList("Only"), texts(rv));

        // Only stays in the list, so it now holds 13 items and position 12 is Nut, the last one.
        for (String s : FRUITS)
            _items.Add(s);
        _rl.notifyDataSetChanged();
        _rl.scrollToPosition(12);
        settle(500);
        assertEquals("Nut", texts(rv).get(texts(rv).size() - 1));
        // The smooth scroll back over twelve rows gets 3000 ms, and row 0 must end flush at the
        // top.
        _rl.smoothscrollToPosition(0);
        settle(3000);
        assertEquals("Only", texts(rv).get(0));
        assertEquals(0, rv.getChildAt(0).getTop());
    }

    @Test
    public void horizontalReversedAndRtlListsLayTheRowsOutThatWay() {
        RecyclerCaller c = start(FRUITS);
        // With width 100 in a 320-wide list, Apple to Date are shown, the fourth cut off at the
        // edge.
        _itemwidth = 100;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView().Horizontal()
                .SetScrollBarEnabled(true, RecyclerLayout.SCROLLBAR_POSITION_LEFT, 0xFFFF0000, 700).getRecyclerView().Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertEquals(asList("Apple", "Banana", "Cherry", "Date"), texts(rv));
        assertEquals(0, shown(rv, "Apple").getLeft());
        assertTrue(rv.isVerticalScrollBarEnabled() && rv.isHorizontalScrollBarEnabled());
        assertEquals(View.SCROLLBAR_POSITION_LEFT, rv.getVerticalScrollbarPosition());
        assertEquals(700, rv.getScrollBarFadeDuration());

        c = start(FRUITS);
        _itemwidth = 100;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView().Horizontal().ReverseLayout().getRecyclerView().Build();
        c.show(_rl);
        rv = recycler(_rl);
        // Reversed, rows fill from the right: Apple's right edge is at 320 and the children run
        // from Date to Apple.
        assertEquals(asList("Date", "Cherry", "Banana", "Apple"), texts(rv));
        assertEquals(320, ((View) shown(rv, "Apple").getParent()).getRight());

        c = start("Apple", "Banana");
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView().StackFromEnd().getRecyclerView().Build();
        c.show(_rl);
        rv = recycler(_rl);
        // Stacking from the end puts the last of two short rows against the bottom.
        assertEquals(rv.getHeight(), ((View) shown(rv, "Banana").getParent()).getBottom());

        c = start(FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().GridView(3).RTL().getRecyclerView().Build();
        c.show(_rl);
        rv = recycler(_rl);
        // In RTL, column one is on the right, so Apple lies to the right of Cherry in column
        // three.
        assertTrue(((View) shown(rv, "Apple").getParent()).getLeft() > ((View) shown(rv, "Cherry").getParent()).getLeft());
    }

    @Test
    public void gridSpansComeFromTheCallerAndTheStaggeredGridFillsItsColumns() {
        // Items starting with # come back as full-width headers; the rest share the three spans.
        RecyclerCaller c = start("#Red", "Apple", "Cherry", "Strawberry", "#Yellow", "Banana", "Lemon");
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().GridView(3)
                .getRecyclerView().withCustomDividier(new GradientDrawable() {{ setSize(4, 4); }}, RecyclerLayout.Oriantation_Vertical).Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertTrue(rv.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(asList("#Red", "Apple", "Cherry", "Strawberry", "#Yellow", "Banana", "Lemon"), texts(rv));
        View header = (View) shown(rv, "#Yellow").getParent(), apple = (View) shown(rv, "Apple").getParent();
        // The header is 320 wide and a span about 106 (320 / 3, within 1). Apple's top of 64 is
        // one 60-pixel header row plus the 4-pixel divider, and #Yellow at 128 is two such rows
        // down.
        assertEquals(320, header.getWidth());
        assertEquals(320 / 3, apple.getWidth(), 1);
        assertEquals(64, apple.getTop());
        assertEquals(128, header.getTop());

        c = start(FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().StaggeredGridView(2).getRecyclerView().Build();
        c.show(_rl);
        rv = recycler(_rl);
        assertTrue(rv.getLayoutManager() instanceof StaggeredGridLayoutManager);
        // In two 160-pixel columns, Apple and Banana sit side by side, then Cherry sits under
        // Apple at 60, one row with no divider.
        assertEquals(0, ((View) shown(rv, "Apple").getParent()).getLeft());
        assertEquals(160, ((View) shown(rv, "Banana").getParent()).getLeft());
        assertEquals(60, ((View) shown(rv, "Cherry").getParent()).getTop());
    }

    @Test
    public void snapHelpersSettleTheListOnAnItem() {
        RecyclerCaller c = start(FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView()
                .getRecyclerView().GravitySnap(RecyclerLayout.GRAVITY_TOP, true).Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertTrue(rv.getOnFlingListener() instanceof GravitySnapHelper);
        // A 100-pixel upward drag stops between rows; the top-gravity snap must then bring a later
        // row flush to the top.
        drag(rv, 160, 300, 160, 200);
        settle(2000);
        LinearLayoutManager lm = (LinearLayoutManager) rv.getLayoutManager();
        assertTrue(lm.findFirstCompletelyVisibleItemPosition() > 0);
        assertEquals(0, lm.findViewByPosition(lm.findFirstCompletelyVisibleItemPosition()).getTop());

        c = start(FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView().getRecyclerView().LinearSnap().Build();
        c.show(_rl);
        // Each snap option is recognised by the fling listener it installs.
        assertTrue(recycler(_rl).getOnFlingListener() instanceof LinearSnapHelper);

        c = start(FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView()
                .getRecyclerView().GravityPagerSnap(RecyclerLayout.GRAVITY_TOP, false).Build();
        c.show(_rl);
        assertTrue(recycler(_rl).getOnFlingListener() instanceof GravityPagerSnapHelper);
    }

    @Test
    public void xmlLayoutRowsAreTheCallersLayoutFilledThroughPRViewUtils() {
        RecyclerCaller c = start(FRUITS);
        // Here the row layout is named through _xmllayout and XMLLayout() takes no argument,
        // unlike the graph test's XMLLayout("recycler_item").
        _xmllayout = "recycler_item";
        _rl.Builder(c.activityBA, "ev").NormalRecycler().XMLLayout().ListView().getRecyclerView().Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertEquals(asList("Apple", "Banana", "Cherry", "Date", "Elder", "Fig", "Grape"), texts(rv));
        shown(rv, "Cherry").performClick();
        // Clicks on XML rows report text and position the same way BALayout rows do.
        assertEquals("onitemclick Cherry 2", heard.get(heard.size() - 1));
    }
}
