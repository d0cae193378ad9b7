/*
 * Builds a graph-view adapter that hands view-holder creation and node binding to B4A subs named
 * by the stored event prefix. The layout type given at construction decides which anonymous
 * BaseGraphAdapter getAdapter returns. In B4A mode the graphitem layout's root group is wrapped in
 * a panel and sent to the create sub. In XML mode the layoutId view is kept as is. Both modes wrap
 * each Node in a GraphNodeObject and raise the bind sub with the view, the node and the position.
 */
package com.dalnobex.recycler.adapter;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.R;
import com.dalnobex.recycler.core.GraphNodeObject;
import com.dalnobex.recycler.enums.enums;
import com.dalnobex.recycler.libs.graphview.BaseGraphAdapter;
import com.dalnobex.recycler.libs.graphview.Graph;
import com.dalnobex.recycler.libs.graphview.Node;
import com.dalnobex.recycler.utils.EventsClass;
import com.dalnobex.recycler.views.PersianPanelWrapper;

public class GraphAdapter{
    private int layoutId;
    private String Event;
    private BA ba;
    private enums.LayoutType layoutType;
    /**
     * The event prefix is stored exactly as given, with no case change, and every event name is
     * built from it.
     */
    public  GraphAdapter(String event, BA ba, enums.LayoutType lt,int lid){
        Event=event;
        this.ba=ba;
        layoutType=lt;
        layoutId=lid;
    }
    public BaseGraphAdapter getAdapter(final Graph graph){
        switch (layoutType){
            case B4A:
                // The item layout is fixed to graphitem here, so the layoutId passed to the
                // constructor is used only by the XML branch.
                return new BaseGraphAdapter<B4AGraphViewHolder>(ba.context,R.layout.graphitem,graph){


                    @Override
                    public B4AGraphViewHolder onCreateViewHolder(View view, final int position) {
                        PersianPanelWrapper ppw=new PersianPanelWrapper();
                        // The inflated graphitem view must contain the rootreleative group. The
                        // same wrapper is both passed to the create sub and kept by the holder, so
                        // views added in the sub stay in the holder.
                        ppw.setObject((ViewGroup) view.findViewById(R.id.rootreleative));
                        ba.raiseEvent(this,Event+ EventsClass.onCreateViewHolder,ppw.getObject(),position);
                        return new B4AGraphViewHolder(ppw);
                    }


                    @Override
                    public void onBindViewHolder(B4AGraphViewHolder viewHolder, Node data, final int position) {
                        // A new wrapper is made for each bind, so the sub gets the Node for this
                        // position and never a cached one.
                        GraphNodeObject bo=new GraphNodeObject();
                        bo.setObject(data);
                        ba.raiseEvent(this,Event+ EventsClass.onBindNodeViewHolder,viewHolder.Panel.getObject(),bo,position);

                    }
                };



            case XML:
                // Unlike the B4A branch, no create sub is raised here; the view built from
                // layoutId goes straight into the holder.
                return new BaseGraphAdapter<GraphViewHolder>(ba.context,layoutId,graph){


                    @Override
                    public GraphViewHolder onCreateViewHolder(View view, final int position) {
                        return new GraphViewHolder(view);
                    }


                    @Override
                    public void onBindViewHolder(GraphViewHolder viewHolder, Node data, final int position) {
                        GraphNodeObject bo=new GraphNodeObject();
                        bo.setObject(data);
                        ba.raiseEvent(this,Event+ EventsClass.onBindNodeViewHolder,viewHolder.view,bo,position);

                    }
                };

        }

        // This is reached only when layoutType matches neither case, so the caller gets null
        // instead of an adapter.
        return null;
    }
    /**
     * These holders only carry the root panel or view from create to bind.
     */
    private class B4AGraphViewHolder {
        public PanelWrapper Panel;
        B4AGraphViewHolder(PanelWrapper p){
            Panel=p;
        }

    }
    private class GraphViewHolder {
        public View view;
        GraphViewHolder(View p){
            view=p;
        }

    }


}
