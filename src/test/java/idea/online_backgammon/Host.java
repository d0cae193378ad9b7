package idea.online_backgammon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The Android host's part, under Robolectric: it builds the launcher, creates each service and activity
 * the app starts, runs the main looper, and shows the screen (a PNG and its texts).
 */
public class Host {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int startId;

    public Activity start(Class<? extends Activity> launcher) {
        show(new Intent(app, launcher));
        return current();
    }

    public Activity current() {
        ActivityController<? extends Activity> top = stack.peek();
        return top == null ? null : top.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> component(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private void show(Intent intent) {
        ActivityController<? extends Activity> top = stack.peek();
        if (top != null && !top.get().isFinishing())
            top.pause().stop();
        stack.push(Robolectric.buildActivity(Host.<Activity>component(intent), intent).setup());
    }

    /**
     * Runs the main looper and the host's part until the condition holds or the time is up; the looper's
     * clock follows the real one, so timers tick as they would.
     */
    public boolean pump(BooleanSupplier until, long millis) {
        long start = System.currentTimeMillis(), last = start;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            step();
            if (until.getAsBoolean())
                return true;
            if (now - start > millis)
                return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Moves the looper's clock on by the given time at once, in steps of 100 ms, doing the host's part between. */
    public void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - t)));
            step();
        }
    }

    /** The message of the dialog answerDialog answered last. */
    public static CharSequence answered;

    /** The user's answer to the next modal dialog: presses its button (DialogInterface.BUTTON_*) once it shows. */
    public static void answerDialog(int button) {
        new Handler(Looper.getMainLooper()).post(() -> {
            answered = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
            ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        });
    }

    private void step() {
        ShadowApplication host = shadowOf(app);
        Intent intent;
        while ((intent = host.getNextStartedService()) != null) {
            Class<Service> cls = component(intent);
            ServiceController<? extends Service> service = services.get(cls);
            if (service == null) {
                service = Robolectric.buildService(cls, intent).create();
                services.put(cls, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = host.getNextStoppedService()) != null) {
            ServiceController<? extends Service> service = services.remove(component(intent));
            if (service != null)
                service.destroy();
        }
        while ((intent = host.getNextStartedActivity()) != null)
            show(intent);
        boolean topFinished = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> a = it.next();
            if (a.get().isFinishing()) {
                topFinished |= a == stack.peek();
                it.remove();
                a.pause().stop().destroy();
            }
        }
        if (topFinished && !stack.isEmpty())
            stack.peek().restart().resume();
        shadowOf(Looper.getMainLooper()).idle(); // what the lifecycle calls above posted (a resume's event)
    }

    /** Starts the stand-ins, then the app from main with the login saved in lst_log.res, and waits for the menu. */
    public void login(String user, String password) throws Exception {
        standin.Servers.start();
        anywheresoftware.b4a.BA ba = new anywheresoftware.b4a.BA(app, null, null, "idea.online_backgammon", "test");
        anywheresoftware.b4a.objects.collections.List login = new anywheresoftware.b4a.objects.collections.List();
        login.Initialize();
        login.Add(func._set_string(ba, user));
        login.Add(func._set_string(ba, password));
        anywheresoftware.b4a.objects.streams.File.WriteList(app.getFilesDir().getPath(), "lst_log.res", login);
        start(main.class);
        if (!pump(() -> current() instanceof menu, 10000))
            throw new AssertionError("no menu after the login of " + user);
    }

    /** The message of the progress dialog showing, or null. */
    public static CharSequence progress() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d instanceof android.app.ProgressDialog && d.isShowing() ? shadowOf((android.app.ProgressDialog) d).getMessage() : null;
    }

    /** Runs the looper until the value is there (not null), for up to 10 s, and returns it; fails otherwise. */
    public <T> T until(java.util.function.Supplier<T> value) {
        Object[] got = {null};
        if (!pump(() -> (got[0] = value.get()) != null, 10000))
            throw new AssertionError("nothing came in 10 s; screen: " + texts());
        @SuppressWarnings("unchecked") T t = (T) got[0];
        return t;
    }

    /** Runs the looper until the screen shown has the text, for up to 10 s; fails otherwise. */
    public void see(String text) {
        if (!pump(() -> texts().contains(text), 10000))
            throw new AssertionError("no text " + text + " in " + texts());
    }

    /** The visible views of the screen shown that take a tap and whose text or tag is the given one, in view order. */
    public List<View> views(Object textOrTag) {
        List<View> found = new ArrayList<>();
        find(current().getWindow().getDecorView(), String.valueOf(textOrTag), found);
        return found;
    }

    private static void find(View v, String key, List<View> found) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v.hasOnClickListeners() && (key.equals(String.valueOf(v.getTag()))
                || v instanceof TextView && key.equals(((TextView) v).getText().toString())))
            found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                find(((ViewGroup) v).getChildAt(i), key, found);
    }

    /** Clicks the first visible view with the given text or tag, as the user's tap would. */
    public void click(Object textOrTag) {
        List<View> found = views(textOrTag);
        if (found.isEmpty())
            throw new AssertionError("no view " + textOrTag + " in " + texts());
        found.get(0).performClick();
    }

    /** Presses Back on the screen shown: the key goes to the activity's onKeyDown/onKeyUp, as a device's would. */
    public void back() {
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The texts of the visible text views of the screen shown, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(current().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** The bitmap an ImageView shows. */
    public static Bitmap bitmap(View imageView) {
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) imageView).getDrawable()).getBitmap();
    }

    /** The colour of a bitmap's middle pixel. */
    public static int middle(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour of the middle pixel of an image file in the app's files (DirInternal). */
    public static int middleOfFile(String name) throws Exception {
        return middle(anywheresoftware.b4a.keywords.Common.LoadBitmap(RuntimeEnvironment.getApplication().getFilesDir().getPath(), name).getObject());
    }

    /** Writes the screen shown as a PNG (needs @GraphicsMode(NATIVE)). */
    public void screenshot(File png) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
