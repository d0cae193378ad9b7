// Stand-in for HorizontalPicker's PickerLayoutManager (bundled by PersianRecyclerLayout as
// libs.pickerlayoutmanager), written from RecyclerLayout.setupPickerlayout: a plain list of the
// given orientation that names the item nearest its centre when a scroll stops; the shrinking and
// fading of the items away from the centre is a visual effect, its settings kept.
package com.dalnobex.recycler.libs.pickerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {
    /** Told the centre item's view when a scroll stops. */
    public interface onScrollStopListener {
        void selectedView(View view);
    }

    private float scaleDownBy = 0.66f;
    private float scaleDownDistance = 0.9f;
    private boolean changeAlpha = true;
    private onScrollStopListener listener;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public void setScaleDownBy(float scaleDownBy) {
        this.scaleDownBy = scaleDownBy;
    }

    public void setScaleDownDistance(float scaleDownDistance) {
        this.scaleDownDistance = scaleDownDistance;
    }

    public void setOnScrollStopListener(onScrollStopListener listener) {
        this.listener = listener;
    }

    private float centre() {
        return getOrientation() == HORIZONTAL ? getWidth() / 2f : getHeight() / 2f;
    }

    private float childCentre(View child) {
        return getOrientation() == HORIZONTAL ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null || getChildCount() == 0)
            return;
        View selected = getChildAt(0);
        for (int i = 1; i < getChildCount(); i++)
            if (Math.abs(centre() - childCentre(getChildAt(i))) < Math.abs(centre() - childCentre(selected)))
                selected = getChildAt(i);
        listener.selectedView(selected);
    }
}
