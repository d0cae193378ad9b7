// Stand-in for GraphView's BaseGraphAdapter (bundled by PersianRecyclerLayout as libs.graphview),
// written from its callers (GraphAdapter, RecyclerLayout.setUpGraph): one view per node of the
// graph, inflated from a layout, kept with a holder made by the subclass, and the layout algorithm.
package com.dalnobex.recycler.libs.graphview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class BaseGraphAdapter<VH> extends BaseAdapter {
    private final Context context;
    private final int layoutRes;
    private final Graph graph;
    private Algorithm algorithm;

    public BaseGraphAdapter(Context context, int layoutRes, Graph graph) {
        this.context = context;
        this.layoutRes = layoutRes;
        this.graph = graph;
    }

    public abstract VH onCreateViewHolder(View view, int position);

    public abstract void onBindViewHolder(VH viewHolder, Node data, int position);

    public void setAlgorithm(Algorithm algorithm) {
        this.algorithm = algorithm;
    }

    public Algorithm getAlgorithm() {
        return algorithm;
    }

    public Graph getGraph() {
        return graph;
    }

    public Node getNode(int position) {
        return graph.getNode(position);
    }

    /** The graph changed: the graph view makes its node views again and lays them out anew. */
    public void notifyInvalidated() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return graph.getNodeCount();
    }

    @Override
    public Object getItem(int position) {
        return getNode(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        VH holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            holder = onCreateViewHolder(view, position);
            view.setTag(holder);
        } else {
            holder = (VH) view.getTag();
        }
        onBindViewHolder(holder, getNode(position), position);
        return view;
    }
}
