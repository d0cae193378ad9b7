// Stand-in for the B4A runtime's CustomViewWrapper: only the call the recycler library makes, which
// puts a custom view in the place of the designer's base panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class CustomViewWrapper extends ViewWrapper<BALayout> {
    /** Replaces the base panel in its parent with `view`, at the same index and layout params. */
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup panel = base.getObject();
        ViewGroup parent = (ViewGroup) panel.getParent();
        int index = parent.indexOfChild(panel);
        ViewGroup.LayoutParams lp = panel.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, lp);
    }
}
