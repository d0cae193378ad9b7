// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a HorizontalScrollView holding one
// panel (a BALayout) whose width the code sets; the view scrolls over that width.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    /** The panel is `width` pixels wide. */
    public void Initialize(BA ba, int width, String eventName) {
        // No ScrollChanged event is raised here, unlike B4A's HorizontalScrollView, which raises
        // it on scrolling.
        HorizontalScrollView hv = new PanelScrollView(ba.context);
        hv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(hv);
        innerInitialize(ba, eventName.toLowerCase(BA.cul));
    }

    public PanelWrapper getPanel() {
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }

    /** A HorizontalScrollView that gives its panel the width set on the panel's layout params. */
    static class PanelScrollView extends HorizontalScrollView {
        PanelScrollView(Context context) {
            super(context);
        }

        @Override
        protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, lp.width), MeasureSpec.EXACTLY), getChildMeasureSpec(heightSpec, 0, lp.height));
        }
    }
}
