// Stand-in for DiscreteScrollView's DSVOrientation (bundled by PersianRecyclerLayout as
// libs.discretescrollview), written from RecyclerLayout.InnerInitialize: the scroll direction.
package com.dalnobex.recycler.libs.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL, VERTICAL
}
