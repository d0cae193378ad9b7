/*
 * Bridges a sticky-header sectioned RecyclerView adapter to B4A event subs. Every count, view
 * type, header/footer flag and view is obtained by raising an event named by the lower-cased
 * prefix plus an EventsClass suffix. The layoutType fixed at construction selects one of two
 * paths. In XML mode, the create event returns a layout resource name, which is inflated. In B4A
 * mode, the create event fills a fresh panel. On each bind, the adapter first attaches click
 * listeners that raise item, header or footer click events carrying the bound indices, and then
 * raises the matching bind event so the handler can populate the view.
 */
package com.dalnobex.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.dalnobex.recycler.enums.enums;
import com.dalnobex.recycler.holder.B4AFooterViewHolder;
import com.dalnobex.recycler.holder.B4AHeaderViewHolder;
import com.dalnobex.recycler.holder.B4AItemViewHolder;
import com.dalnobex.recycler.libs.stickyheder.SectioningAdapter;
import com.dalnobex.recycler.utils.EventsClass;
import com.dalnobex.recycler.utils.Getid;
import com.dalnobex.recycler.views.PersianPanelWrapper;

import java.util.ArrayList;
import java.util.List;

public class BaseSectionigAdapter extends SectioningAdapter {
    /**
     * Section count is kept here rather than asked of the handler; only the constructor and
     * UpdateCount change it.
     */
    private int numberOfSections;
    private BA ba;
    /**
     * Prefix for every raised event, stored lower-cased so the names built from it match
     * lower-case event subs.
     */
    private String EventName;
    /**
     * Chosen once and never changed; each create and bind method switches on it, so holders and
     * bind events always follow the same mode.
     */
    private enums.LayoutType layoutType;

    public BaseSectionigAdapter(BA ba, enums.LayoutType layoutType, int number, String Name) {
        // Lower-cases with B4A's culture setting, so a name such as "MyList" becomes "mylist" and
        // the events are raised as "mylist" plus each suffix.
        this.EventName = Name.toLowerCase(BA.cul);
        this.ba = ba;
        this.numberOfSections = number;
        this.layoutType = layoutType;
    }

    @Override
    public int getNumberOfSections() {
        return numberOfSections;
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // A null BA, a throwing handler or a result that is not an Integer (the unboxing cast
        // throws on null) all fall through to 0, so the section shows no items.
        if (ba != null) {
            try {
                return (int) ba.raiseEvent(this, (EventName + EventsClass.getNumberOfItemsInSection), sectionIndex);
            } catch (Exception e) {

            }
        }
        return 0;
    }

    @Override
    public int getSectionHeaderUserType(int sectionIndex) {
        if (ba != null) {
            try {
                // Header type comes from the handler per section; any failure gives type 0, so
                // such headers share one view type.
                return (int) ba.raiseEvent(this, (EventName + EventsClass.getSectionHeaderType), sectionIndex);
            } catch (Exception e) {

            }
        }
        return 0;
    }

    @Override
    public int getSectionFooterUserType(int sectionIndex) {
        if (ba != null) {
            try {
                return (int) ba.raiseEvent(this, (EventName + EventsClass.getSectionFooterType), sectionIndex);
            } catch (Exception e) {

            }
        }
        return 0;
    }

    @Override
    public int getSectionItemUserType(int sectionIndex, int itemIndex) {

        if (ba != null) {
            try {
                // Both indices are passed so the handler can vary the type per item. For example,
                // section 2 item 5 raises the event with (2, 5), and a failure yields type 0.
                return (int) ba.raiseEvent(this, (EventName + EventsClass.getSectionItemType), sectionIndex, itemIndex);
            } catch (Exception e) {

            }
        }
        return 0;
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        if (ba != null) {
            try {
                // A missing or failing handler answers false, so the section is drawn without a
                // header rather than with an empty one.
                return (boolean) ba.raiseEvent(this, (EventName + EventsClass.doesSectionHaveHeader), sectionIndex);
            } catch (Exception e) {

            }
        }
        return false;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        if (ba != null) {
            try {
                // Same fallback as for headers: footers are shown only when the handler explicitly
                // returns true.
                return (boolean) ba.raiseEvent(this, (EventName + EventsClass.doesSectionHaveFooter), sectionIndex);
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Only stores the new section count; nothing here notifies the RecyclerView, so the list
     * reflects it when the base adapter next queries getNumberOfSections.
     */
    public void UpdateCount(int size) {
        this.numberOfSections = size;
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        // Without a BA, or when no layout name is returned in XML mode, control reaches the empty
        // placeholder holder at the end.
        if (ba != null) {
            switch (layoutType) {
                case XML:
                    String result = null;
                    try {
                        // The handler receives null in place of a view plus the item type, and
                        // must return the name of a layout resource; exceptions leave result null.
                        result = (String) ba.raiseEvent(
                                this,
                                (EventName + EventsClass.onCreateItemViewHolder),
                                null,
                                itemType);
                    } catch (Exception ignored) {

                    }

                    if (result != null) {
                        // The name is resolved to a layout id and inflated with attachToRoot
                        // false, because the RecyclerView attaches item views itself.
                        View v = LayoutInflater.from(ba.context).inflate(new Getid().getResourceId("layout", result), parent, false);
                        ItemViewHolder item = new ItemViewHolder(v);
                        return item;
                    }
                    break;
                case B4A:
                    // A fresh BALayout wrapped in a panel is passed to the handler as the raw
                    // view, so the handler can load or build content into it before it is held.
                    PersianPanelWrapper pnl = new PersianPanelWrapper();
                    pnl.setObject(new BALayout(parent.getContext()));
                    ba.raiseEvent(
                            this,
                            (EventName + EventsClass.onCreateItemViewHolder),
                            (pnl.getObject()),
                            itemType);
                    B4AItemViewHolder item = new B4AItemViewHolder(pnl);
                    return item;
            }
        }

        // ViewGroup is abstract because of onLayout, so an anonymous subclass with an empty
        // onLayout gives a childless view that lays out nothing.
        ViewGroup v = new ViewGroup(parent.getContext()) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        };
        ItemViewHolder item = new ItemViewHolder(v) {
        };
        return item;

    }

    /**
     * Collects only leaf views. A group contributes its descendants but not itself. For example, a
     * LinearLayout holding a Button and a FrameLayout that wraps a TextView yields [Button,
     * TextView]; an empty group yields an empty list.
     */
    private List<View> getAllChildren(View v) {
        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }
        ArrayList<View> result = new ArrayList<View>();
        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            List<View> viewArrayList = new ArrayList<View>();
            viewArrayList.addAll(getAllChildren(viewGroup.getChildAt(i)));
            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Puts one click listener on each leaf of an inflated item view; the indices are captured as
     * they were at bind time.
     */
    private void onSectionItemclickXML(View v, final int sectionIndex, final int itemIndex, final int itemType) {
        for (View ctrl : getAllChildren(v)) {
            ctrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is sender and is passed twice, after its tag, followed by
                    // section, item index and item type.
                    ba.raiseEvent(
                            view,
                            (EventName + EventsClass.OnSectionItemClick),
                            view.getTag(),
                            view,
                            sectionIndex,
                            itemIndex,
                            itemType);
                }
            });
        }
    }

    /**
     * B4A-mode twin of onSectionItemclickXML: the panel's recursive view list supplies the views
     * that receive the listener.
     */
    private void onSectionItemclick(PanelWrapper panel, final int sectionIndex, final int itemIndex, final int itemType) {
        BA.IterableList ViewsList = panel.GetAllViewsRecursive();
        for (int index = 0; index < ViewsList.getSize(); index++) {

            View view = (View) ViewsList.Get(index);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    ba.raiseEvent(
                            mView,
                            (EventName + EventsClass.OnSectionItemClick),
                            mView.getTag(),
                            mView,
                            sectionIndex,
                            itemIndex,
                            itemType);
                }
            });
        }
    }

    /**
     * Header counterpart of the item wiring. The click event carries the tag, the view, the
     * section index and the header type, with no item index.
     */
    private void onHeaderclickedXML(View v, final int headerindex, final int headertype) {
        for (View ctrl : getAllChildren(v)) {
            ctrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ba.raiseEvent(
                            view,
                            (EventName + EventsClass.OnHeaderClick),
                            view.getTag(),
                            view,
                            headerindex,
                            headertype
                    );
                }
            });
        }
    }

    /**
     * Same header click event, wired through the panel's recursive view list for B4A-mode headers.
     */
    private void onHeaderclicked(PanelWrapper panel, final int headerindex, final int headertype) {
        BA.IterableList ViewsList = panel.GetAllViewsRecursive();
        for (int index = 0; index < ViewsList.getSize(); index++) {

            View view = (View) ViewsList.Get(index);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    ba.raiseEvent(
                            mView,
                            (EventName + EventsClass.OnHeaderClick),
                            mView.getTag(),
                            mView,
                            headerindex,
                            headertype
                    );
                }
            });
        }
    }

    /**
     * Footer counterpart, raising the footer click event with the tag, the view, the section index
     * and the footer type.
     */
    private void onFooterclickedXML(View v, final int footerindex, final int footetype) {
        for (View ctrl : getAllChildren(v)) {
            ctrl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ba.raiseEvent(
                            view,
                            (EventName + EventsClass.OnFooterClick),
                            view.getTag(),
                            view,
                            footerindex,
                            footetype
                    );
                }
            });
        }
    }

    /**
     * B4A-mode footer wiring over the panel's recursive view list.
     */
    private void onFooterclicked(PanelWrapper panel, final int footerindex, final int footetype) {
        BA.IterableList ViewsList = panel.GetAllViewsRecursive();
        for (int index = 0; index < ViewsList.getSize(); index++) {

            View view = (View) ViewsList.Get(index);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    ba.raiseEvent(
                            mView,
                            (EventName + EventsClass.OnFooterClick),
                            mView.getTag(),
                            mView,
                            footerindex,
                            footetype
                    );
                }
            });
        }
    }

    /**
     * Follows the same XML, B4A and placeholder paths as onCreateItemViewHolder, using the header
     * create event and header holder types.
     */
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {

        if (ba != null) {
            switch (layoutType) {
                case XML:
                    String result = null;
                    try {
                        result = (String) ba.raiseEvent(
                                this,
                                (EventName + EventsClass.onCreateHeaderViewHolder),
                                null,
                                headerType);
                    } catch (Exception ignored) {

                    }

                    if (result != null) {
                        View v = LayoutInflater.from(ba.context).inflate(new Getid().getResourceId("layout", result), parent, false);
                        HeaderViewHolder header = new HeaderViewHolder(v);
                        return header;
                    }
                    break;
                case B4A:
                    PersianPanelWrapper pnl = new PersianPanelWrapper();
                    pnl.setObject(new BALayout(parent.getContext()));
                    ba.raiseEvent(
                            this,
                            (EventName + EventsClass.onCreateHeaderViewHolder),
                            (pnl.getObject()),
                            headerType);
                    B4AHeaderViewHolder header = new B4AHeaderViewHolder(pnl);
                    return header;
            }
        }

        ViewGroup v = new ViewGroup(parent.getContext()) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        };
        HeaderViewHolder header = new HeaderViewHolder(v) {
        };
        return header;
    }

    /**
     * Follows the same three paths as the item and header creators, for footers.
     */
    @Override
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        if (ba != null) {
            switch (layoutType) {
                case XML:
                    String result = null;
                    try {
                        result = (String) ba.raiseEvent(
                                this,
                                (EventName + EventsClass.onCreateFooterViewHolder),
                                null,
                                footerType);
                    } catch (Exception ignored) {

                    }

                    if (result != null) {
                        View v = LayoutInflater.from(ba.context).inflate(new Getid().getResourceId("layout", result), parent, false);
                        FooterViewHolder footer = new FooterViewHolder(v);
                        return footer;
                    }
                    break;
                case B4A:
                    PersianPanelWrapper pnl = new PersianPanelWrapper();
                    pnl.setObject(new BALayout(parent.getContext()));
                    ba.raiseEvent(
                            this,
                            (EventName + EventsClass.onCreateFooterViewHolder),
                            (pnl.getObject()),
                            footerType);
                    B4AFooterViewHolder footer = new B4AFooterViewHolder(pnl);
                    return footer;
            }
        }

        ViewGroup v = new ViewGroup(parent.getContext()) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {

            }
        };
        FooterViewHolder footer = new FooterViewHolder(v) {
        };
        return footer;
    }

    /**
     * Runs on every bind, including rebinding a recycled holder. setOnClickListener replaces the
     * previous listener, so clicks report the indices of the current binding rather than stale
     * ones.
     */
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        if (ba != null) {
            switch (layoutType) {
                case XML:
                    try {
                        // A failure while attaching listeners is swallowed, so the bind event
                        // below is still raised.
                        onSectionItemclickXML(viewHolder.itemView, sectionIndex, itemIndex, itemType);
                    } catch (Exception ignored) {
                    }
                    // XML mode hands the handler the inflated item view, its adapter position,
                    // both indices and the item type.
                    ba.raiseEventFromUI(
                            this,
                            (EventName + EventsClass.onBindItemViewHolder),
                            viewHolder.itemView,
                            viewHolder.getAdapterPosition(),
                            sectionIndex,
                            itemIndex,
                            itemType
                    );
                    break;
                case B4A:
                    try {
                        // In B4A mode with a BA present, onCreateItemViewHolder returns
                        // B4AItemViewHolder, which is what this cast expects; its Panel wraps the
                        // layout the handler built.
                        onSectionItemclick(((B4AItemViewHolder) viewHolder).Panel, sectionIndex, itemIndex, itemType);
                    } catch (Exception ignored) {
                    }
                    // The handler receives the raw panel object rather than the wrapper, along
                    // with the same position and index arguments as the XML path.
                    ba.raiseEvent(
                            this,
                            (EventName + EventsClass.onBindItemViewHolder),
                            ((B4AItemViewHolder) viewHolder).Panel.getObject(),
                            viewHolder.getAdapterPosition(),
                            sectionIndex,
                            itemIndex,
                            itemType
                    );
                    break;
            }
        }
    }

    /**
     * Header binding mirrors item binding: listeners first, then the bind event with position,
     * section index and header type.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        if (ba != null) {
            switch (layoutType) {
                case XML:
                    try {
                        onHeaderclickedXML(viewHolder.itemView, sectionIndex, headerType);
                    } catch (Exception ignored) {
                    }
                    ba.raiseEventFromUI(
                            this,
                            (EventName + EventsClass.onBindHeaderViewHolder),
                            viewHolder.itemView,
                            viewHolder.getAdapterPosition(),
                            sectionIndex,
                            headerType
                    );
                    break;
                case B4A:
                    try {
                        onHeaderclicked(((B4AHeaderViewHolder) viewHolder).Panel, sectionIndex, headerType);
                    } catch (Exception ignored) {
                    }
                    ba.raiseEvent(
                            this,
                            (EventName + EventsClass.onBindHeaderViewHolder),
                            ((B4AHeaderViewHolder) viewHolder).Panel.getObject(),
                            viewHolder.getAdapterPosition(),
                            sectionIndex,
                            headerType
                    );
                    break;
            }
        }
    }

    /**
     * Footer binding mirrors header binding, using the footer click and bind events.
     */
    @Override
    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
        if (ba != null) {
            switch (layoutType) {
                case XML:
                    try {
                        onFooterclickedXML(viewHolder.itemView, sectionIndex, footerType);
                    } catch (Exception ignored) {
                    }
                    ba.raiseEventFromUI(
                            this,
                            (EventName + EventsClass.onBindFooterViewHolder),
                            viewHolder.itemView,
                            viewHolder.getAdapterPosition(),
                            sectionIndex,
                            footerType
                    );
                    break;
                case B4A:
                    try {
                        onFooterclicked(((B4AFooterViewHolder) viewHolder).Panel, sectionIndex, footerType);
                    } catch (Exception ignored) {
                    }
                    ba.raiseEvent(
                            this,
                            (EventName + EventsClass.onBindFooterViewHolder),
                            ((B4AFooterViewHolder) viewHolder).Panel.getObject(),
                            viewHolder.getAdapterPosition(),
                            sectionIndex,
                            footerType
                    );
                    break;
            }
        }
    }
}
