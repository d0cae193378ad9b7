// Stand-in for CardLayoutManager's CardSnapHelper (bundled by PersianRecyclerLayout as
// libs.cardlayoutmanager), written from RecyclerLayout.setupcardlayout. CardLayoutManager does not
// scroll (it swipes its top card away itself), so there is never anything to snap: this helper
// attaches and leaves the cards where they are.
package com.dalnobex.recycler.libs.cardlayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class CardSnapHelper extends SnapHelper {
    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return new int[2];
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return RecyclerView.NO_POSITION;
    }
}
