// Stand-in for turn-layout-manager's TurnLayoutManager (bundled by PersianRecyclerLayout as
// libs.turnlayoutmanager), written from RecyclerLayout.setupTurnLayout: the items in a plain list
// of the given orientation (0 horizontal, 1 vertical); the arc settings are kept (the arc is a
// visual effect).
package com.dalnobex.recycler.libs.turnlayoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class TurnLayoutManager extends LinearLayoutManager {
    private final int gravity;
    private final int radius;
    private final int peekDistance;
    private final boolean rotate;

    public TurnLayoutManager(Context context, int gravity, int orientation, int radius, int peekDistance, boolean rotate) {
        super(context, orientation, false);
        this.gravity = gravity;
        this.radius = radius;
        this.peekDistance = peekDistance;
        this.rotate = rotate;
    }
}
