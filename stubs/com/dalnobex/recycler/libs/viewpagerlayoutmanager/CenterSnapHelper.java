// Stand-in for ViewPagerLayoutManager's CenterSnapHelper (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager), written from RecyclerLayout.setupViewPager and the in-tree
// PageSnapHelper that extends it: with a ViewPagerLayoutManager, a fling ends on the item it would
// reach and a stopped scroll settles on the nearest item.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    RecyclerView mRecyclerView;
    Scroller mGravityScroller;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lm instanceof ViewPagerLayoutManager) {
                ViewPagerLayoutManager vp = (ViewPagerLayoutManager) lm;
                ScrollHelper.smoothScrollToPosition(recyclerView, vp, vp.getCurrentPositionOffset());
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (mRecyclerView == recyclerView)
            return;
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(scrollListener);
            mRecyclerView.setOnFlingListener(null);
        }
        mRecyclerView = recyclerView;
        if (recyclerView != null) {
            // Takes the fling listener without checking for one already set, unlike the library,
            // which throws IllegalStateException in that case, as androidx SnapHelper does.
            recyclerView.setOnFlingListener(this);
            recyclerView.addOnScrollListener(scrollListener);
            mGravityScroller = new Scroller(recyclerView.getContext(), new DecelerateInterpolator());
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (!(lm instanceof ViewPagerLayoutManager) || mRecyclerView.getAdapter() == null)
            return false;
        ViewPagerLayoutManager vp = (ViewPagerLayoutManager) lm;
        if (Math.abs(velocityX) < mRecyclerView.getMinFlingVelocity() && Math.abs(velocityY) < mRecyclerView.getMinFlingVelocity())
            return false;
        mGravityScroller.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        int distance = vp.mOrientation == ViewPagerLayoutManager.HORIZONTAL ? mGravityScroller.getFinalX() : mGravityScroller.getFinalY();
        if (vp.getReverseLayout())
            distance = -distance;
        float offset = vp.mOffset + distance * vp.getDistanceRatio();
        ScrollHelper.smoothScrollToPosition(mRecyclerView, vp, vp.mInterval == 0 ? 0 : Math.round(offset / vp.mInterval));
        return true;
    }
}
