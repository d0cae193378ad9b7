// Stand-in for DiscreteScrollView's Pivot (bundled by PersianRecyclerLayout as
// libs.discretescrollview.transform), written from PersianDiscreteScrollView and RecyclerLayout:
// the point of an item that ScaleTransformer scales about, per axis.
package com.dalnobex.recycler.libs.discretescrollview.transform;

public class Pivot {
    public enum X {
        LEFT, CENTER, RIGHT
    }

    public enum Y {
        TOP, CENTER, BOTTOM
    }
}
