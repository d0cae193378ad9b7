/*
 * Holds tree view options in a B4A Map exposed by getMap. SetIsAutoTree is the only setter, and it
 * replaces any earlier value under its key.
 */
package com.dalnobex.recycler.core;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import com.dalnobex.recycler.constant.Constant;

@BA.ShortName("PersianTreeView")
public class PersianTreeView {
    private Map map = new Map();
    public PersianTreeView(){
        map.Initialize();
    }

    public Map getMap() {
        return map;
    }

    /**
     * the build tree automatically based on levels.
     * @param isAutoTree
     */
    public void SetIsAutoTree(boolean isAutoTree){
        map.Put(Constant.SetIsAutoTree,isAutoTree);
    }
}
