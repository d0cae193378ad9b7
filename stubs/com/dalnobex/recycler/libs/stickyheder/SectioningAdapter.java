// Stand-in for the StickyHeaders library's SectioningAdapter (bundled by PersianRecyclerLayout as
// libs.stickyheder), written from its callers: BaseSectionigAdapter, the B4A header/item/footer
// holders and RecyclerLayout's notifySection* methods. The mapping of adapter positions to
// sections, headers, items and footers, and the collapsing of sections, is done here for real.
package com.dalnobex.recycler.libs.stickyheder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * A RecyclerView adapter over sections: each section is an optional header, its items (none
 * while the section is collapsed) and an optional footer, one after another.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /** Where one section sits in the adapter. */
    private static class Section {
        int start;          // adapter position of the section's first row
        int length;         // rows: header + shown items + footer
        int items;          // items in the section, shown or not
        boolean header;
        boolean footer;
    }

    private ArrayList<Section> sections;
    private final Set<Integer> collapsed = new HashSet<Integer>();

    public SectioningAdapter() {
        // a plain notifyDataSetChanged also makes the sections be asked for again
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                sections = null;
            }
        });
    }

    /**
     * This holder keeps no section or item index. The library's item holder can report its section
     * and its position within the section.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public abstract boolean doesSectionHaveHeader(int sectionIndex);

    public abstract boolean doesSectionHaveFooter(int sectionIndex);

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionFooterUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    public abstract FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType);

    public abstract void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType);

    /** Asks the subclass for every section's shape and lays the sections out one after another. */
    private void buildSectionIndex() {
        sections = new ArrayList<Section>();
        int position = 0;
        int count = getNumberOfSections();
        for (int s = 0; s < count; s++) {
            Section section = new Section();
            section.start = position;
            section.header = doesSectionHaveHeader(s);
            section.footer = doesSectionHaveFooter(s);
            section.items = getNumberOfItemsInSection(s);
            // Rows here are only the header, the shown items and the footer. The StickyHeaders
            // library's SectioningAdapter also gives each header a ghost header row, so its
            // adapter positions and item count differ from this stub's.
            section.length = (section.header ? 1 : 0) + shownItems(s, section) + (section.footer ? 1 : 0);
            position += section.length;
            sections.add(section);
        }
    }

    private int shownItems(int sectionIndex, Section section) {
        return collapsed.contains(sectionIndex) ? 0 : section.items;
    }

    private ArrayList<Section> sections() {
        if (sections == null)
            buildSectionIndex();
        return sections;
    }

    /** The section holding this adapter position. */
    private int sectionOf(int adapterPosition) {
        ArrayList<Section> list = sections();
        for (int s = 0; s < list.size(); s++) {
            Section section = list.get(s);
            if (adapterPosition < section.start + section.length)
                return s;
        }
        throw new IndexOutOfBoundsException("adapter position " + adapterPosition);
    }

    private int itemPosition(int sectionIndex, int itemIndex) {
        Section section = sections().get(sectionIndex);
        return section.start + (section.header ? 1 : 0) + itemIndex;
    }

    private int footerPosition(int sectionIndex) {
        Section section = sections().get(sectionIndex);
        return section.start + section.length - 1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections())
            count += section.length;
        return count;
    }

    /** The row kind in the low byte, the subclass's own type above it. */
    @Override
    public int getItemViewType(int position) {
        int s = sectionOf(position);
        Section section = sections.get(s);
        int offset = position - section.start;
        if (section.header && offset == 0)
            return (getSectionHeaderUserType(s) << 8) | TYPE_HEADER;
        if (section.footer && offset == section.length - 1)
            return (getSectionFooterUserType(s) << 8) | TYPE_FOOTER;
        int item = offset - (section.header ? 1 : 0);
        return (getSectionItemUserType(s, item) << 8) | TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int userType = viewType >> 8;
        switch (viewType & 0xFF) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, userType);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, userType);
            default:
                return onCreateItemViewHolder(parent, userType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int s = sectionOf(position);
        Section section = sections.get(s);
        int offset = position - section.start;
        if (holder instanceof HeaderViewHolder) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, s, getSectionHeaderUserType(s));
        } else if (holder instanceof FooterViewHolder) {
            onBindFooterViewHolder((FooterViewHolder) holder, s, getSectionFooterUserType(s));
        } else {
            int item = offset - (section.header ? 1 : 0);
            onBindItemViewHolder((ItemViewHolder) holder, s, item, getSectionItemUserType(s, item));
        }
    }

    public boolean isSectionCollapsed(int sectionIndex) {
        return collapsed.contains(sectionIndex);
    }

    /** Hides or shows the section's items; its header and footer stay. */
    public void setSectionIsCollapsed(int sectionIndex, boolean isCollapsed) {
        if (isCollapsed == collapsed.contains(sectionIndex))
            return;
        Section section = sections().get(sectionIndex);
        int first = section.start + (section.header ? 1 : 0);
        if (isCollapsed)
            collapsed.add(sectionIndex);
        else
            collapsed.remove(sectionIndex);
        buildSectionIndex();
        if (isCollapsed)
            notifyItemRangeRemoved(first, section.items);
        else
            notifyItemRangeInserted(first, section.items);
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    /** The section's rows are rebound; rows it gained or lost are inserted or removed at its end. */
    public void notifySectionDataSetChanged(int sectionIndex) {
        Section old = sections().get(sectionIndex);
        buildSectionIndex();
        int length = sections.get(sectionIndex).length;
        notifyItemRangeChanged(old.start, Math.min(old.length, length));
        if (length > old.length)
            notifyItemRangeInserted(old.start + old.length, length - old.length);
        else if (length < old.length)
            notifyItemRangeRemoved(old.start + length, old.length - length);
    }

    public void notifySectionInserted(int sectionIndex) {
        shiftCollapsed(sectionIndex, 1);
        buildSectionIndex();
        Section section = sections.get(sectionIndex);
        notifyItemRangeInserted(section.start, section.length);
    }

    public void notifySectionRemoved(int sectionIndex) {
        Section old = sections().get(sectionIndex);
        collapsed.remove(sectionIndex);
        shiftCollapsed(sectionIndex + 1, -1);
        buildSectionIndex();
        notifyItemRangeRemoved(old.start, old.length);
    }

    /** Moves the collapsed marks of sections from this index on by delta. */
    private void shiftCollapsed(int fromSection, int delta) {
        Set<Integer> moved = new HashSet<Integer>();
        for (int s : collapsed)
            moved.add(s >= fromSection ? s + delta : s);
        collapsed.clear();
        collapsed.addAll(moved);
    }

    public void notifySectionItemChanged(int sectionIndex, int itemIndex) {
        if (!collapsed.contains(sectionIndex))
            notifyItemChanged(itemPosition(sectionIndex, itemIndex));
    }

    public void notifySectionItemInserted(int sectionIndex, int itemIndex) {
        notifySectionItemRangeInserted(sectionIndex, itemIndex, 1);
    }

    public void notifySectionItemRangeInserted(int sectionIndex, int fromItemIndex, int count) {
        buildSectionIndex();
        if (!collapsed.contains(sectionIndex))
            notifyItemRangeInserted(itemPosition(sectionIndex, fromItemIndex), count);
    }

    public void notifySectionItemRemoved(int sectionIndex, int itemIndex) {
        notifySectionItemRangeRemoved(sectionIndex, itemIndex, 1);
    }

    public void notifySectionItemRangeRemoved(int sectionIndex, int fromItemIndex, int count) {
        int position = itemPosition(sectionIndex, fromItemIndex);
        buildSectionIndex();
        if (!collapsed.contains(sectionIndex))
            notifyItemRangeRemoved(position, count);
    }

    public void notifySectionFooterChanged(int sectionIndex) {
        if (sections().get(sectionIndex).footer)
            notifyItemChanged(footerPosition(sectionIndex));
    }

    public void notifySectionFooterInserted(int sectionIndex) {
        buildSectionIndex();
        if (sections.get(sectionIndex).footer)
            notifyItemInserted(footerPosition(sectionIndex));
    }

    public void notifySectionFooterRemoved(int sectionIndex) {
        Section old = sections().get(sectionIndex);
        buildSectionIndex();
        if (old.footer)
            notifyItemRemoved(old.start + old.length - 1);
    }
}
