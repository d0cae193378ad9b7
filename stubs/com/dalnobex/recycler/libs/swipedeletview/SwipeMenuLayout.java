// Stand-in for SwipeDelMenuLayout's SwipeMenuLayout (bundled by PersianRecyclerLayout as
// libs.swipedeletview), written from its callers (core.SwipeLayout, B4ASwipeHolder, SwipeAdapter):
// a row whose first child fills it and whose other children, side by side behind its end, are
// shown by a horizontal swipe.
package com.dalnobex.recycler.libs.swipedeletview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeMenuLayout extends ViewGroup {
    private boolean leftSwipe = true;
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** true: a swipe to the left shows the menu on the right; false: the other way round. */
    public void setLeftSwipe(boolean leftSwipe) {
        this.leftSwipe = leftSwipe;
        scrollTo(0, 0);
        requestLayout();
    }

    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++)
            w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (i == 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                // the row's content takes the whole width
                child.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                        getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
            if (i == 0)
                width = child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = leftSwipe ? width : 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (i == 0) {
                child.layout(0, 0, width, h);
            } else if (leftSwipe) {
                child.layout(x, 0, x + w, h);
                x += w;
            } else {
                x -= w;
                child.layout(x, 0, x + w, h);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // A touch here leaves any other row's open menu as it is, unlike the library, which
            // closes the one row it keeps open when another row is touched.
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop && menuWidth() > 0) {
                    dragging = true;
                    lastX = ev.getX();
                    if (getParent() != null)
                        getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                int menu = menuWidth();
                int x = getScrollX() + (int) (lastX - ev.getX());
                x = leftSwipe ? Math.max(0, Math.min(menu, x)) : Math.min(0, Math.max(-menu, x));
                scrollTo(x, 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // open when more than half the menu shows, closed otherwise
                int open = Math.abs(getScrollX()) * 2 > menuWidth() ? menuWidth() : 0;
                // Snaps straight to open or closed with scrollTo, where the library's
                // SwipeMenuLayout animates the menu open and shut.
                scrollTo(leftSwipe ? open : -open, 0);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
