/*
 * Drives a tree adapter whose row views come from XML layouts named by a B4A event, and it can
 * optionally indent each row by node depth. The creation event returns a layout name, which is
 * resolved to a resource id and inflated. Binding can set a depth padding first and then raises
 * the bind event with the inflated view. The setAutoTree and setRtl flags only affect binds that
 * happen after they are set. Expand, collapse and last-node clicks reach the app through the
 * adapter's own listener registration.
 */
package com.dalnobex.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import com.dalnobex.recycler.core.TreeNode;
import com.dalnobex.recycler.libs.treerecyclerview.BaseNode;
import com.dalnobex.recycler.libs.treerecyclerview.BaseTreeAdapter;
import com.dalnobex.recycler.utils.EventsClass;
import com.dalnobex.recycler.utils.Getid;

public class TreeXMLAdapter extends BaseTreeAdapter<BaseNode, TreeXMLAdapter.Holder> implements BaseTreeAdapter.OnItemClickListener<BaseNode> {
    protected BA ba;
    private String Eventname;
    /**
     * Both flags start false, so rows get no automatic indentation until setAutoTree(true) is
     * called.
     */
    private boolean isAutoTree;
    private boolean isRtl;

    public TreeXMLAdapter(BA ba, String Eventname) {
        super();
        this.ba = ba;
        this.Eventname = Eventname.toLowerCase(BA.cul);
        setListener(this);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        String i = null;
        try {
            // The handler's return value is cast to String. A non-String result throws here and is
            // swallowed by the empty catch, so it leads to the same fallback as returning null.
            i = (String) ba.raiseEvent(this, Eventname + EventsClass.onCreateViewHolder, null, viewType);
        } catch (Exception x) {

        }

        if (i != null) {
            // Inflating with attachToRoot false uses the parent only for layout params, because
            // the RecyclerView attaches the view itself.
            View view = LayoutInflater.from(ba.context).inflate(new Getid().getResourceId("layout", i), parent, false);

            return new Holder(view);
        } else {
            // With no layout name, the row becomes an empty ViewGroup whose onLayout does nothing,
            // so any children added to it later are never positioned.
            return new Holder(new ViewGroup(ba.context) {
                @Override
                protected void onLayout(boolean b, int i, int i1, int i2, int i3) {
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);


        TreeNode decodeTree = new TreeNode();
        decodeTree.setObject(getItem(holder.getAdapterPosition()));

        if (isAutoTree) {
            if (isRtl) {
                // The indent is 20 pixels per level on the end side, and the other three paddings
                // are reset to 0. For example, level 3 gives right padding 60. This branch uses
                // getItem(position), while the event uses the adapter position.
                holder.itemView.setPadding(0, 0, getItem(position).getLevel() * 20, 0);
            } else {
                holder.itemView.setPadding(getItem(position).getLevel() * 20, 0, 0, 0);
            }
        }

        ba.raiseEvent(this, Eventname + EventsClass.onBindNodeViewHolder, holder.itemView, decodeTree, holder.getAdapterPosition(), getItemViewType(holder.getAdapterPosition()));
    }

    /**
     * Adds nothing to ExpandableHolder and only passes the inflated or fallback view through.
     */
    class Holder extends BaseTreeAdapter<BaseNode, Holder>.ExpandableHolder {
        Holder(View v) {
            super(v);
        }
    }


    @Override
    public void onItemExpand(BaseNode data, int position) {
        TreeNode treeNode = new TreeNode();
        treeNode.setObject(data);
        ba.raiseEvent(this, Eventname + EventsClass.onNodeItemExpand, treeNode, position);
    }

    @Override
    public void onItemCollapsed(BaseNode data, int position) {
        TreeNode treeNode = new TreeNode();
        treeNode.setObject(data);
        ba.raiseEvent(this, Eventname + EventsClass.onNodeItemCollapsed, treeNode, position);
    }

    @Override
    public void onLastTreeNodeItemClick(BaseNode data, int position) {
        TreeNode treeNode = new TreeNode();
        treeNode.setObject(data);
        ba.raiseEvent(this, Eventname + EventsClass.onLastTreeNodeItemClick, treeNode, position);
    }


    /**
     * Rows that are already bound keep their current padding until they are bound again.
     */
    public void setAutoTree(boolean autoTree) {
        isAutoTree = autoTree;
    }

    public void setRtl(boolean rtl) {
        isRtl = rtl;
    }
}
