package com.dalnobex.recycler.libs.cardlayoutmanager;

import android.view.View;

/**
 * Public callbacks for a card's in- and out-animation start and stop, plus swipe progress. Each
 * receives the card view and its adapter position.
 */
public interface OnCardSwipeListener {
    void onAnimInStart(View card, int adapterPosition);
    void onAnimInStop(View card, int adapterPosition);
    void onAnimOutStart(View card, int adapterPosition, int direction);
    void onAnimOutStop(View card, int adapterPosition, int direction);
    void onSwipe(View card, int adapterPosition, int direction, int ratio);
}
