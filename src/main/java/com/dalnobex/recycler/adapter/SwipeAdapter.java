/*
 * Adapts a RecyclerView to swipe-menu rows whose views come from B4A subs named by the lower-cased
 * event prefix. The create sub must return a SwipeMenuLayout, which B4ASwipeHolder wraps as
 * ContentPanel and CreatePanel. On each bind both panels go to the bind sub inside a SwipeLayout.
 * After that sub returns, ContentPanel is given CreatePanel's height. Then every view in the two
 * panels gets a click listener, raising OnContentClick for ContentPanel and OnItemClick for
 * CreatePanel. The count comes only from setUpdateCount.
 */
package com.dalnobex.recycler.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.core.RecyclerLayout;
import com.dalnobex.recycler.core.SwipeLayout;
import com.dalnobex.recycler.enums.enums;
import com.dalnobex.recycler.holder.B4ASwipeHolder;
import com.dalnobex.recycler.libs.swipedeletview.SwipeMenuLayout;
import com.dalnobex.recycler.utils.EventsClass;

public class SwipeAdapter extends RecyclerView.Adapter<B4ASwipeHolder>{
    protected BA ba;
    private String Eventname;
    private RecyclerLayout LV;
    private int Count;
    private boolean Clickable;
    private enums.LayoutType layoutType;



    public SwipeAdapter(RecyclerLayout LV,BA ba,String Eventname,int Count, boolean clickable, enums.LayoutType lt) {
        this.Count = Count;
        this.ba = ba;
        // The prefix is lower-cased because B4A finds subs by lower-case name.
        this.Eventname = Eventname.toLowerCase(BA.cul);
        this.Clickable=clickable;
        this.LV=LV;
        layoutType=lt;
    }



    @Override
    public B4ASwipeHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        // There is no fallback here: if the sub returns something other than a SwipeMenuLayout,
        // the cast throws out of onCreateViewHolder.
        return new B4ASwipeHolder((SwipeMenuLayout)ba.raiseEvent(this, Eventname+ EventsClass.onCreateViewHolder,null,type));

    }

    @Override
    public void onBindViewHolder(final B4ASwipeHolder viewHolder, final int position) {
            // A new SwipeLayout is built on each bind to give the sub both panels of this holder
            // together.
            SwipeLayout swipeLayout=new SwipeLayout();
            swipeLayout.setContentPanel(viewHolder.ContentPanel);
            swipeLayout.setCreatePanel(viewHolder.CreatePanel);

            ba.raiseEvent(this, Eventname+EventsClass.onBindViewHolder,swipeLayout,viewHolder.getAdapterPosition(),getItemViewType(viewHolder.getAdapterPosition()));
        // The height is copied after the bind sub runs, so any height the sub gave CreatePanel is
        // matched. For example, if CreatePanel is 60 px, ContentPanel is set to 60 px.
        viewHolder.ContentPanel.setHeight(viewHolder.CreatePanel.getHeight());

        try {


            // Each panel is wired in its own try block, so a failure on ContentPanel still lets
            // CreatePanel get its listeners.
            onclickelement(viewHolder.ContentPanel,viewHolder.getAdapterPosition(), EventsClass.OnContentClick);

        }catch (Exception e){
            e.printStackTrace();

        }
        try {

            onclickelement(viewHolder.CreatePanel,viewHolder.getAdapterPosition(), EventsClass.OnItemClick);


        }catch (Exception e){
            e.printStackTrace();

        }


    }
    /**
     * The clicevent suffix picks which sub a click raises. The position is captured at bind time
     * and is replaced when the holder is rebound.
     */
    private void onclickelement(final PanelWrapper panel, final int Position, final String clicevent){
        final BA.IterableList views = panel.GetAllViewsRecursive();
        for (int i = 0; i < views.getSize(); i++) {
            final View p =(View)views.Get(i);
            p.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is the sender, with its tag, the view and the position as
                    // arguments.
                    ba.raiseEvent(view, Eventname+clicevent,view.getTag(),view,Position);

                }
            });
        }

    }

    /**
     * This does not notify RecyclerView; a notify call must follow for the new count to show.
     */
    public void setUpdateCount(int i){
        Count = i;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // A missing sub or a non-Integer result throws, is caught, and falls back to type 0.
            return (int)ba.raiseEvent(this, Eventname+EventsClass.getItemViewType,position);
        }catch (Exception ignored){

        }
        return super.getItemViewType(position);
    }



    @Override
    public int getItemCount() {
        return Count;
    }

}
