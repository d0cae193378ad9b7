// Stand-in for ViewPagerLayoutManager's base class (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager), written from its callers: RecyclerLayout (through the managers
// below) and the in-tree PageSnapHelper. The items stand in a plain list (the circle, scale,
// rotate and 3D looks of the managers are visual effects, their settings kept); mOffset is how far
// the list is scrolled from item 0 and mInterval the size of one item, both in pixels.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items are laid out by the stock LinearLayoutManager, which takes the builder's context,
 * orientation and reverse flag. After every layout and every scroll, mOffset and mInterval are
 * measured again from the first visible child. With no child on screen, mOffset drops to 0 while
 * mInterval keeps its last size.
 */
public abstract class ViewPagerLayoutManager extends LinearLayoutManager {
    float mOffset;
    float mInterval;
    int mOrientation;

    private final BaseBuilder<?> settings;
    private boolean enableBringCenterToFront;

    ViewPagerLayoutManager(BaseBuilder<?> settings) {
        super(settings.context, settings.orientation, settings.reverseLayout);
        this.settings = settings;
    }

    /**
     * The settings of all six managers' builders (each manager's calls use their own part of
     * them); the managers keep them.
     */
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> {
        final Context context;
        final int itemSpace;
        int orientation = HORIZONTAL;
        boolean reverseLayout;
        float moveSpeed = 1f;
        int maxVisibleItemCount = -1;
        int distanceToBottom = Integer.MAX_VALUE;
        float minScale = 0.8f;
        float centerScale = 1.2f;
        float maxAlpha = 1f;
        float minAlpha = 1f;
        float angle = 30f;
        boolean reverseRotate;
        boolean flipRotate;
        boolean rotateFromEdge;
        int radius = -1;
        int angleInterval = 30;
        int gravity;
        int zAlignment;
        float maxRemoveAngle = 90f;
        float minRemoveAngle = -90f;

        BaseBuilder(Context context, int itemSpace) {
            this.context = context;
            this.itemSpace = itemSpace;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setOrientation(int orientation) {
            this.orientation = orientation;
            return self();
        }

        public B setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
            return self();
        }

        public B setMoveSpeed(float moveSpeed) {
            this.moveSpeed = moveSpeed;
            return self();
        }

        public B setMaxVisibleItemCount(int maxVisibleItemCount) {
            this.maxVisibleItemCount = maxVisibleItemCount;
            return self();
        }

        public B setDistanceToBottom(int distanceToBottom) {
            this.distanceToBottom = distanceToBottom;
            return self();
        }

        public B setMinScale(float minScale) {
            this.minScale = minScale;
            return self();
        }

        public B setCenterScale(float centerScale) {
            this.centerScale = centerScale;
            return self();
        }

        public B setMaxAlpha(float maxAlpha) {
            this.maxAlpha = maxAlpha;
            return self();
        }

        public B setMinAlpha(float minAlpha) {
            this.minAlpha = minAlpha;
            return self();
        }

        public B setAngle(float angle) {
            this.angle = angle;
            return self();
        }

        public B setReverseRotate(boolean reverseRotate) {
            this.reverseRotate = reverseRotate;
            return self();
        }

        public B setFlipRotate(boolean flipRotate) {
            this.flipRotate = flipRotate;
            return self();
        }

        public B setRotateFromEdge(boolean rotateFromEdge) {
            this.rotateFromEdge = rotateFromEdge;
            return self();
        }

        public B setRadius(int radius) {
            this.radius = radius;
            return self();
        }

        public B setAngleInterval(int angleInterval) {
            this.angleInterval = angleInterval;
            return self();
        }

        public B setGravity(int gravity) {
            this.gravity = gravity;
            return self();
        }

        public B setZAlignment(int zAlignment) {
            this.zAlignment = zAlignment;
            return self();
        }

        public B setMaxRemoveAngle(float maxRemoveAngle) {
            this.maxRemoveAngle = maxRemoveAngle;
            return self();
        }

        public B setMinRemoveAngle(float minRemoveAngle) {
            this.minRemoveAngle = minRemoveAngle;
            return self();
        }
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
        mOrientation = orientation;
    }

    /**
     * The flag is stored but read nowhere here, so the centre item is never drawn above its
     * neighbours, as the library draws it when this is on.
     */
    public void setEnableBringCenterToFront(boolean enable) {
        enableBringCenterToFront = enable;
    }

    /** The list does not loop. */
    public boolean getInfinite() {
        // This stub always returns false, whereas the library returns whatever its infinite-loop
        // setting holds.
        return false;
    }

    public float getMaxOffset() {
        return Math.max(0, getItemCount() - 1) * mInterval;
    }

    public float getMinOffset() {
        return 0;
    }

    /** The item nearest the start of the list. */
    public int getCurrentPositionOffset() {
        return mInterval == 0 ? 0 : Math.round(mOffset / mInterval);
    }

    /** Offsets are in pixels, so a pixel scrolled is a pixel of offset. */
    public float getDistanceRatio() {
        return 1f;
    }

    private void updateOffset() {
        int position = findFirstVisibleItemPosition();
        View first = position == RecyclerView.NO_POSITION ? null : findViewByPosition(position);
        if (first == null) {
            mOffset = 0;
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        mInterval = horizontal ? getDecoratedMeasuredWidth(first) : getDecoratedMeasuredHeight(first);
        float gone;
        if (!getReverseLayout())
            gone = horizontal ? getPaddingLeft() - getDecoratedLeft(first) : getPaddingTop() - getDecoratedTop(first);
        else
            gone = horizontal ? getDecoratedRight(first) - (getWidth() - getPaddingRight())
                    : getDecoratedBottom(first) - (getHeight() - getPaddingBottom());
        mOffset = position * mInterval + gone;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateOffset();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        updateOffset();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateOffset();
        return scrolled;
    }
}
