/*
 * Drives a RecyclerView from B4A subs named by the lower-cased event prefix. It works the same way
 * as the plain recycler adapter, except in how long clicks are wired. The create sub either fills
 * a new BALayout panel in B4A mode or returns a layout name to inflate in XML mode. Each bind
 * records the position on the RecyclerLayout, attaches click listeners to the item's views and
 * raises the bind sub. When no Java listener is set and the long-click sub exists, only the root
 * panel or item view gets a long-click listener. That listener reports the holder's current
 * position at the moment of the press.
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

public class RippleRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    protected BA ba;
    private String Eventname;
    private RecyclerLayout LV;
    private int Count;
    private boolean Clickable;
    private enums.LayoutType layoutType;
    private OnItemClickListener mOnItemClickListener;


    public RippleRecyclerAdapter(RecyclerLayout LV,BA ba,String Eventname,int Count, boolean clickable, enums.LayoutType lt) {
        this.Count = Count;
        this.ba = ba;
        // Sub names are matched in lower case, so the prefix is normalized here with B4A's
        // culture.
        this.Eventname = Eventname.toLowerCase(BA.cul);
        this.Clickable=clickable;
        this.LV=LV;
        layoutType=lt;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        String viewname = null;
        switch (layoutType) {
            case B4A:
                PersianPanelWrapper panel=new PersianPanelWrapper();
                panel.setObject(new BALayout(viewGroup.getContext()));

                // The RecyclerLayout's object is the sender of the create event, and the new panel
                // and the view type are its arguments.
                ba.raiseEvent(LV.getObject(), Eventname+ EventsClass.onCreateViewHolder,panel.getObject(),type);
                return new B4AViewHolder(panel);
            case XML:
                try {
                    // Any failure, including a result that is not a String, leaves viewname null
                    // and is not reported.
                    viewname = (String)  ba.raiseEvent(this, Eventname+ EventsClass.onCreateViewHolder,null,type);
                }
                catch (Exception ignored){
                }
                // Without a name, control leaves the switch and gets the empty placeholder holder.
                if (viewname!=null) {
                    // Inflating with attachToRoot false lets RecyclerView add the view itself. The
                    // name must match a layout resource that Getid can find.
                    View xmlView = LayoutInflater.from(ba.context).inflate(new Getid().getResourceId("layout", viewname), viewGroup, false);
                    return new RecyclerViewHolder(xmlView);
                }

        }
        // Empty placeholder holder when no layout was provided
        return new RecyclerView.ViewHolder(new ViewGroup(ba.context) {
            // The placeholder's onLayout does nothing, so the empty group never places children.
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        }) {};

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (layoutType) {
            case B4A:
                // The position is stored on the RecyclerLayout before the listeners are attached
                // and before the bind sub runs.
                LV.setAdapterPosition(viewHolder.getAdapterPosition());

            // Exceptions from wiring listeners are ignored, so binding still reaches the bind sub.
            try {


               if (mOnItemClickListener!=null) {
                    // Click listeners capture the bind-time position. A rebind replaces them, so
                    // reused holders report their new position.
                    onFanclickelement(((B4AViewHolder)viewHolder).Panel,viewHolder.getAdapterPosition());
                } else {
                    onclickelement(((B4AViewHolder)viewHolder).Panel,viewHolder.getAdapterPosition());
                   if (ba.subExists((Eventname+EventsClass.OnItemLongClick))) {
                       ((B4AViewHolder)viewHolder).Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
                       @Override
                       public boolean onLongClick(View view) {
                           // This event passes the panel and reads getAdapterPosition when the
                           // press happens, not at bind time, and sends no tag. A holder that is
                           // no longer in the adapter reports RecyclerView's NO_POSITION, which is
                           // -1.
                           ba.raiseEvent(this, Eventname+EventsClass.OnItemLongClick,((B4AViewHolder)viewHolder).Panel.getObject(),viewHolder.getAdapterPosition());
                           return true;
                       }
                   });
                   }
               }


            }catch (Exception ignored){

            }

                // Here the view type is computed again, by raising the getItemViewType sub once
                // more for this position.
                ba.raiseEvent(this, Eventname+EventsClass.onBindViewHolder,((B4AViewHolder)viewHolder).Panel.getObject(),viewHolder.getAdapterPosition(),getItemViewType(viewHolder.getAdapterPosition()));
                break;

            case XML:
                LV.setAdapterPosition(viewHolder.getAdapterPosition());
                if (mOnItemClickListener!=null) {
                    // A set Java listener replaces both the click sub and the long-click wiring
                    // for this bind.
                    onclickFanXml(viewHolder.itemView,viewHolder.getAdapterPosition());
                } else {
                    onclickXml(viewHolder.itemView,viewHolder.getAdapterPosition());
                    if (ba.subExists((Eventname+EventsClass.OnItemLongClick))) {
                        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                // As in the B4A branch, this passes the root item view and the
                                // live adapter position, not a tag or a bind-time position.
                                ba.raiseEvent(this, Eventname+EventsClass.OnItemLongClick,viewHolder.itemView,viewHolder.getAdapterPosition());
                                return true;
                            }
                        });
                    }
                }

                ba.raiseEvent(this, Eventname+EventsClass.onBindViewHolder,viewHolder.itemView,viewHolder.getAdapterPosition(),getItemViewType(viewHolder.getAdapterPosition()));

                break;

        }
    }
    /**
     * Each view from GetAllViewsRecursive forwards clicks to the Java listener with the bound
     * position and the clicked view.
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
                    // The clicked view is the sender, and its tag, the view and the bound position
                    // are the arguments.
                    ba.raiseEvent(view, Eventname+EventsClass.OnItemClick,view.getTag(),view,Position);

                }
            });
        }

    }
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


    /**
     * The result holds only leaf views, and a group never lists itself. A root group with no
     * children gives an empty list, so the item receives no click listeners.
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
     * RecyclerView learns of the new count only once the adapter is notified.
     */
    public void setUpdateCount(int i){
        Count = i;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // A missing sub leaves nothing to unbox, and a non-Integer result fails the cast.
            // Either case is caught and gives the default type 0.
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
     * When this listener is set, it takes clicks in place of the OnItemClick sub.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position, View view);
    }
}
