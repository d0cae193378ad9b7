// Stand-in for DiscreteScrollView's ScaleTransformer (bundled by PersianRecyclerLayout as
// libs.discretescrollview.transform), written from RecyclerLayout.setupDiscrete: scales each item
// from maxScale at the centre to minScale one item away, about its pivot, made by a builder.
package com.dalnobex.recycler.libs.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {
    private final float minScale;
    private final float maxScale;
    private final Pivot.X pivotX;
    private final Pivot.Y pivotY;

    private ScaleTransformer(Builder b) {
        minScale = b.minScale;
        maxScale = b.maxScale;
        pivotX = b.pivotX;
        pivotY = b.pivotY;
    }

    /** position: the item's distance from the centre in items, already clamped by the view. */
    public void transformItem(View item, float position) {
        item.setPivotX(pivotX == Pivot.X.LEFT ? 0 : pivotX == Pivot.X.RIGHT ? item.getWidth() : item.getWidth() / 2f);
        item.setPivotY(pivotY == Pivot.Y.TOP ? 0 : pivotY == Pivot.Y.BOTTOM ? item.getHeight() : item.getHeight() / 2f);
        float scale = maxScale + (minScale - maxScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;
        private float maxScale = 1f;
        private Pivot.X pivotX = Pivot.X.CENTER;
        private Pivot.Y pivotY = Pivot.Y.CENTER;

        public Builder setMinScale(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder setMaxScale(float maxScale) {
            this.maxScale = maxScale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivotX) {
            this.pivotX = pivotX;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivotY) {
            this.pivotY = pivotY;
            return this;
        }

        public ScaleTransformer build() {
            return new ScaleTransformer(this);
        }
    }
}
