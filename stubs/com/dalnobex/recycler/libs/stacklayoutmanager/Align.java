// Stand-in for StackLayoutManager's Align (bundled by PersianRecyclerLayout as
// libs.stacklayoutmanager), written from its callers (PersianStackLayoutManager, RecyclerLayout):
// the side the stack is aligned to.
package com.dalnobex.recycler.libs.stacklayoutmanager;

public enum Align {
    LEFT, RIGHT, TOP, BOTTOM
}
