// Stand-in for ViewPagerLayoutManager's AutoPlayRecyclerView (bundled by PersianRecyclerLayout as
// libs.viewpagerlayoutmanager, there made a CustomScrollBarRecyclerView), written from
// RecyclerLayout and recyclerlayout.xml: while playing, scrolls to the next item (direction 2,
// RIGHT) or the previous one (1, LEFT) every interval, wrapping round at the ends.
package com.dalnobex.recycler.libs.viewpagerlayoutmanager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnobex.recycler.views.CustomScrollBarRecyclerView;

/**
 * Touching the list does not pause playing in this stub, unlike the library, which pauses on touch
 * down and resumes on release.
 */
public class AutoPlayRecyclerView extends CustomScrollBarRecyclerView {
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    private int direction = RIGHT;
    private int timeInterval = 2000;
    private boolean playing;
    private int current;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
            if (!playing || count == 0)
                return;
            if (getLayoutManager() instanceof ViewPagerLayoutManager)
                current = ((ViewPagerLayoutManager) getLayoutManager()).getCurrentPositionOffset();
            else if (getLayoutManager() instanceof LinearLayoutManager)
                current = Math.max(0, ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition());
            current = (current + (direction == LEFT ? count - 1 : 1)) % count;
            smoothScrollToPosition(current);
            postDelayed(this, timeInterval);
        }
    };

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void start() {
        removeCallbacks(step);
        playing = true;
        postDelayed(step, timeInterval);
    }

    public void pause() {
        playing = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
