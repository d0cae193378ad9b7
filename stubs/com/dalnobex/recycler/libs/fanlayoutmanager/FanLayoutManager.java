// Stand-in for Cleveroad's FanLayoutManager (bundled by PersianRecyclerLayout as
// libs.fanlayoutmanager), written from RecyclerLayout.setupFanLayout: a plain horizontal row of
// cards of the settings' size (the fan itself is a visual effect, its settings kept) with the
// selection the code works with: select a card, straighten it (the listener hears the
// animation), deselect it.
package com.dalnobex.recycler.libs.fanlayoutmanager;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FanLayoutManager extends LinearLayoutManager {
    private final FanLayoutManagerSettings settings;
    private int selected = RecyclerView.NO_POSITION;
    private boolean straightened;

    public FanLayoutManager(Context context, FanLayoutManagerSettings settings) {
        super(context, HORIZONTAL, false);
        this.settings = settings;
    }

    /** The selected card's adapter position, or RecyclerView.NO_POSITION. */
    public int getSelectedItemPosition() {
        return selected;
    }

    public boolean isSelectedItemStraightened() {
        return straightened;
    }

    /** Selects the card at this position and scrolls it into view. */
    public void switchItem(RecyclerView recyclerView, int position) {
        selected = position;
        straightened = false;
        recyclerView.smoothScrollToPosition(position);
    }

    /** Marks the selected card straightened; the listener hears the card's animation to upright. */
    public void straightenSelectedItem(Animator.AnimatorListener listener) {
        straightened = true;
        View view = findViewByPosition(selected);
        if (view != null)
            view.animate().rotation(0).setListener(listener).start();
    }

    public void deselectItem() {
        selected = RecyclerView.NO_POSITION;
        straightened = false;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        child.measure(View.MeasureSpec.makeMeasureSpec(settings.viewWidthPx, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(settings.viewHeightPx, View.MeasureSpec.EXACTLY));
    }
}
