package com.dalnobex.recycler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import com.dalnobex.recycler.core.GraphNodeObject;
import com.dalnobex.recycler.core.RecyclerLayout;
import com.dalnobex.recycler.core.SwipeLayout;
import com.dalnobex.recycler.core.TreeNode;
import com.dalnobex.recycler.core.ViewUtilsWrapper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;

/**
 * A B4A activity that shows a PersianRecyclerLayout, in the shape B4A generates: the process BA
 * finds the `_ev_*` (and graph `_gv_*`) subs by name; they answer the library's events from the
 * caller's items and note what they heard in {@link #heard}. A test starts it, builds `_rl` on its
 * activity BA as B4A code does, shows it and then acts as the user (the static helpers at the end).
 */
public class RecyclerCaller extends Activity {
    /**
     * This is the activity created last, set in onCreate. The static subs build their views on its
     * activity BA.
     */
    public static RecyclerCaller mostCurrent;
    public static BA processBA;
    public BA activityBA;
    public ActivityWrapper _activity;

    // Sub Globals / Process_Globals of the B4A code
    public static RecyclerLayout _rl;
    public static List _items;
    /** "" in B4A mode (the create subs fill the panel given); the item layout's name in XML mode ("#" items': _xmltall). */
    public static String _xmllayout = "", _xmltall = "";
    /** Items of this size (pixels, -1 = the parent's width; "#" items _tallheight high); swipe-menu rows if set. */
    public static int _itemwidth = -1, _itemheight = 60, _tallheight = 60;
    public static boolean _swiperows;
    /** Sections: a header title, then the items; sections listed in _footers get a footer. */
    public static java.util.List<java.util.List<String>> _sections = new ArrayList<>();
    public static java.util.Set<Integer> _footers = new java.util.HashSet<>();
    /** What the subs heard, in order: the sub's name without the event prefix, then its arguments. */
    public static final java.util.List<String> heard = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        processBA = new BA(getApplicationContext(), null, null, "com.dalnobex.recycler", "com.dalnobex.recycler.RecyclerCaller");
        // This registers this class's methods, so events named "ev" or "gv" reach the `_ev_*` and
        // `_gv_*` subs by name.
        processBA.loadHtSubs(getClass());
        BALayout layout = new BALayout(this);
        setContentView(layout);
        // The activity BA draws on the content BALayout, with the process BA as its parent;
        // _activity.AddView adds views to that layout.
        activityBA = new BA(this, layout, processBA, "com.dalnobex.recycler", "com.dalnobex.recycler.RecyclerCaller");
        _activity = new ActivityWrapper(activityBA, "activity");
    }

    private static void hear(String sub, Object... args) {
        StringBuilder sb = new StringBuilder(sub);
        for (Object a : args)
            sb.append(' ').append(a instanceof View ? "view" : a);
        heard.add(sb.toString());
    }

    /** Adds the item's label to the B4A panel given: Parent.AddView(lbl, 0, 0, width, 60dip). */
    private static void addLabel(Object parent, int height) {
        PanelWrapper p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), parent);
        // The panel takes the item's size before the label fills it; a width of -1 means the
        // parent's width.
        p.setWidth(_itemwidth);
        p.setHeight(height);
        LabelWrapper l = new LabelWrapper();
        l.Initialize(mostCurrent.activityBA, "");
        p.AddView(l.getObject(), 0, 0, _itemwidth, height);
    }

    /** The label of a B4A panel, or, in XML mode, the item_text view found through PRViewUtils. */
    private static void setText(Object view, String text) {
        // B4A panels, plain views and groups whose first child is a label take the label path. XML
        // rows, which start with their picture, are reached through PRViewUtils instead.
        if (view instanceof BALayout || !(view instanceof ViewGroup) || ((ViewGroup) view).getChildAt(0) instanceof TextView) {
            PanelWrapper p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), view);
            LabelWrapper l = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), p.GetView(0).getObject());
            l.setText(text);
            // The tag carries the text, so clicks report it as their tag, as in "onitemclick
            // Banana 1".
            l.setTag(text);
        } else {
            ViewUtilsWrapper vu = _rl.getPrViewUtils();
            vu.SetUp(view);
            vu.setTextForTextview("item_text", text);
            vu.getViewById("item_text").setTag(text);
        }
    }

    public static int _ev_getitemcount() {
        return _items.getSize();
    }

    public static int _ev_getitemviewtype(int position) {
        // Items starting with "#" are type 1 and get _tallheight or _xmltall; all others are type
        // 0.
        return ((String) _items.Get(position)).startsWith("#") ? 1 : 0;
    }

    /** Grid rows: an item "#..." spans the grid's 3 columns. */
    public static int _ev_getspansize(int position) {
        return _ev_getitemviewtype(position) == 1 ? 3 : 1;
    }

    public static Object _ev_oncreateviewholder(Object parent, int viewType) {
        hear("oncreateviewholder", viewType);
        if (_swiperows) {
            SwipeLayout sl = new SwipeLayout();
            sl.Initialize(mostCurrent.activityBA, 0, 0, -1, _itemheight);
            PanelWrapper row = new PanelWrapper(), menu = new PanelWrapper();
            row.Initialize(mostCurrent.activityBA, "");
            menu.Initialize(mostCurrent.activityBA, "");
            addLabel(row.getObject(), _itemheight);
            // addLabel reads the static _itemwidth, so the menu's 100-pixel label needs it set
            // here and put back to -1 before any later row.
            _itemwidth = 100;
            addLabel(menu.getObject(), _itemheight);
            _itemwidth = -1;
            ((TextView) menu.getObject().getChildAt(0)).setText("Delete");
            menu.getObject().getChildAt(0).setTag("Delete");
            sl.SetCreatePanel(row.getObject());
            sl.SetContentPanel(menu.getObject());
            // The item's text goes to the create panel when bound, and the menu keeps "Delete".
            return sl.getSwipeLayout();
        }
        if (parent == null)
            return viewType == 1 && !_xmltall.isEmpty() ? _xmltall : _xmllayout;
        addLabel(parent, viewType == 1 ? _tallheight : _itemheight);
        return "";
    }

    public static void _ev_onbindviewholder(Object view, int position, int viewType) {
        hear("onbindviewholder", position, viewType);
        String item = (String) _items.Get(position);
        if (view instanceof SwipeLayout)
            setText(((SwipeLayout) view).GetCreatePanel().getObject(), item);
        else
            setText(view, item);
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildAt(0) instanceof ImageView)   // recycler_item: its picture has a click of its own
            _rl.getPrViewUtils().makeOnClicklistener("item_image", 0, position);
    }

    public static void _ev_onitemclick(Object tag, Object view, int position) {
        hear("onitemclick", tag, position);
    }

    public static void _ev_onitemlongclick(Object tag, Object view, int position) {
        hear("onitemlongclick", tag, position);
    }

    /** A swipe row's menu: Delete removes the item. */
    public static void _ev_oncontentclick(Object tag, Object view, int position) {
        hear("oncontentclick", tag, position);
        if ("Delete".equals(tag)) {
            _items.RemoveAt(position);
            // The item leaves the list before the removal is announced, so the count and positions
            // already match.
            _rl.notifyItemRemoved(position);
        }
    }

    public static void _ev_onrecyclerscroll(int dy, boolean isAtTop, boolean isLastItemDisplaying) {
        hear("onrecyclerscroll", dy, isAtTop, isLastItemDisplaying);
    }

    /** The user swiped a row away: the item goes, and the list is told. */
    public static void _ev_onswiped(int position) {
        hear("onswiped", position);
        _items.RemoveAt(position);
        _rl.notifyItemRemoved(position);
    }

    /** Pulled to refresh: a new item comes at the top, shown, and the spinner stops. */
    public static void _ev_onrefresh() {
        hear("onrefresh");
        // The item is inserted at index 0 of the underlying list, then announced. The scroll shows
        // it, and setRefreshing(false) stops the spinner.
        _items.getObject().add(0, "Fresh");
        _rl.notifyItemInserted(0);
        _rl.scrollToPosition(0);
        _rl.setRefreshing(false);
    }

    // ---- sections ----

    public static int _ev_getnumberofsections() {
        return _sections.size();
    }

    public static int _ev_getnumberofitemsinsection(int section) {
        // Element 0 of a section is its header title, so ["Fruit", "Apple", "Pear"] has 2 items,
        // read at item + 1.
        return _sections.get(section).size() - 1;
    }

    public static boolean _ev_doessectionhaveheader(int section) {
        return true;
    }

    public static boolean _ev_doessectionhavefooter(int section) {
        return _footers.contains(section);
    }

    public static int _ev_getsectionheadertype(int section) {
        return 7;
    }

    public static Object _ev_oncreateitemviewholder(Object parent, int type) {
        // Items, headers and footers share one create sub, all heard as "oncreateviewholder". Only
        // type 1 gets the tall height, so headers of type 7 get _itemheight.
        return _ev_oncreateviewholder(parent, type);
    }

    public static Object _ev_oncreateheaderviewholder(Object parent, int type) {
        return _ev_oncreateviewholder(parent, type);
    }

    public static Object _ev_oncreatefooterviewholder(Object parent, int type) {
        return _ev_oncreateviewholder(parent, type);
    }

    public static void _ev_onbinditemviewholder(Object view, int position, int section, int item, int type) {
        hear("onbinditemviewholder", position, section, item);
        setText(view, _sections.get(section).get(item + 1));
    }

    public static void _ev_onbindheaderviewholder(Object view, int position, int section, int type) {
        hear("onbindheaderviewholder", position, section, type);
        setText(view, _sections.get(section).get(0));
    }

    public static void _ev_onbindfooterviewholder(Object view, int position, int section, int type) {
        hear("onbindfooterviewholder", position, section);
        // The footer counts the section's items: for example, "2 items" for a title and two items.
        setText(view, (_sections.get(section).size() - 1) + " items");
    }

    public static void _ev_onsectionitemclick(Object tag, Object view, int section, int item, int type) {
        hear("onsectionitemclick", tag, section, item);
    }

    /** A header click opens or closes its section. */
    public static void _ev_onheaderclick(Object tag, Object view, int section, int type) {
        hear("onheaderclick", tag, section);
        // Every header click passes its section here; the test reads the effect on the rows.
        _rl.SetSectionIsCollapsed(section);
    }

    public static void _ev_onfooterclick(Object tag, Object view, int section, int type) {
        hear("onfooterclick", tag, section);
    }

    // ---- tree ----

    public static void _ev_onbindnodeviewholder(Object view, TreeNode node, int position, int type) {
        hear("onbindnodeviewholder", node.GetContent(), position);
        setText(view, (String) node.GetContent());
    }

    public static void _ev_onnodeitemexpand(TreeNode node, int position) {
        hear("onnodeitemexpand", node.GetContent(), position);
    }

    public static void _ev_onnodeitemcollapsed(TreeNode node, int position) {
        hear("onnodeitemcollapsed", node.GetContent(), position);
    }

    public static void _ev_onlasttreenodeitemclick(TreeNode node, int position) {
        hear("onlasttreenodeitemclick", node.GetContent(), position);
    }

    // ---- graph (its own event name: its subs take other arguments) ----

    public static Object _gv_oncreateviewholder(Object panel, int position) {
        hear("gv_oncreateviewholder", position);
        addLabel(panel, _itemheight);
        return "";
    }

    public static void _gv_onbindnodeviewholder(Object view, GraphNodeObject node, int position) {
        hear("gv_onbindnodeviewholder", node.getData(), position);
        setText(view, (String) node.getData());
    }

    public static void _gv_ongraphitemclick(GraphNodeObject node, int position) {
        hear("gv_ongraphitemclick", node.getData(), position);
    }

    // ---- fast scroll, index bar, discrete view, cards, picker, view clicks ----

    public static String _ev_getsectionname(int position) {
        // The section name is the item's first letter, so every item must be non-empty.
        return ((String) _items.Get(position)).substring(0, 1);
    }

    public static int _ev_getviewtypeheight(int viewType) {
        return _itemheight;
    }

    public static List _ev_getsections() {
        return _items;
    }

    public static void _ev_oncurrentitemchanged(int position) {
        hear("oncurrentitemchanged", position);
    }

    public static void _ev_onpagescrolled(float scrollPosition, int current, int next) {
        hear("onpagescrolled", current, next);
    }

    public static void _ev_oncardswiping(Object view, int position, int dx, int ratio) {
        hear("oncardswiping", position);
    }

    public static void _ev_oncardswiped(Object view, int position, int direction) {
        hear("oncardswiped", position, direction);
    }

    public static void _ev_onpickerselectedview(Object view) {
        // The picked view is a panel whose first child is its label.
        hear("onpickerselectedview", ((TextView) ((ViewGroup) view).getChildAt(0)).getText());
    }

    public static void _ev_onviewclick(Object view, String id, int section, int position) {
        hear("onviewclick", id, section, position);
    }

    // ---------------- the test's side: the host and the user ----------------

    /** Starts the caller with these items (B4A mode, 60-pixel rows), nothing heard yet. */
    public static RecyclerCaller start(String... items) {
        // The statics outlive a test, so each start puts every one back to its default before a
        // new activity is built.
        heard.clear();
        _items = new List();
        _items.Initialize();
        for (String s : items)
            _items.Add(s);
        _xmllayout = _xmltall = "";
        _itemwidth = -1;
        _itemheight = _tallheight = 60;
        _swiperows = false;
        _sections = new ArrayList<>();
        _footers = new java.util.HashSet<>();
        // Real view animations, paused frames and a fixed 16 ms frame must be set before the
        // activity is built, so that its first frames follow settle's clock.
        ShadowView.setUseRealViewAnimations(true);     // the screen is drawn each frame (settle)
        ShadowChoreographer.setPaused(true);            // frames come as the clock reaches them
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        Robolectric.buildActivity(RecyclerCaller.class).setup();
        // The activity's first layout runs before the test builds its views on it.
        settle(50);                                     // the first layout, before the code builds its views
        // A new RecyclerLayout is made after the activity exists, so no layout carries over from
        // an earlier test.
        _rl = new RecyclerLayout();
        return mostCurrent;
    }

    /** rl.ShowRecycler, then Activity.AddView(rl, 0, 0, 100%x, 100%y); lets it lay out. */
    public void show(RecyclerLayout rl) {
        rl.ShowRecycler();
        // The layout fills the activity: 100% of its width and height.
        _activity.AddView(rl.getObject(), 0, 0, Common.PerXToCurrent(100, activityBA), Common.PerYToCurrent(100, activityBA));
        settle(100);
    }

    /**
     * Runs the main looper for this long, frame by frame, its clock moving on, and draws the screen
     * each frame as the host does: layouts, posted events, animators and view animations run.
     */
    public static void settle(long millis) {
        View decor = mostCurrent.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so the screen is at least 1 by 1 before the
        // window is laid out.
        Canvas screen = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            // The clock moves in 16 ms frames and then the remainder; settle(50) runs 16, 16, 16
            // and 2 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - t)));
            try {   // the frame's time, which the window sets when it draws
                Object attachInfo = field(View.class, "mAttachInfo").get(decor);
                // Drawing reads the frame time from the window's hidden attach info. Without it,
                // view animations would not follow the moved clock.
                field(attachInfo.getClass(), "mDrawingTime").setLong(attachInfo, SystemClock.uptimeMillis());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            // Drawing each frame is what runs the view animations, as the host's screen would.
            decor.draw(screen);
        }
    }

    private static java.lang.reflect.Field field(Class<?> cls, String name) throws NoSuchFieldException {
        java.lang.reflect.Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The RecyclerView that the layout shows. */
    public static RecyclerView recycler(RecyclerLayout rl) {
        return find((View) rl.getObject(), RecyclerView.class);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> cls) {
        // Only visible views match, and hidden groups are not searched; the first match in
        // depth-first order wins.
        if (cls.isInstance(v) && v.getVisibility() == View.VISIBLE)
            return (T) v;
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The texts shown by the list's rows on the screen, in the order of the rows. */
    public static java.util.List<String> texts(RecyclerView rv) {
        java.util.List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Only rows at least partly inside the list count, so rows scrolled or slid fully out
            // are left out.
            if (row.getRight() > 0 && row.getLeft() < rv.getWidth() && row.getBottom() > 0 && row.getTop() < rv.getHeight())
                rows.add(row);
        }
        // Rows are sorted by top, then left, so a grid reads left to right across each line.
        rows.sort((a, b) -> a.getTop() != b.getTop() ? a.getTop() - b.getTop() : a.getLeft() - b.getLeft());
        java.util.List<String> texts = new ArrayList<>();
        for (View row : rows)
            collect(row, texts);
        return texts;
    }

    private static void collect(View v, java.util.List<String> texts) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView)
            texts.add(((TextView) v).getText().toString());
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** The text of the row whose middle is at the middle of the (horizontal) list, or null. */
    public static String centred(RecyclerView rv) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // The middles are compared in whole pixels and must be exactly equal; the row's first
            // child must be its label.
            if ((row.getLeft() + row.getRight()) / 2 == rv.getWidth() / 2)
                return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
        }
        return null;
    }

    /** The first shown view with this text. */
    public static TextView shown(View root, String text) {
        // isShown also needs every ancestor visible, so text under a hidden panel is not found.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown())
            return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    private static long downTime;

    /** One touch event of the user's finger (MotionEvent.ACTION_DOWN, _MOVE or _UP) at (x, y) in the view. */
    public static void touch(View v, int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN)
            downTime = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /** The user's finger: down at (x0, y0) in the view, moves to (x1, y1) in ten steps, and lifts. */
    public static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            settle(10);
            // Each of the ten moves goes a tenth of the way, 10 ms apart; from x 0 to 200, that is
            // 20 pixels a step.
            touch(v, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10);
        }
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }

    /** The texts that the view draws itself (not its text views'), in the order drawn. */
    public static java.util.List<String> drawnTexts(View v) {
        java.util.List<String> drawn = new ArrayList<>();
        // The view must already be laid out, since a zero width or height makes the bitmap fail.
        // Only this drawText overload is recorded.
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }
}
