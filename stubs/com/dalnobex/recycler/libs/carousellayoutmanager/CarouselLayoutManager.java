// Stand-in for Azoft's CarouselLayoutManager (bundled by PersianRecyclerLayout as
// libs.carousellayoutmanager), written from RecyclerLayout's calls: a plain list of the given
// orientation; the 3D carousel and its zoom are a visual effect, the circle and zoom settings kept.
package com.dalnobex.recycler.libs.carousellayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {
    private final boolean circleLayout;
    private CarouselZoomPostLayoutListener postLayoutListener;

    public CarouselLayoutManager(int orientation) {
        this(orientation, false);
    }

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        // LinearLayoutManager does not use the context
        super(null, orientation, false);
        // Ignored here; Azoft's carousel loops its items when true.
        this.circleLayout = circleLayout;
    }

    public void setPostLayoutListener(CarouselZoomPostLayoutListener listener) {
        this.postLayoutListener = listener;
    }
}
