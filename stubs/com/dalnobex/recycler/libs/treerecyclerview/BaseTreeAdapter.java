// Stand-in for the tree adapter of PersianRecyclerLayout's bundled tree library
// (libs.treerecyclerview), written from its callers (TreeB4AAdapter, TreeXMLAdapter,
// RecyclerLayout's node methods). The expanding and collapsing is real: the rows are the nodes
// whose ancestors (found through id/pid) are all expanded, in the order of the list given.
package com.dalnobex.recycler.libs.treerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public abstract class BaseTreeAdapter<T extends BaseNode, VH extends BaseTreeAdapter<T, VH>.ExpandableHolder>
        extends RecyclerView.Adapter<VH> {

    /** Told when a row with children opens or closes, and when a row without children is clicked. */
    public interface OnItemClickListener<T> {
        void onItemExpand(T data, int position);

        void onItemCollapsed(T data, int position);

        void onLastTreeNodeItemClick(T data, int position);
    }

    /** A row; a click on it expands, collapses or reports the node bound to it. */
    public class ExpandableHolder extends RecyclerView.ViewHolder {
        public ExpandableHolder(View itemView) {
            super(itemView);
        }
    }

    private List<T> nodes = new ArrayList<T>();
    private final List<T> visible = new ArrayList<T>();
    private final Set<T> expanded = Collections.newSetFromMap(new IdentityHashMap<T, Boolean>());
    private OnItemClickListener<T> listener;
    private boolean collapsable = true;

    public void setListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    /** All the nodes of the tree; every node starts collapsed, so the roots are the rows. */
    public void setupList(List<T> list) {
        nodes = new ArrayList<T>(list);
        expanded.clear();
        rebuild();
    }

    public T getItem(int position) {
        return visible.get(position);
    }

    @Override
    public int getItemCount() {
        return visible.size();
    }

    public boolean isCollapsed(T node) {
        return !expanded.contains(node);
    }

    public void setCollapsed(T node, boolean collapsed) {
        if (collapsed)
            expanded.remove(node);
        else
            expanded.add(node);
        rebuild();
        notifyDataSetChanged();
    }

    /** The node whose id is this node's pid, or null for a root. */
    public T getParentNode(T node) {
        for (T n : nodes)
            if (n != node && n.getId() == node.getPid())
                return n;
        return null;
    }

    /** Whether a click on an expanded row collapses it. */
    public boolean isCollapsable() {
        return collapsable;
    }

    public void setCollapsable(boolean collapsable) {
        this.collapsable = collapsable;
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    toggle(pos);
            }
        });
    }

    private void toggle(int position) {
        T node = visible.get(position);
        if (!node.hasChild()) {
            if (listener != null)
                listener.onLastTreeNodeItemClick(node, position);
            return;
        }
        int before = visible.size();
        if (expanded.contains(node)) {
            if (!collapsable)
                return;
            expanded.remove(node);
            rebuild();
            notifyItemRangeRemoved(position + 1, before - visible.size());
            if (listener != null)
                listener.onItemCollapsed(node, position);
        } else {
            expanded.add(node);
            rebuild();
            notifyItemRangeInserted(position + 1, visible.size() - before);
            if (listener != null)
                listener.onItemExpand(node, position);
        }
    }

    /** The rows: each root, then the rows under it while it is expanded, depth first. */
    private void rebuild() {
        visible.clear();
        for (T n : nodes)
            if (getParentNode(n) == null)
                addVisible(n, 0);
    }

    private void addVisible(T node, int depth) {
        visible.add(node);
        if (!expanded.contains(node) || depth > nodes.size())
            return;
        for (T n : nodes)
            if (n != node && n.getPid() == node.getId())
                addVisible(n, depth + 1);
    }
}
