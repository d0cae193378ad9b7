// Stand-in for AlphabetIndex-Fast-Scroll-RecyclerView's IndexFastScrollRecyclerView (bundled by
// PersianRecyclerLayout as libs.alphabetsindexfastscrollrecycler, there made a
// CustomScrollBarRecyclerView), written from RecyclerLayout.setupfastindicato and
// recyclerlayout.xml: an index bar of the SectionIndexer adapter's sections along the end edge;
// touching a letter scrolls the list to the section's first position and shows the letter large
// in the middle.
package com.dalnobex.recycler.libs.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnobex.recycler.views.CustomScrollBarRecyclerView;

public class IndexFastScrollRecyclerView extends CustomScrollBarRecyclerView {
    private final float density;
    private final float scaledDensity;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint previewTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColor = Color.WHITE;
    private int highlightColor = Color.YELLOW;
    private boolean highlight = true;
    private boolean barVisible = true;
    private boolean previewVisible = true;
    private float barWidth;
    private float barMargin;
    private float cornerRadius;
    private float previewPadding;
    private int barAlpha = (int) (0.6f * 255);
    private String[] sections = new String[0];
    private int currentSection = -1;
    private boolean touching;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            loadSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loadSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            loadSections();
        }
    };

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        barWidth = 20 * density;
        barMargin = 5 * density;
        cornerRadius = 5 * density;
        previewPadding = 5 * density;
        barPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        previewPaint.setColor(Color.BLACK);
        previewPaint.setAlpha(96);
        previewTextPaint.setColor(Color.WHITE);
        previewTextPaint.setTextSize(50 * scaledDensity);
        previewTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null)
            getAdapter().unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null)
            adapter.registerAdapterDataObserver(observer);
        loadSections();
    }

    private void loadSections() {
        sections = new String[0];
        if (getAdapter() instanceof SectionIndexer) {
            Object[] s = ((SectionIndexer) getAdapter()).getSections();
            if (s != null) {
                sections = new String[s.length];
                for (int i = 0; i < s.length; i++)
                    sections[i] = String.valueOf(s[i]);
            }
        }
        invalidate();
    }

    /** In sp. */
    public void setIndexTextSize(int size) {
        textPaint.setTextSize(size * scaledDensity);
        invalidate();
    }

    public void setIndexBarColor(String color) {
        barPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        textColor = Color.parseColor(color);
        invalidate();
    }

    /** In dp. */
    public void setIndexBarCornerRadius(int radius) {
        cornerRadius = radius * density;
        invalidate();
    }

    /** 0 (clear) to 1 (opaque). */
    public void setIndexBarTransparentValue(float value) {
        barAlpha = (int) (Math.max(0f, Math.min(1f, value)) * 255);
        invalidate();
    }

    public void setIndexBarHighLateTextVisibility(boolean visible) {
        highlight = visible;
        invalidate();
    }

    public void setIndexbarHighLateTextColor(String color) {
        highlightColor = Color.parseColor(color);
        invalidate();
    }

    public void setIndexBarVisibility(boolean visible) {
        barVisible = visible;
        invalidate();
    }

    public void setPreviewVisibility(boolean visible) {
        previewVisible = visible;
    }

    /** In dp. */
    public void setPreviewPadding(int padding) {
        previewPadding = padding * density;
    }

    /** In dp. */
    public void setIndexbarWidth(int width) {
        barWidth = width * density;
        invalidate();
    }

    /** In dp. */
    public void setIndexbarMargin(int margin) {
        barMargin = margin * density;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        previewTextPaint.setTypeface(typeface);
        invalidate();
    }

    private RectF barRect() {
        return new RectF(getWidth() - barMargin - barWidth, barMargin, getWidth() - barMargin, getHeight() - barMargin);
    }

    /** The section at this height of the bar. */
    private int sectionAt(float y) {
        RectF bar = barRect();
        int section = (int) ((y - bar.top) / (bar.height() / sections.length));
        return Math.max(0, Math.min(sections.length - 1, section));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!barVisible || sections.length == 0)
            return;
        RectF bar = barRect();
        barPaint.setAlpha(barAlpha);
        canvas.drawRoundRect(bar, cornerRadius, cornerRadius, barPaint);
        float step = bar.height() / sections.length;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < sections.length; i++) {
            textPaint.setColor(highlight && i == currentSection ? highlightColor : textColor);
            float cy = bar.top + step * i + step / 2f;
            canvas.drawText(sections[i], bar.centerX(), cy - (fm.ascent + fm.descent) / 2f, textPaint);
        }
        if (touching && previewVisible && currentSection >= 0) {
            String letter = sections[currentSection];
            Paint.FontMetrics pfm = previewTextPaint.getFontMetrics();
            float size = Math.max(previewTextPaint.measureText(letter), pfm.descent - pfm.ascent) + 2 * previewPadding;
            RectF box = new RectF((getWidth() - size) / 2f, (getHeight() - size) / 2f, (getWidth() + size) / 2f, (getHeight() + size) / 2f);
            canvas.drawRoundRect(box, 5 * density, 5 * density, previewPaint);
            canvas.drawText(letter, box.centerX(), box.centerY() - (pfm.ascent + pfm.descent) / 2f, previewTextPaint);
        }
    }

    private void scrollToSection(float y) {
        currentSection = sectionAt(y);
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(currentSection);
        if (getLayoutManager() instanceof LinearLayoutManager)
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        else
            scrollToPosition(position);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && barVisible && sections.length > 0
                && barRect().contains(e.getX(), e.getY())) {
            touching = true;
            if (getParent() != null)
                getParent().requestDisallowInterceptTouchEvent(true);
            scrollToSection(e.getY());
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touching)
            return super.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollToSection(e.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }
}
