// Stand-in for CardLayoutManager's CardAdapter (bundled by PersianRecyclerLayout as
// libs.cardlayoutmanager), written from its one user, the in-tree OnAnimationListener: only its
// annotation for the swipe directions (CardLayoutManager.DIRECTION_START / DIRECTION_END).
package com.dalnobex.recycler.libs.cardlayoutmanager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CardAdapter {
    private CardAdapter() {
    }

    /** Marks an int that is CardLayoutManager.DIRECTION_START or DIRECTION_END. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SwipeDirectionAllowed {
    }
}
