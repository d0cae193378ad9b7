// Stand-in for VegaLayoutManager (bundled by PersianRecyclerLayout as libs.vegalayoutmanager),
// written from RecyclerLayout's one call: the items in a plain vertical list (the original's
// shrinking stack at the top is a visual effect).
package com.dalnobex.recycler.libs.vegalayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class VegaLayoutManager extends LinearLayoutManager {
    public VegaLayoutManager() {
        // LinearLayoutManager does not use the context
        super(null, VERTICAL, false);
    }
}
