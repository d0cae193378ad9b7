package idea.online_backgammon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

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
    /**
     * One controller per service class. A second start of a running service reuses its controller,
     * as Android does.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * The screens shown, top first. peek() is the screen on display and is null before the first
     * one.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Start ids passed to onStartCommand. They rise from 1 across all services and are never
     * reused.
     */
    private int startId;
    /** The intents for activities outside the app (browser, e-mail, market), in the order started. */
    public final List<Intent> outside = new ArrayList<>();

    /**
     * Shows the launcher as the first screen and returns it.
     */
    public Activity start(Class<? extends Activity> launcher) {
        show(new Intent(app, launcher));
        return current();
    }

    public Activity current() {
        ActivityController<? extends Activity> top = stack.peek();
        return top == null ? null : top.get();
    }

    /**
     * Only called for intents that carry a component. An unknown class name fails the test.
     */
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
        // A screen that is already finishing is left alone here; step destroys it instead.
        if (top != null && !top.get().isFinishing())
            top.pause().stop();
        stack.push(Robolectric.buildActivity(Host.<Activity>component(intent), intent).setup());
    }

    /**
     * Runs the main looper and the host's part until the condition holds or the time is up; the looper's
     * clock follows the real one, so timers tick as they would.
     */
    public boolean pump(BooleanSupplier until, long millis) {
        // last follows the real clock, so each pass idles only the time since the previous pass.
        // Passes 10 ms apart idle about 10 ms each.
        long start = System.currentTimeMillis(), last = start;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            last = now;
            step();
            // The condition is tested before the time limit, so the last pass after the time is up
            // can still succeed.
            if (until.getAsBoolean())
                return true;
            if (now - start > millis)
                return false;
            try {
                // 10 ms of real time lets the server threads deliver their data between passes.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt counts as the condition never holding.
                return false;
            }
        }
    }

    /** Moves the looper's clock on by the given time at once, in steps of 100 ms, doing the host's part between. */
    public void advance(long millis) {
        // For example, 250 ms runs as 100, 100 and 50 ms. After each step, services and screens
        // that a timer started are set up before the next tick.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(100, millis - t)));
            step();
        }
    }

    /** The user's answer to the next modal dialog: presses its button (DialogInterface.BUTTON_*) once it shows. */
    public static void answerDialog(int button) {
        // Posted to the looper, so the dialog clicked is the latest one when the looper next runs,
        // not the one showing now.
        new Handler(Looper.getMainLooper()).post(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick());
    }

    /** The message of the dialog answerNextDialog answered last. */
    public static CharSequence answered;

    /**
     * The user's answer to the next modal dialog that data from the server opens (so no click of the test
     * opens it): once a new message box shows, its button is pressed from the main looper.
     */
    public static void answerNextDialog(int button) {
        // The dialog that is already latest counts as old. Only a dialog opened after this call is
        // pressed.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Handler main = new Handler(Looper.getMainLooper());
        Thread t = new Thread(() -> {
            while (true) {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // A ProgressDialog is an AlertDialog too. Wait dialogs are skipped so that only a
                // message box is answered.
                if (d != null && d != before && !(d instanceof ProgressDialog) && d.isShowing()) {
                    // The press runs on the main looper, since views are touched from it. It
                    // happens only when the looper is next run.
                    main.post(() -> {
                        answered = shadowOf(d).getMessage();
                        d.getButton(button).performClick();
                    });
                    return;
                }
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon, so a dialog that never shows leaves no thread keeping the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Moves the clock on like advance, a second at a time, with 50 ms of real time (the clock standing still)
     * after each second for the server's answers, e.g. to keepalives, to come in.
     */
    public void advanceLive(long millis) throws InterruptedException {
        // For example, 49000 ms is 49 one-second advances, each followed by 50 ms of sleep.
        for (long t = 0; t < millis; t += 1000) {
            advance(Math.min(1000, millis - t));
            Thread.sleep(50);
            // Runs what came in during the sleep without moving the clock.
            shadowOf(Looper.getMainLooper()).idle();
            step();
        }
    }

    /**
     * Does what Android would do for the intents the app issued: starts and stops services, shows
     * started screens, and destroys finishing ones.
     */
    private void step() {
        ShadowApplication host = shadowOf(app);
        Intent intent;
        while ((intent = host.getNextStartedService()) != null) {
            Class<Service> cls = component(intent);
            ServiceController<? extends Service> service = services.get(cls);
            if (service == null) {
                // The service is created only on its first start. Later starts only deliver
                // startCommand.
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
        // Pushing reverses that order, so the loop below shows screens in the order they were
        // started, and the last one ends on top.
        Deque<Intent> started = new ArrayDeque<>(); // Robolectric hands out the last started first
        while ((intent = host.getNextStartedActivity()) != null)
            started.push(intent);
        for (Intent i : started)
            if (i.getComponent() == null)
                outside.add(i);
            else
                show(i);
        // Finishing screens are destroyed wherever they sit in the stack. The new top restarts and
        // resumes only when the top itself went.
        boolean topFinished = false;
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> a = it.next();
            if (a.get().isFinishing()) {
                topFinished |= a == stack.peek();
                it.remove();
                a.pause().stop().destroy();
            }
        }
        // The stack can be empty once the last screen finishes; current() then returns null.
        if (topFinished && !stack.isEmpty())
            stack.peek().restart().resume();
    }

    /** The message of the progress dialog showing, or null. */
    public static CharSequence progress() {
        // Only the latest dialog is looked at. A wait dialog hidden behind a newer dialog gives
        // null.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d instanceof android.app.ProgressDialog && d.isShowing() ? shadowOf((android.app.ProgressDialog) d).getMessage() : null;
    }

    /** Runs the looper until the value is there (not null), for up to 10 s, and returns it; fails otherwise. */
    public <T> T until(java.util.function.Supplier<T> value) {
        // The array holds the value the condition saw, so value is called once per pass and the
        // non-null result is the one returned.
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

    /** Presses Back on the screen shown: the key goes down and up, as the device sends it. */
    public void back() {
        // Both down and up are sent, as a device sends them.
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the first visible view of the screen shown that takes a tap and whose text or tag is the given one, once the work queued before runs. */
    public void click(String textOrTag) {
        // Runs the queued work first, so views it creates exist before the search.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> found = views(textOrTag);
        if (found.isEmpty())
            throw new AssertionError("no view " + textOrTag + " in " + texts());
        // The first match in a depth-first walk from the decor view.
        found.get(0).performClick();
    }

    /** Taps the view with the text and waits for the screen it opens. */
    public void open(String text, Class<? extends Activity> screen) {
        click(text);
        if (!pump(() -> screen.isInstance(current()), 5000))
            throw new AssertionError(screen.getSimpleName() + " not shown after " + text + ", but " + current());
    }

    /** The visible views of the screen shown that take a tap and whose text or tag is the given one, in view order. */
    public List<View> views(String textOrTag) {
        List<View> found = new ArrayList<>();
        find(current().getWindow().getDecorView(), textOrTag, found);
        return found;
    }

    private static void find(View v, String key, List<View> found) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // The tag is compared through String.valueOf, so a view without a tag matches only the key
        // "null".
        if (v.hasOnClickListeners() && (key.equals(String.valueOf(v.getTag()))
                || v instanceof TextView && key.equals(((TextView) v).getText().toString())))
            found.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                find(((ViewGroup) v).getChildAt(i), key, found);
    }

    /** Starts the stand-in servers and the app from main with a saved login, and runs it until the menu shows. */
    public void toMenu(String user, String password) throws Exception {
        standin.Servers.start();
        saveLogin(user, password);
        start(main.class);
        if (!pump(() -> current() instanceof menu, 15000))
            throw new AssertionError("no menu after the login of " + user + ": " + texts());
    }

    /** From the menu, through selectgame's button with the given text ("بازی معمولی", "بازی سرعتی"), to the search screen. */
    public void openSearch(String game) {
        click("شروع بازی");
        if (!pump(() -> current() instanceof selectgame, 5000))
            throw new AssertionError("no selectgame: " + texts());
        click(game);
        if (!pump(() -> current() instanceof online || current() instanceof fastonline, 5000))
            throw new AssertionError("no search screen: " + texts());
    }

    /** From the start through a normal game's search (main, menu, selectgame, online) to the game, with someone searching. */
    public void toGame(String user, String password) throws Exception {
        toMenu(user, password);
        search();
    }

    /** From the menu through a normal game's search to the game, with someone searching. */
    public void search() {
        openSearch("بازی معمولی");
        if (!pump(() -> online._tm_send_request.getEnabled(), 5000))
            throw new AssertionError("no search: " + texts());
        // The search runs by then. The clock moves 5 s at once, so its timer fires without waiting
        // that long in real time.
        advance(5000);
        if (!pump(() -> current() instanceof game, 10000))
            throw new AssertionError("no game: " + texts());
    }

    /** Presses Back on the search screen and waits until selectgame shows. */
    public void leaveSearch() {
        back();
        if (!pump(() -> current() instanceof selectgame, 5000))
            throw new AssertionError("no selectgame after Back: " + texts());
    }

    /** The user goes to the home screen: the screen shown pauses and stops, the app goes on. */
    public void home() {
        // The controller stays on the stack, so comeBack resumes the same screen.
        stack.peek().pause().stop();
    }

    /** The user comes back to the app from the home screen: the screen left there starts and resumes again. */
    public void comeBack() {
        stack.peek().restart().resume();
        // One short advance so work posted on resume runs and any started intents are set up.
        advance(100);
    }

    /** Taps the status-bar notification with this id: what it opens starts. */
    public static void tap(int id) throws Exception {
        // The pending intent starts what it holds. The next pump or advance picks it up through
        // step.
        shown(id).contentIntent.send();
    }

    private static Notification shown(int id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getNotification(id);
    }

    /** The status-bar notification with this id as "title: text", or null when none shows. */
    public static String notification(int id) {
        Notification n = shown(id);
        // Built by string concatenation, so a missing title or text shows as "null".
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** Saves the login that main reads at start (lst_log.res), as the app's login screen leaves it. */
    public static void saveLogin(String user, String password) throws Exception {
        // The BA exists only so func._set_string can encode the login as the app stores it.
        BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "idea.online_backgammon", "test");
        anywheresoftware.b4a.objects.collections.List login = new anywheresoftware.b4a.objects.collections.List();
        login.Initialize();
        login.Add(func._set_string(ba, user));
        login.Add(func._set_string(ba, password));
        anywheresoftware.b4a.objects.streams.File.WriteList(RuntimeEnvironment.getApplication().getFilesDir().getPath(),
                "lst_log.res", login);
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
        // Fails with a ClassCastException when the drawable is not a BitmapDrawable.
        return ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) imageView).getDrawable()).getBitmap();
    }

    /** The colour of a bitmap's middle pixel. */
    public static int middle(Bitmap b) {
        // For a 100 x 50 bitmap this reads the pixel at (50, 25).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The colour of the middle pixel of an image file in the app's files (DirInternal). */
    public static int middleOfFile(String name) throws Exception {
        return middle(anywheresoftware.b4a.keywords.Common.LoadBitmap(RuntimeEnvironment.getApplication().getFilesDir().getPath(), name).getObject());
    }

    /** Writes the screen shown as a PNG (needs @GraphicsMode(NATIVE)). */
    public void screenshot(File png) throws Exception {
        View root = current().getWindow().getDecorView();
        // The decor view must already be laid out. A width or height of zero makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
