// Stand-in for ViewPagerLayoutManager's RotateLayoutManager (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager), written from RecyclerLayout's calls: a list whose items would turn
// with their distance from the centre; here the items stand in a plain list (a visual effect) and
// the builder's settings are kept.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.content.Context;

public class RotateLayoutManager extends ViewPagerLayoutManager {
    private RotateLayoutManager(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder(Context context, int itemSpace) {
            super(context, itemSpace);
        }

        public RotateLayoutManager build() {
            return new RotateLayoutManager(this);
        }
    }
}
