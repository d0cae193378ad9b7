// Stand-in for LadderLayoutManager's LadderSimpleSnapHelper (bundled by PersianRecyclerLayout as
// libs.ladderlayoutmanager), written from RecyclerLayout.setupladerlayout: snaps the list so an
// item stands at the start, item by item.
package com.dalnobex.recycler.libs.ladderlayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LadderSimpleSnapHelper extends LinearSnapHelper {
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0)
            return null;
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        View view = lm.findViewByPosition(first);
        if (view == null)
            return null;
        boolean vertical = lm.getOrientation() == LinearLayoutManager.VERTICAL;
        int start = vertical ? lm.getDecoratedTop(view) : lm.getDecoratedLeft(view);
        int size = vertical ? view.getHeight() : view.getWidth();
        // more than half of the first item gone: snap the next one to the start
        if (-start * 2 > size && first + 1 < lm.getItemCount())
            view = lm.findViewByPosition(first + 1);
        return view;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally())
            out[0] = layoutManager.getDecoratedLeft(targetView) - layoutManager.getPaddingLeft();
        if (layoutManager.canScrollVertically())
            out[1] = layoutManager.getDecoratedTop(targetView) - layoutManager.getPaddingTop();
        return out;
    }
}
