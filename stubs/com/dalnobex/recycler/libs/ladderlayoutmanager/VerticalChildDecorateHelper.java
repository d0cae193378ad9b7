// Stand-in for the ladder sample's vertical child decorate helper (bundled by PersianRecyclerLayout
// as libs.ladderlayoutmanager), written from RecyclerLayout.setupladerlayout: a decoration of the
// ladder's children (a visual effect), its setting kept.
package com.dalnobex.recycler.libs.ladderlayoutmanager;

public class VerticalChildDecorateHelper implements LadderLayoutManager.ChildDecorateHelper {
    private final float size;

    public VerticalChildDecorateHelper(float size) {
        this.size = size;
    }
}
