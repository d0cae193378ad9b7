/*
 * Runs the friends-list screen of the backgammon client. The Android lifecycle methods build a BA
 * runtime and pass callbacks on as named events to the static underscore methods, such as
 * activity_create, activity_resume and activity_keypress. Those methods ask the iosv service for
 * the friend list, split the dotted reply into _user_list, and lay out two-column cards through
 * the resumable _add_to_scroll. Every server reply arrives through _astreams_newdata, which
 * chooses a branch by substring: removing or blocking a friend, filling the user-detail popup, or
 * handling game invitations queued in _list_requests_start_game. Most state is static or reached
 * through mostCurrent, so the handlers work on whichever instance is current.
 */
package idea.online_backgammon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Instance fields hold the runtime of one window. Static fields outlive the activity object and
 * are shared with the static event methods further down.
 */
public class friends extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume. Cleared in onPause unless dontPause is set. The static event
	 * methods reach every view and wrapper through it, so they need it to be non-null.
	 */
	public static friends mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a laid-out width. Once true, WaitForLayout
	 * returns at once, so afterFirstLayout runs once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed as the
	 * firsttime argument and gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only when null, on the first onCreate of the process. Later instances reuse it, so
	 * the subs it loaded and its process-level state carry over.
	 */
	public static BA processBA;
    /**
     * Stays null until afterFirstLayout runs. onResume checks for null to skip the resume message
     * while creation is still waiting for layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu returns false.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    	/**
    	 * When true, onPause raises activity_pause but leaves mostCurrent set and the BA unpaused.
    	 */
    	public static boolean dontPause;
    /**
     * Tri-state cache: null means subExists has not been asked yet. After the first key press it
     * holds the answer, so the lookup runs once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds processBA, loads its event subs and
        // records the display density used for scaling.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.friends");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// On a later creation, an earlier instance that paused without finishing is closed,
			// leaving one friends window.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (friends).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why this comes ahead
		// of the layout being attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // No activity BA stays registered between here and afterFirstLayout, which installs the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the poll below lays out this new instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true. The same
        // runnable is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then fixes its size and
	 * continues creation in afterFirstLayout.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when layout is already done or no instance is current, for example after
			// onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured pixel size into the layout params, e.g. 720 by 1280, so the
			// layout keeps those dimensions from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the ActivityWrapper, raises globals and activity_create, then
	 * raises activity_resume if this instance is still current.
	 */
	private void afterFirstLayout() {
        // An instance replaced while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.friends");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode gets an extra SHELL event the first time and a CREATE event carrying the
        // runtime objects, after which the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.friends", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: "globals" runs _globals, which creates every wrapper object that
        // _activity_create then initializes. Raising activity_create first would hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (friends) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the check below, so any later creation reports firsttime false.
		isFirst = false;
		// activity_create can hand over to another instance; in that case resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (friends) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is rebuilt through reflection, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Items are collected here and only turned into menu entries in onCreateOptionsMenu.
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
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Reflection keeps the call from failing on platforms without ActionBar, and
            // any exception is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true takes over menu creation completely.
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
				        // Items flagged addToBar are passed to setShowAsAction through reflection.
				        // Failures are only printed.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item named "MnuAbout" raises
			// "mnuabout_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // An item with this id raises activity_actionbarhomeclick and is consumed. Any other id goes
    // to the default handling.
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
    // The hook's result is ignored and the menu is always shown.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its sub exists. hasFocus is passed as its argument.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and always reports the click as
	 * handled.
	 */
	private class B4AMenuItemsClickListener implements  android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The class object serves as the target for StartActivity and CallSub and is stored in
     * iosv._act_name.
     */
    public static Class<?> getObject() {
		return friends.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before the activity_keypress logic.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to the handler and reported as consumed
			// at once. Whether the screen finishes is decided when the posted event runs.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older platforms, run synchronously. The event result
				// decides whether the default handling also runs.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code, either posted (run) or inline (runDirectly).
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False on the back key finishes the activity.
			// False on any other key leaves it unconsumed.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Mirrors onKeyDown: hook first, then a cached lookup for activity_keyup, whose null or
        // true result consumes the key.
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
		// Replaces the stored intent so getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Before afterFirstLayout there is no wrapper and no event to raise.
        if (_activity == null)
            return;
		// A paused instance that is no longer current raises nothing.
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (friends) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (friends) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the BA paused and clears mostCurrent. With dontPause the event
        // is raised but the instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so the next onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so onCreate will not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised inline, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was created for is still current when the
     * post runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Covers a pause, or a switch to another instance, between posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (friends) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The BA receives the result first; the hook then gets only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the "globals" event, which runs _globals and recreates this instance's wrapper
		// objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission. A grant result of 0 is passed as
        // true, anything else as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], (grantResults[i] == 0)};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Runs initializeProcessGlobals of the package's main class through reflection. Any
            // failure, such as a missing method, is rethrown as RuntimeException and stops
            // creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set after each layout pass: true when the list holds 4 or more friends.
 */
public static boolean _bloadpermission = false;
public static byte _receive_information_number = (byte)0;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _yekan = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * One entry per dotted segment of the GetFriendList reply. Each entry is later read with _custompm
 * and _custompm2 markers such as NkName:, Level:, extra: and USID:.
 */
public anywheresoftware.b4a.objects.collections.List _user_list = null;
/**
 * Count of completed card rows. It grows by one each time the second card of a row is placed.
 */
public static int _ilastrecord = 0;
/**
 * Card position inside the current row: 0 puts the next card in the right column, 1 in the left.
 * It goes back to 0 after reaching 2.
 */
public static int _ilastrecord2 = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp4 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _led_off = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _led_on = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _led_bussy = null;
/**
 * Flags for pending remove and block requests. They are set by the click handlers, re-show their
 * progress dialogs on resume, and are cleared when the server answers.
 */
public static boolean _send_get_user_list_request = false;
public static boolean _request_delete_user_of_blocke = false;
public static boolean _request_block_user_of_blocke = false;
/**
 * USID of the friend targeted by remove or block, or of the player whose game invitation is shown.
 * Each of those actions overwrites it.
 */
public static String _block_userid = "";
public static String _str_name = "";
public static String _request_username = "";
/**
 * Scroll offset saved before a remove or block, restored after the list is rebuilt.
 */
public static int _scroll_position = 0;
/**
 * Set to 1 by _globals and sent as the p1 value of the friend-list request.
 */
public static int _page_number = 0;
public static float _ht = 0f;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
/**
 * Shared layout values. _activity_create sets them; _add_to_scroll reuses _lft as the card column
 * and _tp as the row top. The empty-list label reads all three.
 */
public static int _lft = 0;
public static int _tp = 0;
public static int _wd = 0;
public idea.online_backgammon.custommsgbox _mymsgbox = null;
/**
 * Timers: the 15 s auto-reject for a shown invitation, one not started in this class, and tm_exit
 * with a 2 s interval.
 */
public anywheresoftware.b4a.objects.Timer _send_res_game_req_timer = null;
public anywheresoftware.b4a.objects.Timer _recive_res_game_req_timer = null;
public anywheresoftware.b4a.objects.Timer _tm_exit = null;
/**
 * While true, _show_request_start_game returns without showing anything. The accepted-game reply
 * clears it.
 */
public static boolean _back_btn = false;
/**
 * Raw invitation replies waiting to be answered. The first one still queued is shown after the
 * current one is resolved.
 */
public anywheresoftware.b4a.objects.collections.List _list_requests_start_game = null;
/**
 * True from an answer to an invitation until the server replies. While it is set, new invitations
 * only queue and resume re-shows the wait dialog.
 */
public static boolean _wait_for_start_game = false;
public static boolean _wait_for_recive_request_result = false;
/**
 * A full-screen transparent panel that holds the user-detail card and closes it when tapped.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_user_details_lock = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_user_details = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _pnl_user_details_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnl_user_details_name = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnl_user_details_city = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnl_user_details_level = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnl_user_details_level_weekly = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnl_user_details_total = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnl_user_details_win = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnl_user_details_lose = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Cache of UserInfo replies stored as "<USID>>><reply>", so reopening the same user needs no
 * request.
 */
public anywheresoftware.b4a.objects.collections.List _inf = null;
public static boolean _run_act = false;
public idea.online_backgammon.main _main = null;
public idea.online_backgammon.login _login = null;
public idea.online_backgammon.menu _menu = null;
public idea.online_backgammon.func _func = null;
public idea.online_backgammon.buy_act2 _buy_act2 = null;
public idea.online_backgammon.game _game = null;
public idea.online_backgammon.admin_message _admin_message = null;
public idea.online_backgammon.starter _starter = null;
public idea.online_backgammon.iosv _iosv = null;
public idea.online_backgammon.online _online = null;
public idea.online_backgammon.answering_requests _answering_requests = null;
public idea.online_backgammon.blockes _blockes = null;
public idea.online_backgammon.buy_act _buy_act = null;
public idea.online_backgammon.chat _chat = null;
public idea.online_backgammon.cropfunc _cropfunc = null;
public idea.online_backgammon.fastonline _fastonline = null;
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
 * Builds the title bar and the scroll view, asks the server for the first friend page and preloads
 * the card bitmaps, all sized as percentages of the screen.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _title = null;
mostCurrent._iosv._last_run_activity  = "friend";
mostCurrent._iosv._act_name  = idea.online_backgammon.friends.getObject();
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
mostCurrent._yekan = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("koodak.ttf"))));
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title.Initialize(mostCurrent.activityBA,"");
_title.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_title.setText(BA.ObjectToCharSequence("لیست دوستان"));
_title.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_title.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title_bar.png").getObject()));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_title.setTextSize((float)(22));
mostCurrent._activity.AddView((android.view.View)(_title.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
// The title height becomes the measured height of its text plus 2%y. The scroll view below starts
// at that height.
_title.setHeight((int)(new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_title.getObject()),BA.ObjectToCharSequence(_title.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(2),mostCurrent.activityBA)));
_title.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// For a 720 px wide screen: _lft = 14 (2% of 720 is 14.4, truncated), _tp = 15 dip, _wd = 720 -
// 2*14 = 692.
_lft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA);
_tp = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(15));
_wd = (int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-(_lft*2));
mostCurrent._scrollview1.Initialize2(mostCurrent.activityBA,(int)(0),"ScrollView1");
// The scroll view fills the screen under the title: height 100%y minus the title height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),(int)(0),_title.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-_title.getHeight()));
mostCurrent._iosv._act_name  = idea.online_backgammon.friends.getObject();
// The request carries the page number and a count of 100. The reply arrives later in
// _astreams_newdata as a GetFriendList: message.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetFriendListHashCode"+mostCurrent._main._hashcode +"p1"+BA.NumberToString(_page_number)+"count"+BA.NumberToString(100));
// The False argument makes the dialog non-cancelable. It stays up until a reply branch hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال دریافت لیست دوستان..."),anywheresoftware.b4a.keywords.Common.False);
// Bitmaps are sampled to roughly the size they are shown at: a 46%x by 20%x card frame, an 18%x
// default avatar, 15%x by 6%x buttons and 4%x status icons.
mostCurrent._bmp1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stick.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(20),mostCurrent.activityBA));
mostCurrent._bmp2.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatars/0.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(18),mostCurrent.activityBA));
mostCurrent._bmp3.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete_friend_list.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(6),mostCurrent.activityBA));
mostCurrent._bmp4.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"block-friend-list.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(6),mostCurrent.activityBA));
mostCurrent._led_off.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"led_off.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA));
mostCurrent._led_on.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"led_on.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA));
mostCurrent._led_bussy.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dices/12.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA));
// Only initialized here; this class never enables it.
mostCurrent._tm_exit.Initialize(processBA,"tm_exit",(long)(2000));
return "";
}
/**
 * Back key priority: close the detail popup first, then close an open invitation box as a reject,
 * otherwise finish. Keys other than back return False.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnl_user_details_lock.IsInitialized()) { 
if (mostCurrent._pnl_user_details_lock.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnl_user_details_lock.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._mymsgbox.IsInitialized()) { 
if (mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True) { 
// Closing the invitation box with back counts as rejecting the invitation, so the server is still
// told.
mostCurrent._mymsgbox._remove_msgbox();
_msgbox_accept_game_request_click("reject");
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
mostCurrent._activity.Finish();
 };
// A False result on the back key makes HandleKeyDelayed call finish as well. For other keys it
// leaves them to the default handling.
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// While iosv is reconnecting, only the disconnection dialog is shown and pending-operation dialogs
// are skipped.
if (mostCurrent._iosv._recon ==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("ارتباط با سرور قطع شد."+anywheresoftware.b4a.keywords.Common.CRLF+"بدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// Re-shows the progress dialog of any request still awaiting a reply, since the dialog may have
// gone while the screen was away.
if (_request_delete_user_of_blocke==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال حذف کاربر از لیست دوستان"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_request_block_user_of_blocke==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بلاک کردن کاربر"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_wait_for_start_game==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا کمی صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the resumable layout with a null parent. Card 0 already satisfies i%4==0, so this call
 * returns at the first Sleep before any card exists. Callers continue while the cards are built in
 * later resumes.
 */
public static void  _add_to_scroll() throws Exception{
ResumableSub_add_to_scroll rsub = new ResumableSub_add_to_scroll(null);
rsub.resume(processBA, null);
}
/**
 * Loop variables live in fields so they survive each Sleep. state selects the step to run on each
 * resume.
 */
public static class ResumableSub_add_to_scroll extends BA.ResumableSub {
public ResumableSub_add_to_scroll(idea.online_backgammon.friends parent) {
this.parent = parent;
}
idea.online_backgammon.friends parent;
int step;
int limit;
int _i = 0;
String _user_data = "";
anywheresoftware.b4a.objects.PanelWrapper _panel_clip = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _level = null;
anywheresoftware.b4a.objects.ImageViewWrapper _b_remove_friend = null;
anywheresoftware.b4a.objects.ImageViewWrapper _b_add_block = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.ImageViewWrapper _frame = null;
String _extra = "";
byte _status = (byte)0;
anywheresoftware.b4a.objects.ImageViewWrapper _led = null;
uk.co.martinpearman.b4a.squareup.picasso.Picasso _picasso = null;
uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget _target1 = null;
int _w = 0;
int _h = 0;
String _t = "";

// Builds one card per friend, two cards per row; yields with Sleep(0) every fourth card.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
// The view wrappers are created once and re-Initialized per card; each Initialize makes a new
// view, so earlier cards keep theirs.
this.state = 1;
_user_data = "";
_panel_clip = new anywheresoftware.b4a.objects.PanelWrapper();
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_level = new anywheresoftware.b4a.objects.LabelWrapper();
_b_remove_friend = new anywheresoftware.b4a.objects.ImageViewWrapper();
_b_add_block = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_frame = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrollview1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_extra = "";
_status = (byte)(0);
_led = new anywheresoftware.b4a.objects.ImageViewWrapper();
_picasso = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_target1 = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
_w = 0;
_h = 0;
// Resets the shared static _tp to the first row top of 10 dip, overwriting the 15 dip set in
// _activity_create.
_tp = 0;
_w = (int)(0);
_h = (int)(0);
_tp = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10));
break;

case 1:
this.state = 46;
this.step = 1;
// limit = size-1, so an empty list gives -1 and the loop test at 54 goes straight to state 46.
this.limit = (int) (mostCurrent._user_list.getSize()-1);
_i = 0;
this.state = 54;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
if (_i%4==0) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int)(0));
this.state = 56;
return;

case 9:
this.state = 10;
break;

case 10:
this.state = 17;
// Worked trace: card 0 sees counter 0 and sits at 51%x (right column). Card 1 sees 1 and sits at
// 2%x (left). Card 2 starts the next row on the right again.
if (_ilastrecord2==0) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 17;
_lft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(51),mostCurrent.activityBA);
break;

case 14:
this.state = 17;
_lft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA);
break;

case 17:
this.state = 18;
// The raw dotted segment for this friend. Every label and tag of the card is read from it.
_user_data = BA.ObjectToString(mostCurrent._user_list.Get(_i));
_panel_clip.Initialize(mostCurrent.activityBA,"");
// Card 46%x by 22%x. The columns span 2 to 48%x and 51 to 97%x of the width.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_panel_clip.getObject()),_lft,_tp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(22),mostCurrent.activityBA));
_frame.Initialize(mostCurrent.activityBA,"");
_frame.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_frame.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()));
_panel_clip.AddView((android.view.View)(_frame.getObject()),(int)(0),(int)(0),_panel_clip.getWidth(),_panel_clip.getHeight());
_name.Initialize(mostCurrent.activityBA,"");
_level.Initialize(mostCurrent.activityBA,"");
_name.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_level.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_name.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_level.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"NkName:","Level:")));
// The card tag is "<USID>:<name>". The remove and block buttons copy it and their click handlers
// split it back on ":".
_panel_clip.setTag((Object)(mostCurrent._func._custompm2(mostCurrent.activityBA,_user_data,"USID:")+":"+_name.getText()));
_level.setText(BA.ObjectToCharSequence("سطح هفته : "+mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"Level:","City:")));
_extra = mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"extra:","USID:");
_name.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_name.setTextSize((float)(19));
_level.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_level.setTextSize((float)(18));
_icon.Initialize(mostCurrent.activityBA,"");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Re-initialized with event name user_info, so a tap reaches _user_info_click. The tag carries
// only the USID.
_icon.Initialize(mostCurrent.activityBA,"user_info");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_icon.setTag((Object)(mostCurrent._func._custompm2(mostCurrent.activityBA,_user_data,"USID:")));
_panel_clip.AddView((android.view.View)(_icon.getObject()),(int)(_panel_clip.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(14),mostCurrent.activityBA)),(int)(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(13),mostCurrent.activityBA));
// Default avatar, kept unless the extra field names another picture.
_icon.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp2.getObject()));
break;

case 18:
this.state = 35;
// The default avatar stays when extra is empty, "null" in any case, "X", "XX", or has "!" as the
// one-character _mid slice at position 1.
if (_extra!= null && _extra.trim().length()!=0 && _extra.toLowerCase().equals("null")==anywheresoftware.b4a.keywords.Common.False && mostCurrent._func._mid(mostCurrent.activityBA,_extra,(int)(1),(int)(1)).equals("!")==anywheresoftware.b4a.keywords.Common.False && _extra.equals("X")==anywheresoftware.b4a.keywords.Common.False && _extra.equals("XX")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 22;
}else {
this.state = 20;
}
break;

case 20:
this.state = 35;
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 34;
// A numeric extra from 1 to 44 selects a bundled avatar: "12" loads avatars/12.png from the
// internal directory at 16%x square.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_extra)==anywheresoftware.b4a.keywords.Common.True && (double)(Double.parseDouble(_extra))>=1 && (double)(Double.parseDouble(_extra))<=44) { 
this.state = 25;
}else {
this.state = 27;
}
break;

case 25:
this.state = 34;
_icon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatars/"+_extra+".png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16),mostCurrent.activityBA)).getObject()));
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 33;
// _picasso is created once in state 0. It is initialized by the first remote picture of a pass and
// reused for later ones.
if (_picasso.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 30;
}
break;

case 30:
this.state = 33;
_picasso.Initialize(processBA);
break;

case 33:
this.state = 34;
_target1.Initialize(processBA,"Target1",(android.widget.ImageView)(_icon.getObject()));
// Any other extra is fetched as a remote jpg named after it. The bitmap comes back through the
// Target1 events, and _target1_success rounds its corners.
_picasso.LoadUrl("http://pictures.example/account_tools/app2/account_picture/"+_extra+".jpg").Fetch(_target1.getObject());
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 36;
// Name label at 1%x,1%x, 30%x wide and 4%x high. The level label sits directly below it with the
// same size.
_panel_clip.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA));
_panel_clip.AddView((android.view.View)(_level.getObject()),_name.getLeft(),(int)(_name.getTop()+_name.getHeight()),_name.getWidth(),_name.getHeight());
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(17.5),mostCurrent.activityBA);
break;

case 36:
this.state = 41;
if (_h==0) { 
this.state = 38;
}
break;

case 38:
this.state = 41;
// Centers the 17.5%x buttons in the 30%x text column. On a 400 px screen, 30%x = 120 and _w = 70,
// so _h = (120-70)/2 = 25. Computed once per pass.
_h = (int)((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(30),mostCurrent.activityBA)-_w)/(double)2);
break;

case 41:
this.state = 42;
// A new view for the remove button. Its tag is the card's "<USID>:<name>" tag.
_icon.Initialize(mostCurrent.activityBA,"select_remove_friend");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_icon.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp3.getObject()));
_icon.setTag(_panel_clip.getTag());
_panel_clip.AddView((android.view.View)(_icon.getObject()),_h,(int)(_level.getTop()+_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(17.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
// Bottom edge of the remove button, kept as text and parsed back to place the block button.
_t = BA.NumberToString(_icon.getTop()+_icon.getHeight());
_icon.Initialize(mostCurrent.activityBA,"select_add_block");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_icon.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp4.getObject()));
_icon.setTag(_panel_clip.getTag());
// The block button starts 0.5%x above the remove button's bottom, so the two overlap slightly.
_panel_clip.AddView((android.view.View)(_icon.getObject()),_h,(int)((double)(Double.parseDouble(_t))-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(0.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(17.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
_ilastrecord2 = (int)(_ilastrecord2+1);
break;

case 42:
this.state = 45;
// After the second card of a row, the next row top moves down by the card height plus 10 dip: 10
// dip then 10 dip + 22%x + 10 dip, and so on.
if (_ilastrecord2==2) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
_tp = (int)(_tp+_panel_clip.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10)));
_ilastrecord2 = (int)(0);
_ilastrecord = (int)(_ilastrecord+1);
break;

case 45:
this.state = 55;
// After each card the inner panel grows to that card's bottom plus 10 dip, so the scroll range
// always covers the last placed card.
mostCurrent._scrollview1.getPanel().setHeight((int)(_panel_clip.getTop()+_panel_clip.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))));
break;

case 46:
this.state = 53;
// Set after the loop: fewer than 4 friends gives false, otherwise true.
if (mostCurrent._user_list.getSize()<4) { 
this.state = 48;
}else {
this.state = 50;
}
break;

case 48:
this.state = 53;
_bloadpermission = anywheresoftware.b4a.keywords.Common.False;
break;

case 50:
this.state = 53;
_bloadpermission = anywheresoftware.b4a.keywords.Common.True;
break;

case 53:
this.state = -1;
// The loading dialog is hidden once every card is placed.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 54:
this.state = 46;
// The loop continues while _i <= limit for the positive step. Otherwise it leaves for state 46.
if ((step>0 && _i <= limit) || (step<0 && _i >= limit)) this.state = 3;
break;

case 55:
this.state = 54;
_i = ((int)(0 + _i + step));
break;

// Resuming after a Sleep continues with the card whose turn triggered it.
case 56:
this.state = 9;
break;
}
}
}
}
/**
 * Sets text, size, gravity and typeface on lb, then returns its text height adjusted for the line
 * spacing set here, and applies that height to lb.
 */
public static float  _art_comment(String _txt,anywheresoftware.b4a.objects.LabelWrapper _lb,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,int _fsize,int _txtgravity) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
float _lineheight1 = 0f;
float _lineheight2 = 0f;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lb.setText(BA.ObjectToCharSequence(_txt));
_lb.setTextSize((float)(_fsize));
_lb.setGravity(_txtgravity);
_lb.setLeft(_lb.getLeft());
_lb.setTypeface((android.graphics.Typeface)(_tf.getObject()));
_ht = (float)(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_txt)));
// Scale the measured height by the line-height change caused by the new line spacing.
_ref.Target = (Object)(_lb.getObject());
_lineheight1 = (float)(BA.ObjectToNumber(_ref.RunMethod("getLineHeight")));
_ref.Target = (Object)(_lb.getObject());
// Line spacing set through reflection: add 0.1, multiply 1.5.
_ref.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_ref.Target = (Object)(_lb.getObject());
_lineheight2 = (float)(BA.ObjectToNumber(_ref.RunMethod("getLineHeight")));
// Worked numbers: a measured 60 px with line heights of 20 before and 30 after gives 60 * 30 / 20
// = 90 px.
_ht = (float)(_ht*_lineheight2/(double)_lineheight1);
_lb.setHeight((int)(_ht));
return _ht;
}
/**
 * Shows the same non-cancelable disconnection dialog used on resume while reconnecting.
 */
public static String  _astream_error() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("ارتباط با سرور قطع شد."+anywheresoftware.b4a.keywords.Common.CRLF+"بدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles every server reply for this screen by checking substrings in a fixed order. Each
 * matching branch returns, so the earlier checks shadow the later ones.
 */
public static String  _astreams_newdata(String _status) throws Exception{
int _i = 0;
String _itm = "";
String[] _jdata = null;
String _str = "";
String _city = "";
int _usid = 0;
int _total_games = 0;
int _wins = 0;
int _n = 0;
String[] _arr = null;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
// Any reply containing ":UnAuthorize" goes to iosv's AStream_Error. No later branch sees it.
if (_status.contains(":UnAuthorize")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
return "";
 };
// UserInfo reply: fills the open detail popup and caches the reply.
if (_status.contains("UserInfo:USName:")) { 
_city = mostCurrent._func._custompm(mostCurrent.activityBA,_status,"City:","extra:");
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_status,"NkName:","LevelGeneral:")));
if (_city.trim().length()==0 || _city.toLowerCase().equals("null")) { 
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("شهر : نامشخص"));
 }else {
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence(_city));
 };
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("سطح کل : "+mostCurrent._func._custompm(mostCurrent.activityBA,_status,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("سطح دوره : "+mostCurrent._func._custompm(mostCurrent.activityBA,_status,"LevelWeek:","City:")));
// USID, totals and wins go through Double.parseDouble. A non-numeric field throws
// NumberFormatException out of this handler.
_usid = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_status,"USID:","status:")));
_total_games = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_status,"TotalGeneral:","WinGeneral:")));
_wins = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_status,"WinGeneral:","total:")));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("بازی : "+BA.NumberToString(_total_games)));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("برد : "+BA.NumberToString(_wins)));
// Losses are derived, not sent: 30 games and 18 wins show 12 losses.
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("باخت : "+BA.NumberToString((_total_games-_wins))));
if (mostCurrent._inf.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._inf.Initialize();};
// Stored with its USID prefix, e.g. "57>>UserInfo:USName:...", which _user_info_click matches
// later.
mostCurrent._inf.Add((Object)(BA.NumberToString(_usid)+">>"+_status));
return "";
 };
// Incoming game invitation: always queued, shown at once only when none is on screen.
if (_status.contains("cwc:USID:")) { 
if (mostCurrent._list_requests_start_game.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list_requests_start_game.Initialize();};
mostCurrent._list_requests_start_game.Add((Object)(_status));
// Read as (box initialized and visible) or waiting for a start reply. In either case the
// invitation stays queued for _delete_request.
if (mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True || _wait_for_start_game==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 }else {
_show_request_start_game(_status);
 };
return "";
 };
// Cancellation of the invitation in main._gameid: e.g. game 42 is matched by
// "rescwwc:GameID:42.Cancelled". It is ignored while waiting for a request result.
if (_status.contains("rescwwc:GameID:"+BA.NumberToString(mostCurrent._main._gameid )+".Cancelled")) { 
if (_wait_for_recive_request_result==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
 };
return "";
 };
// The accepted game starts: dialogs, exit flag and timers stop, then both players' fields are
// copied into main and game.
if (_status.contains("rescwwc:USID:")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_back_btn = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_str = mostCurrent._func._custompm2(mostCurrent.activityBA,_status,"rescwwc:");
_jdata = new String[(int)(0)];
java.util.Arrays.fill(_jdata,"");
// First part describes this player, second part the opponent.
_jdata = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_str);
// First:1 makes this side "Server" and First:0 makes it "Client". Any other value keeps the
// earlier main._server, and neither branch below runs.
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_jdata[(int)(0)],"First:").equals("1")) { 
mostCurrent._main._server  = "Server";
 };
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_jdata[(int)(0)],"First:").equals("0")) { 
mostCurrent._main._server  = "Client";
 };
// The game id comes from this player's segment and replaces the invitation id held in
// main._gameid.
mostCurrent._main._gameid  = (long)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"GameID:","ActiveChat:")));
mostCurrent._main._userid  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"USID:","USName:");
mostCurrent._game._lname_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"NkName:","Level:");
mostCurrent._game._level_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"Level:","City:");
mostCurrent._game._extra_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"extra:","GameID:");
mostCurrent._game._av_ct  = (byte)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"ActiveChat:","ActiveChatStamp:")));
mostCurrent._game._av_ct_sm  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"ActiveChatStamp:","Now:");
mostCurrent._game._av_ct_sm_nw  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"Now:","Credit:");
mostCurrent._game._cr  = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"Credit:","First:")));
mostCurrent._game._city_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"City:","extra:");
if (mostCurrent._send_res_game_req_timer.IsInitialized()) { 
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._tm_exit.IsInitialized()) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Cleared before switching screens, so queued invitations are no longer held back.
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
// Both roles copy the opponent fields from the second segment the same way, start the game
// activity and close this screen.
if ((mostCurrent._main._server ).equals("Server")) { 
mostCurrent._main._userid_oponent  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"USID:","USName:");
mostCurrent._main._username_oponent  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"USName:","NkName:");
mostCurrent._game._lname2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"NkName:","Level:");
mostCurrent._game._level2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"Level:","City:");
mostCurrent._game._extra2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"extra:","First:");
mostCurrent._game._city2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"City:","extra:");
mostCurrent._main._form_active  = "game";
mostCurrent._iosv._last_run_activity  = "game";
mostCurrent._iosv._act_name  = mostCurrent._game.getObject();
mostCurrent._game._game_with_friend  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game._spg  = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
mostCurrent._activity.Finish();
return "";
 };
if ((mostCurrent._main._server ).equals("Client")) { 
mostCurrent._main._userid_oponent  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"USID:","USName:");
mostCurrent._main._username_oponent  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"USName:","NkName:");
mostCurrent._game._lname2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"NkName:","Level:");
mostCurrent._game._level2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"Level:","City:");
mostCurrent._game._extra2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"extra:","First:");
mostCurrent._game._city2_text  = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(1)],"City:","extra:");
mostCurrent._main._form_active  = "game";
mostCurrent._iosv._last_run_activity  = "game";
mostCurrent._iosv._act_name  = mostCurrent._game.getObject();
mostCurrent._game._game_with_friend  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game._spg  = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
mostCurrent._activity.Finish();
return "";
 };
 };
// State-1 also shows a timeout toast. Both states hide the dialog and move on to the next queued
// invitation.
if (_status.contains("rescwwc:State-1") || _status.contains("rescwwc:State-3")) { 
if (_status.contains("rescwwc:State-1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زمان پاسخ به درخواست بازی تمام شده بود."),anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
return "";
 };
if (_status.equals("Syntax Error.")) { 
return "";
 };
// Friend-list authorization failures and State-28 close the screen after a toast. Only the first
// branch hides the dialog.
if (_status.contains("GetFriendList:UnAuthorize")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با سرور با مشکل مواجه شد."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
 };
if (_status.contains("GetFriendList:State-28")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دریافت لیست دوستان با مشکل مواجه شد."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
 };
// Success and State-3 replies to remove or block are handled alike: the friend is taken out
// locally and the list is redrawn.
if (_status.contains("RemoveFriend:Removed")==anywheresoftware.b4a.keywords.Common.True || _status.contains("SetBlockUser:added")==anywheresoftware.b4a.keywords.Common.True || _status.contains("RemoveFriend:State-3")==anywheresoftware.b4a.keywords.Common.True || _status.contains("SetBlockUser:State-3")==anywheresoftware.b4a.keywords.Common.True) { 
{
final int step142 = 1;
final int limit142 = (int) (mostCurrent._user_list.getSize()-1);
_i = 0 ;
for (;_i <= limit142 ;_i = _i + step142 ) {
_itm = BA.ObjectToString(mostCurrent._user_list.Get(_i));
// Only the first entry whose USID equals _block_userid is removed. The loop breaks right after
// RemoveAt, so the index shift never matters.
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_itm,"USID:").equals(_block_userid)) { 
mostCurrent._user_list.RemoveAt(_i);
break;
 };
 }
};
// The list is redrawn from scratch. With both counters at 0, the first card goes back to the right
// column of the top row.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_ilastrecord = (int)(0);
_ilastrecord2 = (int)(0);
_request_delete_user_of_blocke = anywheresoftware.b4a.keywords.Common.False;
_request_block_user_of_blocke = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._user_list.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کاربری در لیست دوستان یافت نشد."),anywheresoftware.b4a.keywords.Common.True);
// With no friends left, the screen closes unless an invitation box is showing.
if ((mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) || (mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._activity.Finish();
 };
return "";
 };
// The scroll position is set twice, each time after DoEvents, while _add_to_scroll is still
// placing cards across yields.
_add_to_scroll();
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scrollview1.setScrollPosition(_scroll_position);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scrollview1.setScrollPosition(_scroll_position);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
// A lost login returns the user to the main activity.
if (_status.equals("You Must Be Login.")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با سرور قطع شد. لطفا مجددا لاگین کنید."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
 };
// An empty friend list gets a centered placeholder label, but only if the scroll panel holds no
// views yet.
if (_status.contains("GetFriendList:State-3")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._scrollview1.getPanel().getNumberOfViews()==0) { 
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence("هنوز با کاربری دوست نشده اید."));
_lb.setTextSize((float)(17));
_lb.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_lb.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_lb.getObject()),_lft,_tp,_wd,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)));
_ht = (float)(_art_comment(_lb.getText(),_lb,mostCurrent._yekan,(int)(_lb.getTextSize()),_lb.getGravity()));
_lb.setHeight((int)(_ht));
// The panel is set to the scroll view's height and the label is centered in it: a 800 px panel and
// a 90 px label give a top of (800-90)/2 = 355.
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._scrollview1.getHeight());
_lb.setTop((int)((mostCurrent._scrollview1.getPanel().getHeight()-_ht)/(double)2));
 };
return "";
 };
// Generic friend-list reply. It must stay after the specific GetFriendList states above, which
// also contain this prefix.
if (_status.contains("GetFriendList:")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_n = _status.indexOf(":");
_arr = new String[(int)(0)];
java.util.Arrays.fill(_arr,"");
// Length len-(n+1) is the count of characters after the first colon: for "GetFriendList:abc", n =
// 13 and 17-14 = 3.
_str = mostCurrent._func._mid(mostCurrent.activityBA,_status,(int)(_n+2),(int)(_status.length()-(_n+1)));
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_str);
// The list is replaced, not appended to, so each reply shows exactly its own friends.
if (mostCurrent._user_list.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._user_list.Initialize();}
else {
mostCurrent._user_list.Clear();
 };
mostCurrent._user_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(_arr)));
if (mostCurrent._user_list.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کاربری در لیست دوستان یافت نشد."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
_add_to_scroll();
 };
return "";
}
/**
 * Builds the detail popup once. Later calls find the lock panel initialized and only reuse it.
 */
public static String  _create_pnl_user_details() throws Exception{
if (mostCurrent._pnl_user_details_lock.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Full-screen transparent lock panel. Its event prefix routes taps to
// _pnl_user_details_lock_click, which hides the popup.
mostCurrent._pnl_user_details_lock.Initialize(mostCurrent.activityBA,"pnl_user_details_lock");
mostCurrent._pnl_user_details_lock.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_user_details_lock.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA));
mostCurrent._pnl_user_details.Initialize(mostCurrent.activityBA,"");
mostCurrent._func._setninepatchdrawable(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_user_details.getObject()))),"detail_frame");
// The card is 76%x by 32%x, 15%x from the left and centered vertically: on 720 by 1280, 32%x is
// 230, so top = (1280-230)/2 = 525.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),(int)((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(32),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(32),mostCurrent.activityBA));
mostCurrent._pnl_user_details_img.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The avatar and labels are children of the lock panel, not of the card, so they are placed with
// the card's left and top added.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_img.getObject()),(int)(mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA)),(int)(mostCurrent._pnl_user_details.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(28),mostCurrent.activityBA));
mostCurrent._pnl_user_details_name.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_name.setTextSize((float)(18));
mostCurrent._pnl_user_details_name.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_name.getObject()),(int)(mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31),mostCurrent.activityBA)),(int)(mostCurrent._pnl_user_details.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_city.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_city.setTextSize((float)(18));
mostCurrent._pnl_user_details_city.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_city.getObject()),(int)(mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31),mostCurrent.activityBA)),(int)(mostCurrent._pnl_user_details_name.getTop()+mostCurrent._pnl_user_details_name.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_level_weekly.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_level_weekly.setTextSize((float)(16));
mostCurrent._pnl_user_details_level_weekly.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Weekly and overall level share one row in two 22.5%x columns at 31%x and 50.5%x.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_level_weekly.getObject()),(int)(mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31),mostCurrent.activityBA)),(int)(mostCurrent._pnl_user_details_city.getTop()+mostCurrent._pnl_user_details_city.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_level.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_level.setTextSize((float)(16));
mostCurrent._pnl_user_details_level.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_level.getObject()),(int)(mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(50.5),mostCurrent.activityBA)),(int)(mostCurrent._pnl_user_details_city.getTop()+mostCurrent._pnl_user_details_city.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_lose.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_lose.setTextSize((float)(16));
mostCurrent._pnl_user_details_lose.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// Losses, wins and total share the last row in 15%x columns at 31%x, 44%x and 57%x.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_lose.getObject()),(int)(mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31),mostCurrent.activityBA)),(int)(mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_win.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_win.setTextSize((float)(16));
mostCurrent._pnl_user_details_win.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_win.getObject()),(int)(mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(44),mostCurrent.activityBA)),(int)(mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_total.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_total.setTextSize((float)(16));
mostCurrent._pnl_user_details_total.setGravity((int)(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_total.getObject()),(int)(mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(57),mostCurrent.activityBA)),(int)(mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_name.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
mostCurrent._pnl_user_details_city.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
mostCurrent._pnl_user_details_level.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
mostCurrent._pnl_user_details_level_weekly.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
mostCurrent._pnl_user_details_total.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
mostCurrent._pnl_user_details_win.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
mostCurrent._pnl_user_details_lose.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
 };
return "";
}
/**
 * Drops the invitation for main._gameid from the queue and shows the next queued invitation, if
 * any.
 */
public static String  _delete_request() throws Exception{
int _i = 0;
String _itm = "";
// While an invitation box is visible, nothing changes, and the wait flag also stays set.
if (mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._list_requests_start_game.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._list_requests_start_game.getSize()-1);
_i = 0 ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_itm = BA.ObjectToString(mostCurrent._list_requests_start_game.Get(_i));
// The entry is found by its "GameID:<id>" text. Only the first match is removed, followed by a
// break.
if (_itm.contains("GameID:"+BA.NumberToString(mostCurrent._main._gameid ))) { 
mostCurrent._list_requests_start_game.RemoveAt(_i);
break;
 };
 }
};
// The next invitation shown is the one at index 0 of the queue.
if (mostCurrent._list_requests_start_game.getSize()>0) { 
_show_request_start_game(BA.ObjectToString(mostCurrent._list_requests_start_game.Get((int)(0))));
 };
return "";
}
/**
 * Shows a modal notice, releases the keep-alive wake state, stops the iosv service and closes this
 * screen.
 */
public static String  _fullcapacity() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اتصال شما با سرور قطع شد و در حال حاضر سرور مشغول است ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),BA.ObjectToCharSequence("اتصال به سرور"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Runs before each activity_create, so statics reset with each new instance rather than carrying
// over from the last one.
_bloadpermission = anywheresoftware.b4a.keywords.Common.False;
_receive_information_number = (byte)(0);
mostCurrent._yekan = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._user_list = new anywheresoftware.b4a.objects.collections.List();
_ilastrecord = (int)(0);
_ilastrecord2 = (int)(0);
mostCurrent._bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._led_off = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._led_on = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._led_bussy = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_send_get_user_list_request = anywheresoftware.b4a.keywords.Common.False;
_request_delete_user_of_blocke = anywheresoftware.b4a.keywords.Common.False;
_request_block_user_of_blocke = anywheresoftware.b4a.keywords.Common.False;
_block_userid = "";
_str_name = "";
_request_username = "";
_scroll_position = (int)(0);
// The first request asks for page 1.
_page_number = (int)(1);
_ht = (float)(0);
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_lft = (int)(0);
_tp = (int)(0);
_wd = (int)(0);
mostCurrent._mymsgbox = new idea.online_backgammon.custommsgbox();
mostCurrent._send_res_game_req_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._recive_res_game_req_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._tm_exit = new anywheresoftware.b4a.objects.Timer();
mostCurrent._list_requests_start_game = new anywheresoftware.b4a.objects.collections.List();
_back_btn = anywheresoftware.b4a.keywords.Common.False;
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
_wait_for_recive_request_result = anywheresoftware.b4a.keywords.Common.False;
_run_act = anywheresoftware.b4a.keywords.Common.False;
_str_name = "";
_block_userid = "";
_request_username = "";
mostCurrent._pnl_user_details_lock = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_user_details = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnl_user_details_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._pnl_user_details_name = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_user_details_city = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_user_details_level = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_user_details_level_weekly = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_user_details_total = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_user_details_win = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnl_user_details_lose = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._inf = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Puts on imgv the bitmap that RoundCorner returns for bmp with a corner radius of px pixels.
 */
public static String  _image2_roundcorners(anywheresoftware.b4a.objects.ImageViewWrapper _imgv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _w,int _h,int _px) throws Exception{
com.rootsoft.imageprocessing.RSImageEffects _rse = null;
com.rootsoft.imageprocessing.RSImageProcessing _rs = null;
_rse = new com.rootsoft.imageprocessing.RSImageEffects();
_rs = new com.rootsoft.imageprocessing.RSImageProcessing();
_rs.Initialize();
_imgv.setBitmap((android.graphics.Bitmap)(_rse.RoundCorner((android.graphics.Bitmap)(_bmp.getObject()),_px)));
return "";
}
/**
 * Sends the answer chosen in the invitation box. The button tags map "accept" to Result 1,
 * "reject" to Result 0 and "block" to a block request for the inviter.
 */
public static String  _msgbox_accept_game_request_click(String _resualtbtn) throws Exception{
// Set before sending, so invitations arriving meanwhile are only queued and resume re-shows the
// wait dialog.
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
  // Any other string matches no case: nothing is sent, but the wait flag and dialog stay as set
  // above.
  switch (BA.switchObjectToInt(_resualtbtn,"accept","reject","block")) {
  case 0: {
mostCurrent._iosv._act_name  = idea.online_backgammon.friends.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode +"gameid"+BA.NumberToString(mostCurrent._main._gameid )+"Result"+BA.NumberToString(1));
 break; }
case 1: {
mostCurrent._iosv._act_name  = idea.online_backgammon.friends.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode +"gameid"+BA.NumberToString(mostCurrent._main._gameid )+"Result"+BA.NumberToString(0));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"SetBlockUserHashCode"+mostCurrent._main._hashcode +"userid"+_block_userid);
 break; }
}
;
_request_username = "";
// Stops the 15 s auto-reject once an answer has been given.
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _pnl_user_details_lock_click() throws Exception{
mostCurrent._pnl_user_details_lock.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _recon() throws Exception{
mostCurrent._iosv._act_name  = idea.online_backgammon.friends.getObject();
// Sends a setstatus request with status 5 through iosv, after pointing _act_name at this class.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode +"status5");
return "";
}
public static String  _scrollview1_scrollchanged(int _y) throws Exception{
return "";
}
/**
 * Tap on a card's block button: confirm in a modal box, then send SetBlockUser for the USID in the
 * button tag.
 */
public static String  _select_add_block_click() throws Exception{
String[] _jdata = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
int _resulte = 0;
_jdata = new String[(int)(0)];
java.util.Arrays.fill(_jdata,"");
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_resulte = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("آیا این کاربر بلاک شود ؟"),BA.ObjectToCharSequence("بلاک"),"بلی","خیر","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
// Any answer but the positive button cancels without changing state.
if (_resulte != anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
return "";
}
// The tag "<USID>:<name>" is split on ":": part 0 is the id to block and part 1 is the name.
_block_userid = BA.ObjectToString(_imgv.getTag());
_jdata = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_block_userid);
_block_userid = _jdata[(int)(0)];
_str_name = _jdata[(int)(1)];
_request_block_user_of_blocke = anywheresoftware.b4a.keywords.Common.True;
// Saved so the rebuilt list can scroll back to the same place.
_scroll_position = mostCurrent._scrollview1.getScrollPosition();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بلاک کردن کاربر..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._act_name  = idea.online_backgammon.friends.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"SetBlockUserHashCode"+mostCurrent._main._hashcode +"userid"+_block_userid);
return "";
}
/**
 * Same flow as blocking, but sends RemoveFriend with a trailing "now" value of 0.
 */
public static String  _select_remove_friend_click() throws Exception{
String[] _jdata = null;
int _resulte = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
_jdata = new String[(int)(0)];
java.util.Arrays.fill(_jdata,"");
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_resulte = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("آیا این کاربر از لیست دوستان حذف شود ؟"),BA.ObjectToCharSequence("حذف"),"بلی","خیر","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resulte != anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
return "";
}
_block_userid = BA.ObjectToString(_imgv.getTag());
_jdata = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_block_userid);
_block_userid = _jdata[(int)(0)];
_str_name = _jdata[(int)(1)];
_request_delete_user_of_blocke = anywheresoftware.b4a.keywords.Common.True;
_scroll_position = mostCurrent._scrollview1.getScrollPosition();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال حذف کاربر از لیست دوستان..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._act_name  = idea.online_backgammon.friends.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"RemoveFriendHashCode"+mostCurrent._main._hashcode +"userid"+_block_userid+"now"+BA.NumberToString(0));
return "";
}
/**
 * Runs 15 s after an invitation appears with no answer. It closes the box, sends a reject and
 * tells the user by toast.
 */
public static String  _send_res_game_req_timer_tick() throws Exception{
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mymsgbox._remove_msgbox();
_msgbox_accept_game_request_click("reject");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست بازی "+_str_name+" بصورت اتوماتیک رد شد."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Parses an invitation reply, stores the inviter and game id, and shows a three-button box with a
 * 15 s auto-reject timer.
 */
public static String  _show_request_start_game(String _data) throws Exception{
String[] _jdata = null;
String _str = "";
// While the exit flag is set, invitations are not shown. They remain in the queue.
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
_jdata = new String[(int)(0)];
java.util.Arrays.fill(_jdata,"");
_str = _data;
int _n = _str.indexOf(":");
_str = mostCurrent._func._mid(mostCurrent.activityBA,_str,(int)(_n+2),(int)(_str.length()-(_n+1)));
_jdata = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_str);
// The inviter's USID goes into _block_userid, so the block button targets the inviter.
_block_userid = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"USID:","USName:");
// main._gameid now holds this invitation, which the answer and the queue clean-up both use.
mostCurrent._main._gameid  = (long)(Double.parseDouble(mostCurrent._func._custompm2(mostCurrent.activityBA,_jdata[(int)(0)],"GameID:")));
_str_name = mostCurrent._func._custompm(mostCurrent.activityBA,_jdata[(int)(0)],"NkName:","Level:");
// The "msgbox_accept_game_request" prefix routes button presses to
// _msgbox_accept_game_request_click with the pressed button's tag.
mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,idea.online_backgammon.friends.getObject(),"msgbox_accept_game_request","H",(int)(3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(200)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence("درخواست بازی"));
mostCurrent._mymsgbox._yesbuttoncaption.setText(BA.ObjectToCharSequence("بلاکش میکنم"));
// The yes button blocks, the cancel button accepts and the no button rejects. Each tag is the
// string passed to the click handler.
mostCurrent._mymsgbox._yesbuttonpanel.setTag((Object)("block"));
mostCurrent._mymsgbox._cancelbuttoncaption.setText(BA.ObjectToCharSequence("میپذیرم"));
mostCurrent._mymsgbox._cancelbuttonpanel.setTag((Object)("accept"));
mostCurrent._mymsgbox._nobuttoncaption.setText(BA.ObjectToCharSequence("رد میکنم"));
mostCurrent._mymsgbox._nobuttonpanel.setTag((Object)("reject"));
mostCurrent._mymsgbox._showmessage(_str_name+" به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟","R");
// Rejects automatically after 15000 ms through _send_res_game_req_timer_tick.
mostCurrent._send_res_game_req_timer.Initialize(processBA,"send_res_game_req_timer",(long)(15000));
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Picasso success for a card avatar: the fetched bitmap is drawn into its image view with 7 dip
 * rounded corners.
 */
public static String  _target1_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,Object _imageview) throws Exception{
_image2_roundcorners((anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_imageview))),_bitmap,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(7)));
return "";
}
/**
 * Tap on a card avatar: opens the detail popup with the avatar already shown, filled from the
 * cache or, failing that, from a UserInfo request.
 */
public static String  _user_info_click() throws Exception{
boolean _er_exist = false;
String _str_data = "";
anywheresoftware.b4a.objects.ImageViewWrapper _imgv_sender = null;
String _user_id = "";
int _i = 0;
String _city = "";
int _total_games = 0;
int _wins = 0;
_create_pnl_user_details();
mostCurrent._pnl_user_details_lock.BringToFront();
mostCurrent._pnl_user_details_lock.setVisible(anywheresoftware.b4a.keywords.Common.True);
_er_exist = anywheresoftware.b4a.keywords.Common.False;
_str_data = "";
_imgv_sender = new anywheresoftware.b4a.objects.ImageViewWrapper();
_user_id = "";
_imgv_sender.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The avatar tag holds only the USID, as set in _add_to_scroll.
_user_id = BA.ObjectToString(_imgv_sender.getTag());
// The card's current bitmap is reused, so the popup shows whichever avatar the card has loaded.
mostCurrent._pnl_user_details_img.setBitmap(_imgv_sender.getBitmap());
// Cached entries are stored as "<user id>>><server reply>".
if (mostCurrent._inf.IsInitialized() && mostCurrent._inf.getSize()>0) { 
{
final int step45 = 1;
final int limit45 = (int) (mostCurrent._inf.getSize()-1);
_i = 0 ;
for (;_i <= limit45 ;_i = _i + step45 ) {
_str_data = BA.ObjectToString(mostCurrent._inf.Get(_i));
// For USID "57" the first four characters must equal "57>>". Prefix matching keeps "5" from
// matching "57>>".
if (mostCurrent._func._mid(mostCurrent.activityBA,_str_data,(int)(1),(int)(_user_id.length()+2)).equals(_user_id+">>")) { 
_er_exist = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
 };
if (mostCurrent._inf.IsInitialized() && _er_exist==anywheresoftware.b4a.keywords.Common.True) { 
if (_er_exist==anywheresoftware.b4a.keywords.Common.True) { 
_city = mostCurrent._func._custompm(mostCurrent.activityBA,_str_data,"City:","extra:");
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_str_data,"NkName:","LevelGeneral:")));
if (_city.trim().length()==0 || _city.toLowerCase().equals("null")) { 
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("شهر : نامشخص"));
 }else {
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence(_city));
 };
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("سطح کل : "+mostCurrent._func._custompm(mostCurrent.activityBA,_str_data,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("سطح دوره : "+mostCurrent._func._custompm(mostCurrent.activityBA,_str_data,"LevelWeek:","City:")));
Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_str_data,"USID:","status:"));
_total_games = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_str_data,"TotalGeneral:","WinGeneral:")));
_wins = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_str_data,"WinGeneral:","total:")));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("بازی : "+BA.NumberToString(_total_games)));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("برد : "+BA.NumberToString(_wins)));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("باخت : "+BA.NumberToString((_total_games-_wins))));
 };
 }else {
// Placeholders stay until the UserInfo reply reaches _astreams_newdata, which fills the labels and
// caches the reply.
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence("..."));
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("شهر : نامشخص"));
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("سطح کل : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("سطح دوره : ..."));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("بازی : ..."));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("برد : ..."));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("باخت : ..."));
// Calls iosv's send_to_server right away instead of through the delayed call the other requests
// use.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"UserInfoHashCode"+mostCurrent._main._hashcode +"userid"+_user_id);
 };
return "";
}
}
