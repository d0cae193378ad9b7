// Stand-in for ViewPagerLayoutManager's ScaleLayoutManager (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager), written from RecyclerLayout's calls: a list whose items would
// shrink and fade away from the centre; here the items stand in a plain list (a visual effect) and
// the builder's settings are kept.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.content.Context;

public class ScaleLayoutManager extends ViewPagerLayoutManager {
    private ScaleLayoutManager(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder(Context context, int itemSpace) {
            super(context, itemSpace);
        }

        public ScaleLayoutManager build() {
            return new ScaleLayoutManager(this);
        }
    }
}
