// Stand-in for the StickyHeaders library's StickyHeaderLayoutManager (bundled by
// PersianRecyclerLayout as libs.stickyheder), written from RecyclerLayout's one call: a vertical
// list of the SectioningAdapter's headers, items and footers; the headers scroll with the list.
package com.dalnobex.recycler.libs.stickyheder;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Headers scroll away with their section in this stub, unlike the library, which pins the current
 * header at the top.
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() {
        // LinearLayoutManager does not use the context
        super(null, VERTICAL, false);
    }
}
