// Stand-in for the B4A runtime's Common keywords (anywheresoftware.b4a.keywords.Common), written from
// its callers in this project: the constants and constant classes, layout units, dialogs and toasts,
// starting activities and services, calling subs of other modules, Sleep / Wait For, bitmaps and text helpers.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";

    /** Screen density (1 = 160 dpi). */
    public static float Density = BA.applicationContext != null
            ? BA.applicationContext.getResources().getDisplayMetrics().density
            : Resources.getSystem().getDisplayMetrics().density;

    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final File File = new File();
    public static final Regex Regex = new Regex();
    public static final Bit Bit = new Bit();
    public static final DateTime DateTime = new DateTime();
    public static KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final B4AApplication Application = new B4AApplication();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();

    private static final Random random = new Random();
    private static WeakReference<ProgressDialog> progressDialog;

    /** A custom view that the designer creates (library side). */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props);
    }

    // ---- layout units ----

    public static int DipToCurrent(int length) {
        return (int) (length * Density);
    }

    /** A percentage of the activity's width. */
    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * layoutSize(ba, true));
    }

    /** A percentage of the activity's height. */
    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * layoutSize(ba, false));
    }

    private static int layoutSize(BA ba, boolean width) {
        BA a = activityBA(ba);
        if (a != null && a.vg != null) {
            int size = width ? a.vg.getWidth() : a.vg.getHeight();
            if (size > 0)
                return size;
        }
        android.util.DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    /** The BA of the activity behind the given BA: itself, or the current activity of its module. */
    private static BA activityBA(BA ba) {
        if (ba == null)
            return null;
        if (ba.vg != null)
            return ba;
        WeakReference<BA> ref = ba.sharedProcessBA == null ? null : ba.sharedProcessBA.activityBA;
        return ref == null ? null : ref.get();
    }

    /** The activity a dialog of this BA is shown on, or null when its module has no live activity. */
    private static Activity activityOf(BA ba) {
        Activity a = ba == null ? null : ba.activity;
        if (a == null) {
            BA ab = activityBA(ba);
            a = ab == null ? null : ab.activity;
        }
        if (a == null || a.isFinishing() || a.isDestroyed())
            return null;
        return a;
    }

    // ---- text and numbers ----

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static boolean IsNumber(String text) {
        String t = text.trim();
        // Only plain decimal and exponent forms pass this check, so "NaN", "Infinity" or "1.5f"
        // give false in this stub, while B4A's IsNumber accepts whatever Double.parseDouble
        // parses.
        if (t.length() == 0 || !t.matches("[-+]?[0-9.]+([eE][-+]?[0-9]+)?"))
            return false;
        try {
            Double.parseDouble(t);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Formats with grouping, at least minimumIntegers integer digits and at most maximumFractions fraction digits. */
    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance(BA.cul);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        return nf.format(number);
    }

    /** A random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static String BytesToString(byte[] data, int startOffset, int length, String charset) throws UnsupportedEncodingException {
        return new String(data, startOffset, length, charset);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    /** The same for an array passed as a plain Object (any array type). */
    public static List ArrayToList(Object array) {
        if (array instanceof Object[])
            return ArrayToList((Object[]) array);
        int n = java.lang.reflect.Array.getLength(array);
        Object[] items = new Object[n];
        for (int i = 0; i < n; i++)
            items[i] = java.lang.reflect.Array.get(array, i);
        return ArrayToList(items);
    }

    public static void LogImpl(String logId, String message, int color) {
        BA.Log(message);
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return bw;
    }

    // ---- dialogs ----

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        Activity a = activityOf(ba);
        if (a == null) {
            BA.LogInfo("ProgressDialog not shown (no activity): " + text);
            return;
        }
        ProgressDialog pd = new ProgressDialog(a);
        pd.setMessage(text);
        pd.setCancelable(cancelable);
        pd.show();
        progressDialog = new WeakReference<ProgressDialog>(pd);
        Msgbox.track(pd, true);
    }

    public static void ProgressDialogHide() {
        ProgressDialog pd = progressDialog == null ? null : progressDialog.get();
        progressDialog = null;
        if (pd != null && pd.isShowing())
            pd.dismiss();
    }

    /**
     * The modal message box: shows the dialog and runs the main thread's message loop until a button
     * closes it (or it is cancelled), then returns that button's DialogResponse.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        final int[] result = {DialogResponse.CANCEL};
        final boolean[] closed = {false};
        ResultListener listener = new ResultListener(null, null) {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
                closed[0] = true;
            }

            public void onCancel(DialogInterface dialog) {
                closed[0] = true;
            }
        };
        AlertDialog d = buildMsgbox(message, title, positive, cancel, negative, icon, ba, true, listener);
        if (d == null)
            return DialogResponse.CANCEL;
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                closed[0] = true;
            }
        });
        d.show();
        try {
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            MessageQueue queue = Looper.myQueue();
            while (!closed[0]) {
                Message m = (Message) next.invoke(queue);
                if (m == null)
                    break;
                if (m.getTarget() != null)
                    m.getTarget().dispatchMessage(m);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result[0];
    }

    /** Shows the message box and returns its sender; the button pressed raises msgbox_result(DialogResponse). */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final Object sender = new Object();
        AlertDialog d = buildMsgbox(message, title, positive, cancel, negative,
                icon == null ? null : icon.getObjectOrNull(), ba, cancelable, new ResultListener(ba, sender));
        if (d != null) {
            d.show();
        } else {
            ba.raiseEventFromUI(sender, "msgbox_result", DialogResponse.CANCEL);
        }
        return sender;
    }

    private static class ResultListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
        private final BA ba;
        private final Object sender;

        ResultListener(BA ba, Object sender) {
            this.ba = ba;
            this.sender = sender;
        }

        public void onClick(DialogInterface dialog, int which) {
            ba.raiseEvent2(sender, true, "msgbox_result", false, which);
        }

        public void onCancel(DialogInterface dialog) {
            ba.raiseEvent2(sender, true, "msgbox_result", false, DialogResponse.CANCEL);
        }
    }

    private static AlertDialog buildMsgbox(CharSequence message, CharSequence title, String positive, String cancel,
                                           String negative, Bitmap icon, BA ba, boolean cancelable, ResultListener listener) {
        Activity a = activityOf(ba);
        if (a == null) {
            BA.LogInfo("Msgbox not shown (no activity): " + title + ": " + message);
            return null;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(a);
        b.setTitle(title);
        b.setMessage(message);
        b.setCancelable(cancelable);
        // The button constants of DialogInterface are the DialogResponse values.
        if (positive.length() > 0)
            b.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            b.setNegativeButton(negative, listener);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.getResources(), icon));
        if (listener != null)
            b.setOnCancelListener(listener);
        AlertDialog d = b.create();
        Msgbox.track(d, false);
        return d;
    }

    // ---- activities, services and subs of other modules ----

    /** The module class named by a component: a Class, a module instance or a module name. */
    private static Class<?> componentClass(Object component) throws ClassNotFoundException {
        if (component instanceof Class)
            return (Class<?>) component;
        if (component instanceof String)
            return Class.forName(BA.packageName + "." + ((String) component).toLowerCase(BA.cul));
        return component.getClass();
    }

    /** The module's process BA (its static processBA field), or null when it has not been created. */
    private static BA moduleBA(Class<?> cls) {
        try {
            return (BA) cls.getField("processBA").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean isService(Class<?> cls) {
        return Service.class.isAssignableFrom(cls);
    }

    /** Whether the module can take a call now: a created service, or an activity that is not paused. */
    private static boolean isReady(Class<?> cls, BA target) {
        if (target == null)
            return false;
        if (isService(cls))
            return target.service != null;
        return !target.isActivityPaused();
    }

    public static boolean IsPaused(BA ba, Object component) throws ClassNotFoundException, IllegalArgumentException,
            SecurityException, IllegalAccessException, NoSuchFieldException {
        Class<?> cls = componentClass(component);
        return !isReady(cls, moduleBA(cls));
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Intent intent;
        if (activity instanceof Intent)
            intent = (Intent) activity;
        else if (activity instanceof IntentWrapper)
            intent = ((IntentWrapper) activity).getObject();
        else
            intent = new Intent(ba.context, componentClass(activity));
        Context ctx = activityOf(ba);
        if (ctx == null) {
            ctx = ba.context;
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    public static void StopService(BA ba, Object service) throws ClassNotFoundException {
        ba.context.stopService(new Intent(ba.context, componentClass(service)));
    }

    /** Leaves the application: its process is killed. */
    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
        return callSub(component, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) throws Exception {
        return callSub(component, sub, new Object[]{arg});
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
        return callSub(component, sub, new Object[]{arg1, arg2});
    }

    /** Calls the sub now when the target module runs (not paused, service created); otherwise does nothing and returns "". */
    private static Object callSub(Object component, String sub, Object[] args) throws Exception {
        Class<?> cls = componentClass(component);
        BA target = moduleBA(cls);
        if (!isReady(cls, target))
            return "";
        return target.raiseEvent2(null, true, sub.toLowerCase(BA.cul), false, args);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(ba, component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        callSubDelayed(ba, component, sub, new Object[]{arg});
    }

    /**
     * Queues the call after the current event. A service that is not running is started and gets the call
     * once it has started; a paused activity gets it when it resumes.
     */
    private static void callSubDelayed(final BA ba, Object component, final String sub, final Object[] args) {
        final Class<?> cls;
        try {
            cls = componentClass(component);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        Runnable call = new Runnable() {
            public void run() {
                BA target = moduleBA(cls);
                if (isReady(cls, target)) {
                    target.raiseEvent2(null, true, sub.toLowerCase(BA.cul), false, args);
                } else {
                    keep(ba, cls, this);
                }
            }
        };
        if (isService(cls) && !isReady(cls, moduleBA(cls)))
            keep(ba, cls, call);
        else
            BA.handler.post(call);
    }

    /** Keeps the call for the module; a service is started once, with the first call kept for it. */
    private static void keep(BA ba, Class<?> cls, Runnable call) {
        if (BA.addDelayedCall(cls.getName(), call) && isService(cls))
            ba.context.startService(new Intent(ba.context, cls));
    }

    // ---- resumable subs ----

    /** Resumes the sub after the given milliseconds (0: after the events already queued). */
    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                BA.resumeSub(rs, ba, null);
            }
        }, milliseconds);
    }

    /** The sub resumes with the event's arguments when the event is raised from the given sender. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    /** The object that raised the current event. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /**
     * Lets queued events run in B4A. The host drives the main looper from outside here, so queued
     * messages cannot be pumped from inside an event; they run when the event returns.
     */
    public static void DoEvents() {
    }
}
