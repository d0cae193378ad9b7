// Stand-in for StackLayoutManager (bundled by PersianRecyclerLayout as libs.stacklayoutmanager),
// written from RecyclerLayout.setupStackLayout: the items in a plain list along the Config's align
// (LEFT/RIGHT horizontal, TOP/BOTTOM vertical, RIGHT and BOTTOM starting from the far end),
// scrolled to the initial stack count; the stacking itself is a visual effect.
package com.dalnobex.recycler.libs.stacklayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class StackLayoutManager extends LinearLayoutManager {
    private final Config config;

    public StackLayoutManager(Config config) {
        // LinearLayoutManager does not use the context
        super(null, config.align == Align.TOP || config.align == Align.BOTTOM ? VERTICAL : HORIZONTAL,
                config.align == Align.RIGHT || config.align == Align.BOTTOM);
        this.config = config;
        if (config.initialStackCount > 0)
            scrollToPosition(config.initialStackCount);
    }
}
