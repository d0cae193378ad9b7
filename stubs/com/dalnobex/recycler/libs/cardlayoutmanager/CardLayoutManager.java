// Stand-in for CardLayoutManager (bundled by PersianRecyclerLayout as libs.cardlayoutmanager),
// written from RecyclerLayout.setupcardlayout and the in-tree OnCardSwipeListener and
// OnAnimationListener: a stack of cards, the top card (the lowest position not yet swiped)
// centred above the next two. The top card follows a horizontal drag; let go past a quarter of
// the width it flies out to that side and the next card comes up, otherwise it comes back. The
// listener hears the drag and both animations.
package com.dalnobex.recycler.libs.cardlayoutmanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardLayoutManager extends RecyclerView.LayoutManager implements OnAnimationListener {
    /** Swiped towards the start (left). */
    public static final int DIRECTION_START = 1;
    /** Swiped towards the end (right). */
    public static final int DIRECTION_END = 2;
    private static final int SHOWN_CARDS = 3;

    private OnCardSwipeListener listener;
    private int topPosition;
    private View card;          // the top card while it is dragged or animated
    private int cardPosition;
    private float downX;
    private boolean dragging;

    public void setOnCardSwipeListener(OnCardSwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        topPosition = Math.min(topPosition, state.getItemCount());
        int last = Math.min(topPosition + SHOWN_CARDS, state.getItemCount()) - 1;
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view), h = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
            layoutDecorated(view, left, top, left + w, top + h);
            float scale = 1f - 0.05f * (position - topPosition);
            view.setScaleX(scale);
            view.setScaleY(scale);
            if (view != card) {
                view.setTranslationX(0);
                view.setRotation(0);
            }
        }
    }

    @Override
    public void onAttachedToWindow(final RecyclerView view) {
        super.onAttachedToWindow(view);
        final int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = e.getX();
                        dragging = false;
                        View top = findViewByPosition(topPosition);
                        card = top != null && e.getX() >= top.getLeft() && e.getX() <= top.getRight()
                                && e.getY() >= top.getTop() && e.getY() <= top.getBottom() ? top : null;
                        cardPosition = topPosition;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (card != null && Math.abs(e.getX() - downX) > slop)
                            dragging = true;
                        break;
                    default:
                        break;
                }
                return dragging;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                if (card == null)
                    return;
                int dx = (int) (e.getX() - downX);
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        card.setTranslationX(dx);
                        card.setRotation(15f * dx / Math.max(1, getWidth()));
                        if (listener != null)
                            listener.onSwipe(card, cardPosition, dx, 100 * Math.abs(dx) / Math.max(1, getWidth()));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        dragging = false;
                        if (Math.abs(dx) * 4 > getWidth())
                            onStartOut(dx < 0 ? DIRECTION_START : DIRECTION_END);
                        else
                            onStartIn();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /** The dragged card goes back to the middle. */
    @Override
    public void onStartIn() {
        final View view = card;
        if (listener != null)
            listener.onAnimInStart(view, cardPosition);
        view.animate().translationX(0).rotation(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                onStopIn();
            }
        }).start();
    }

    @Override
    public void onStopIn() {
        if (listener != null && card != null)
            listener.onAnimInStop(card, cardPosition);
        card = null;
    }

    /** The dragged card flies out to the side it was dragged to; then the next card is the top one. */
    @Override
    public void onStartOut(@CardAdapter.SwipeDirectionAllowed final int direction) {
        final View view = card;
        final int position = cardPosition;
        if (listener != null)
            listener.onAnimOutStart(view, position, direction);
        float to = (direction == DIRECTION_START ? -1.5f : 1.5f) * getWidth();
        view.animate().translationX(to).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.animate().setListener(null);
                card = null;
                topPosition = position + 1;
                view.setTranslationX(0);
                view.setRotation(0);
                requestLayout();
                if (listener != null)
                    listener.onAnimOutStop(view, position, direction);
            }
        }).start();
    }
}
