// Stand-in for ViewPagerLayoutManager's ScrollHelper (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager), written from the in-tree PageSnapHelper and CenterSnapHelper:
// smooth-scrolls a ViewPagerLayoutManager's list until an item stands at its start.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {
    /** Negative positions (counted backwards under reverse layout) count like positive ones. */
    public static void smoothScrollToPosition(RecyclerView recyclerView, ViewPagerLayoutManager layoutManager, int targetPosition) {
        int count = layoutManager.getItemCount();
        if (count == 0)
            return;
        int position = Math.max(0, Math.min(count - 1, Math.abs(targetPosition)));
        int delta = Math.round(position * layoutManager.mInterval - layoutManager.mOffset);
        if (layoutManager.getReverseLayout())
            delta = -delta;
        if (delta == 0)
            return;
        if (layoutManager.mOrientation == ViewPagerLayoutManager.HORIZONTAL)
            recyclerView.smoothScrollBy(delta, 0);
        else
            recyclerView.smoothScrollBy(0, delta);
    }
}
