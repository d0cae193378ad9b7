/*
 * Adds an alphabetical section index to the event-driven RecyclerAdapter through Android's
 * SectionIndexer. getSections asks a B4A handler for the item strings and reduces them to distinct
 * upper-case first letters. It also records the first index at which each letter appears, and
 * getPositionForSection later reads that record, so getSections must run first for any non-zero
 * answer.
 */
package com.dalnobex.recycler.adapter;

import android.widget.SectionIndexer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import com.dalnobex.recycler.core.RecyclerLayout;
import com.dalnobex.recycler.enums.enums;
import com.dalnobex.recycler.utils.EventsClass;

import java.util.ArrayList;

public class FaststIndicatorAdapter extends RecyclerAdapter implements SectionIndexer  {

    public FaststIndicatorAdapter(RecyclerLayout recyclerLayout, BA ba, String EV, int Count, boolean deselect, enums.LayoutType layoutType) {
        super(recyclerLayout, ba, EV, Count, deselect, layoutType);

    }

    /**
     * Filled by getSections. Entry k is the list index where section k's letter first appears.
     */
    private ArrayList<Integer> mSectionPositions;

    @Override
    public Object[] getSections() {
        List list = new List();
        list.Initialize();

        try {
            // raiseEvent2 is called with allowDuringPause true and a single true argument. When
            // the handler yields null or throws, the empty list initialized above is kept, and no
            // sections are produced.
            Object result = ba.raiseEvent2(this,true, Eventname + EventsClass.getSections,true);
            if (result != null) list = (List)result;

        } catch (Exception e) {
            e.printStackTrace();
        }


        ArrayList<String> sections = new ArrayList<>();
        mSectionPositions = new ArrayList<>();
        for (int i=0; i<list.getSize(); i++) {
            String value = (String)list.Get(i);
            // An empty string in the list is skipped because charAt(0) has no character to read.
            if (value.isEmpty()) continue;
            // Sections keep first-seen order. For example, ["apple", "Avocado", "banana"] yields
            // sections ["A", "B"] and positions [0, 2], because "Avocado" repeats "A" and adds
            // nothing.
            String name = String.valueOf(value.charAt(0)).toUpperCase();
            if (!sections.contains(name)) {
                sections.add(name);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int i) {
        try{
            // Continuing the example, section 1 maps to position 2. A call before getSections has
            // filled the list, or an out-of-range index, falls to the catch and gives 0.
            return mSectionPositions.get(i);
        } catch (Exception e) {
            return 0;
        }  
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }
}
