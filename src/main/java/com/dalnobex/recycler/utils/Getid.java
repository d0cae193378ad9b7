package com.dalnobex.recycler.utils;

import anywheresoftware.b4a.BA;

/**
 * Finds the app's own resources by name, for layouts, ids and drawables that B4A code names as
 * strings (XML item layouts, PRViewUtils lookups, SwipeLayout panels).
 */
public class Getid {
    /**
     * The id of the app's resource of this type ("layout", "id", "drawable", ...) and name, or 0
     * when the app has no such resource or no name is given (a B4A-mode graph names no layout).
     */
    public int getResourceId(String type, String name) {
        // getIdentifier returns 0 when nothing matches, so 0 means "not found" in both cases.
        return name == null ? 0 : BA.applicationContext.getResources().getIdentifier(name, type, BA.packageName);
    }
}
