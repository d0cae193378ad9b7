/*
 * Bridges a tree adapter to B4A event subs, and each row's view is a B4A panel that the app builds
 * and fills in its own handlers. The constructor lowercases the event prefix and registers the
 * adapter as its own click listener. The create, bind, expand, collapse and last-node-click
 * callbacks each raise a prefixed event, and each node is wrapped in a TreeNode first. The panel
 * made in onCreateViewHolder is kept in BAHolder, so the bind event receives that same panel
 * again.
 */
package com.dalnobex.recycler.adapter;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import com.dalnobex.recycler.core.TreeNode;
import com.dalnobex.recycler.libs.treerecyclerview.BaseNode;
import com.dalnobex.recycler.libs.treerecyclerview.BaseTreeAdapter;
import com.dalnobex.recycler.utils.EventsClass;
import com.dalnobex.recycler.views.PersianPanelWrapper;

public class TreeB4AAdapter extends BaseTreeAdapter<BaseNode, TreeB4AAdapter.BAHolder> implements BaseTreeAdapter.OnItemClickListener<BaseNode> {
    protected BA ba;
    private String Eventname;

    /**
     * Registering itself through setListener is what routes expand, collapse and last-node clicks
     * from the base adapter into the event methods below.
     */
    public TreeB4AAdapter(BA ba, String Eventname) {
        super();
        this.ba = ba;
        // BA.raiseEvent looks up subs by lowercase name, so the prefix is lowercased once here and
        // each EventsClass suffix is appended to it.
        this.Eventname = Eventname.toLowerCase(BA.cul);

        setListener(this);
    }

    @Override
    public BAHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PersianPanelWrapper i = new PersianPanelWrapper();
        i.setObject(new BALayout(parent.getContext()));

        // The event fires before the holder exists, so the handler can load a layout into the
        // empty panel while it is still unattached, using viewType to pick which layout.
        ba.raiseEvent(this, Eventname + EventsClass.onCreateViewHolder, i.getObject(),viewType);

        return new BAHolder(i);
    }

    @Override
    public void onBindViewHolder(BAHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        TreeNode treeNode = new TreeNode();
        // The adapter position is read from the holder rather than taken from the position
        // argument, and the same value is sent to the event.
        treeNode.setObject(getItem(holder.getAdapterPosition()));

        ba.raiseEvent(this, Eventname + EventsClass.onBindNodeViewHolder,holder.panel.getObject(), treeNode,holder.getAdapterPosition(), getItemViewType(holder.getAdapterPosition()));
    }

    /**
     * Keeps the wrapper alongside its view, so onBindViewHolder can pass the panel object that was
     * filled at creation time.
     */
    class BAHolder extends BaseTreeAdapter<BaseNode, BAHolder>.ExpandableHolder {
        PersianPanelWrapper panel;

        BAHolder(PersianPanelWrapper v) {
            super(v.getObject());
            panel = v;
        }
    }


    /**
     * A TreeNode wrapper is made for each callback, so handlers always receive that type instead
     * of the raw BaseNode.
     */
    @Override
    public void onItemExpand(BaseNode data, int position) {
        TreeNode treeNode = new TreeNode();
        treeNode.setObject(data);
        ba.raiseEvent(this, Eventname + EventsClass.onNodeItemExpand, treeNode,position);
    }

    @Override
    public void onItemCollapsed(BaseNode data, int position) {
        TreeNode treeNode = new TreeNode();
        treeNode.setObject(data);
        ba.raiseEvent(this, Eventname + EventsClass.onNodeItemCollapsed, treeNode,position);
    }

    @Override
    public void onLastTreeNodeItemClick(BaseNode data, int position) {
        TreeNode treeNode = new TreeNode();
        treeNode.setObject(data);
        ba.raiseEvent(this, Eventname + EventsClass.onLastTreeNodeItemClick, treeNode,position);
    }
}
