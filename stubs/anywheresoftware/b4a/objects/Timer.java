// Stand-in for the B4A runtime's Timer (anywheresoftware.b4a.objects.Timer): while enabled it raises
// <EventName>_Tick every Interval milliseconds on the main looper.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!enabled)
                return;
            BA.handler.postDelayed(this, delay());
            ba.raiseEvent2(Timer.this, false, eventName, false);
        }
    };

    /** The timer starts disabled. */
    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled)
            return;
        enabled = value;
        BA.handler.removeCallbacks(tick);
        if (value)
            BA.handler.postDelayed(tick, delay());
    }

    public long getInterval() {
        return interval;
    }

    /** A new interval restarts a running timer. */
    public void setInterval(long value) {
        interval = value;
        if (enabled) {
            BA.handler.removeCallbacks(tick);
            BA.handler.postDelayed(tick, delay());
        }
    }

    /** An interval below 1 ms ticks every millisecond rather than flooding the looper. */
    private long delay() {
        return Math.max(1, interval);
    }
}
