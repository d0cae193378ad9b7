// Stand-in for Cleveroad's FanLayoutManagerSettings (bundled by PersianRecyclerLayout as
// libs.fanlayoutmanager), written from RecyclerLayout.setupFanLayout: the item size and fan
// settings, made by a builder.
package com.dalnobex.recycler.libs.fanlayoutmanager;

import android.content.Context;

public class FanLayoutManagerSettings {
    final int viewWidthPx;
    final int viewHeightPx;
    /**
     * angleItemBounce and fanRadius are only stored in this stub, and its FanLayoutManager lays
     * cards out in a flat row, unlike Cleveroad's, which uses them to tilt the cards into a fan.
     */
    final float angleItemBounce;
    final boolean fanRadius;

    private FanLayoutManagerSettings(Builder b) {
        float density = b.context.getResources().getDisplayMetrics().density;
        viewWidthPx = Math.round(b.viewWidthDp * density);
        viewHeightPx = Math.round(b.viewHeightDp * density);
        angleItemBounce = b.angleItemBounce;
        fanRadius = b.fanRadius;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private float viewWidthDp = 120;
        private float viewHeightDp = 160;
        private float angleItemBounce = 5;
        private boolean fanRadius;

        Builder(Context context) {
            this.context = context;
        }

        public Builder withAngleItemBounce(float angleItemBounce) {
            this.angleItemBounce = angleItemBounce;
            return this;
        }

        public Builder withFanRadius(boolean fanRadius) {
            this.fanRadius = fanRadius;
            return this;
        }

        public Builder withViewWidthDp(float viewWidthDp) {
            this.viewWidthDp = viewWidthDp;
            return this;
        }

        public Builder withViewHeightDp(float viewHeightDp) {
            this.viewHeightDp = viewHeightDp;
            return this;
        }

        public FanLayoutManagerSettings build() {
            return new FanLayoutManagerSettings(this);
        }
    }
}
