// Stand-in for ViewPagerLayoutManager's GalleryLayoutManager (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager), written from RecyclerLayout's calls: a gallery whose items would
// turn in 3D away from the centre; here the items stand in a plain list (a visual effect) and the
// builder's settings are kept.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.content.Context;

public class GalleryLayoutManager extends ViewPagerLayoutManager {
    private GalleryLayoutManager(Builder builder) {
        super(builder);
    }

    public static class Builder extends BaseBuilder<Builder> {
        public Builder(Context context, int itemSpace) {
            super(context, itemSpace);
        }

        public GalleryLayoutManager build() {
            return new GalleryLayoutManager(this);
        }
    }
}
