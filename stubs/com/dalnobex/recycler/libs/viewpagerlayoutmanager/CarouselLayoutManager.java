// Stand-in for ViewPagerLayoutManager's CarouselLayoutManager (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager), written from RecyclerLayout's calls: a carousel whose side items
// would stand back and shrink; here the items stand in a plain list (a visual effect) and the
// builder's settings are kept.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.content.Context;

public class CarouselLayoutManager extends ViewPagerLayoutManager {
    private CarouselLayoutManager(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder(Context context, int itemSpace) {
            super(context, itemSpace);
        }

        public CarouselLayoutManager build() {
            return new CarouselLayoutManager(this);
        }
    }
}
