/*
 * Turns a RecyclerView fling into a smooth scroll to the current page or the next one, so one
 * fling moves the pager by at most one page. It reads the page spacing, offsets and orientation
 * from the attached ViewPagerLayoutManager. It hands the target position to ScrollHelper, which
 * does the scrolling.
 */
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

public class PageSnapHelper extends CenterSnapHelper {
    @Override
    public boolean onFling(int velocityX, int velocityY) {
        // The cast assumes the RecyclerView uses a ViewPagerLayoutManager. Any other layout
        // manager throws ClassCastException.
        final ViewPagerLayoutManager layoutManager = (ViewPagerLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }
        if (mRecyclerView.getAdapter() == null) {
            return false;
        }

        // Ignore flings when not looping and current position is either first position or last position.
        if (!layoutManager.getInfinite() && (layoutManager.mOffset ==
                layoutManager.getMaxOffset() ||
                layoutManager.mOffset == layoutManager.getMinOffset())) {
            return false;
        }
        final int minFlingVelocity = mRecyclerView.getMinFlingVelocity();
        // The scroller starts at 0 with unbounded limits, so getFinalX/getFinalY give the whole
        // distance the fling would travel, signed by its direction.
        mGravityScroller.fling(0, 0, velocityX, velocityY,
                Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);

        // orientation 1 is vertical, 0 is horizontal
        if (layoutManager.mOrientation == 1
                && Math.abs(velocityY) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPositionOffset();
            int offset = 0;
            // Only a distance beyond one interval moves a page ahead. With interval 100, ratio 1
            // and finalY 150, 150 > 100 gives offset 1, so position 3 targets 4, or -4 with
            // reverse layout.
            if (mGravityScroller.getFinalY() * layoutManager.getDistanceRatio() > layoutManager.mInterval) {
                offset = 1;
            }
            int direction = layoutManager.getReverseLayout() ? -currentPosition - offset :
                    currentPosition + offset;
            ScrollHelper.smoothScrollToPosition(mRecyclerView, layoutManager, direction);
        } else if (layoutManager.mOrientation == 0
                && Math.abs(velocityX) > minFlingVelocity) {
            int currentPosition = layoutManager.getCurrentPositionOffset();
            int offset = 0;
            if (mGravityScroller.getFinalX() * layoutManager.getDistanceRatio() > layoutManager.mInterval) {
                offset = 1;
            }
            int direction = layoutManager.getReverseLayout() ? -currentPosition - offset :
                    currentPosition + offset;
            ScrollHelper.smoothScrollToPosition(mRecyclerView, layoutManager, direction);
        }
        // Returning true consumes the fling even when neither velocity passes the minimum, so
        // RecyclerView runs no fling of its own.
        return true;
    }
}
