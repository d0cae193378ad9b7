/*
 * Extends the event-driven RecyclerAdapter with the two callbacks a fast-scroll RecyclerView uses:
 * a section label for the scroll bubble and a per-view-type height for measuring the scroll range.
 * Both come from B4A events built from the inherited event prefix, with fixed fallbacks when the
 * handler fails.
 */
package com.dalnobex.recycler.adapter;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;

import com.dalnobex.recycler.R;
import com.dalnobex.recycler.core.RecyclerLayout;
import com.dalnobex.recycler.enums.enums;
import com.dalnobex.recycler.libs.fastindicator.views.FastScrollRecyclerView;
import com.dalnobex.recycler.utils.EventsClass;

public class FastscrollAdapter extends RecyclerAdapter implements FastScrollRecyclerView.SectionedAdapter,FastScrollRecyclerView.MeasurableAdapter {

    public FastscrollAdapter(RecyclerLayout viwe, BA ba, String EV, int Count, boolean deselect,enums.LayoutType layoutType) {
        super(viwe, ba, EV, Count, deselect, layoutType);
    }

    @Override
    public String getSectionName(int pos) {
        try {
            // Label shown for adapter position pos. Any exception from the handler, or a
            // non-String result, gives an empty label.
            return (String)ba.raiseEvent(this, Eventname + EventsClass.getSectionName,pos) ;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public int getViewTypeHeight(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int i) {
        try {
            // The handler supplies the height for view type i. On failure, the viewtypeheigt
            // dimension is read in pixels and truncated to int.
            return (int)ba.raiseEvent(this, Eventname + EventsClass.getViewTypeHeight,i) ;
        } catch (Exception e) {
            return (int) ba.context.getResources().getDimension(R.dimen.viewtypeheigt);
        }
    }
}
