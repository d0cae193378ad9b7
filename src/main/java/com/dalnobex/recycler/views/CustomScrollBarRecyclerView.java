package com.dalnobex.recycler.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView that every recycler type of PersianRecyclerLayout is (recyclerlayout.xml and
 * refreshlayout.xml inflate it and its subclasses), with its scrollbars switched on or off and
 * coloured from B4A.
 */
public class CustomScrollBarRecyclerView extends RecyclerView {

    public CustomScrollBarRecyclerView(Context context) {
        super(context);
    }

    public CustomScrollBarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three constructors let the view be built in code and inflated from XML, with or without
     * a style.
     */
    public CustomScrollBarRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows or hides both scrollbars; the layouts give the views android:scrollbars, so the bars
     * exist to be shown.
     */
    public void setScrollBarEnabled(boolean enabled) {
        setVerticalScrollBarEnabled(enabled);
        setHorizontalScrollBarEnabled(enabled);
        // Redraws so the change shows without waiting for a scroll.
        invalidate();
    }

    /**
     * Paints the scrollbar thumbs in one colour. The thumb drawables can be set from API 29 on;
     * older versions keep the theme's thumbs.
     */
    public void setScrollBarColor(int color) {
        // Below Q the colour is not applied, but the view still redraws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setVerticalScrollbarThumbDrawable(new ColorDrawable(color));
            setHorizontalScrollbarThumbDrawable(new ColorDrawable(color));
        }
        invalidate();
    }
}
