/*
 * Checks the ViewPager-style layout managers and the carousel. pager builds a
 * ViewPagerLayoutManager recycler and lets each caller choose and configure the concrete manager
 * through a Consumer before the recycler is shown. It then drags 130 pixels left and checks that
 * the list snapped. The carousel test uses its own CarouselLayout and Horizontal builder chain and
 * checks only which item ends centred.
 */
package com.dalnobex.recycler;

import static com.dalnobex.recycler.RecyclerCaller.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.core.PersianViewPagerLayoutManager;
import com.dalnobex.recycler.libs.carousellayoutmanager.CarouselLayoutManager;
import com.dalnobex.recycler.libs.viewpagerlayoutmanager.CenterSnapHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

/** The six ViewPager-style layout managers (centre snap) and the carousel. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerPagerTest {
    /**
     * manager is the expected simple class name. options runs on the PersianViewPagerLayoutManager
     * after Build and before show, and that is where the concrete manager is chosen.
     */
    private static void pager(String manager, Consumer<PersianViewPagerLayoutManager> options) {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _itemwidth = 200;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().ViewPagerLayoutManager().getRecyclerView().Build();
        options.accept(_rl.getPersianViewPagerLayoutManager());
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        // Comparing simple class names ties each options lambda to the manager it selected.
        assertEquals(manager, rv.getLayoutManager().getClass().getSimpleName());
        // Every manager here must have the centre snap helper installed as the recycler's fling
        // listener.
        assertTrue(rv.getOnFlingListener() instanceof CenterSnapHelper);
        drag(rv, 250, 200, 120, 200);
        settle(2000);
        java.util.List<String> shown = texts(rv);
        // After the drag from x 250 to 120 and settling, exactly two items must be on screen. The
        // first must no longer be Apple, and its row's left edge must be 0, so the scroll ended on
        // an item boundary rather than mid-item.
        assertEquals(manager + " settles with two whole items shown: " + shown, 2, shown.size());
        assertNotEquals(manager, "Apple", shown.get(0));
        assertEquals(manager, 0, ((View) shown(rv, shown.get(0)).getParent()).getLeft());
    }

    @Test
    public void eachViewPagerManagerLaysTheItemsOutAndSnapsToOne() {
        // Each pager call starts a fresh caller, so options given to one manager do not carry into
        // the next.
        pager("ScaleLayoutManager", vp -> vp.ScaleLayoutManager().withOrientation(0).withMinScale(0.7f).withMoveSpeed(1.5f)
                .withMaxAlpha(1f).withMinAlpha(0.5f).withMaxVisibleItemCount(3).withDistanceToBottom(10).withEnableBringCenterToFront());
        pager("RotateLayoutManager", vp -> vp.RotateLayoutManager().withItemSpace(10).withOrientation(0).withAngle(40f)
                .withMoveSpeed(1.5f).withReverseRotate().withMaxVisibleItemCount(3).withDistanceToBottom(10));
        pager("GalleryLayoutManager", vp -> vp.GalleryLayoutManager().withItemSpace(10).withOrientation(0).withAngle(30f)
                .withMoveSpeed(1.5f).withFlipRotate().withRotateFromEdge().withMaxAlpha(1f).withMinAlpha(0.4f));
        pager("CarouselLayoutManager", vp -> vp.CarouselLayoutManager().withItemSpace(10).withOrientation(0).withMinScale(0.6f)
                .withMoveSpeed(1.5f).withMaxVisibleItemCount(3).withDistanceToBottom(10));
        pager("CircleLayoutManager", vp -> vp.CircleLayoutManager().withRadius(300).withAngleInterval(20).withMoveSpeed(2)
                .withMaxRemoveAngle(90f).withMinRemoveAngle(-90f).withGravity(PersianViewPagerLayoutManager.GRAVITY_TOP)
                .withZAlignment(PersianViewPagerLayoutManager.ALIGNMENT_CENTER_ON_TOP).withFlipRotate());
        pager("CircleScaleLayoutManager", vp -> vp.CircleScaleLayoutManager().withRadius(300).withAngleInterval(20)
                .withCenterScale(1.3f).withMoveSpeed(2).withGravity(PersianViewPagerLayoutManager.GRAVITY_BOTTOM).withEnableBringCenterToFront());
    }

    @Test
    public void carouselCentresTheNearestItemWhenTheScrollStops() {
        RecyclerCaller c = start(RecyclerListTest.FRUITS);
        _itemwidth = 100;
        _rl.Builder(c.activityBA, "ev").NormalRecycler().BALayout().CarouselLayout(true).Horizontal().getRecyclerView().Build();
        _rl.getPersianCarousel().ZoomEffect().ScrollCenter();
        c.show(_rl);
        RecyclerView rv = recycler(_rl);
        assertTrue(rv.getLayoutManager() instanceof CarouselLayoutManager);
        drag(rv, 250, 200, 120, 200);
        settle(3000);
        // centred must find an item, and after the same 130-pixel leftward drag it must not be
        // Apple.
        assertNotNull(centred(rv));
        assertNotEquals("Apple", centred(rv));
    }
}
