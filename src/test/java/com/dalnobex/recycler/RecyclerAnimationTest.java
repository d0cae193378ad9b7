/*
 * Checks the item animations that the RecyclerAnimator can set on a list of fruit rows. shownWith
 * builds a plain list, applies one animation and shows it, so 100 ms of its first layout have run
 * when the test looks. The test then samples alpha, scale or translation partway through and again
 * after the animation has finished. A second test checks that swipe-menu rows wrapped in an
 * animation adapter still show both panels and still report clicks with the item's position.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.core.RecyclerAnimator;

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;
import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** Item animations: rows fade, slide or grow in as they are bound; removed rows shrink away. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerAnimationTest {
    /** A list shown with this animation, 100 ms into its first layout. */
    private static RecyclerView shownWith(Consumer<RecyclerAnimator> animation) {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView().getRecyclerView().Build();
        // The animation is set after Build but before show, so it is in place when the first rows
        // are bound.
        animation.accept(_rl.getRecyclerAnimator());
        c.show(_rl);
        return recycler(_rl);
    }

    private static View row(RecyclerView rv, String text) {
        return (View) shown(rv, text).getParent();
    }

    @Test
    public void rowsFadeSlideOrGrowInAndRemovedRowsShrink() {
        RecyclerView rv = shownWith(a -> a.SetAlphaAnimationAdapter(false, 300));
        assertTrue(rv.getAdapter() instanceof AlphaInAnimationAdapter);
        float alpha = row(rv, "Apple").getAlpha();
        assertTrue("fading in: " + alpha, alpha > 0 && alpha < 1);
        // Only 100 ms of the 300 ms fade had run, and 300 ms more finish it.
        settle(300);
        assertEquals(1f, row(rv, "Apple").getAlpha(), 0f);

        rv = shownWith(a -> a.SetScaleAnimationAdapter(false, 300));
        assertTrue(rv.getAdapter() instanceof ScaleInAnimationAdapter);
        float scale = row(rv, "Apple").getScaleX();
        // At 100 ms of a 300 ms grow, the scale is checked to be at least 0.5 and below 1.
        assertTrue("growing: " + scale, scale >= 0.5f && scale < 1);
        settle(300);
        assertEquals(1f, row(rv, "Apple").getScaleX(), 0f);

        rv = shownWith(a -> a.SetSlideAnimationAdapter(true, 300));
        assertTrue(rv.getAdapter() instanceof SlideInBottomAnimationAdapter);
        // With 60-pixel rows, scrolling 300 pixels binds new rows such as Nut, whose slide has run
        // about 32 ms when it is checked.
        rv.scrollBy(0, 300);
        settle(32);
        View nut = row(rv, "Nut");
        assertTrue("sliding up: " + nut.getTranslationY(), nut.getTranslationY() > 0);
        settle(300);
        assertEquals(0f, nut.getTranslationY(), 0f);

        rv = shownWith(a -> a.SetScaleItemAnimation(250));
        assertTrue(rv.getItemAnimator() instanceof ScaleInAnimator);
        assertEquals(250, rv.getItemAnimator().getRemoveDuration());
        View apple = row(rv, "Apple");
        // The item leaves _items before the list is told, so the count sub already matches the
        // removal.
        _items.RemoveAt(0);
        _rl.notifyItemRemoved(0);
        // After 200 ms of the 250 ms remove animation the row is still attached and shrinking; 300
        // ms more end it and detach it.
        settle(200);
        assertTrue("shrinking: " + apple.getScaleX(), apple.getScaleX() < 1);
        settle(300);
        assertNull(apple.getParent());
        assertEquals("Banana", texts(rv).get(0));
    }

    @Test
    public void swipeMenuRowsWithAnAnimationAreShown() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        // Makes the create sub build each row as a SwipeLayout, with the item label in front and a
        // Delete label as its menu.
        _swiperows = true;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ListView().SwipeLayout().getRecyclerView().Build();
        _rl.getRecyclerAnimator().SetAlphaAnimationAdapter(false, 300);
        c.show(_rl);
        settle(300);
        RecyclerView rv = recycler(_rl);
        assertEquals(asList("Apple", "Delete", "Banana", "Delete"), texts(rv).subList(0, 4));
        shown(rv, "Banana").performClick();
        // The click reports Banana's position 1 inside the animation adapter, and the label's tag
        // is its text.
        assertEquals("onitemclick Banana 1", heard.get(heard.size() - 1));
    }
}
