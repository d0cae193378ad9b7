/*
 * Adapts a RecyclerView to B4A by raising subs named by the lower-cased event prefix plus
 * EventsClass suffixes for holder creation, binding, view types and clicks. The item count is kept
 * locally and changes only through setUpdateCount, so RecyclerView sees a new count only after it
 * is set and the adapter is notified. In B4A mode each holder is a new BALayout panel that the
 * create sub fills. In XML mode the create sub returns a layout name, which is then inflated. Each
 * bind records the position on the RecyclerLayout, attaches listeners and then raises the bind
 * sub.
 */
package com.dalnobex.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.core.RecyclerLayout;
import com.dalnobex.recycler.enums.enums;
import com.dalnobex.recycler.holder.B4AViewHolder;
import com.dalnobex.recycler.holder.RecyclerViewHolder;
import com.dalnobex.recycler.utils.EventsClass;
import com.dalnobex.recycler.utils.Getid;
import com.dalnobex.recycler.views.PersianPanelWrapper;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    protected BA ba;
    protected String Eventname;
    private RecyclerLayout LV;
    private int Count;
    private boolean Clickable;
    private enums.LayoutType layoutType;
    private OnItemClickListener mOnItemClickListener;


    public RecyclerAdapter(RecyclerLayout LV,BA ba,String Eventname,int Count,boolean clickable,enums.LayoutType layoutType) {
        this.Count = Count;
        this.ba = ba;
        // B4A looks subs up by lower-case name, so the prefix is normalized once here, and every
        // event name built from it stays lower case.
        this.Eventname = Eventname.toLowerCase(BA.cul);
        this.Clickable=clickable;
        this.LV=LV;
        this.layoutType=layoutType;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        String viewname = null;
        switch (layoutType) {
            case B4A:
                PersianPanelWrapper panel=new PersianPanelWrapper();
                panel.setObject(new BALayout(viewGroup.getContext()));

                // The sender here is the RecyclerLayout's object, while the other events in this
                // class use the adapter as sender.
                ba.raiseEvent(LV.getObject(), Eventname+ EventsClass.onCreateViewHolder,panel.getObject(),type);
                return new B4AViewHolder(panel);
            case XML:
                try {
                    // In XML mode the create sub must return a layout file name. A missing sub or
                    // a non-String result leaves viewname null, because the exception is
                    // swallowed.
                    viewname = (String)  ba.raiseEvent(this, Eventname+ EventsClass.onCreateViewHolder,null,type);
                }
                catch (Exception ignored){
                }
                // When no name was returned, the switch ends and the empty placeholder below is
                // returned, so that item shows nothing.
                if (viewname!=null) {
                    // Getid resolves the name to a layout resource id. Passing false for
                    // attachToRoot leaves attaching the view to RecyclerView.
                    View xmlView = LayoutInflater.from(ba.context).inflate(new Getid().getResourceId("layout", viewname), viewGroup, false);
                    return new RecyclerViewHolder(xmlView);
                }

        }
        // Empty placeholder holder when no layout was provided
        return new RecyclerView.ViewHolder(new ViewGroup(ba.context) {
            // ViewGroup requires onLayout; leaving it empty gives the placeholder no child layout.
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        }) {};

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (layoutType) {
            case B4A:
                // The position is recorded on the RecyclerLayout before the listeners are wired
                // and before the bind sub is raised.
                LV.setAdapterPosition(viewHolder.getAdapterPosition());

            // Failures while wiring listeners are swallowed, so the bind sub below is still
            // raised.
            try {


               if (mOnItemClickListener!=null) {
                    // Listeners capture the position at bind time. A holder bound at 3 and reused
                    // at 7 has each listener replaced on the second bind, so clicks report 7.
                    onFanclickelement(((B4AViewHolder)viewHolder).Panel,viewHolder.getAdapterPosition());
                } else {
                    onclickelement(((B4AViewHolder)viewHolder).Panel,viewHolder.getAdapterPosition());
                   // Long-click listeners are attached only when the sub exists. While a Java
                   // click listener is set, long clicks are not wired at all.
                   if (ba.subExists((Eventname+EventsClass.OnItemLongClick))) {
                       onLongclickelement(((B4AViewHolder)viewHolder).Panel,viewHolder.getAdapterPosition());
                   }
               }
            }catch (Exception ignored){

            }

                // The view type passed to the sub comes from calling getItemViewType again, which
                // raises the getItemViewType sub a second time for the same position.
                ba.raiseEvent(this, Eventname+EventsClass.onBindViewHolder,((B4AViewHolder)viewHolder).Panel.getObject(),viewHolder.getAdapterPosition(),getItemViewType(viewHolder.getAdapterPosition()));
                break;

            case XML:
                LV.setAdapterPosition(viewHolder.getAdapterPosition());
                if (mOnItemClickListener!=null) {
                    onclickFanXml(viewHolder.itemView,viewHolder.getAdapterPosition());
                } else {
                    onclickXml(viewHolder.itemView,viewHolder.getAdapterPosition());
                    if (ba.subExists((Eventname+EventsClass.OnItemLongClick))) {
                        onLongclickXml(viewHolder.itemView,viewHolder.getAdapterPosition());
                    }
                }

                ba.raiseEvent(this, Eventname+EventsClass.onBindViewHolder,viewHolder.itemView,viewHolder.getAdapterPosition(),getItemViewType(viewHolder.getAdapterPosition()));

                break;

        }
    }
    /**
     * Every view that GetAllViewsRecursive returns gets a listener that sends the bound position
     * and the clicked view to the Java listener instead of to a sub.
     */
    private void onFanclickelement(final PanelWrapper panel,final int Position){
        final BA.IterableList views = panel.GetAllViewsRecursive();
        for (int i = 0; i < views.getSize(); i++) {
            final View p =(View)views.Get(i);
            p.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClicked(Position,view);

                }
            });
        }

    }

    private void onclickelement(final PanelWrapper panel,final int Position){
        final BA.IterableList views = panel.GetAllViewsRecursive();
        for (int i = 0; i < views.getSize(); i++) {
            final View p =(View)views.Get(i);
            p.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is the sender, and the sub receives its tag, the view
                    // itself and the bound position.
                    ba.raiseEvent(view, Eventname+EventsClass.OnItemClick,view.getTag(),view,Position);

                }
            });
        }

    }
    private void onLongclickelement(final PanelWrapper panel,final int Position){
        final BA.IterableList views = panel.GetAllViewsRecursive();
        for (int i = 0; i < views.getSize(); i++) {
            final View p =(View)views.Get(i);
            p.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The sender is the listener object, not the view. Returning true consumes the
                    // long press.
                    ba.raiseEvent(this, Eventname+EventsClass.OnItemLongClick,view.getTag(),view,Position);
                    return true;
                }
            });
        }

    }
    /**
     * This mirrors onFanclickelement, but for XML items it walks the tree with getAllChildren.
     */
    private void onclickFanXml(final View view,final int position){
        List<View> views=getAllChildren(view);
        for (View v:views){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClicked(position,view);

                }
            });
        }
    }
    private void onclickXml(final View view,final int position){
        List<View> views=getAllChildren(view);
        for (View v:views){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ba.raiseEvent(view, Eventname+EventsClass.OnItemClick,view.getTag(),view,position);

                }
            });
        }
    }
    private void onLongclickXml(final View view,final int position){
        List<View> views=getAllChildren(view);
        for (View v:views){
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ba.raiseEvent(this, Eventname+EventsClass.OnItemLongClick,view.getTag(),view,position);
                    return true;
                }
            });
        }
    }


    /**
     * Only leaf views are returned: a non-group yields itself, and a group yields its children's
     * leaves but not itself. For example, a LinearLayout holding a TextView and a FrameLayout that
     * holds an ImageView gives [TextView, ImageView]. An XML item whose root has no children
     * therefore gets no listeners.
     */
    private List<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<>();

        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {

            View child = vg.getChildAt(i);

            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }
    /**
     * Changing the count does not notify RecyclerView by itself.
     */
    public void setUpdateCount(int i){
        Count = i;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Casting the sub's Object result unboxes an Integer. A null result or a non-Integer
            // result throws, and the adapter falls back to the default type 0.
            return (int)ba.raiseEvent(this, Eventname+EventsClass.getItemViewType,position);
        }catch (Exception ignored){

        }
        return super.getItemViewType(position);
    }



    @Override
    public int getItemCount() {
        return Count;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * When this listener is set, it replaces the OnItemClick and OnItemLongClick subs for later
     * binds.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, View view);
    }
}
