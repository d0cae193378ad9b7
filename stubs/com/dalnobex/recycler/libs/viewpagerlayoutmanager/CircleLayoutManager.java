// Stand-in for ViewPagerLayoutManager's CircleLayoutManager (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager), written from RecyclerLayout's calls: items that would stand on a
// circle; here the items stand in a plain list (a visual effect) and the builder's settings are
// kept.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.content.Context;

public class CircleLayoutManager extends ViewPagerLayoutManager {
    private CircleLayoutManager(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder(Context context) {
            super(context, 0);
        }

        public CircleLayoutManager build() {
            return new CircleLayoutManager(this);
        }
    }
}
