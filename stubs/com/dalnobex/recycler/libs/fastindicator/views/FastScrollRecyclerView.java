// Stand-in for RecyclerView-FastScroll's FastScrollRecyclerView (bundled by PersianRecyclerLayout
// as libs.fastindicator, there made a CustomScrollBarRecyclerView), written from RecyclerLayout,
// FastscrollAdapter and recyclerlayout.xml: a track and thumb along the end edge; dragging on it
// scrolls the list to the matching place (by the rows' heights when the adapter can tell them)
// and shows the adapter's section name in a bubble.
package com.dalnobex.recycler.libs.fastindicator.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnobex.recycler.views.CustomScrollBarRecyclerView;

public class FastScrollRecyclerView extends CustomScrollBarRecyclerView {
    /** Gives the bubble's text for a position. */
    public interface SectionedAdapter {
        String getSectionName(int position);
    }

    /** Gives the height of the rows of a view type, so a touch maps to the right row. */
    public interface MeasurableAdapter<VH extends RecyclerView.ViewHolder> {
        int getViewTypeHeight(RecyclerView recyclerView, VH viewHolder, int viewType);
    }

    /** The bubble stands beside the thumb. */
    public static final int ADJACENT = 0;
    /** The bubble stands in the middle of the list. */
    public static final int CENTER = 1;

    private final float density;
    private final Paint trackPaint = new Paint();
    private final Paint thumbPaint = new Paint();
    private final Paint popupPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint popupTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int thumbColor = 0xFF757575;
    private int thumbInactiveColor = 0x79000000;
    private boolean useInactiveColor;
    private boolean enabled = true;
    private boolean autoHide = true;
    private int autoHideDelay = 1500;
    private int popupPosition = ADJACENT;
    private int popupSize;
    private boolean shown;
    private boolean dragging;
    private float touchY;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            if (!dragging) {
                shown = false;
                invalidate();
            }
        }
    };

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        // Only the superclass gets attrs; the library's view also reads its fastScroll XML
        // attributes, such as colours and auto-hide.
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        popupSize = (int) (88 * density);
        trackPaint.setColor(0x28000000);
        popupPaint.setColor(0xFF000000);
        popupTextPaint.setColor(Color.WHITE);
        popupTextPaint.setTextSize(32 * context.getResources().getDisplayMetrics().scaledDensity);
        popupTextPaint.setTextAlign(Paint.Align.CENTER);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy != 0)
                    showScrollbar();
            }
        });
    }

    public void setFastScrollEnabled(boolean enabled) {
        this.enabled = enabled;
        invalidate();
    }

    public void setThumbColor(int color) {
        thumbColor = color;
        invalidate();
    }

    public void setThumbInactiveColor(int color) {
        thumbInactiveColor = color;
        invalidate();
    }

    /** The thumb takes the inactive colour while it is not dragged. */
    public void allowThumbInactiveColor(boolean allow) {
        useInactiveColor = allow;
        invalidate();
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setPopupBgColor(int color) {
        popupPaint.setColor(color);
    }

    public void setPopupTextColor(int color) {
        popupTextPaint.setColor(color);
    }

    /** The bubble's text size, in pixels. */
    public void setPopupTextSize(int size) {
        popupTextPaint.setTextSize(size);
    }

    public void setPopUpTypeface(Typeface typeface) {
        popupTextPaint.setTypeface(typeface);
    }

    /** The bubble's width and height, in pixels. */
    public void setPopUpBackgroundSize(int size) {
        popupSize = size;
    }

    public void setPopupPosition(int position) {
        popupPosition = position;
    }

    public void setAutoHideEnabled(boolean autoHide) {
        this.autoHide = autoHide;
        if (!autoHide)
            showScrollbar();
    }

    public void setAutoHideDelay(int delay) {
        autoHideDelay = delay;
    }

    /** Shows the track and thumb; they hide again after the delay if auto-hide is on. */
    public void showScrollbar() {
        shown = true;
        removeCallbacks(hide);
        if (autoHide)
            postDelayed(hide, autoHideDelay);
        invalidate();
    }

    private int thumbWidth() {
        return (int) (8 * density);
    }

    private int thumbHeight() {
        return (int) (48 * density);
    }

    /** How far the list is scrolled, 0 at the top and 1 at the bottom. */
    private float scrolledFraction() {
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        return range <= 0 ? 0 : Math.min(1f, computeVerticalScrollOffset() / (float) range);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!enabled || !(shown || dragging) || getAdapter() == null || getAdapter().getItemCount() == 0)
            return;
        int w = thumbWidth(), left = getWidth() - w;
        canvas.drawRect(left, 0, getWidth(), getHeight(), trackPaint);
        float top = dragging ? Math.max(0, Math.min(getHeight() - thumbHeight(), touchY - thumbHeight() / 2f))
                : scrolledFraction() * (getHeight() - thumbHeight());
        thumbPaint.setColor(useInactiveColor && !dragging ? thumbInactiveColor : thumbColor);
        canvas.drawRect(left, top, getWidth(), top + thumbHeight(), thumbPaint);
        if (dragging && getAdapter() instanceof SectionedAdapter) {
            String name = ((SectionedAdapter) getAdapter()).getSectionName(positionForTouch(touchY));
            if (name == null || name.isEmpty())
                return;
            float cx, cy;
            if (popupPosition == CENTER) {
                cx = getWidth() / 2f;
                cy = getHeight() / 2f;
            } else {
                cx = left - popupSize / 2f - w;
                cy = Math.max(popupSize / 2f, Math.min(getHeight() - popupSize / 2f, top + thumbHeight() / 2f));
            }
            canvas.drawCircle(cx, cy, popupSize / 2f, popupPaint);
            Paint.FontMetrics fm = popupTextPaint.getFontMetrics();
            canvas.drawText(name, cx, cy - (fm.ascent + fm.descent) / 2f, popupTextPaint);
        }
    }

    /**
     * The adapter position at this height of the track, and how many pixels of it lie above the
     * top, by the rows' heights when the adapter is a MeasurableAdapter, else by equal rows.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private int[] placeForTouch(float y) {
        int count = getAdapter().getItemCount();
        float fraction = Math.max(0f, Math.min(1f, y / Math.max(1, getHeight())));
        if (!(getAdapter() instanceof MeasurableAdapter))
            return new int[]{Math.min(count - 1, (int) (fraction * count)), 0};
        MeasurableAdapter measurable = (MeasurableAdapter) getAdapter();
        int[] heights = new int[count];
        int total = 0;
        for (int i = 0; i < count; i++) {
            heights[i] = measurable.getViewTypeHeight(this, null, getAdapter().getItemViewType(i));
            total += heights[i];
        }
        int target = (int) (fraction * Math.max(0, total - getHeight()));
        for (int i = 0; i < count; i++) {
            if (target < heights[i])
                return new int[]{i, target};
            target -= heights[i];
        }
        return new int[]{count - 1, 0};
    }

    private int positionForTouch(float y) {
        return placeForTouch(y)[0];
    }

    private void scrollToTouch(float y) {
        int[] place = placeForTouch(y);
        if (getLayoutManager() instanceof LinearLayoutManager)
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(place[0], -place[1]);
        else
            scrollToPosition(place[0]);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && enabled && getAdapter() != null
                && getAdapter().getItemCount() > 0 && e.getX() >= getWidth() - 3 * thumbWidth()) {
            dragging = true;
            touchY = e.getY();
            if (getParent() != null)
                getParent().requestDisallowInterceptTouchEvent(true);
            scrollToTouch(touchY);
            invalidate();
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dragging)
            return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchY = e.getY();
                scrollToTouch(touchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                showScrollbar();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
