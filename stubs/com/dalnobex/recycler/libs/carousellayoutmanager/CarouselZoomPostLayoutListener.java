// Stand-in for Azoft's CarouselZoomPostLayoutListener (bundled by PersianRecyclerLayout as
// libs.carousellayoutmanager), written from RecyclerLayout.setupCarosel: the zoom of the carousel's
// items (a visual effect), kept by CarouselLayoutManager as its setting.
package com.dalnobex.recycler.libs.carousellayoutmanager;

/**
 * Empty here, unlike Azoft's listener, which scales the items.
 */
public class CarouselZoomPostLayoutListener {
}
