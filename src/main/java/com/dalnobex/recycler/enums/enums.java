/*
 * Nested enums name the supported recycler kinds and the two layout sources, XML resource or
 * B4A-built.
 */
package com.dalnobex.recycler.enums;

public class enums {


    public enum RecyclerType {
        NormalRecycler,
        FASTSCROLL,
        INDEXRECYCLER,
        DiscreteScrollView,
        AoutoPlay,
        TreeView,
        GraphView
    }
    public enum LayoutType {
        XML,
        B4A
    }

}
