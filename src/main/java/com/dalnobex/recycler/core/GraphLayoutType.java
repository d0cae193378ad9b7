/*
 * Records whether the layout comes from a B4A layout or from a named XML layout, then hands the
 * same map and view to a new LayoutManager for the next stage of configuration. The constructor is
 * package-private, so only code in this package creates instances.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;
import com.dalnobex.recycler.enums.enums;

public class GraphLayoutType {
    private Map Map;
    private RecyclerLayout LayoutView;
    GraphLayoutType(RecyclerLayout LayoutView,Map map) {
        this.Map = map;
        this.LayoutView = LayoutView;
    }

    public LayoutManager BALayout() {
        Map.Put(Constant.layouttype, enums.LayoutType.B4A);
        return new LayoutManager(LayoutView,Map);
    }

    public LayoutManager XMLLayout(String LayoutName) {
        Map.Put(Constant.layouttype, enums.LayoutType.XML);
        // The name is stored as passed, next to the XML layout type.
        Map.Put(Constant.layoutname,LayoutName);
        return new LayoutManager(LayoutView,Map);
    }
}
