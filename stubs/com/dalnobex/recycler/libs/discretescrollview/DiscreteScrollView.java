// Stand-in for DiscreteScrollView (bundled by PersianRecyclerLayout as libs.discretescrollview,
// there made a CustomScrollBarRecyclerView), written from RecyclerLayout and recyclerlayout.xml: a
// list that scrolls one item at a time and settles with an item at its centre. It names the
// centre item when it changes, reports the progress of each scroll between two items, and lets
// the item transformer scale the items by their distance from the centre.
package com.dalnobex.recycler.libs.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.libs.discretescrollview.transform.ScaleTransformer;
import com.dalnobex.recycler.views.CustomScrollBarRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends CustomScrollBarRecyclerView {
    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    public interface ScrollListener<T extends RecyclerView.ViewHolder> {
        /** scrollPosition: -1..1, how far the list went from currentPosition towards newPosition. */
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    private final List<OnItemChangedListener<RecyclerView.ViewHolder>> itemChangedListeners = new ArrayList<>();
    private final List<ScrollListener<RecyclerView.ViewHolder>> scrollListeners = new ArrayList<>();
    private ScaleTransformer transformer;
    private int clampTransformProgressAfter = 1;
    private int itemTransitionTimeMillis = 150;
    private int slideOnFlingThreshold = 2100;
    private int offscreenItems;
    private boolean slideOnFling;
    private int current = RecyclerView.NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper() {
            @Override
            public int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY) {
                int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);   // one item a swipe
                return current == NO_POSITION || target == NO_POSITION ? target : Math.max(current - 1, Math.min(current + 1, target));
            }
        }.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx != 0 || dy != 0)     // a layout tells its items in onLayout, once centred
                    onItemsMoved(true);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE)
                    onItemsMoved(false);
            }
        });
    }

    public void setOrientation(DSVOrientation orientation) {
        if (getLayoutManager() instanceof LinearLayoutManager)
            ((LinearLayoutManager) getLayoutManager()).setOrientation(
                    orientation == DSVOrientation.HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
    }

    public void addOnItemChangedListener(OnItemChangedListener<RecyclerView.ViewHolder> listener) {
        itemChangedListeners.add(listener);
    }

    public void addScrollListener(ScrollListener<RecyclerView.ViewHolder> listener) {
        scrollListeners.add(listener);
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.transformer = transformer;
        onItemsMoved(false);
    }

    public void setClampTransformProgressAfter(int items) {
        clampTransformProgressAfter = Math.max(1, items);
    }

    public void setItemTransitionTimeMillis(int millis) {
        // Stored only; in the library it sets how long a scroll by one item takes.
        itemTransitionTimeMillis = millis;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        // Stored only; in the library it is the fling speed for slide on fling.
        slideOnFlingThreshold = threshold;
    }

    public void setOffscreenItems(int items) {
        // Stored only; the library lays out this many extra items past each edge.
        offscreenItems = items;
    }

    public void setOverScrollEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void setSlideOnFling(boolean slideOnFling) {
        // Stored only: the snap helper above always stops within one item of the current one,
        // while the library, with this on, lets a fling pass several items.
        this.slideOnFling = slideOnFling;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View item = getChildAt(0);     // padding of half the free space: the first and last items can stand at the centre
        int side = item == null ? 0 : horizontal() ? (getWidth() - item.getWidth()) / 2 : (getHeight() - item.getHeight()) / 2;
        if (item != null && side != (horizontal() ? getPaddingLeft() : getPaddingTop())) {
            setClipToPadding(false);
            setPadding(horizontal() ? side : 0, horizontal() ? 0 : side, horizontal() ? side : 0, horizontal() ? 0 : side);
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(current == NO_POSITION ? getChildAdapterPosition(item) : current, 0);
            super.onLayout(changed, l, t, r, b);
        }
        onItemsMoved(false);
    }

    private boolean horizontal() {
        return getLayoutManager() == null || getLayoutManager().canScrollHorizontally();
    }

    /** An item's distance from the centre, in items: negative before it, positive after. */
    private float distanceFromCentre(View child) {
        float size = horizontal() ? child.getWidth() : child.getHeight();
        float c = horizontal() ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
        float centre = (horizontal() ? getWidth() : getHeight()) / 2f;
        return size == 0 ? 0 : (c - centre) / size;
    }

    /** Transforms the items; reports the scroll progress if scrolled, and a new centre item once settled. */
    private void onItemsMoved(boolean scrolled) {
        View nearest = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float d = distanceFromCentre(child);
            if (transformer != null)
                transformer.transformItem(child, Math.max(-clampTransformProgressAfter, Math.min(clampTransformProgressAfter, d)));
            if (nearest == null || Math.abs(d) < Math.abs(distanceFromCentre(nearest)))
                nearest = child;
        }
        if (nearest == null)
            return;
        ViewHolder holder = getChildViewHolder(nearest);
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return;
        float d = distanceFromCentre(nearest);
        if (scrolled && d != 0) {
            // the list moved from the centre item towards its neighbour on the other side
            int next = d > 0 ? position - 1 : position + 1;
            float progress = Math.max(-1f, Math.min(1f, d));
            for (ScrollListener<ViewHolder> l : scrollListeners)
                l.onScroll(progress, position, next, holder, findViewHolderForAdapterPosition(next));
        }
        if (position != current && getScrollState() == SCROLL_STATE_IDLE) {
            current = position;
            for (OnItemChangedListener<ViewHolder> l : itemChangedListeners)
                l.onCurrentItemChanged(holder, position);
        }
    }
}
