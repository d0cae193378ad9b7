/*
 * Searches the server for an online opponent and then starts the game activity, or falls back to a
 * game against a CPU opponent. The Activity lifecycle methods host the BA runtime. onCreate waits
 * for the first layout, then afterFirstLayout raises globals, activity_create and activity_resume,
 * which build the loader views and send a status6 request through the iosv sub send_to_server.
 * Server replies are handled in _astreams_newdata, which drives three timers: tm_send_request
 * polls for a user list, Gif_Timer animates the loader, and tm_exit ends the search. The static
 * flags _back_btn, _gamebycpu, _exit_need and _get_list_counter are shared by these handlers and
 * decide how each reply is answered.
 */
package idea.online_backgammon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds one BA for the whole process (static processBA) and one per instance (activityBA); the
 * static subs below reach views and timers only through mostCurrent, so they act on whichever
 * instance is current when they run.
 */
public class fastonline extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * sub dereferences it, so those subs assume a live, current instance.
	 */
	public static fastonline mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout; once true, further posted
	 * WaitForLayout runs return at once, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process has run; its value is passed to
	 * activity_create as the first-time flag and is then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing, so a later onCreate of a new instance can
     * finish this older one; onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Looked up once on the first key press and cached, so later key events skip the subExists
     * lookup; onKeyUpSubExist below works the same way for key-up events.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * USID of the user most recently picked from _user_list and asked for a game.
	 */
	public static String _cc_userid = "";
/**
 * Index drawn with Rnd into _user_list for the current pick; the picked entry is removed right
 * after it is read.
 */
public static int _random_select_user = 0;
/**
 * Set by the first poll tick and by a match; while true, activity_resume does not re-enable
 * polling.
 */
public static boolean _tm_send_request_boolean = false;
/**
 * Once true, polling stops and most replies are answered with status2 only, which leads through
 * tm_exit back to selectgame.
 */
public static boolean _back_btn = false;
/**
 * Counts the user-list polls actually sent; it is compared with _try_start_real_game to decide
 * when to give up on a real opponent.
 */
public static int _get_list_counter = 0;
/**
 * Set when the poll limit is reached; it makes the tm_exit tick request MyInfo for a CPU game
 * instead of leaving the screen.
 */
public static boolean _gamebycpu = false;
public static int _try_start_real_game = 0;
/**
 * Counts setstatus replies to status6 other than RequsetSend; the search is abandoned when it
 * reaches 5.
 */
public static int _error_change_status = 0;
/**
 * Set by a State-2 reply to status2; it makes the next tm_exit tick call the iosv sub
 * AStream_Error instead of leaving the screen.
 */
public static boolean _exit_need = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _tm_exit = null;
/**
 * Latest user list from a GetUserList reply; entries are removed as they are tried, so later
 * cc:State replies pick from what remains.
 */
public anywheresoftware.b4a.objects.collections.List _user_list = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bg = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
/**
 * Static and created in _process_globals, so the same timer object outlives activity instances;
 * activity_create re-initializes it with a 5000 ms interval.
 */
public static anywheresoftware.b4a.objects.Timer _tm_send_request = null;
/**
 * Index of the GIF frame shown; _gif_timer_tick advances it and wraps it back to 0.
 */
public static int _frame_current = 0;
public anywheresoftware.b4a.objects.Timer _gif_timer = null;
public anywheresoftware.b4a.agraham.gifdecoder.GifDecoder _gif = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gif_show = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_loader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_loader2 = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public login _login = null;
public menu _menu = null;
public func _func = null;
public buy_act2 _buy_act2 = null;
public game _game = null;
public admin_message _admin_message = null;
public starter _starter = null;
public iosv _iosv = null;
public online _online = null;
public answering_requests _answering_requests = null;
public blockes _blockes = null;
public buy_act _buy_act = null;
public chat _chat = null;
public cropfunc _cropfunc = null;
public friends _friends = null;
public get_price_service _get_price_service = null;
public help_form _help_form = null;
public in_group _in_group = null;
public lock_screen_act _lock_screen_act = null;
public payment_inapp _payment_inapp = null;
public selectgame _selectgame = null;
public setting _setting = null;
public top_user _top_user = null;
public httputils2service _httputils2service = null;

/**
 * Delegates by reflection to initializeProcessGlobals of the app package's main class; any
 * reflection failure is rethrown unchecked, so creation stops rather than running without those
 * globals.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
@Override
	public void onCreate(Bundle savedInstanceState) {
        // Runs before mostCurrent is set, so mostCurrent points at this instance for the rest of
        // the creation.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process creates processBA, loads this class's handler subs and
		// sets the device scale; later instances reuse processBA and finish the earlier instance
		// still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.fastonline");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (fastonline).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout clears the flag, which happens only after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);

        // requestFeature has to be called before setContentView, which is why the window features
        // are set before the layout is attached.
        if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the reference to the previous instance's activityBA; afterFirstLayout stores the
        // new one once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance, so the WaitForLayout runs for this creation are not
		// short-circuited by an earlier creation's flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The WaitForLayout object is also handed to startFromActivity; the delayed post here
        // happens only when that call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then fixes the layout
	 * params to the measured width and height and calls afterFirstLayout once; a null mostCurrent,
	 * meaning the instance was paused meanwhile, ends the loop.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, runs process globals and then _globals,
	 * raises activity_create, and only then unpauses and raises activity_resume. It returns early
	 * if another instance became current, and checks again after activity_create because the
	 * current instance can change while that sub runs.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.fastonline");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once in the process and CREATE on every creation, with
        // the BA objects and the activity wrapper passed along.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.fastonline", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Both global initializers must run before activity_create, because _globals creates the
        // view wrappers and timers that activity_create initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (fastonline) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (fastonline) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 and up; a failure is
        // only printed, and the menu is then left as it was.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items that onCreateOptionsMenu turns into real menu entries; the list is
	 * created on first use, so an activity with no items keeps it null.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
            e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus change is forwarded to the handler sub only when activity_windowfocuschanged
     * exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	/**
	 * Holds the lowercased event name and raises eventName_click from the UI thread, passing the
	 * item title as the sender; every click is reported as consumed.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object itself; the subs store it in _iosv._act_name before each
     * send_to_server call.
     */
    public static Class<?> getObject() {
		return fastonline.class;
	}
	/**
	 * Raises activity_keypress. A null or true result consumes the key, a false result for the
	 * back key finishes the activity, and any other false result returns false so the system
	 * handles the key. For example, _activity_keypress returns True for back, so the activity is
	 * not finished here.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        	if (res == null || res == true) {
              return true;
        	}
        	else if (keyCode == KeyEvent.KEYCODE_BACK) {
        		finish();
        		return true;
        	}
            return false;
		}
		
	}
    @Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override 
 	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        	if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (fastonline) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (fastonline) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        // Clears previousOne so a destroyed instance is not finished again by a later onCreate.
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	// Resume is posted rather than raised directly, so it runs after the current message
        	// and only if this instance is still current then.
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly; run does nothing when mostCurrent is null or is another instance,
     * otherwise it unpauses and raises activity_resume on mostCurrent's wrapper.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}

		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (fastonline) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising "globals" runs _globals, which replaces every per-activity wrapper and resets the
	 * flags.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

/**
 * Empty handler; it returns an empty string like every other sub here.
 */
public static String  _activity_click() throws Exception{
return "";
}
/**
 * Registers this screen with iosv and builds the views in code: a full-screen background from
 * bg.jpg, a square GIF view, and two labels stacked under it in the koodak.ttf font. It then
 * initializes the polling and exit timers, 5000 ms and 2000 ms, without enabling either one;
 * activity_resume and the replies start them later.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._iosv._last_run_activity  = "fastonline";
mostCurrent._iosv._act_name  = getObject();
mostCurrent._bg.Initialize(mostCurrent.activityBA,"");
mostCurrent._bg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The bitmap is sampled to about the full screen size rather than loaded at its full resolution.
mostCurrent._bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bg.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (244),(int) (244),(int) (244)));
mostCurrent._gif_show.Initialize(mostCurrent.activityBA,"");
mostCurrent._gif_show.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The square side is 27% of the screen height, centred horizontally and raised by 10% of the
// height from vertical centre. For example, on a 1080x1920 screen the side is about 518, the left
// edge about (1080-518)/2 = 281 and the top about (1920-518)/2-192 = 509.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gif_show.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA))/(double)2),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA))/(double)2-(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA));
mostCurrent._gif.DisposeFrames();
mostCurrent._gif.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gf.gif");
_frame_current = (int) (0);
// The first interval is frame 0's delay; the timer itself is started by activity_resume.
mostCurrent._gif_timer.setInterval(mostCurrent._gif.Delay((int) (0)));
mostCurrent._gif_show.setBitmap((android.graphics.Bitmap)(mostCurrent._gif.Frame(_frame_current)));
mostCurrent._lbl_loader.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_loader.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("koodak.ttf"));
mostCurrent._lbl_loader.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u06cc \u06a9\u0627\u0631\u0628\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646"));
mostCurrent._lbl_loader.setTextSize((float) (24));
mostCurrent._lbl_loader.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_loader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The label's top follows the GIF view's bottom plus 5% of the height; with the numbers above that
// is about 509+518+96 = 1123.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_loader.getObject()),(int) (0),(int) (mostCurrent._gif_show.getTop()+mostCurrent._gif_show.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// shrink the label to the height its text actually needs
anywheresoftware.b4a.objects.StringUtils _su = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._lbl_loader.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl_loader.getObject()),BA.ObjectToCharSequence(mostCurrent._lbl_loader.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lbl_loader2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_loader2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("koodak.ttf"));
mostCurrent._lbl_loader2.setText(BA.ObjectToCharSequence("(\u0644\u0637\u0641\u0627 \u062a\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0631\u062f\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0622\u0645\u0627\u062f\u0647 \u0628\u0627\u0632\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f)"));
mostCurrent._lbl_loader2.setTextSize((float) (19));
mostCurrent._lbl_loader2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lbl_loader2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Placed at the first label's top plus its height, so it has to come after the label is shrunk, or
// it would sit under the full 20% box.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_loader2.getObject()),(int) (0),(int) (mostCurrent._lbl_loader.getTop()+mostCurrent._lbl_loader.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
// The event prefixes bind these timers to _tm_send_request_tick and _tm_exit_tick.
_tm_send_request.Initialize(processBA,"tm_send_request",(long) (5000));
mostCurrent._tm_exit.Initialize(processBA,"tm_exit",(long) (2000));
return "";
}
/**
 * For back it shows a non-cancellable progress dialog, sets _back_btn, stops polling and sends
 * status2, then returns True so HandleKeyDelayed does not finish the activity. The screen closes
 * later, when the status2 reply enables tm_exit and its tick opens selectgame. Other keys return
 * False and go to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
_back_btn = anywheresoftware.b4a.keywords.Common.True;
if (_tm_send_request.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._iosv._act_name  = getObject();
// Every request has the same shape: a fixed prefix, a number from _func._get_num, a command and
// main's hash code, then the status or arguments; the status2 text is what later replies are
// matched against through _iosv._backup_str.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Stops polling and the animation but leaves tm_exit running, so a pending exit still fires while
 * paused.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * When _iosv._recon is set it only shows a blocking dialog and returns, leaving polling and the
 * animation stopped. Otherwise it starts the iosv foreground notification for this class, sends
 * status6 and may restart polling, shows the back-press dialog again if needed, and restarts the
 * animation.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._iosv._recon ==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f.\n\u0628\u062f\u0648\u0646 \u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0627 \u0627\u062a\u0635\u0627\u0644 \u0645\u062c\u062f\u062f \u0628\u0647 \u0633\u0631\u0648\u0631 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 } else {
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._iosv.getObject()),"StartForeground","\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u06cc \u06a9\u0627\u0631\u0628\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646...",getObject());
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status6"));
// The third check always holds right after polling was disabled above, so the restart depends on
// no poll tick having run yet and back not having been pressed.
if (_tm_send_request_boolean==anywheresoftware.b4a.keywords.Common.False && _back_btn==anywheresoftware.b4a.keywords.Common.False && _tm_send_request.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// onPause dismisses open dialogs, so after a back press the blocking dialog is shown again here.
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows a blocking dialog and stops polling; the activity stays open and the other timers keep
 * their state.
 */
public static String  _astream_error() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f.\n\u0628\u062f\u0648\u0646 \u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0627 \u0627\u062a\u0635\u0627\u0644 \u0645\u062c\u062f\u062f \u0628\u0647 \u0633\u0631\u0648\u0631 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.False);
if (_tm_send_request.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Dispatches on the server reply by substring match, so the order of the checks matters. "State-5"
 * also matches "State-55", "GetUserList:State-3" must come before the generic "GetUserList:", and
 * the broad "setstatus:" check in the status6 block comes after RequsetSend. Any exception, such
 * as a malformed number or a missing second part, is recorded with setLastException and the reply
 * is dropped.
 */
public static String  _astreams_newdata(String _strtext) throws Exception{
// The marker for the state text; it becomes the State-55 form when that text is present, and the
// marker plus "@" is what _custompm2 extracts after.
String _mn = "setstatus:State-5";
String _strhelper = "";
String[] _strhelper2 = null;
String _sufm_sub = "";
String _new_date = "";
String _new_date2 = "";
String _msg_sub = "";
String[] _strlist = null;
int _cpc = 0;
String _nd = "";
ManamPersianDate _persiandate = null;
try {
// Stops all three timers and hands control to the iosv sub AStream_Error without touching this
// screen.
if (_strtext.contains(":UnAuthorize")) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
if (true) return "";
 };
// Either text stops all timers, then opens selectgame and finishes. Only a setstatus:State-5 reply
// (the plain form or the State-55 form) first shows a blocking dialog; a LoginState-2 reply alone
// skips it.
if (_strtext.contains("setstatus:State-5")==anywheresoftware.b4a.keywords.Common.True || _strtext.contains("LoginState-2")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_strtext.contains("setstatus:State-5");_strtext.contains("LoginState-2");
if (_strtext.contains("setstatus:State-5")==anywheresoftware.b4a.keywords.Common.True) { 
if (_strtext.contains("setstatus:State-55")==anywheresoftware.b4a.keywords.Common.True) { 
_mn = "setstatus:State-55";
 };
_strhelper = mostCurrent._func._custompm2(mostCurrent.activityBA,_strtext,_mn.concat("@"));
_persiandate = new ManamPersianDate();
_strhelper2 = new String[(int) (5)];
java.util.Arrays.fill(_strhelper2,"");
// A blank extract leaves every field an empty string and the first date text empty.
if (_strhelper.trim().length()>0) { 
// year, month, day, hour and minute of the block
_strhelper2[(int) (0)] = mostCurrent._func._mid(mostCurrent.activityBA,_strhelper,(int) (1),(int) (4));
_strhelper2[(int) (1)] = mostCurrent._func._mid(mostCurrent.activityBA,_strhelper,(int) (5),(int) (2));
_strhelper2[(int) (2)] = mostCurrent._func._mid(mostCurrent.activityBA,_strhelper,(int) (7),(int) (2));
_strhelper2[(int) (3)] = mostCurrent._func._mid(mostCurrent.activityBA,_strhelper,(int) (9),(int) (2));
_strhelper2[(int) (4)] = mostCurrent._func._mid(mostCurrent.activityBA,_strhelper,(int) (11),(int) (2));
// Each field is parsed as a double and cut to int, so "05" gives 5; a non-numeric field throws and
// ends the handler through the outer catch.
_new_date = _persiandate.GregorianToPersian((int) (Double.parseDouble(_strhelper2[(int) (0)])),(int) (Double.parseDouble(_strhelper2[(int) (1)])),(int) (Double.parseDouble(_strhelper2[(int) (2)])));
 }else {
_new_date = "";
 };
// The State-55 form shows a second date two days after the first, the plain State-5 form one day
// after; both add the hour and minute fields after the date.
if ((_mn).equals("setstatus:State-55")) { 
if (_strhelper.trim().length()>0) { 
_new_date2 = _persiandate.AddDaysToPersianDate(_new_date,(int) (2))+" \u0633\u0627\u0639\u062a "+_strhelper2[(int) (3)]+":"+_strhelper2[(int) (4)];
_new_date = _new_date+" \u0633\u0627\u0639\u062a "+_strhelper2[(int) (3)]+":"+_strhelper2[(int) (4)];
 }else {
_new_date2 = "";
 };
if (_strhelper.trim().length()>0) { 
_sufm_sub = "\u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e "+_new_date+" \u0628\u0647 \u062f\u0644\u06cc\u0644 \u062a\u062e\u0644\u0641 \u062f\u0631 \u0646\u0627\u0645 \u0645\u0633\u062a\u0639\u0627\u0631 \u06cc\u0627 \u0628\u062e\u0634 \u0686\u062a \u0628\u0627\u0632\u06cc \u060c \u0645\u0633\u0640\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a.\n\n"+"\u062f\u0631 \u062a\u0627\u0631\u06cc\u062e "+_new_date2+" \u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u0645\u062c\u062f\u062f\u0627 \u0641\u0639\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.\n";
 }else {
_sufm_sub = "\u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u0628\u0647 \u062f\u0644\u06cc\u0644 \u0639\u062f\u0645 \u0631\u0639\u0627\u06cc\u062a \u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0627\u0632\u06cc \u060c \u0645\u0633\u0640\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a.\n";
 };
// Msgbox2 is modal and returns a DialogResponse code, compared here as a string; only the positive
// button leads to the email intent.
_msg_sub = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_sufm_sub),BA.ObjectToCharSequence("\u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0646 \u0627\u06a9\u0627\u0646\u062a"),"\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc","\u0627\u0646\u0635\u0631\u0627\u0641","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
if ((_msg_sub).equals(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
try {
anywheresoftware.b4a.phone.Phone.Email _email = new anywheresoftware.b4a.phone.Phone.Email();
_email.Subject = BA.ObjectToString("\u067e\u06cc\u06af\u06cc\u0631\u06cc \u0627\u06a9\u0627\u0646\u062a \u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0647:"+(mostCurrent._main._username .trim()));
_email.To.Add((Object)("support@mailbox.example"));
// If no app takes the email intent, the exception is recorded and an async message box is shown
// instead; the flow then goes on to selectgame either way.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_email.GetIntent());
 } 
       catch (Exception e44) {
			processBA.setLastException(e44);
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0627\u06cc\u0645\u06cc\u0644 \u0641\u0639\u0627\u0644\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!\n\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0622\u062f\u0631\u0633 \u0632\u06cc\u0631 \u0627\u0631\u0633\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f:\nsupport@mailbox.example"),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"\u062a\u0627\u06cc\u06cc\u062f","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
// Builds both date texts from the fields even when the extract was blank, in which case the fields
// are empty strings.
_new_date2 = _persiandate.AddDaysToPersianDate(_new_date,(int) (1))+" \u0633\u0627\u0639\u062a "+_strhelper2[(int) (3)]+":"+_strhelper2[(int) (4)];
_new_date = _new_date+" \u0633\u0627\u0639\u062a "+_strhelper2[(int) (3)]+":"+_strhelper2[(int) (4)];
_sufm_sub = "\u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e "+_new_date+" \u0628\u0647 \u062f\u0644\u06cc\u0644 5 \u0645\u0631\u062a\u0628\u0647 \u062a\u0631\u06a9 \u0628\u0627\u0632\u06cc \u062f\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u060c \u0645\u0633\u0640\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a.\n\n"+"\u062f\u0631 \u062a\u0627\u0631\u06cc\u062e "+_new_date2+" \u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u0641\u0639\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.\n";
_msg_sub = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_sufm_sub),BA.ObjectToCharSequence("\u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0646 \u0627\u06a9\u0627\u0646\u062a"),"\u062a\u0627\u06cc\u06cc\u062f","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA));
 };
 };
// Reached after the dialog is closed, or at once for LoginState-2 alone.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._selectgame.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
// The same exit as above without a dialog: timers stop, the foreground notification ends,
// selectgame opens and this screen finishes.
if (_strtext.contains("setstatus:State-3")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._selectgame.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
// Treated like a back press: polling stops, _back_btn is set, a toast and a blocking dialog are
// shown, and status2 is sent so the exit path through tm_exit runs.
if (_strtext.contains("GetFriendList:State-28")==anywheresoftware.b4a.keywords.Common.True) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_back_btn = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u0644\u06cc\u0633\u062a \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
if (true) return "";
 };
// Only an exact match is ignored; any longer text containing it goes on to the checks below.
if ((_strtext).equals("Syntax Error.")) { 
if (true) return "";
 };
_strlist = new String[(int) (0)];
java.util.Arrays.fill(_strlist,"");
// Replies to a pending status6 request. RequsetSend starts polling and the animation; tm_exit's
// interval goes back to 2000 ms but tm_exit is not enabled.
if (mostCurrent._iosv._backup_str .contains("setstatusHashCode"+mostCurrent._main._hashcode +"status6")) { 
if (_strtext.contains("setstatus:RequsetSend")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tm_exit.setInterval((long) (2000));
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
// Any other setstatus reply counts one failure and status6 is sent again; for example, a fourth
// failure resends, while the fifth moves the count from 4 to 5 and abandons the search. A reply
// without setstatus falls through to the user-list checks below.
if (_strtext.contains("setstatus:")==anywheresoftware.b4a.keywords.Common.True) { 
_error_change_status = (int) (_error_change_status+1);
if (_error_change_status>=5) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
_back_btn = anywheresoftware.b4a.keywords.Common.True;
// Polling is stopped if still running, and status2 is sent.
if (_tm_send_request.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
if (true) return "";
 };
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status6"));
 };
 };
// While status2 is pending, every reply ends in this block, so the user-list and cc checks below
// are not reached. RequsetSend enables tm_exit at its current interval, with a toast only when
// neither back nor CPU fallback applies; State-2 sets _exit_need with an 8000 ms interval;
// anything else resends status2.
if (mostCurrent._iosv._backup_str .contains("setstatusHashCode"+mostCurrent._main._hashcode +"status2")) { 
if (_strtext.contains("setstatus:RequsetSend")==anywheresoftware.b4a.keywords.Common.True) { 
if (_back_btn==anywheresoftware.b4a.keywords.Common.False && _gamebycpu==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (_strtext.contains("setstatus:State-2")==anywheresoftware.b4a.keywords.Common.True) { 
_exit_need = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._tm_exit.setInterval((long) (8000));
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
 };
if (true) return "";
 };
// Has to be checked before the generic GetUserList text. After a back press it sends status2; when
// the poll limit is reached it sends status2 and sets _gamebycpu; otherwise polling is re-enabled
// for another 5000 ms. With the limit of 11, the eleventh sent poll makes the counter 11, and the
// next such reply takes the fallback.
if (_strtext.contains("GetUserList:State-3")==anywheresoftware.b4a.keywords.Common.True) { 
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
 }else if (_get_list_counter>=_try_start_real_game) { 
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
_gamebycpu = anywheresoftware.b4a.keywords.Common.True;
 }else {
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (true) return "";
 };
// A back press still answers with status2. Otherwise the dialog is hidden, the reply is cut at its
// first colon, and the rest is split on dots into user entries.
if (_strtext.contains("GetUserList:")==anywheresoftware.b4a.keywords.Common.True) { 
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_cpc = _strtext.indexOf(":");
_strtext = mostCurrent._func._mid(mostCurrent.activityBA,_strtext,(int) (_cpc+2),(int) (_strtext.length()-(_cpc+1)));
_strlist = new String[(int) (0)];
java.util.Arrays.fill(_strlist,"");
_strlist = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_strtext);
// The list is reused across replies: it is created the first time and cleared afterwards, so it
// only holds the latest reply's entries.
if (mostCurrent._user_list.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._user_list.Initialize();
 }else {
mostCurrent._user_list.Clear();
 };
mostCurrent._user_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_strlist));
// An empty list takes the same limit check as the State-3 reply: fall back to the CPU game or poll
// again.
if (mostCurrent._user_list.getSize()==0) { 
if (_get_list_counter>=_try_start_real_game) { 
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
_gamebycpu = anywheresoftware.b4a.keywords.Common.True;
 }else {
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (true) return "";
 };
// Rnd's upper bound is exclusive, so with three entries the index is 0, 1 or 2; the entry is
// removed so the same user is not asked twice from this list.
_random_select_user = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._user_list.getSize());
_nd = BA.ObjectToString(mostCurrent._user_list.Get(_random_select_user));
mostCurrent._user_list.RemoveAt(_random_select_user);
_nd = mostCurrent._func._custompm2(mostCurrent.activityBA,_nd,"USID:");
// With main._test set, a USID of 18 or less ends the handler without sending any request.
if (mostCurrent._main._test ==anywheresoftware.b4a.keywords.Common.True && (int) (Double.parseDouble(_nd))<=18) { 
if (true) return "";
 };
// This dialog is cancellable, unlike the others, while the request naming that user is sent.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631..."),anywheresoftware.b4a.keywords.Common.True);
_cc_userid = _nd;
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"spcHashCode"+mostCurrent._main._hashcode +""+"userid"+_nd));
if (true) return "";
 };
// Each of these cc states moves the search on. A back press sends status2; State-3 also resends
// status6. The next random user from the remaining list is then asked, or, when none is left, the
// dialog is hidden and polling restarts.
if (_strtext.contains("cc:State-1")==anywheresoftware.b4a.keywords.Common.True || (_strtext.contains("cc:State-3")==anywheresoftware.b4a.keywords.Common.True || (_strtext.contains("cc:State-5")==anywheresoftware.b4a.keywords.Common.True || (_strtext.contains("cc:State-6")==anywheresoftware.b4a.keywords.Common.True || _strtext.contains("cc:State-8")==anywheresoftware.b4a.keywords.Common.True)))) { 
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status2"));
if (true) return "";
 };
if (_strtext.contains("cc:State-3")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status6"));
 };
if (mostCurrent._user_list.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 }else {
_random_select_user = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._user_list.getSize());
_nd = BA.ObjectToString(mostCurrent._user_list.Get(_random_select_user));
mostCurrent._user_list.RemoveAt(_random_select_user);
_nd = mostCurrent._func._custompm2(mostCurrent.activityBA,_nd,"USID:");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631..."),anywheresoftware.b4a.keywords.Common.True);
_cc_userid = _nd;
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"spcHashCode"+mostCurrent._main._hashcode +""+"userid"+_nd));
if (true) return "";
 };
 };
// A match: every timer stops and _tm_send_request_boolean is set so a later resume does not
// restart polling. The text after "cc:" is split on dots, and each field is read between its label
// and the next label in the entry, for example GameID: up to ActiveChat:.
if (_strtext.contains("cc"+":"+"USID:")==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request_boolean = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_strtext = mostCurrent._func._custompm2(mostCurrent.activityBA,_strtext,"cc:");
_strlist = new String[(int) (0)];
java.util.Arrays.fill(_strlist,"");
// first part describes this player, second part the opponent
_strlist = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_strtext);
// "1" selects Server and "0" selects Client; any other value leaves main._server unchanged.
if ((mostCurrent._func._custompm2(mostCurrent.activityBA,_strlist[(int) (0)],"First:")).equals("1")) { 
mostCurrent._main._server  = "Server";
 };
if ((mostCurrent._func._custompm2(mostCurrent.activityBA,_strlist[(int) (0)],"First:")).equals("0")) { 
mostCurrent._main._server  = "Client";
 };
// Numeric fields go through parseDouble and a cast to long, int or byte; a malformed value throws,
// the outer catch records it, and the game is not started.
mostCurrent._main._gameid  = (long) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"GameID:","ActiveChat:")));
mostCurrent._main._userid  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"USID:","USName:");
mostCurrent._game._av_ct  = (byte) (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"ActiveChat:","ActiveChatStamp:")));
mostCurrent._game._av_ct_sm  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"ActiveChatStamp:","Now:");
mostCurrent._game._av_ct_sm_nw  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"Now:","Credit:");
mostCurrent._game._cr  = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"Credit:","First:")));
mostCurrent._game._lname_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"NkName:","Level:");
mostCurrent._game._level_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"Level:","City:");
mostCurrent._game._extra_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"extra:","GameID:");
mostCurrent._game._city_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (0)],"City:","extra:");
mostCurrent._main._userid_oponent  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strlist[(int) (1)],"City:","extra:");
// Marks the game as the active form for iosv before this screen finishes and the game activity
// starts.
mostCurrent._main._form_active  = "game";
mostCurrent._iosv._last_run_activity  = "game";
mostCurrent._iosv._act_name  = mostCurrent._game.getObject();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
mostCurrent._game._game_with_friend  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._game._spg  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
if (true) return "";
 };
// Reply to the MyInfo request sent by tm_exit when _gamebycpu is set. Rnd(0,4) gives 0 to 3, so
// the value 1 to 4 is even for 2 and 4 and the side splits evenly; the opponent fields are fixed
// to CPU and 500, and form_active is set to form1 rather than game.
if (_strtext.contains("MyInfo:USName:")==anywheresoftware.b4a.keywords.Common.True) { 
// game against the computer: the side is picked at random
if ((byte) (1+anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4))) % 2==0) { 
mostCurrent._main._server  = "Server";
 }else {
mostCurrent._main._server  = "Client";
 };
mostCurrent._main._userid  = mostCurrent._func._custompm(mostCurrent.activityBA,_strtext,"USID:","\\.");
mostCurrent._game._lname_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strtext,"NkName:","Level:");
mostCurrent._game._level_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_strtext,"Level:","City:");
mostCurrent._game._lname2_text  = "CPU";
mostCurrent._game._level2_text  = "500";
mostCurrent._main._form_active  = "form1";
mostCurrent._iosv._last_run_activity  = "game";
mostCurrent._iosv._act_name  = mostCurrent._game.getObject();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
mostCurrent._game._game_with_friend  = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._game._spg  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
if (true) return "";
 };
 } 
       catch (Exception e105) {
			processBA.setLastException(e105);
 };
return "";
}
/**
 * Shows a modal message, releases the keep-alive wake state, stops the iosv foreground
 * notification and the service itself, then finishes this screen.
 */
public static String  _fullcapacity() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0634\u0645\u0627 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f \u0648 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0633\u0631\u0648\u0631 \u0645\u0634\u063a\u0648\u0644 \u0627\u0633\u062a \u060c \u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u062f\u0642\u06cc\u0642\u0647 \u0622\u06cc\u0646\u062f\u0647 \u0645\u062c\u062f\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f."),BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631"),"\u062a\u0627\u06cc\u06cc\u062f","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
anywheresoftware.b4a.phone.Phone.PhoneWakeState _phonewakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_phonewakestate.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * The timer is disabled, the frame advanced and wrapped at the frame count, the interval set to
 * the new frame's delay and the timer enabled again; with 8 frames, frame 7 is followed by 0. An
 * exception is recorded, and the timer then stays disabled because re-enabling is the last step.
 */
public static String  _gif_timer_tick() throws Exception{
try {
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_frame_current = (int) (_frame_current+1);
if (_frame_current>=mostCurrent._gif.getFrameCount()) { 
_frame_current = (int) (0);
 };
mostCurrent._gif_timer.setInterval(mostCurrent._gif.Delay(_frame_current));
mostCurrent._gif_show.setBitmap((android.graphics.Bitmap)(mostCurrent._gif.Frame(_frame_current)));
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
return "";
}
/**
 * Runs through initializeGlobals before every activity_create and gives each instance fresh view
 * wrappers, a new tm_exit and GIF timer, and reset search flags; the static polling timer is not
 * recreated here.
 */
public static String  _globals() throws Exception{
mostCurrent._bg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_random_select_user = (int) (0);
mostCurrent._tm_exit = new anywheresoftware.b4a.objects.Timer();
_tm_send_request_boolean = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._user_list = new anywheresoftware.b4a.objects.collections.List();
_cc_userid = "";
_get_list_counter = (int) (0);
_gamebycpu = anywheresoftware.b4a.keywords.Common.False;
// Compared with _get_list_counter, which counts one per sent poll: 55000 ms of search at one poll
// per 5000 ms are 11 polls before the CPU fallback.
_try_start_real_game = (int) (55000/(double)5000);
_back_btn = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gif_timer = new anywheresoftware.b4a.objects.Timer();
_frame_current = (int) (0);
// Created with interval 0; activity_create sets the real interval from frame 0's delay before
// activity_resume enables it.
mostCurrent._gif_timer.Initialize(processBA,"Gif_Timer",(long) (0));
mostCurrent._gif = new anywheresoftware.b4a.agraham.gifdecoder.GifDecoder();
mostCurrent._gif_show = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbl_loader = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_loader2 = new anywheresoftware.b4a.objects.LabelWrapper();
_error_change_status = (int) (0);
_exit_need = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Creates only the static polling timer; activity_create initializes it later.
 */
public static String  _process_globals() throws Exception{
_tm_send_request = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Sends status6 again, the same request that activity_resume sends, with _iosv._act_name pointing
 * at this screen.
 */
public static String  _recon() throws Exception{
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status6"));
return "";
}
/**
 * A tick that arrives after the timer was disabled is ignored. Otherwise all three timers stop,
 * and one of three things follows: AStream_Error when _exit_need is set, a MyInfo request when
 * _gamebycpu is set, or a return to selectgame.
 */
public static String  _tm_exit_tick() throws Exception{
if (mostCurrent._tm_exit.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";
 };
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_exit_need==anywheresoftware.b4a.keywords.Common.True) { 
_exit_need = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
if (true) return "";
 };
if (_gamebycpu==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"MyInfoHashCode"+mostCurrent._main._hashcode ));
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._selectgame.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Works as a one-shot timer: it disables itself and marks that a tick ran, so polling continues
 * only when a reply re-enables it. After a back press nothing is sent; otherwise a user-list
 * request with fixed parameters is sent and counted.
 */
public static String  _tm_send_request_tick() throws Exception{
try {
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request_boolean = anywheresoftware.b4a.keywords.Common.True;
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";
 };
mostCurrent._iosv._act_name  = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",BA.ObjectToString("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetSpeedUserListHashCode"+mostCurrent._main._hashcode +"p11"+"count100"+"state1"));
// Counted only after a send, so polls skipped after a back press do not move the search toward the
// CPU fallback.
_get_list_counter = (int) (_get_list_counter+1);
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
 };
return "";
}
}
