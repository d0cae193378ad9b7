/*
 * Starts the builder chain by recording which kind of recycler to create, then passes the shared
 * Map and layout on to the next step. Every method writes the same recyclertype key, so only the
 * type from the last call survives. Each method returns a new LayoutType, or a GraphLayoutType in
 * the graph case, that carries this same Map forward.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;
import com.dalnobex.recycler.enums.enums;

public class RecyclerType {

    private Map Map = new Map();
    private RecyclerLayout LayoutView;
    /**
     * The constructor is package-private, and it initializes the Map here before any method can
     * Put into it.
     */
    RecyclerType(RecyclerLayout layoutView){
        Map.Initialize();
        LayoutView = layoutView;
    }

    public LayoutType NormalRecycler(){
        Map.Put(Constant.recyclertype, enums.RecyclerType.NormalRecycler);
        return new LayoutType(LayoutView,Map);
    }

    /**
     * FASTSCROLL
     * @return
     */
    public LayoutType FastScrollRecycler(){
        Map.Put(Constant.recyclertype, enums.RecyclerType.FASTSCROLL);
        return new LayoutType(LayoutView,Map);
    }

    /**
     * INDEXRECYCLER
     * @return
     */
    public LayoutType IndexRecycler(){
        Map.Put(Constant.recyclertype, enums.RecyclerType.INDEXRECYCLER);
        return new LayoutType(LayoutView,Map);
    }


    /**
     * DiscreteScrollView
     * @return
     */
    public LayoutType DiscreteScrollView(){
        Map.Put(Constant.recyclertype, enums.RecyclerType.DiscreteScrollView);
        return new LayoutType(LayoutView,Map);
    }

    /**
     * AutoPlay
     * @return
     */
    public LayoutType AutoPlayRecycler(int TimeInterval,int Direction){
        // Auto play is the only type that also records an interval and a direction, and both are
        // stored as given with no range checks.
        Map.Put(Constant.recyclertype, enums.RecyclerType.AoutoPlay);
        Map.Put(Constant.TimeInterval, TimeInterval);
        Map.Put(Constant.Direction, Direction);
        return new LayoutType(LayoutView,Map);
    }

    /**
     * TreeView
     * @return
     */
    public LayoutType TreeViewRecycler(){
        Map.Put(Constant.recyclertype, enums.RecyclerType.TreeView);
        return new LayoutType(LayoutView,Map);
    }


    /**
     * GraphView
     * @return
     */
    public GraphLayoutType GraphViewRecycler(){
        Map.Put(Constant.recyclertype, enums.RecyclerType.GraphView);
        return new GraphLayoutType(LayoutView,Map);
    }

}
