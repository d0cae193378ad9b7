// Stand-in for the B4A runtime's BA class (anywheresoftware.b4a.BA), written from its callers in this
// project: the sub table, events dispatched by name to the `_<name>` methods of a module or class,
// the annotations of B4A libraries, logging and the value conversions the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface ShortName { String value(); }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Author { String value(); }
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    public @interface Version { float value(); }

    public static Application applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    public final Context context;
    public final Activity activity;
    public Service service;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    public final HashMap<String, Method> htSubs;
    public final String className;
    private final Object eventsTarget;
    public final BALayout vg;
    private boolean activityPaused;
    private Exception lastException;
    /** Resumable subs waiting (Wait For) for an event raised through this BA. */
    private final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
    /** Delayed sub calls (CallSubDelayed) kept for a module, by class name, until it runs again. */
    private static final HashMap<String, ArrayList<Runnable>> delayedCalls = new HashMap<String, ArrayList<Runnable>>();

    /** An activity's or service's BA: processBA null for the process BA, else the process BA it belongs to. */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
        this.className = className;
        this.eventsTarget = null;
        if (context instanceof Service)
            service = (Service) context;
        setApplication(context);
    }

    /** A B4X class instance's BA: events go to the instance's own subs. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.activity = parent.activity;
        this.service = parent.service;
        this.vg = parent.vg;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs == null ? new HashMap<String, Method>() : htSubs;
        this.className = className;
        this.eventsTarget = eventsTarget;
    }

    private static void setApplication(Context context) {
        if (applicationContext == null && context != null) {
            applicationContext = (Application) context.getApplicationContext();
            packageName = applicationContext.getPackageName();
        }
    }

    /** Collects the `_<name>` methods of a module or class under their lower-cased names. */
    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub named by the event, synchronously; null when there is none, or while paused unless allowed. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        if (processBA != null && eventsTarget == null)
            return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissing, params);
        if (!allowDuringPause && activityPaused)
            return null;
        String name = event.toLowerCase(cul);
        if (resumeWaiter(name, sender, params))
            return null;
        Object old = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs.get(name);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(old);
        }
    }

    /** The BA whose events a wait is registered on: an activity's BA hands its events to the process BA. */
    private BA eventsBA() {
        return processBA != null && eventsTarget == null ? processBA : this;
    }

    /** Wait For: the sub resumes, with the event's arguments, when the event is raised from that sender (any sender if null). */
    public void waitFor(String event, ResumableSub rs, Object sender) {
        eventsBA().waiters.add(new Waiter(event.toLowerCase(cul), rs, sender, this));
    }

    private boolean resumeWaiter(String name, Object sender, Object[] params) {
        for (int i = 0; i < waiters.size(); i++) {
            Waiter w = waiters.get(i);
            if (w.event.equals(name) && (w.sender == null || w.sender == sender)) {
                waiters.remove(i);
                resumeSub(w.rs, w.ba, params == null ? new Object[0] : params);
                return true;
            }
        }
        return false;
    }

    /** Resumes a waiting sub; an exception it lets out is logged. */
    public static void resumeSub(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Throwable t) {
            LogError("Error in resumable sub: " + Log.getStackTraceString(t));
        }
    }

    private static class Waiter {
        final String event;
        final ResumableSub rs;
        final Object sender;
        final BA ba;

        Waiter(String event, ResumableSub rs, Object sender, BA ba) {
            this.event = event;
            this.rs = rs;
            this.sender = sender;
            this.ba = ba;
        }
    }

    /** Keeps a delayed call for the module until it is resumed (activity) or started (service); true if it is the first kept. */
    public static boolean addDelayedCall(String className, Runnable call) {
        ArrayList<Runnable> list = delayedCalls.get(className);
        if (list == null) {
            list = new ArrayList<Runnable>();
            delayedCalls.put(className, list);
        }
        list.add(call);
        return list.size() == 1;
    }

    /** Posts the delayed calls kept for the module, in their order. */
    public static void runDelayedCalls(String className) {
        ArrayList<Runnable> list = delayedCalls.remove(className);
        if (list != null) {
            for (Runnable r : list)
                handler.post(r);
        }
    }

    /** Posts the event to the main thread. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, false, params);
            }
        });
    }

    /** Posts the event to the main thread; the result is not waited for. */
    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                                final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
        return null;
    }

    /** No hooks are installed: every lifecycle step goes on. */
    public boolean runHook(String hookName, Object target, Object[] args) {
        return false;
    }

    /** Pauses or resumes the module's events; an activity that resumes gets the delayed calls kept for it. */
    public void setActivityPaused(boolean value) {
        activityPaused = value;
        if (!value && !(context instanceof Service) && className != null)
            runDelayedCalls(className);
    }

    public boolean isActivityPaused() {
        return activityPaused;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (e != null)
            LogError(Log.getStackTraceString(e));
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * This does nothing in the stub, whereas the B4A runtime passes the result on to the object
     * that started the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static void LogError(String message) {
        Log.e("B4A", String.valueOf(message));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    /** B4A prints whole numbers without a fraction ("5", not "5.0") and never in exponent form. */
    public static String NumberToString(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value))
            return String.valueOf(value);
        if (value == Math.rint(value) && Math.abs(value) < 1e18)
            return String.valueOf((long) value);
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value))
            return String.valueOf(value);
        if (value == Math.rint(value) && Math.abs(value) < 1e18)
            return String.valueOf((long) value);
        return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
    }

    public static String ObjectToString(Object o) {
        if (o instanceof String)
            return (String) o;
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return Double.parseDouble(String.valueOf(o));
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        if (o instanceof Number)
            return (char) ((Number) o).intValue();
        return String.valueOf(o).charAt(0);
    }

    /** Select Case: the index of the first value equal to the test value (numbers compare by value), -1 if none. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);
        int getSize();
    }

    /** A sub that waits (Sleep, WaitFor): the runtime calls resume again when the wait ends. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        public abstract void resume(BA ba, Object[] result) throws Exception;
    }
}
