/*
 * Checks sectioned lists built with StickyHeader. startSections fills the shared _sections and
 * _footers lists that the caller's binding reads. The tests then show the recycler, click headers,
 * items and footers, and walk a sequence of data changes. In that sequence each edit to the
 * backing lists is paired with its notifySection call through tell. Each step starts from the
 * state the previous step left, so the order of the sequence matters.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Sectioned lists: headers, footers, collapsing sections and the notifySection calls. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerSectionsTest {
    /**
     * Each inner list begins with its header text, followed by its items. _footers holds the
     * indexes of sections that show a footer, here only section 0, whose footer reads "3 items"
     * for its three items.
     */
    private static RecyclerCaller startSections() {
        RecyclerCaller c = start();
        _itemheight = 30;
        _sections.add(new ArrayList<>(asList("Fruits", "Apple", "Banana", "Cherry")));
        _sections.add(new ArrayList<>(asList("Nuts", "Almond", "Cashew")));
        _sections.add(new ArrayList<>(asList("Roots", "Carrot", "Beet")));
        _footers.add(0);
        return c;
    }

    /**
     * Runs the list edit and its notify call together, settles, then compares the full on-screen
     * text order.
     */
    private static void tell(Runnable notify, List<String> expected) {
        notify.run();
        settle(600);
        assertEquals(expected, texts(recycler(_rl)));
    }

    @Test
    public void sectionsShowHeadersItemsAndFootersAndFollowTheNotifyCalls() {
        RecyclerCaller c = startSections();
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().StickyHeader().getRecyclerView().Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertEquals(asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Almond", "Cashew", "Roots", "Carrot", "Beet"), texts(rv));
        assertTrue(heard.contains("onbindheaderviewholder 5 1 7"));
        assertTrue(heard.contains("onbinditemviewholder 2 0 1"));

        shown(rv, "Banana").performClick();
        shown(rv, "3 items").performClick();
        shown(rv, "Nuts").performClick();
        // As asserted, the click events carry the section before the item index: Banana is item 1
        // of section 0, the footer event carries section 0, and the Nuts header carries section 1.
        assertEquals(asList("onsectionitemclick Banana 0 1", "onfooterclick 3 items 0", "onheaderclick Nuts 1"), heard.subList(heard.size() - 3, heard.size()));
        settle(600);
        // The header click collapsed Nuts, hiding Almond and Cashew; the second click below
        // restores them.
        assertEquals(asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Roots", "Carrot", "Beet"), texts(rv));
        shown(rv, "Nuts").performClick();
        settle(600);
        assertEquals(asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Almond", "Cashew", "Roots", "Carrot", "Beet"), texts(rv));

        List<String> nuts = _sections.get(1), roots = _sections.get(2);
        // Notify indexes count items within the section, leaving out the header. Brazil goes in at
        // list index 2, which is item 1.
        tell(() -> { nuts.add(2, "Brazil"); _rl.notifySectionItemInserted(1, 1); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Almond", "Brazil", "Cashew", "Roots", "Carrot", "Beet"));
        tell(() -> { nuts.remove(1); _rl.notifySectionItemRemoved(1, 0); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Brazil", "Cashew", "Roots", "Carrot", "Beet"));
        tell(() -> { nuts.set(1, "Pecan"); _rl.notifySectionItemChanged(1, 0); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Pecan", "Cashew", "Roots", "Carrot", "Beet"));
        // Leek and Yam go in at list index 1, so the range starts at item 0 with a count of 2.
        tell(() -> { roots.addAll(1, asList("Leek", "Yam")); _rl.notifySectionItemRangeInserted(2, 0, 2); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Pecan", "Cashew", "Roots", "Leek", "Yam", "Carrot", "Beet"));
        tell(() -> { roots.subList(1, 3).clear(); _rl.notifySectionDataSetChanged(2, 0, 2); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Pecan", "Cashew", "Roots", "Carrot", "Beet"));
        tell(() -> { roots.set(2, "Radish"); _rl.notifySectionDataSetChanged(2); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Pecan", "Cashew", "Roots", "Carrot", "Radish"));
        // Adding section 1 to _footers gives Nuts a footer reading "2 items" for Pecan and Cashew.
        // After Walnut is added, notifySectionFooterChanged brings it to 3.
        tell(() -> { _footers.add(1); _rl.notifySectionFooterInserted(1); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Pecan", "Cashew", "2 items", "Roots", "Carrot", "Radish"));
        tell(() -> { nuts.add("Walnut"); _rl.notifySectionItemInserted(1, 2); _rl.notifySectionFooterChanged(1); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Pecan", "Cashew", "Walnut", "3 items", "Roots", "Carrot", "Radish"));
        // remove(0) takes the entry at index 0 of _footers, which is section 0, leaving only
        // section 1.
        tell(() -> { _footers.remove(0); _rl.notifySectionFooterRemoved(0); },
                asList("Fruits", "Apple", "Banana", "Cherry", "Nuts", "Pecan", "Cashew", "Walnut", "3 items", "Roots", "Carrot", "Radish"));
        // Inserting Berries at 1 shifts Nuts to index 2, so _footers is rebuilt as 2 to keep the
        // Nuts footer. Removing Fruits below shifts Nuts back to 1.
        tell(() -> { _sections.add(1, new ArrayList<>(asList("Berries", "Gooseberry"))); _footers.clear(); _footers.add(2); _rl.notifySectionInserted(1); },
                asList("Fruits", "Apple", "Banana", "Cherry", "Berries", "Gooseberry", "Nuts", "Pecan", "Cashew", "Walnut", "3 items", "Roots", "Carrot", "Radish"));
        tell(() -> { _sections.remove(0); _footers.clear(); _footers.add(1); _rl.notifySectionRemoved(0); },
                asList("Berries", "Gooseberry", "Nuts", "Pecan", "Cashew", "Walnut", "3 items", "Roots", "Carrot", "Radish"));
    }

    @Test
    public void xmlSectionsAreTheCallersLayout() {
        RecyclerCaller c = startSections();
        _xmllayout = "recycler_item";
        _rl.Builder(c.activityBA, "ev").NormalRecycler().XMLLayout().StickyHeader().getRecyclerView().Build();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertEquals(asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Almond"), texts(rv));
        shown(rv, "Almond").performClick();
        shown(rv, "Fruits").performClick();
        assertEquals(asList("onsectionitemclick Almond 1 0", "onheaderclick Fruits 0"), heard.subList(heard.size() - 2, heard.size()));
    }

    @Test
    public void swipeRowOptionOnSectionsFollowsNotifyDataSetChanged() {
        RecyclerCaller c = startSections();
        // SwipeLayout is combined with StickyHeader here, and a whole-list notifyDataSetChanged
        // must still show the renamed item.
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().StickyHeader().SwipeLayout().getRecyclerView().Build();
        c.show(_rl);
        tell(() -> { _sections.get(1).set(1, "Pecan"); _rl.notifyDataSetChanged(); },
                asList("Fruits", "Apple", "Banana", "Cherry", "3 items", "Nuts", "Pecan", "Cashew", "Roots", "Carrot", "Beet"));
    }
}
