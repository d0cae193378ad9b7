// Stand-in for LadderLayoutManager (bundled by PersianRecyclerLayout as libs.ladderlayoutmanager),
// written from RecyclerLayout.setupladerlayout: the items in a plain list of the given orientation
// (0 horizontal, 1 vertical); the ladder and its child decoration are a visual effect, their
// settings kept.
package com.dalnobex.recycler.libs.ladderlayoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LadderLayoutManager extends LinearLayoutManager {
    /** Decorates the children of the ladder (kept as a setting). */
    public interface ChildDecorateHelper {
    }

    /** Raises the children near the first place, up to the given elevation. */
    public static class DefaultChildDecorateHelper implements ChildDecorateHelper {
        /**
         * The elevation is only stored. Nothing in this stub raises any child, so it has no effect
         * here.
         */
        private final float maxElevation;

        public DefaultChildDecorateHelper(float maxElevation) {
            this.maxElevation = maxElevation;
        }
    }

    private final float itemHeightWidthRatio;
    private final float scale;
    private int childPeekSize;
    private int maxItemLayoutCount;
    private float vanishOffset;
    private ChildDecorateHelper decorateHelper;

    public LadderLayoutManager(float itemHeightWidthRatio, float scale, int orientation) {
        // LinearLayoutManager does not use the context
        super(null, orientation, false);
        this.itemHeightWidthRatio = itemHeightWidthRatio;
        this.scale = scale;
    }

    public void setChildPeekSize(int childPeekSize) {
        this.childPeekSize = childPeekSize;
    }

    public void setMaxItemLayoutCount(int maxItemLayoutCount) {
        this.maxItemLayoutCount = maxItemLayoutCount;
    }

    public void setVanishOffset(float vanishOffset) {
        this.vanishOffset = vanishOffset;
    }

    public void setChildDecorateHelper(ChildDecorateHelper helper) {
        this.decorateHelper = helper;
    }

    public void setReverse(boolean reverse) {
        setReverseLayout(reverse);
    }
}
