// Stand-in for Cleveroad's FanChildDrawingOrderCallback (bundled by PersianRecyclerLayout as
// libs.fanlayoutmanager.callbacks), written from RecyclerLayout.setupFanLayout: draws the selected
// card last, above its neighbours.
package com.dalnobex.recycler.libs.fanlayoutmanager.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.libs.fanlayoutmanager.FanLayoutManager;

public class FanChildDrawingOrderCallback implements RecyclerView.ChildDrawingOrderCallback {
    private final FanLayoutManager layoutManager;

    public FanChildDrawingOrderCallback(FanLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int onGetChildDrawingOrder(int childCount, int i) {
        View selected = layoutManager.findViewByPosition(layoutManager.getSelectedItemPosition());
        RecyclerView parent = selected == null ? null : (RecyclerView) selected.getParent();
        int s = parent == null ? -1 : parent.indexOfChild(selected);
        if (s < 0 || s >= childCount)
            return i;
        if (i == childCount - 1)
            return s;
        return i >= s ? i + 1 : i;
    }
}
