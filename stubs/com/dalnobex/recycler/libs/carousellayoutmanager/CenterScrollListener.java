// Stand-in for Azoft's CenterScrollListener (bundled by PersianRecyclerLayout as
// libs.carousellayoutmanager), written from RecyclerLayout.setupCarosel: when a scroll stops,
// scrolls the item nearest the centre to the centre.
package com.dalnobex.recycler.libs.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // This stub centres items under any layout manager, unlike Azoft's listener, which acts
        // only when the layout manager is its CarouselLayoutManager.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || lm == null || lm.getChildCount() == 0)
            return;
        boolean horizontal = lm.canScrollHorizontally();
        float centre = (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) / 2f;
        float bestDiff = Float.MAX_VALUE;
        for (int i = 0; i < lm.getChildCount(); i++) {
            View child = lm.getChildAt(i);
            float c = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            if (Math.abs(c - centre) < Math.abs(bestDiff))
                bestDiff = c - centre;
        }
        int delta = Math.round(bestDiff);
        if (delta != 0)
            recyclerView.smoothScrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
    }
}
