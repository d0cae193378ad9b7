/*
 * Chooses between the B4A and XML layout types by writing an enum value to the shared map, then
 * returns a new LayoutManager over that map. Unlike GraphLayoutType, XMLLayout here takes no
 * layout name and writes no layoutname entry.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;
import com.dalnobex.recycler.enums.enums;

public class LayoutType {
    private Map Map;
    private RecyclerLayout LayoutView;
    LayoutType(RecyclerLayout LayoutView,Map map) {
        this.Map = map;
        this.LayoutView = LayoutView;
    }

    public LayoutManager BALayout() {
        Map.Put(Constant.layouttype, enums.LayoutType.B4A);
        return new LayoutManager(LayoutView,Map);
    }

    public LayoutManager XMLLayout() {
        Map.Put(Constant.layouttype, enums.LayoutType.XML);
        return new LayoutManager(LayoutView,Map);
    }
}
