// Stand-in for ViewPagerLayoutManager's CircleScaleLayoutManager (bundled by PersianRecyclerLayout
// as libs.viewpagerlayoutmanager), written from RecyclerLayout's calls: items that would stand on a
// circle, the centre one scaled; here the items stand in a plain list (a visual effect) and the
// builder's settings are kept.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.content.Context;

public class CircleScaleLayoutManager extends ViewPagerLayoutManager {
    private CircleScaleLayoutManager(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder(Context context) {
            super(context, 0);
        }

        public CircleScaleLayoutManager build() {
            return new CircleScaleLayoutManager(this);
        }
    }
}
