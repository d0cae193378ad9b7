/*
 * Shows a waiting screen with an animated image while it searches the server for an online
 * opponent, and hands over to the game screen once a match is made or, after enough fruitless
 * searches, to a game against the CPU. Android lifecycle callbacks are forwarded to a shared BA
 * object that raises named events, which reach the static handlers such as _activity_create,
 * _activity_resume and the timer ticks. The search is a loop: resume sends a status3 request, the
 * 5 s search timer sends GetUserList requests, each list reply picks a random user and sends a cc
 * request, and refusals retry with the remaining users or with the next timer tick. Server replies
 * given to _astreams_newdata are dispatched on their text and on the last request kept in
 * iosv._backup_str, and the exit timer ends the screen in one of three ways. State is shared
 * through static fields and through fields of main, game and iosv.
 */
package idea.online_backgammon;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items and route events here; most state is
 * static so the static handlers below can reach the live instance through mostCurrent.
 */
public class online extends Activity implements B4AActivity{
	/**
	 * Instance in the foreground; set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set, and read by the static handlers to reach views and other modules.
	 */
	public static online mostCurrent;
	/**
	 * Whether WaitForLayout has already run afterFirstLayout; reset to false in onCreate so each
	 * new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed to
	 * activity_create as its first-run flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created once in onCreate and kept across activity instances;
	 * timers and service calls are bound to it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it and leave one live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but leaves the process marked as running and
     * mostCurrent in place.
     */
    public static boolean dontPause;
    /**
     * Lazily cached lookup of an activity_keypress handler; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    /**
     * Same lazy cache for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;
    /**
     * Set once the user has asked to leave (back key, failed friend list, or five bad status
     * replies); while true, list and cc replies answer with status2 instead of continuing, and the
     * search timer tick sends nothing.
     */
    public static boolean _back_btn = false;
/**
 * USID of the user last asked to play through a cc request.
 */
public static String _cc_userid = "";
/**
 * Set when a status2 request is answered with State-2; the next exit-timer tick then calls iosv's
 * AStream_Error instead of leaving normally.
 */
public static boolean _exit_need = false;
/**
 * Index of the GIF frame on screen; wraps to 0 after the last frame.
 */
public static int _frame_current = 0;
/**
 * Set when the search gives up on real users; makes the exit-timer tick request player info for a
 * CPU game and suppresses the toast shown on a status2 RequsetSend reply.
 */
public static boolean _gamebycpu = false;
/**
 * GetUserList requests sent by the search timer in this instance; compared with
 * _try_start_real_game to decide when to give up.
 */
public static int _get_list_counter = 0;
public static int _random_select_user = 0;
/**
 * Search timer, created in _process_globals rather than _globals and initialized with 5000 ms in
 * _activity_create; each tick sends one GetUserList request.
 */
public static anywheresoftware.b4a.objects.Timer _tm_send_request = null;
/**
 * Set by the first search-timer tick and by a match; once set, _activity_resume no longer starts
 * the search timer itself.
 */
public static boolean _tm_send_request_boolean = false;
/**
 * List requests allowed before switching to a CPU game; computed in _globals.
 */
public static int _try_start_real_game = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bg = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
/**
 * Unexpected setstatus replies to a status3 request; the fifth one abandons the search.
 */
public static int _error_change_status = 0;
/**
 * Exit timer: 2000 ms at first, 8000 ms after a State-2 reply; its tick closes the search in one
 * of three ways.
 */
public anywheresoftware.b4a.objects.Timer _tm_exit = null;
/**
 * Users from the latest GetUserList reply not yet tried; each pick removes its entry.
 */
public anywheresoftware.b4a.objects.collections.List _user_list = null;
/**
 * Drives the GIF animation; its interval is reset to each frame's own delay.
 */
public anywheresoftware.b4a.objects.Timer _gif_timer = null;
public anywheresoftware.b4a.agraham.gifdecoder.GifDecoder _gif = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _gif_show = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_loader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_loader2 = null;
public b4a.example.dateutils _dateutils = null;
public idea.online_backgammon.main _main = null;
public idea.online_backgammon.login _login = null;
public idea.online_backgammon.menu _menu = null;
public idea.online_backgammon.func _func = null;
public idea.online_backgammon.buy_act2 _buy_act2 = null;
public idea.online_backgammon.game _game = null;
public idea.online_backgammon.admin_message _admin_message = null;
public idea.online_backgammon.starter _starter = null;
public idea.online_backgammon.iosv _iosv = null;
public idea.online_backgammon.answering_requests _answering_requests = null;
public idea.online_backgammon.blockes _blockes = null;
public idea.online_backgammon.buy_act _buy_act = null;
public idea.online_backgammon.chat _chat = null;
public idea.online_backgammon.cropfunc _cropfunc = null;
public idea.online_backgammon.fastonline _fastonline = null;
public idea.online_backgammon.friends _friends = null;
public idea.online_backgammon.get_price_service _get_price_service = null;
public idea.online_backgammon.help_form _help_form = null;
public idea.online_backgammon.in_group _in_group = null;
public idea.online_backgammon.lock_screen_act _lock_screen_act = null;
public idea.online_backgammon.payment_inapp _payment_inapp = null;
public idea.online_backgammon.selectgame _selectgame = null;
public idea.online_backgammon.setting _setting = null;
public idea.online_backgammon.top_user _top_user = null;
public idea.online_backgammon.httputils2service _httputils2service = null;

	/**
	 * Creates the process BA once, finishes a leftover paused instance, sets up a title-less
	 * full-screen window with an empty BALayout, then waits for the first layout before any user
	 * code runs.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.online");
			processBA.loadHtSubs(getClass());
			// Density is stored once so dip and percent sizes scale to this screen.
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (online).");
				previous.finish();
			}
		}
		// The activity counts as paused until afterFirstLayout or a ResumeMessage clears the flag.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView; Android rejects it once content has
		// been added.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Cleared until afterFirstLayout stores the new activity BA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The starter helper receives waitForLayout; only when it returns true is the first layout
		// poll posted from here, 5 ms later.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5);
		}
	}

	/**
	 * Runs once the layout has a size: builds the activity BA and wrapper, initializes globals,
	 * raises activity_create and activity_resume in that order, then refreshes the options menu;
	 * returns at once if a newer instance has become mostCurrent.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.online");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart from 0 for each new layout.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Only in shell mode are SHELL and CREATE raised and the wrapper rebuilt for the shell.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.online", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Globals come before activity_create because _activity_create fills the views and timers
		// that _globals creates.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (online) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen it, so just the first creation in the
		// process gets true.
		isFirst = false;
		// activity_create can start another screen or finish this one; this second check keeps the
		// resume from reaching a replaced instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (online) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu exists from API 11 and is called by reflection; a failure is only
		// printed.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Collects items added by user code; onCreateOptionsMenu turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	/**
	 * Enables the action-bar home button only if an activity_actionbarhomeclick handler exists,
	 * lets a hook take over, and otherwise adds each collected item; returns false when none were
	 * added so no menu appears.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= 11) {
				try {
					if (bmi.addToBar) {
						// 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked addToBar go to the
						// action bar when there is space.
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the runtime culture, so a click raises
			// <name>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	/**
	 * The home button raises activity_actionbarhomeclick and is consumed; other items fall through
	 * to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Raised only when a handler exists, avoiding the event call on every focus change.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	/**
	 * Class handle passed to iosv and StartActivity to name this screen.
	 */
	public static Class<?> getObject() {
		return online.class;
	}

	/**
	 * A hook may consume the key first; otherwise, when activity_keypress exists, back on API 18+
	 * is posted through HandleKeyDelayed and consumed at once, and other keys are raised directly.
	 * Keys left unhandled go to the default handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// on newer devices the back key event is raised later, from the handler
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			// Consumed when the handler returns true or nothing; an unhandled back key finishes
			// the activity.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A hook may consume the key; activity_keyup is looked up once, and a null or true result from
	 * it consumes the key.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	/**
	 * Does nothing for an instance without a wrapper yet or no longer mostCurrent. Otherwise it
	 * dismisses open message boxes, raises activity_pause with whether the activity is finishing,
	 * and, unless dontPause is set, marks the process paused and clears mostCurrent.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (online) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (online) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A paused but unfinished instance is remembered so the next onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		processBA.runHook("ondestroy", this, null);
	}

	/**
	 * The first resume after creation is raised from afterFirstLayout; later resumes, once
	 * activityBA exists, are posted as a ResumeMessage so they run after the current message.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results go to BA first so its pending callbacks can see them before the hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * Raises the globals event, handled by _globals, which resets the per-instance fields.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	/**
	 * Raises activity_permissionresult once per permission, with true when its grant result is 0,
	 * Android's PERMISSION_GRANTED.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

	/**
	 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
	 * rethrown unchecked, which aborts creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_click() throws Exception{
 
 
return "";
}
/**
 * Builds the waiting screen in code: a full-screen background, a square GIF a little above centre,
 * two labels under it, and the two timers. Records this screen in iosv as the last and current
 * activity; the firstrun flag is not read.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
mostCurrent._iosv._last_run_activity = "online";
mostCurrent._iosv._act_name = online.getObject();
mostCurrent._bg.Initialize(mostCurrent.activityBA,"");
mostCurrent._bg.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// InitializeSample is asked for bg.jpg sized to the screen (100%x by 100%y), which lets the
// decoder load a smaller image than the file.
mostCurrent._bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._bg.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bg.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// Light grey (244,244,244) behind the views.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (244),(int) (244),(int) (244)));
mostCurrent._gif_show.Initialize(mostCurrent.activityBA,"");
mostCurrent._gif_show.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.FILL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
// Side 27%y, left (100%x - 27%y)/2, top (100%y - 27%y)/2 - 10%y. For 1080x1920: side 518, left
// (1080-518)/2 = 281, top (1920-518)/2 - 192 = 509.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gif_show.getObject()),(int) (((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA))/2.0)),(int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA))/2.0-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA));
// Frames of any earlier load are released before gf.gif is loaded.
mostCurrent._gif.DisposeFrames();
mostCurrent._gif.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"gf.gif");
_frame_current = (int) (0);
// The first frame's delay becomes the timer interval; the timer is enabled later, in
// _activity_resume.
mostCurrent._gif_timer.setInterval((long) (mostCurrent._gif.Delay(0)));
mostCurrent._gif_show.setBitmap((android.graphics.Bitmap)(mostCurrent._gif.Frame(_frame_current)));
mostCurrent._lbl_loader.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_loader.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("koodak.ttf"));
mostCurrent._lbl_loader.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u06cc \u06a9\u0627\u0631\u0628\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646"));
mostCurrent._lbl_loader.setTextSize((float) (24));
mostCurrent._lbl_loader.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_loader.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Full width, placed under the GIF with a 5%y gap and given 20%y height for now.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_loader.getObject()),(int) (0),(int) ((mostCurrent._gif_show.getTop()+mostCurrent._gif_show.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
anywheresoftware.b4a.objects.StringUtils _s = new anywheresoftware.b4a.objects.StringUtils();
// Height is then set to the measured text height plus 5 dip, so the second label can sit right
// under the text.
mostCurrent._lbl_loader.setHeight(_s.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lbl_loader.getObject()),BA.ObjectToCharSequence(mostCurrent._lbl_loader.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._lbl_loader2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_loader2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("koodak.ttf"));
mostCurrent._lbl_loader2.setText(BA.ObjectToCharSequence("(\u0644\u0637\u0641\u0627 \u062a\u0627 \u067e\u06cc\u062f\u0627 \u06a9\u0631\u062f\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0622\u0645\u0627\u062f\u0647 \u0628\u0627\u0632\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f)"));
mostCurrent._lbl_loader2.setTextSize((float) (19));
mostCurrent._lbl_loader2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._lbl_loader2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Placed directly below the first label's adjusted bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_loader2.getObject()),(int) (0),(int) ((mostCurrent._lbl_loader.getTop()+mostCurrent._lbl_loader.getHeight())),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)));
// Initialized with 5000 ms but started only by _activity_resume or by a server reply.
_tm_send_request.Initialize(processBA,"tm_send_request",(long) (5000));
// Starts at 2000 ms; a State-2 reply to status2 raises it to 8000 ms.
mostCurrent._tm_exit.Initialize(processBA,"tm_exit",(long) (2000));
return "";
}
/**
 * Back is consumed: a non-cancelable wait dialog opens, _back_btn is set, the search timer stops
 * and status2 is sent, so the server reply leads out of the screen. Other keys return false and
 * get default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
_back_btn = anywheresoftware.b4a.keywords.Common.True;
if (_tm_send_request.getEnabled()) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._iosv._act_name = online.getObject();
// Requests are a fixed prefix, a message number from func._get_num, a command, main._hashcode and
// an argument; this file sends status2 to stop searching and status3 to start.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
if (true) return anywheresoftware.b4a.keywords.Common.True;
};
return false;
}
/**
 * Stops the search and animation timers; the exit timer is left running.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * While iosv._recon is set, only a non-cancelable dialog is shown and nothing is sent. Otherwise
 * iosv starts foreground with a notice, the search timer is reset and status3 is sent. The search
 * timer is started here only before its first tick, when back was not pressed and it is not
 * running; later starts come from server replies.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._iosv._recon==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f.\n\u0628\u062f\u0648\u0646 \u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0627 \u0627\u062a\u0635\u0627\u0644 \u0645\u062c\u062f\u062f \u0628\u0647 \u0633\u0631\u0648\u0631 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,(Object)(mostCurrent._iosv.getObject()),"StartForeground","\u062f\u0631 \u062d\u0627\u0644 \u062c\u0633\u062a\u062c\u0648\u06cc \u06a9\u0627\u0631\u0628\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646...",(Object)(online.getObject()));
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status3");
if (_tm_send_request_boolean==anywheresoftware.b4a.keywords.Common.False && _back_btn==anywheresoftware.b4a.keywords.Common.False && _tm_send_request.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// onPause dismissed the earlier wait dialog, so it is shown again while the back request is still
// pending.
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows a fixed non-cancelable dialog and halts the search timer; the exit and animation timers
 * keep running.
 */
public static String  _astream_error() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f.\n\u0628\u062f\u0648\u0646 \u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0627 \u0627\u062a\u0635\u0627\u0644 \u0645\u062c\u062f\u062f \u0628\u0647 \u0633\u0631\u0648\u0631 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.False);
if (_tm_send_request.getEnabled()==anywheresoftware.b4a.keywords.Common.True) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Handles one server reply by substring tests in a fixed order; the first match handles it and
 * returns. Account-state replies are tested before the request-specific checks, and specific texts
 * before those they contain, such as GetUserList:State-3 before GetUserList:. Any exception, for
 * example a non-numeric field, is stored with setLastException and the reply is dropped.
 */
public static String  _astreams_newdata(String _buffer) throws Exception{
 // Default status text, switched to State-55 when the reply carries it; the reply data is read
 // after this text plus "@".
 String _status = "setstatus:State-5";
 String[] _r_list = null;
 String _uid = "";
 String[] _p = null;
 String _tmp_res = "";
 ManamPersianDate _d = null;
 String[] _s = null;
 String _date1 = "";
 String _dt = "";
 String _tm_current = "";
 String _e_dt = "";
 String _date2 = "";
 String _date2_show = "";
 String _msg1 = "";
 anywheresoftware.b4a.phone.Phone.Email _e = null;
 String _msg2 = "";
 int _ret = 0;
 int _indx = 0;
 String _r = "";
 byte _first = 0;

try {
// An unauthorized reply stops all three timers and hands over to iosv's AStream_Error.
if ((_buffer.trim().contains(":UnAuthorize"))) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
if (true) return "";
 };
// Both State-5 forms and LoginState-2 stop the timers; only setstatus:State-5 replies show a
// dialog, then all three stop foreground, open selectgame and finish this screen.
if ((_buffer.trim().contains("setstatus:State-5") || _buffer.trim().contains("LoginState-2"))) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if ((_buffer.trim().contains("setstatus:State-5"))) { 
// State-55 contains State-5, so it is picked out inside this branch; a reply with
// setstatus:State-55 makes the data be read after "setstatus:State-55@".
if ((_buffer.trim().contains("setstatus:State-55"))) { 
_status = "setstatus:State-55";
 };
_uid = mostCurrent._func._custompm2(mostCurrent.activityBA,_buffer,_status+"@");
_d = new ManamPersianDate();
_s = new String[]{"","","","",""};
// the ban start date and time, read in fixed-width fields
if (_uid.trim().length()>0) { 
// Positions 1, 5, 7, 9, 11 with widths 4, 2, 2, 2, 2 cover twelve characters; the first three
// parts are parsed as numbers for GregorianToPersian, the last two are joined with a colon after
// the date. A non-numeric part throws and the outer catch drops the reply.
_s[(int) (0)] = mostCurrent._func._mid(mostCurrent.activityBA,_uid,(int) (1),(int) (4));
_s[(int) (1)] = mostCurrent._func._mid(mostCurrent.activityBA,_uid,(int) (5),(int) (2));
_s[(int) (2)] = mostCurrent._func._mid(mostCurrent.activityBA,_uid,(int) (7),(int) (2));
_s[(int) (3)] = mostCurrent._func._mid(mostCurrent.activityBA,_uid,(int) (9),(int) (2));
_s[(int) (4)] = mostCurrent._func._mid(mostCurrent.activityBA,_uid,(int) (11),(int) (2));
_tmp_res = _d.GregorianToPersian((int) Double.parseDouble(_s[(int) (0)]),(int) Double.parseDouble(_s[(int) (1)]),(int) Double.parseDouble(_s[(int) (2)]));
 };
// State-55 adds two days to the converted date for the second date shown; with no data it shows a
// different fixed message.
if ((_status).equals("setstatus:State-55")) { 
_e_dt = "";
_date2 = "";
_date2_show = "";
if (_uid.trim().length()>0) { 
_date2 = _d.AddDaysToPersianDate(_tmp_res,(int) (2));
_e_dt = _date2+" \u0633\u0627\u0639\u062a "+_s[(int) (3)]+":"+_s[(int) (4)];
_date2_show = _tmp_res+" \u0633\u0627\u0639\u062a "+_s[(int) (3)]+":"+_s[(int) (4)];
 };
_msg1 = "";
if (_uid.trim().length()>0) { 
_msg1 = "\u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e "+_date2_show+" \u0628\u0647 \u062f\u0644\u06cc\u0644 \u062a\u062e\u0644\u0641 \u062f\u0631 \u0646\u0627\u0645 \u0645\u0633\u062a\u0639\u0627\u0631 \u06cc\u0627 \u0628\u062e\u0634 \u0686\u062a \u0628\u0627\u0632\u06cc \u060c \u0645\u0633\u0640\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a.\n\n";
_msg1 = _msg1+"\u062f\u0631 \u062a\u0627\u0631\u06cc\u062e "+_e_dt+" \u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u0645\u062c\u062f\u062f\u0627 \u0641\u0639\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.\n";
 }else {
_msg1 = "\u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u0628\u0647 \u062f\u0644\u06cc\u0644 \u0639\u062f\u0645 \u0631\u0639\u0627\u06cc\u062a \u0642\u0648\u0627\u0646\u06cc\u0646 \u0628\u0627\u0632\u06cc \u060c \u0645\u0633\u0640\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a.\n";
 };
// Msgbox2 blocks until answered; only the positive button opens an email intent to the fixed
// address with main._username in the subject.
_ret = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg1),BA.ObjectToCharSequence("\u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0646 \u0627\u06a9\u0627\u0646\u062a"),"\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc","\u0627\u0646\u0635\u0631\u0627\u0641","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_ret==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
try {
_e = new anywheresoftware.b4a.phone.Phone.Email();
_e.Subject = "\u067e\u06cc\u06af\u06cc\u0631\u06cc \u0627\u06a9\u0627\u0646\u062a \u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0647:"+main._username.trim();
_e.To.Add("support@games.example");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,_e.GetIntent());
 } 
       catch (Exception ex) {
			// When no app takes the email intent, an async message showing the address is
			// displayed instead.
			processBA.setLastException(ex);
_msg2 = "\u0627\u06cc\u0645\u06cc\u0644 \u0641\u0639\u0627\u0644\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!\n\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u0622\u062f\u0631\u0633 \u0632\u06cc\u0631 \u0627\u0631\u0633\u0627\u0644 \u0646\u0645\u0627\u06cc\u06cc\u062f:\nsupport@games.example";
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_msg2),BA.ObjectToCharSequence("\u062e\u0637\u0627"),"\u062a\u0627\u06cc\u06cc\u062f","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
// Plain State-5 adds one day instead of two and shows a single-button message.
_date1 = _d.AddDaysToPersianDate(_tmp_res,(int) (1));
_dt = _date1+" \u0633\u0627\u0639\u062a "+_s[(int) (3)]+":"+_s[(int) (4)];
_tm_current = _tmp_res+" \u0633\u0627\u0639\u062a "+_s[(int) (3)]+":"+_s[(int) (4)];
_msg1 = "\u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u062f\u0631 \u062a\u0627\u0631\u06cc\u062e "+_tm_current+" \u0628\u0647 \u062f\u0644\u06cc\u0644 5 \u0645\u0631\u062a\u0628\u0647 \u062a\u0631\u06a9 \u0628\u0627\u0632\u06cc \u062f\u0631 \u06cc\u06a9 \u0631\u0648\u0632 \u060c \u0645\u0633\u0640\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a.\n\n"+"\u062f\u0631 \u062a\u0627\u0631\u06cc\u062e "+_dt+" \u0627\u06a9\u0627\u0646\u062a \u0634\u0645\u0627 \u0641\u0639\u0627\u0644 \u062e\u0648\u0627\u0647\u062f \u0634\u062f.\n";
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_msg1),BA.ObjectToCharSequence("\u0645\u0633\u062f\u0648\u062f \u0634\u062f\u0646 \u0627\u06a9\u0627\u0646\u062a"),"\u062a\u0627\u06cc\u06cc\u062f","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._selectgame.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
// State-3 leaves the search with no message: timers stop, foreground stops and selectgame opens.
if ((_buffer.trim().contains("setstatus:State-3"))) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._selectgame.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
// A failed friend-list reply is handled like back: search stops, _back_btn is set, a wait dialog
// opens and status2 is sent.
if ((_buffer.contains("GetFriendList:State-28"))) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_back_btn = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u0644\u06cc\u0633\u062a \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0622\u0646\u0644\u0627\u06cc\u0646 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
if (true) return "";
 };
if ((_buffer).equals("Syntax Error.")) { 
if (true) return "";
 };
_r_list = new String[(int) (0)];
java.util.Arrays.fill(_r_list,"");
// replies are matched against the last request sent through iosv
if (mostCurrent._iosv._backup_str.contains("setstatusHashCode"+main._hashcode+"status3")) { 
if ((_buffer.trim().contains("setstatus:RequsetSend"))) { 
mostCurrent._tm_exit.setInterval((long) (2000));
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 }else if((_buffer.trim().contains("setstatus:"))) { 
_error_change_status = (int) (_error_change_status+1);
// The counter starts at 0 in _globals, so the fifth unexpected reply (1, 2, 3, 4, 5) takes this
// branch.
if (_error_change_status>=5) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
_back_btn = anywheresoftware.b4a.keywords.Common.True;
// The search timer is stopped if still running, and status2 is sent.
if (_tm_send_request.getEnabled()) { 
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
if (true) return "";
 }else {
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status3");
 };
 };
 };
// Replies to status2: RequsetSend arms the exit timer, State-2 arms it for 8 s with _exit_need
// set, and anything else resends status2.
if (mostCurrent._iosv._backup_str.contains("setstatusHashCode"+main._hashcode+"status2")) { 
if ((_buffer.trim().contains("setstatus:RequsetSend"))) { 
// No toast when the user left on purpose or a CPU game comes next.
if (_back_btn==anywheresoftware.b4a.keywords.Common.False && _gamebycpu==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 }else if((_buffer.trim().contains("setstatus:State-2"))) { 
_exit_need = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._tm_exit.setInterval((long) (8000));
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 }else {
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
if (true) return "";
 };
 };
// A State-3 list reply is handled without reading a list: after back it answers status2; once
// _get_list_counter reaches _try_start_real_game (11) it sends status2 and marks a CPU game;
// otherwise it restarts the search timer.
if (_buffer.trim().contains("GetUserList:State-3")) { 
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
 }else if(_get_list_counter>=_try_start_real_game) { 
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
_gamebycpu = anywheresoftware.b4a.keywords.Common.True;
 }else {
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (true) return "";
 }else if((_buffer.trim().contains("GetUserList:"))) { 
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_indx = _buffer.indexOf(":");
// Starts two past the first colon's zero-based index, with a length equal to the count of
// characters after that colon.
_uid = mostCurrent._func._mid(mostCurrent.activityBA,_buffer,(int) (_indx+2),(int) (_buffer.length()-(_indx+1)));
_p = new String[(int) (0)];
java.util.Arrays.fill(_p,"");
_p = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_uid);
if (mostCurrent._user_list.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._user_list.Initialize();
 }else {
mostCurrent._user_list.Clear();
 };
mostCurrent._user_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object)(_p)));
// An empty list follows the same give-up-or-retry rule as State-3.
if (mostCurrent._user_list.getSize()==0) { 
if (_get_list_counter>=_try_start_real_game) { 
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
_gamebycpu = anywheresoftware.b4a.keywords.Common.True;
 }else {
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
if (true) return "";
 };
// Rnd excludes its upper bound, so with 4 entries the index is 0 to 3; the entry is removed so a
// refused cc request moves on to another user.
_random_select_user = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._user_list.getSize());
_r = BA.ObjectToString(mostCurrent._user_list.Get(_random_select_user));
mostCurrent._user_list.RemoveAt(_random_select_user);
_r = mostCurrent._func._custompm2(mostCurrent.activityBA,_r,"USID:");
if (main._test==anywheresoftware.b4a.keywords.Common.True && (int) Double.parseDouble(_r)<=18) { 
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631..."),anywheresoftware.b4a.keywords.Common.True);
_cc_userid = _r;
mostCurrent._iosv._act_name = online.getObject();
// The cc request names the chosen user; its answer comes back here as a cc: reply.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"ccHashCode"+main._hashcode+"userid"+_r);
if (true) return "";
 };
// Refusals 1, 3, 5, 6 and 8 to a cc request: after back, status2 is sent; State-3 also resends
// status3; then another remaining user is tried, or with none left the search timer restarts for a
// fresh list.
if (_buffer.trim().contains("cc:State-1") || _buffer.trim().contains("cc:State-3") || _buffer.trim().contains("cc:State-5") || _buffer.trim().contains("cc:State-6") || _buffer.trim().contains("cc:State-8")) { 
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status2");
if (true) return "";
 };
if (_buffer.trim().contains("cc:State-3")) { 
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status3");
 };
if (mostCurrent._user_list.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_random_select_user = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),mostCurrent._user_list.getSize());
_r = BA.ObjectToString(mostCurrent._user_list.Get(_random_select_user));
mostCurrent._user_list.RemoveAt(_random_select_user);
_r = mostCurrent._func._custompm2(mostCurrent.activityBA,_r,"USID:");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u06a9\u0627\u0631\u0628\u0631..."),anywheresoftware.b4a.keywords.Common.True);
_cc_userid = _r;
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"ccHashCode"+main._hashcode+"userid"+_r);
if (true) return "";
 }else if((_buffer.trim().contains("cc:USID:"))) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request_boolean = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_uid = mostCurrent._func._custompm2(mostCurrent.activityBA,_buffer,"cc:");
_p = new String[(int) (0)];
java.util.Arrays.fill(_p,"");
_p = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_uid);
// p(0) describes this player, p(1) the opponent
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_p[(int) (0)],"First:").equals(BA.NumberToString(1))) { 
main._server = "Server";
 };
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_p[(int) (0)],"First:").equals(BA.NumberToString(0))) { 
main._server = "Client";
 };
// Each field is read between its label and the next label, so the label order in the record
// matters; numeric fields are parsed through double and throw on bad text.
main._gameid = (long) Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"GameID:","ActiveChat:"));
main._userid = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"USID:","USName:");
mostCurrent._game._av_ct = (byte) (int) Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"ActiveChat:","ActiveChatStamp:"));
mostCurrent._game._av_ct_sm = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"ActiveChatStamp:","Now:");
mostCurrent._game._av_ct_sm_nw = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"Now:","Credit:");
mostCurrent._game._cr = (int) Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"Credit:","First:"));
mostCurrent._game._lname_text = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"NkName:","Level:");
mostCurrent._game._level_text = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"Level:","City:");
mostCurrent._game._extra_text = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"extra:","GameID:");
mostCurrent._game._city_text = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (0)],"City:","extra:");
main._userid_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (1)],"USID:","USName:");
main._username_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_p[(int) (1)],"City:","extra:");
// Game state and iosv targets are set before this screen finishes and the game screen starts.
main._form_active = "game";
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = mostCurrent._game.getObject();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
// Marked as a random online match rather than a friend game.
mostCurrent._game._game_with_friend = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._game._spg = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
if (true) return "";
 }else if((_buffer.trim().contains("MyInfo:USName:"))) { 
// game against the CPU: who starts is chosen at random
_first = (byte) (anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (4)));
// Rnd(0,4) gives 0 to 3, plus 1 gives 1 to 4; 2 and 4 make this side Server, 1 and 3 Client, so
// each is equally likely.
_first = (byte) (_first+1);
if (_first%2==0) { 
main._server = "Server";
 }else {
main._server = "Client";
 };
main._userid = mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"USID:","\\.");
mostCurrent._game._lname_text = mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"NkName:","Level:");
mostCurrent._game._level_text = mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"Level:","City:");
mostCurrent._game._lname2_text = "CPU";
mostCurrent._game._level2_text = "500";
// form1 here, unlike game in the online match branch.
main._form_active = "form1";
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = mostCurrent._game.getObject();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
mostCurrent._game._game_with_friend = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._game._spg = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
if (true) return "";
 };
 } 
       catch (Exception ex) {
			processBA.setLastException(ex); };
return "";
}
/**
 * Shows a blocking message, then releases the keep-alive wake lock, stops foreground and the iosv
 * service, and finishes this screen.
 */
public static String  _fullcapacity() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _wls = null;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0634\u0645\u0627 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f \u0648 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0633\u0631\u0648\u0631 \u0645\u0634\u063a\u0648\u0644 \u0627\u0633\u062a \u060c \u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u062f\u0642\u06cc\u0642\u0647 \u0622\u06cc\u0646\u062f\u0647 \u0645\u062c\u062f\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f."),BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631"),"\u062a\u0627\u06cc\u06cc\u062f","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
_wls = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_wls.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * The timer is stopped while the next frame is chosen and restarted with that frame's own delay;
 * with 3 frames the index runs 0, 1, 2, 0.
 */
public static String  _gif_timer_tick() throws Exception{
try {
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_frame_current = (int) (_frame_current+1);
if (_frame_current>=mostCurrent._gif.getFrameCount()) { 
_frame_current = (int) (0);};
mostCurrent._gif_timer.setInterval((long) (mostCurrent._gif.Delay(_frame_current)));
mostCurrent._gif_show.setBitmap((android.graphics.Bitmap)(mostCurrent._gif.Frame(_frame_current)));
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception ex) {
			processBA.setLastException(ex); };
return "";
}
/**
 * Recreates the per-instance views, timers and list and resets the search counters and flags for
 * each new instance; _tm_send_request is left to _process_globals.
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
// 5500*10 ms of search at one list request per 5000 ms: 11 requests before falling back to the CPU game.
_try_start_real_game = (int) (5500*10/(double)5000);
_back_btn = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._gif_timer = new anywheresoftware.b4a.objects.Timer();
_frame_current = (int) (0);
// Initialized with interval 0; the real interval comes from the first frame in _activity_create.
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
 * Creates the search timer; _activity_create binds it to tm_send_request with 5000 ms.
 */
public static String  _process_globals() throws Exception{
_tm_send_request = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Sends status3 again, whose reply goes through the status3 branch of _astreams_newdata.
 */
public static String  _recon() throws Exception{
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+main._hashcode+"status3");
return "";
}
/**
 * Ignores a tick after the timer was disabled. Otherwise all timers stop and one end follows: with
 * _exit_need, iosv's AStream_Error; with _gamebycpu, a MyInfo request that leads to a CPU game;
 * else back to selectgame.
 */
public static String  _tm_exit_tick() throws Exception{
if (mostCurrent._tm_exit.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gif_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_exit_need==anywheresoftware.b4a.keywords.Common.True) { 
_exit_need = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
if (true) return "";
 };
if (_gamebycpu==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"MyInfoHashCode"+main._hashcode);
 }else {
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"StopForeground");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._selectgame.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * The timer disables itself each tick and restarts only when a reply asks for it. After back
 * nothing is sent; otherwise a GetUserList request goes out and _get_list_counter grows, so after
 * the eleventh the next State-3 or empty list reply switches to a CPU game.
 */
public static String  _tm_send_request_tick() throws Exception{
try {
_tm_send_request.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_tm_send_request_boolean = anywheresoftware.b4a.keywords.Common.True;
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
mostCurrent._iosv._act_name = online.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetUserListHashCode"+main._hashcode+"p11count100state1");
_get_list_counter = (int) (_get_list_counter+1);
} 
       catch (Exception ex) {
			processBA.setLastException(ex);
 };
return "";
}

	/**
	 * Polls every 5 ms until the layout has a nonzero width, then copies the measured size into
	 * its params and runs afterFirstLayout once; it stops when no instance is current.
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
	 * Turns a menu click into the item's <event>_click event with the title as sender.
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
	 * Raises activity_keypress for a key, directly or posted to the handler for back; a false
	 * result for back finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}

	/**
	 * Delivers a later resume on the handler only while its activity is still mostCurrent,
	 * clearing the paused flag first.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		public void run() {
			online current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (online) Resume **");
			// mostCurrent is checked again before the event is raised.
			if (current != mostCurrent)
				return;
			processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
	}
}
