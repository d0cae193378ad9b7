/*
 * Holds the index, header, footer and item List of one section, and exposes them to B4A under the
 * name SectionItem.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

@BA.ShortName("SectionItem")
public class SectionItem{
    private SectionItem section;
    private int index;
    private String header;
    private String footer;
    private List items;

    /**
     * Call initialize before any getter or setter, because each one reads or writes through
     * section. The values live on that inner instance, so calling initialize again replaces it and
     * drops every stored value.
     */
    public void initialize(){
        section = new SectionItem();
    }

    public SectionItem(){

    }

    public int getIndex() {
        return section.index;
    }

    public void setIndex(int index) {
        this.section.index = index;
    }

    public String getHeader() {
        return section.header;
    }

    public void setHeader(String header) {
        this.section.header = header;
    }

    public String getFooter() {
        return section.footer;
    }

    public void setFooter(String footer) {
        this.section.footer = footer;
    }

    public List getItems() {
        return section.items;
    }

    public void setItems(List items) {
        this.section.items = items;
    }
}
