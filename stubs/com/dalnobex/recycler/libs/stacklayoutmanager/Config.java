// Stand-in for StackLayoutManager's Config (bundled by PersianRecyclerLayout as
// libs.stacklayoutmanager), written from RecyclerLayout.setupStackLayout: the settings of the
// stack, as public fields.
package com.dalnobex.recycler.libs.stacklayoutmanager;

public class Config {
    public Align align = Align.LEFT;
    public int maxStackCount = 3;
    public int initialStackCount = 0;
    public int space = 60;
    public float secondaryScale = 1f;
    public float scaleRatio = 0.4f;
    public float parallex = 1f;
}
