// Stand-in for GraphView's BuchheimWalkerConfiguration (bundled by PersianRecyclerLayout as
// libs.graphview.tree), written from RecyclerLayout.setUpGraph: the spacings and orientation of
// the tree layout, made by a builder.
package com.dalnobex.recycler.libs.graphview.tree;

public class BuchheimWalkerConfiguration {
    public static final int ORIENTATION_TOP_BOTTOM = 1;
    public static final int ORIENTATION_BOTTOM_TOP = 2;
    public static final int ORIENTATION_LEFT_RIGHT = 3;
    public static final int ORIENTATION_RIGHT_LEFT = 4;

    final int siblingSeparation;
    final int levelSeparation;
    final int subtreeSeparation;
    final int orientation;

    private BuchheimWalkerConfiguration(Builder b) {
        siblingSeparation = b.siblingSeparation;
        levelSeparation = b.levelSeparation;
        subtreeSeparation = b.subtreeSeparation;
        orientation = b.orientation;
    }

    public static class Builder {
        private int siblingSeparation = 100;
        private int levelSeparation = 100;
        private int subtreeSeparation = 100;
        private int orientation = ORIENTATION_TOP_BOTTOM;

        public Builder setSiblingSeparation(int siblingSeparation) {
            this.siblingSeparation = siblingSeparation;
            return this;
        }

        public Builder setLevelSeparation(int levelSeparation) {
            this.levelSeparation = levelSeparation;
            return this;
        }

        public Builder setSubtreeSeparation(int subtreeSeparation) {
            this.subtreeSeparation = subtreeSeparation;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public BuchheimWalkerConfiguration build() {
            return new BuchheimWalkerConfiguration(this);
        }
    }
}
