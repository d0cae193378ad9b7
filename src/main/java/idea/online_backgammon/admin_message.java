/*
 * An Android screen on the B4A runtime that lists rows of the admin_message table from a per-user
 * SQLite file as scrolling cards, deletes most of them after a confirmation, and opens the links
 * they carry. Android lifecycle, menu and key callbacks are passed to the runtime object processBA
 * as named events, which reach the static underscore subs below. On first layout, _globals
 * rebuilds the object fields, then _activity_create sizes the title bar, copies the bundled
 * database when needed and calls _load_offline to build the list. While the screen is open, server
 * text passed to _astreams_newdata queues game requests from other players. Each request is shown
 * in a three-button dialog with a 15-second automatic reject; a start reply fills the game
 * module's fields and switches to that activity. All subs reach views and sibling modules through
 * the static mostCurrent instance, so they only work while an instance is current.
 */
package idea.online_backgammon;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Every Android callback in this class is forwarded to processBA as a hook or a lower-case event
 * name such as activity_create or activity_keypress, and the runtime resolves that name to the
 * matching static sub further down.
 */
public class admin_message extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, unless dontPause is set; the static
	 * subs dereference it for every view and module field, so calling them while it is null throws
	 * a NullPointerException.
	 */
	public static admin_message mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero layout width; once true, further
	 * posted WaitForLayout runs return at once, so afterFirstLayout runs only once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create has been raised in this process; its value is
	 * passed as the firsttime argument and also decides whether the shell-mode SHELL event is
	 * raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, created by the first onCreate and kept across later instances;
	 * every event, hook and timer in this class goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime object bound to the layout; it stays null until afterFirstLayout
	 * creates it, which onResume uses to tell a first create from a real resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate to request a window without title and with the fullscreen flag; Android
	 * requires requestFeature before setContentView, so those calls must stay ahead of it.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so that only one instance of this screen stays alive, and the weak reference lets a finished
     * instance be collected.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but does not mark the activity paused or
     * clear mostCurrent.
     */
    public static boolean dontPause;
    /**
     * While true, _show_request_start_game returns without showing anything; a start-game reply in
     * _astreams_newdata clears it, and _globals resets it on each create.
     */
    public static boolean _back_btn = false;
/**
 * Message id threshold for the new badge: when above 0, every valid row whose id is at least this
 * value gets the badge, and _activity_create loads the badge bitmap only then. Both list builders
 * reset it to 0, so badges appear on one load only; _globals does not touch it, so a value set
 * before this screen opens survives into activity_create.
 */
public static int _new_item = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
/**
 * Layout values from _activity_create: _lft is a 2% left margin and _wd the width left after two
 * margins; on a 1080-pixel-wide screen _lft is about 21 and _wd about 1038. _tp starts at 15 dip
 * and is advanced as cards are stacked.
 */
public static int _lft = 0;
public static int _tp = 0;
public static int _wd = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _rs = null;
/**
 * Height in pixels of the last label sized by _art_comment; the empty-list code reads it right
 * after sizing its label in order to centre that label.
 */
public static float _ht = 0f;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _yekan = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scr = null;
/**
 * Card width, set in _globals to the full width minus 20 dip; with a 1080-pixel screen and density
 * 3 it is 1080 - 60 = 1020.
 */
public static int _pnl_w = 0;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _main_circle = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _shadow_circle = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _title_circle = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _title_circle_alarm = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _new_tag = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _delete_messages = null;
public anywheresoftware.b4a.objects.LabelWrapper _tag = null;
public idea.online_backgammon.customlistview _clv = null;
public idea.online_backgammon.custommsgbox _mymsgbox = null;
/**
 * Auto-reject timer for the request dialog: _show_request_start_game starts it at 15 seconds, any
 * button press disables it, and its tick rejects the request.
 */
public anywheresoftware.b4a.objects.Timer _send_res_game_req_timer = null;
/**
 * _request_username is cleared after each answer; _str_name holds the requester nickname shown in
 * the dialog and in the auto-reject toast; _block_userid holds the requester id that the block
 * command sends.
 */
public static String _request_username = "";
public static String _str_name = "";
public static String _block_userid = "";
/**
 * True from the moment a request is answered until a result arrives; while set, new requests are
 * only queued, and activity_resume shows a wait dialog.
 */
public static boolean _wait_for_start_game = false;
/**
 * When true, a cancellation reply for the current game id neither hides the progress dialog nor
 * advances the request queue.
 */
public static boolean _wait_for_recive_request_result = false;
public static boolean _run_act = false;
public anywheresoftware.b4a.objects.Timer _recive_res_game_req_timer = null;
public anywheresoftware.b4a.objects.Timer _tm_exit = null;
/**
 * Raw text of every game request received, in arrival order; the head entry is shown whenever the
 * current request is cleared by _delete_request.
 */
public anywheresoftware.b4a.objects.collections.List _list_requests_start_game = null;
/**
 * Handles to the app's other modules, through which this screen reads and writes shared state such
 * as the user name, game id and hash code, and reaches the server connection held by _iosv.
 */
public idea.online_backgammon.main _main = null;
public idea.online_backgammon.login _login = null;
public idea.online_backgammon.menu _menu = null;
public idea.online_backgammon.func _func = null;
public idea.online_backgammon.buy_act2 _buy_act2 = null;
public idea.online_backgammon.game _game = null;
public idea.online_backgammon.starter _starter = null;
public idea.online_backgammon.iosv _iosv = null;
public idea.online_backgammon.online _online = null;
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
 * Looks up the class named after the package plus ".main" by reflection and invokes its static
 * initializeProcessGlobals; any failure, such as a missing class or method, is rethrown unchecked,
 * so activity creation stops there.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Order matters here: mostCurrent is set first, the process-wide runtime is created once or an
 * older instance is finished, window features are requested before setContentView, and the
 * first-layout wait is started last.
 */
@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first create in the process builds processBA, loads this class's event subs by
		// reflection and records the screen density used by every later dip conversion.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.admin_message");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (admin_message).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has raised activity_create and clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        
		// Drops the shared reference to the previous activity runtime object; afterFirstLayout
		// sets it again to the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; otherwise this
        // method leaves it to that helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, copies the measured size into its
	 * layout parameters so the size is that of the first layout, and then calls afterFirstLayout
	 * once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null if the activity paused before the first layout; polling then
			// stops without creating anything.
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
	 * Only the current instance proceeds. It builds the activity runtime object and
	 * ActivityWrapper, raises process globals, globals and activity_create, and then, if still
	 * current, unpauses and raises activity_resume, so a first start gets both create and resume.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.admin_message");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for views created by this activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about this activity through SHELL (first time only)
        // and CREATE events, and the wrapper is rebound to the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.admin_message", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create: _activity_create calls Initialize on objects
        // such as _title_circle that _globals creates, so reversing the two would hit null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (admin_message) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish the activity or pause it through DoEvents; resume is then
		// skipped if this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (admin_message) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection so that items added
        // during activity_create show up; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
    }
	/**
	 * The list is created lazily; items appear in the menu in the order they were added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button when an activity_actionbarhomeclick sub exists, lets a
	 * hook take over entirely, and otherwise adds one menu item per stored entry; returning false
	 * with no items tells Android to show no menu.
	 */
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
				        // Only items flagged addToBar are asked, through reflection, to show as
				        // actions; failures are printed and the item still appears in the overflow
				        // menu.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Event names are lower-cased with the runtime culture, so an item with event name
			// Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * This method treats the id checked here as the action-bar home button and raises
  * activity_actionbarhomeclick for it; menu items built above use their own click listeners, so
  * everything else goes to the base class.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * The hook runs but cannot change the result; true is always returned, so the menu is always
 * shown.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only run their hooks; no events are raised for them.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a matching sub exists, since subExists is checked on
     * every call.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <event>_click with the item title as sender and always consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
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
     * Class object used as this module's identity; several subs store it in _iosv._act_name and
     * pass it as the callback target to helper modules.
     */
    public static Class<?> getObject() {
		return admin_message.class;
	}
	/**
	 * Lazily cached answers to whether the key subs exist; null means not yet checked.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. With an activity_keypress sub, Back on API 18 and later is
	 * posted to run after this callback returns and is always reported as handled; other keys are
	 * handled at once and fall through to the base class when the sub returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * runDirectly raises activity_keypress: a null or true result consumes the key, false for Back
	 * finishes the activity and consumes it, and false for any other key lets the system handle
	 * it.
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
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    /**
     * Same pattern as onKeyDown for activity_keyup, without any delayed path; a null or true
     * result consumes the key.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	/**
	 * Stores the new intent so that later getIntent calls return it, then runs the hook; no event
	 * is raised.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before the first layout or for an instance that is no longer current. Otherwise
     * it dismisses open message boxes, raises activity_pause with whether the activity is
     * finishing, and, unless dontPause is set, marks the process paused and clears mostCurrent.
     */
    @Override 	
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (admin_message) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (admin_message) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Remembered only when pausing without finishing, so the next onCreate can finish this
        // instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clearing previousOne means a destroyed instance is never finished again by a later create.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * A real resume posts ResumeMessage so activity_resume runs after the current callbacks
     * finish; during the first create activityBA is still null and afterFirstLayout raises the
     * resume instead.
     */
    @Override 	
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly; when it runs it does nothing if another instance became current
     * or this one paused in the meantime.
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
            BA.LogInfo("** Activity (admin_message) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Lets processBA deliver the result to its waiting caller, then runs the hook with only the
	 * request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, handled by _globals, which recreates every object field of this
	 * screen.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, with true when the grant code is 0
 * (PERMISSION_GRANTED); results {0, -1} for two permissions give (first, true) and (second,
 * false).
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
	    
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Runs once per create after _globals. It records this screen in _iosv, computes margins, loads
 * font, colours and backgrounds, makes sure the user's database file exists, builds the title bar
 * with its trash icon, and fills the list through _load_offline.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._iosv._last_run_activity = "admin_message";
mostCurrent._iosv._act_name = getObject();
_lft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_tp = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15));
_wd = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_lft*2);
// The font is loaded from assets; if that fails, the exception leaves activity_create before any
// view is built.
mostCurrent._yekan = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("koodak.ttf"));
// Rounded-rectangle drawables for card title bars; 15 is the corner radius, green for ordinary
// messages and red for the alarm variant chosen in the list builders.
mostCurrent._title_circle.Initialize(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (204),(int) (113)),(int) (15));
mostCurrent._title_circle_alarm.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (15));
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
if (_new_item>0) { 
// The badge bitmap is loaded only when _new_item is above 0, which is also the only case in which
// the list builders place it.
mostCurrent._new_tag.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"new_tag.png");};
// Each user gets a private copy of the bundled database.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._username+".db")==false) { 
// The bundled db.db is copied only when the user's file is missing, so later runs keep the rows
// already stored there.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._username+".db");};
// An empty event prefix means the title label raises no events.
mostCurrent._tag.Initialize(mostCurrent.activityBA,"");
mostCurrent._tag.setTypeface(mostCurrent._yekan.getObject());
mostCurrent._tag.setText(BA.ObjectToCharSequence("پیام های مدیر"));
mostCurrent._tag.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._tag.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title_bar.png").getObject()));
mostCurrent._tag.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tag.setTextSize((float) (22));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._tag.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The bar first gets 10% of the screen height and is then resized to the measured text height plus
// 2% of it; text 60 px high on a 1920-pixel screen gives 60 + 38 = 98.
mostCurrent._tag.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._tag.getObject()),BA.ObjectToCharSequence(mostCurrent._tag.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
mostCurrent._tag.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._delete_messages.Initialize(mostCurrent.activityBA,"delete_messages");
mostCurrent._delete_messages.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._delete_messages.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"admin_messages_trash.png").getObject()));
// The trash icon is square, with side equal to the bar height minus 4% of the screen height; a
// 98-pixel bar on a 1920-pixel screen gives 98 - 76 = 22. Its click raises delete_messages_click.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._delete_messages.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA),(int) (mostCurrent._tag.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)),(int) (mostCurrent._tag.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
// The link icon is decoded with subsampling toward 35 dip square and shared by every card that has
// a link.
mostCurrent._bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"link.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
// Must follow the title bar sizing, because the list is placed directly below the bar's final
// height.
_load_offline();
// Created disabled with a 2-second interval; the start-game path in _astreams_newdata disables it
// again.
mostCurrent._tm_exit.Initialize(processBA,"tm_exit",(long) (2000));
mostCurrent._iosv._act_name = getObject();
return "";
}
/**
 * Back with the request dialog open closes it and sends a reject, consuming the key. Back without
 * a dialog finishes the screen and returns false; any other key returns false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible()) { 
// Closing an open game request counts as rejecting it.
mostCurrent._mymsgbox._remove_msgbox();
_msgbox_accept_game_request_click("reject");
return true;
 };
mostCurrent._activity.Finish();
 };
return false;
}
/**
 * No work on pause; waiting flags and the request queue are kept in static fields.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * While _iosv reports a lost connection, a non-cancellable progress dialog is shown and nothing
 * else is checked; otherwise a pending answer shows a wait dialog, which _astreams_newdata later
 * hides.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._iosv._recon) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("ارتباط با سرور قطع شد."+anywheresoftware.b4a.keywords.Common.CRLF+"بدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
if (_wait_for_start_game==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا کمی صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Uses _sql1, which must already be open; _load_offline opens it on each create. Values are bound
 * as parameters, so quotes in the message need no escaping.
 */
public static String  _add(int _id,String _msg,String _date) throws Exception{
mostCurrent._sql1.ExecNonQuery2("insert into admin_message(id,message,date) values(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {_id,_msg,_date}));
return "";
}
// Sets up the label and returns its height after widening the line spacing.
public static float  _art_comment(String _txt,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface,int _txt_size,int _gravity) throws Exception{
// Sets text, size, gravity and font, measures the wrapped height, then widens the line spacing and
// scales the height to match, storing the result in _ht as well as returning it.
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _ht_old = 0f;
float _ht_new = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextSize((float) (_txt_size));
_lbl.setGravity(_gravity);
_lbl.setLeft(_lbl.getLeft());
_lbl.setTypeface(_typeface.getObject());
// Measured with the label's current spacing, before setLineSpacing changes it.
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_txt)));
_r.Target = (Object)(_lbl.getObject());
_ht_old = (float) BA.ObjectToNumber(_r.RunMethod("getLineHeight"));
_r.Target = (Object)(_lbl.getObject());
// Line spacing becomes 1.5 times the normal line height plus 0.1 pixel, set by reflection on the
// TextView.
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString((double) (1.5)),"java.lang.float");
_r.Target = (Object)(_lbl.getObject());
_ht_new = (float) BA.ObjectToNumber(_r.RunMethod("getLineHeight"));
// Scale the measured height by the change in line height.
_ht = (float) (_ht_new*_ht/(double)_ht_old);
// Example: text measured at 100 px with a line height of 40 that grows to 60 gives 60 * 100 / 40 =
// 150 px.
_lbl.setHeight((int) (_ht));
return _ht;
}
/**
 * Dispatches on substrings in a fixed order, so a cancellation for the current game is matched
 * before the start reply, and a start reply returns before the result states are checked. Text
 * matching none of the checks is ignored.
 */
public static String  _astreams_newdata(String _data) throws Exception{
String[] _b = null;
if (_data.contains(":UnAuthorize")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
return "";
 };
// Incoming game request from another player.
if (_data.contains("cwc:USID:")) { 
// Every request is queued, even when shown at once, so that _delete_request can later find and
// remove it by game id.
if (mostCurrent._list_requests_start_game.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list_requests_start_game.Initialize();};
mostCurrent._list_requests_start_game.Add((Object)(_data));
// && binds tighter than ||, so the request stays queued but hidden when the dialog is open or when
// an answer is still pending.
if (mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True || _wait_for_start_game==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
_show_request_start_game(_data);
return "";
 };
// A confirmed block hides the progress dialog and moves on to the next queued request.
if (_data.contains("SetBlockUser:added") || _data.contains("SetBlockUser:State-3")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
return "";
 };
// Only the current game's cancellation matches; with game id 42 the text must contain
// rescwwc:GameID:42.Cancelled.
if (_data.contains("rescwwc:GameID:"+BA.NumberToString(mostCurrent._main._gameid)+".Cancelled")) { 
if (_wait_for_recive_request_result==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
 };
return "";
 };
// Both players agreed: read the game details and start the game.
if (_data.contains("rescwwc:USID:")) { 
// The part after rescwwc: is split on "." into two records, the user's own first and the
// opponent's second; values cannot contain a dot. Each value is cut from between two markers, so
// Level comes from the text between Level: and City:.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_back_btn = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b = new String[(int) (0)];
java.util.Arrays.fill(_b,"");
_b = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",mostCurrent._func._custompm2(mostCurrent.activityBA,_data,"rescwwc:"));
if ((mostCurrent._func._custompm2(mostCurrent.activityBA,_b[(int) (0)],"First:")).equals("1")) { 
mostCurrent._main._server = "Server";};
if ((mostCurrent._func._custompm2(mostCurrent.activityBA,_b[(int) (0)],"First:")).equals("0")) { 
mostCurrent._main._server = "Client";};
// Numeric fields go through parseDouble and are truncated; a non-numeric value throws
// NumberFormatException out of this sub.
mostCurrent._main._gameid = (long) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"GameID:","ActiveChat:")));
mostCurrent._main._userid = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"USID:","USName:");
mostCurrent._game._lname_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"NkName:","Level:");
mostCurrent._game._level_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"Level:","City:");
mostCurrent._game._extra_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"extra:","GameID:");
mostCurrent._game._av_ct = (byte) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"ActiveChat:","ActiveChatStamp:")));
mostCurrent._game._av_ct_sm = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"ActiveChatStamp:","Now:");
mostCurrent._game._av_ct_sm_nw = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"Now:","Credit:");
mostCurrent._game._cr = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"Credit:","First:")));
mostCurrent._game._city_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"City:","extra:");
// Each timer is disabled only if it was initialized.
if (mostCurrent._send_res_game_req_timer.IsInitialized()) { 
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._tm_exit.IsInitialized()) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
// Both roles copy the same opponent fields from the second record, mark the game screen as active,
// start the game activity and finish this one.
if (mostCurrent._main._server.equals("Server")) { 
mostCurrent._main._userid_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"City:","extra:");
mostCurrent._main._form_active = "game";
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = mostCurrent._game.getObject();
mostCurrent._game._game_with_friend = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game._spg = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
mostCurrent._activity.Finish();
return "";
 };
if (mostCurrent._main._server.equals("Client")) { 
mostCurrent._main._userid_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (1)],"City:","extra:");
mostCurrent._main._form_active = "game";
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = mostCurrent._game.getObject();
mostCurrent._game._game_with_friend = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game._spg = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
mostCurrent._activity.Finish();
return "";
 };
 };
// Result of a game request.
if (_data.contains("rescwwc:State-1") || _data.contains("rescwwc:State-3")) { 
if (_data.contains("rescwwc:State-1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زمان پاسخ به درخواست بازی تمام شده بود."),anywheresoftware.b4a.keywords.Common.True);};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
 };
return "";
}
/**
 * The resumable sub runs until its first WaitFor and then returns; the rest continues when the
 * msgbox_result event arrives.
 */
public static void  _delete_messages_click() throws Exception{
ResumableSub_delete_messages_Click rsub = new ResumableSub_delete_messages_Click(null);
rsub.resume(processBA, null);
}
// Asks for confirmation, deletes the stored messages, removes the old views and reloads the list.
public static class ResumableSub_delete_messages_Click extends BA.ResumableSub {
/**
 * parent is always null as created by _delete_messages_click; the body reaches everything through
 * admin_message.mostCurrent instead.
 */
public ResumableSub_delete_messages_Click(idea.online_backgammon.admin_message parent) {
this.parent = parent;
}
/**
 * Locals are fields so their values survive between resume calls; group14, groupLen14 and index14
 * hold the view loop's position.
 */
idea.online_backgammon.admin_message parent;
String _txt = "";
Object _msg_text_chat_validate = null;
int _result = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
BA.IterableList group14;
int groupLen14;
int index14;

/**
 * Each call runs the state machine from state until it returns at a WaitFor or reaches -1.
 * catchState gives the state an exception jumps to; 0 means rethrow.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
                        return;

case 0:
this.state = 1;
_txt = "آیا مایلید پیام های این بخش حذف شوند ؟";
// Msgbox2Async returns a handle, and WaitFor resumes this object at state 21 when a msgbox_result
// event comes from that dialog, with the pressed button in result[0].
_msg_text_chat_validate = anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("آیا مایلید پیام های این بخش حذف شوند ؟"),BA.ObjectToCharSequence("پیام های مدیر"),"بلی","","خیر",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),admin_message.processBA,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", admin_message.processBA, this, (Object)(_msg_text_chat_validate));
this.state = 21;
return;
case 21:
this.state = 1;
_result = (Integer) (result[0]);
break;

case 1:
this.state = 20;
// Only the positive button goes on to deletion; any other answer jumps to state 20 and ends.
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
// From here until state 9 a failure to open the database jumps to state 8, which shows a toast and
// finishes the screen.
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
admin_message.mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),admin_message.mostCurrent._main._username+".db",anywheresoftware.b4a.keywords.Common.False);
break;

case 8:
this.state = 9;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل کوچکی بوجود آمد ، لطفا مجددا تلاش کنید."),anywheresoftware.b4a.keywords.Common.False);
admin_message.mostCurrent._activity.Finish();
break;

case 9:
this.state = 10;
this.catchState = 0;
// Only rows whose id is above the fixed threshold are deleted; lower ids stay and are shown again
// by the reload.
admin_message.mostCurrent._sql1.ExecNonQuery("DELETE FROM admin_message WHERE ID>1689");
admin_message.mostCurrent._clv._clear();
break;

case 10:
this.state = 19;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The view count is read once before the loop, and each step fetches the view at index14.
group14 = admin_message.mostCurrent._activity.GetAllViewsRecursive();
index14 = 0;
groupLen14 = group14.getSize();
this.state = 22;
break;

case 22:
this.state = 19;
if (index14 < groupLen14) {
this.state = 12;
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(group14.Get(index14)));
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
// Labels and images stay; every other view is removed.
if (!(_v.getObjectOrNull() instanceof android.widget.TextView) && !(_v.getObjectOrNull() instanceof android.widget.ImageView)) { 
// Removing a card's panel or the list's scroll view detaches the labels inside it as well, so
// afterwards only the title label and trash icon remain on the activity.
this.state = 17;
}else {
this.state = 15;
}
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
_v.RemoveView();
break;

case 18:
this.state = 23;
break;

case 23:
this.state = 22;
index14++;
break;

case 19:
this.state = 20;
// Rebuilds the list from the remaining rows, adding a fresh list view below the title bar.
_load_offline();
break;

case 20:
this.state = -1;
break;
                }
            }
        } catch (Exception e) {
            // With catchState 0 the exception propagates; otherwise it is recorded and the loop
            // continues at the catch state.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            admin_message.processBA.setLastException(e);
        }
    }
}
}
/**
 * Does nothing while the request dialog is open. Otherwise it clears the waiting flag, removes the
 * first queued request whose text contains GameID: plus the current id, and shows the next one.
 * With queue [GameID:7, GameID:9] and id 7, the first is removed and the second shown, which sets
 * the id to 9.
 */
public static String  _delete_request() throws Exception{
int _i = 0;
if (mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._list_requests_start_game.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 };
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._list_requests_start_game.getSize()-1);
_i = (int) (0) ;
// The step is always 1, so only the upward condition is ever used.
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4)) ) {
if (BA.ObjectToString(mostCurrent._list_requests_start_game.Get(_i)).contains("GameID:"+BA.NumberToString(mostCurrent._main._gameid))) { 
mostCurrent._list_requests_start_game.RemoveAt(_i);
// Stops after the first match, before the removal can shift later entries past the limit computed
// before the loop.
break;
 };
 }
};
// Show the next waiting request, if any.
if (mostCurrent._list_requests_start_game.getSize()>0) { 
_show_request_start_game(BA.ObjectToString(mostCurrent._list_requests_start_game.Get((int) (0))));};
return "";
}
/**
 * Shows a blocking message box, then releases the keep-alive wake state, stops the _iosv service
 * and finishes this screen.
 */
public static String  _fullcapacity() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اتصال شما با سرور قطع شد و در حال حاضر سرور مشغول است ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),BA.ObjectToCharSequence("اتصال به سرور"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on every create before activity_create and replaces every object field with a new instance,
 * so nothing built by an earlier instance is reused. _pnl_w is computed here because activityBA
 * already exists at this point.
 */
public static String  _globals() throws Exception{
mostCurrent._sql1 = new anywheresoftware.b4a.sql.SQL();
mostCurrent._cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_lft = 0;
_tp = 0;
_wd = 0;
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_ht = 0f;
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
mostCurrent._yekan = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._rs = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
mostCurrent._scr = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_pnl_w = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._main_circle = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._shadow_circle = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._title_circle = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._title_circle_alarm = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
mostCurrent._new_tag = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._delete_messages = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._tag = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clv = new idea.online_backgammon.customlistview();
mostCurrent._mymsgbox = new idea.online_backgammon.custommsgbox();
mostCurrent._send_res_game_req_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._recive_res_game_req_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._tm_exit = new anywheresoftware.b4a.objects.Timer();
mostCurrent._list_requests_start_game = new anywheresoftware.b4a.objects.collections.List();
_back_btn = false;
_wait_for_start_game = false;
_wait_for_recive_request_result = false;
_run_act = false;
_str_name = "";
_block_userid = "";
_request_username = "";
return "";
}
/**
 * The sender is the tapped link label and its tag holds the link text. Any tag other than the
 * fixed support text is opened in a browser; the support text opens an e-mail to the support
 * address with the trimmed user name in the subject.
 */
public static String  _link1_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _link = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
anywheresoftware.b4a.phone.Phone.Email _email = null;
String _target = "";
try {
_link = new anywheresoftware.b4a.objects.LabelWrapper();
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_link = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_target = BA.ObjectToString(_link.getTag());
// The support tag opens an e-mail; any other tag is opened as a web address.
if (_target.equals("ارتباط با پشتیبان") == false) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.OpenBrowser(_target)));
 }else {
try {
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.Subject = "ارتباط با پشتیبان:"+mostCurrent._main._username.trim();
_email.To.Add((Object)("support@mail.example"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_email.GetIntent()));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("ایمیل فعالی یافت نشد!"+anywheresoftware.b4a.keywords.Common.CRLF+"درخواست خود را به آدرس زیر ارسال نمایید:"+anywheresoftware.b4a.keywords.Common.CRLF+"support@mail.example"),BA.ObjectToCharSequence("خطا"),"تایید","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)),processBA,anywheresoftware.b4a.keywords.Common.False);
 };
 };
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک نامعتبر است !"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _link2_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _link = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _i = null;
String _target = "";
String _url = "";
try {
_link = new anywheresoftware.b4a.objects.LabelWrapper();
_i = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_link = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_target = BA.ObjectToString(_link.getTag());
if ((mostCurrent._func._mid(mostCurrent.activityBA,_target,(int) (1),(int) (7))).equals("http://") == false) { 
_url = "http://"+_target;
 }else {
_url = _target;
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.OpenBrowser(_url)));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لینک نامعتبر است."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Opens the user's database, adds a fresh list view below the title bar and adds one card per
 * valid row, newest first. With no cards it shows a centred label in a scroll view instead, then
 * scrolls to the top and clears _new_item. Any exception finishes the screen.
 */
public static String  _load_offline() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_holder = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_clip = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_foot1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_body = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_foot = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_msg = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_link = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String[] _a = null;
String[] _b = null;
int _msg_ct = 0;
int _i = 0;
int _newtop = 0;
String _msg = "";
String _title = "";
String _text = "";
String _link = "";
String _date = "";
String _time = "";
try {
try {
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._username+".db",anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل کوچکی بوجود آمد ، لطفا مجددا تلاش کنید."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
// The list is created with this module as callback target and the event prefix clv.
mostCurrent._clv._initialize(mostCurrent.activityBA,getObject(),"clv",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._clv._asview().getObject()),(int) (0),mostCurrent._tag.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tag.getHeight()));
// Keeps the trash icon above views added to the activity after it.
mostCurrent._delete_messages.BringToFront();
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT * FROM admin_message order by id desc")));
if (mostCurrent._cur1.getRowCount()>0) { 
// The wrappers are created once, but each Initialize in the loop creates a new view, so every card
// gets its own views while the same wrappers are reused.
_pnl_holder = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_clip = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_foot1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_body = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_foot = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_msg = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_link = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
{
final int step58 = 1;
final int limit58 = (int) (mostCurrent._cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit58 ;_i = _i + step58 ) {
// Re-initialized for every row, so each card gets its own drawable objects with the same colours.
mostCurrent._main_circle.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (15));
mostCurrent._shadow_circle.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (15));
mostCurrent._cur1.setPosition(_i);
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
_b = new String[(int) (0)];
java.util.Arrays.fill(_b,"");
_msg_ct = mostCurrent._cur1.GetInt("id");
_msg = mostCurrent._cur1.GetString("message");
// Stored as "title~%text[~%link]" and "date~%time".
try {
// A null message or date throws here and leaves the arrays empty, so the check below skips the
// row.
_a = anywheresoftware.b4a.keywords.Common.Regex.Split("~%",_msg);
_b = anywheresoftware.b4a.keywords.Common.Regex.Split("~%",mostCurrent._cur1.GetString("date"));
 } 
       catch (Exception e38) {
			processBA.setLastException(e38); };
// A row needs a title and a text, and exactly a date and a time; a date with no ~% separator skips
// the row.
if (_a.length>=2 && _b.length==2) { 
// DoEvents runs on rows 0, 4, 8 and so on, letting the UI process pending messages while a long
// list is built.
if (_i%4==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();};
_pnl_clip.Initialize(mostCurrent.activityBA,"panel_clip");
// The row id is stored on the card panel, which raises panel_clip events.
_pnl_clip.setTag((Object)(mostCurrent._cur1.GetInt("id")));
_pnl_clip.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl_title.Initialize(mostCurrent.activityBA,"");
_lbl_date.Initialize(mostCurrent.activityBA,"");
_lbl_msg.Initialize(mostCurrent.activityBA,"");
// The link label raises link1 events, so a tap reaches _link1_click, which reads the label's tag.
_lbl_link.Initialize(mostCurrent.activityBA,"link1");
_lbl_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lbl_date.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_msg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_link.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lbl_title.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_date.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_msg.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_link.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// Strips a leading ID=<user id>, marker from the title; for user id 55, a title of ID=55,Notice
// becomes Notice.
_title = _a[(int) (0)].replace("ID="+mostCurrent._main._userid+",","");
_text = _a[(int) (1)];
if (_a.length>=3) { 
_link = _a[(int) (2)];
 }else {
_link = "";
 };
_date = _b[(int) (0)];
_time = _b[(int) (1)];
_lbl_title.setText(BA.ObjectToCharSequence(" "+_title));
_lbl_date.setText(BA.ObjectToCharSequence(" تاریخ ارسال: "+_date));
_lbl_msg.setText(BA.ObjectToCharSequence(_text));
_lbl_link.setText(BA.ObjectToCharSequence(_link));
_lbl_link.setTag((Object)(_link));
_lbl_title.setTypeface(mostCurrent._yekan.getObject());
_lbl_title.setTextSize((float) (17));
_lbl_date.setTypeface(mostCurrent._yekan.getObject());
_lbl_date.setTextSize((float) (15));
_lbl_msg.setTypeface(mostCurrent._yekan.getObject());
_lbl_msg.setTextSize((float) (17));
_lbl_link.setTypeface(mostCurrent._yekan.getObject());
_lbl_link.setTextSize((float) (17));
_pnl_holder.Initialize(mostCurrent.activityBA,"");
_pnl_body.Initialize(mostCurrent.activityBA,"");
_pnl_foot.Initialize(mostCurrent.activityBA,"");
// Warnings get the alarm-coloured title bar.
if (_lbl_title.getText().contains("اخطار تخلف در بخش چت")==anywheresoftware.b4a.keywords.Common.False && _lbl_title.getText().contains("اخطار تخلف در نام مستعار")==anywheresoftware.b4a.keywords.Common.False) { 
_pnl_foot.setBackground(mostCurrent._title_circle.getObject());
 }else {
_pnl_foot.setBackground(mostCurrent._title_circle_alarm.getObject());
 };
_pnl_foot1.Initialize(mostCurrent.activityBA,"");
_pnl_foot1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The grey body sits 4 dip lower than the white card above it, at 11 dip against 7 dip, so it
// shows as a shadow under the card's bottom edge.
_pnl_holder.AddView((android.view.View)(_pnl_body.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (11)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_pnl_holder.AddView((android.view.View)(_pnl_clip.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),_pnl_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The coloured bar is 50 dip high with rounded corners, and the white strip from 40 dip down
// covers its lower part, leaving a 40-dip bar under the title label.
_pnl_clip.AddView((android.view.View)(_pnl_foot.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pnl_clip.AddView((android.view.View)(_pnl_foot1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_pnl_clip.AddView((android.view.View)(_lbl_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (_pnl_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnl_clip.AddView((android.view.View)(_lbl_date.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_pnl_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The height is measured on the plain date text, before the coloured date-and-time text replaces
// it.
_lbl_date.setHeight((int) (_art_comment(_lbl_date.getText(),_lbl_date,mostCurrent._yekan,(int) (_lbl_date.getTextSize()),_lbl_date.getGravity())));
// Color2 colours the text enclosed by each pair of {Blue} markers with the given green.
mostCurrent._rs.Initialize(BA.ObjectToCharSequence("{Blue} تاریخ ارسال: {Blue}"+_date+"\t\t{Blue} زمان ارسال: {Blue}"+_time));
mostCurrent._rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (100),(int) (64)),"{Blue}");
_lbl_date.setText(BA.ObjectToCharSequence(mostCurrent._rs.getObject()));
// The message label starts 4 dip below the date label and takes its width.
_pnl_clip.AddView((android.view.View)(_lbl_msg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbl_date.getTop()+_lbl_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_lbl_date.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lbl_msg.setHeight((int) (_art_comment(_lbl_msg.getText(),_lbl_msg,mostCurrent._yekan,(int) (_lbl_msg.getTextSize()),_lbl_msg.getGravity())));
// Without a link, a zero-height link label is still placed under the message so the card height
// below is computed the same way in both cases.
if (_link.trim().length()==0) { 
_pnl_clip.AddView((android.view.View)(_lbl_link.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbl_msg.getTop()+_lbl_msg.getHeight()),_lbl_date.getWidth(),(int) (0));
 }else {
_v2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v2.Initialize(mostCurrent.activityBA,"");
_v2.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
_v2.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
// The link icon sits at the right end, 30 dip in from the date label's right edge and 12 dip below
// the message; the link label beside it is 37 dip narrower to leave room.
_pnl_clip.AddView((android.view.View)(_v2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_lbl_date.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (_lbl_msg.getTop()+_lbl_msg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl_clip.AddView((android.view.View)(_lbl_link.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbl_msg.getTop()+_lbl_msg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_lbl_date.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (37))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lbl_link.setHeight((int) (_art_comment(_lbl_link.getText(),_lbl_link,mostCurrent._yekan,(int) (_lbl_link.getTextSize()),_lbl_link.getGravity())));
// Underscore2 underlines the text between the two {underline} markers.
mostCurrent._rs.Initialize(BA.ObjectToCharSequence("{underline}"+_lbl_link.getText()+"{underline}"));
mostCurrent._rs.Underscore2("{underline}");
_lbl_link.setText(BA.ObjectToCharSequence(mostCurrent._rs.getObject()));
 };
// The card ends 4 dip below the link label; a link label at 150 px with height 0 at density 3
// gives 162.
_pnl_clip.setHeight((int) (_lbl_link.getTop()+_lbl_link.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnl_body.setHeight(_pnl_clip.getHeight());
_pnl_body.setBackground(mostCurrent._shadow_circle.getObject());
_pnl_clip.setBackground(mostCurrent._main_circle.getObject());
// The list item height is the body's top plus its height plus 7 dip; a 200-pixel body at density 3
// gives 33 + 200 + 21 = 254.
mostCurrent._clv._add(_pnl_holder,(int) (_pnl_body.getTop()+_pnl_body.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))),(Object)(""));
// Messages from new_item on are marked as new.
if (_new_item>0 && _msg_ct>=_new_item) { 
if (_newtop==0) { 
_newtop = _i;};
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._new_tag.getObject()));
// The badge is a square twice the date label's height, placed over the start of the date line.
_pnl_clip.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_lbl_date.getHeight()*2),(int) (_lbl_date.getHeight()*2));
 };
// _tp is static, so it keeps growing across reloads, and the empty-list label is also placed at
// it.
_tp = (int) (_tp+_pnl_body.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
 };
 }
};
_tp = (int) (_tp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
 };
// No card was added, either because the table is empty or because every row failed the format
// check.
if (mostCurrent._clv._getsize()==0) { 
mostCurrent._scr.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scr.getObject()),(int) (0),mostCurrent._tag.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tag.getHeight()));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setText(BA.ObjectToCharSequence("پیامی از طرف مدیر ارسال نشده است."));
_lbl.setTextSize((float) (17));
_lbl.setTypeface(mostCurrent._yekan.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._scr.getPanel().AddView((android.view.View)(_lbl.getObject()),_lft,_tp,_wd,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lbl.setHeight((int) (_art_comment(_lbl.getText(),_lbl,mostCurrent._yekan,(int) (_lbl.getTextSize()),_lbl.getGravity())));
mostCurrent._scr.getPanel().setHeight(mostCurrent._scr.getHeight());
// Centres the label in the panel; a panel of 1700 px and a label of 150 px give a top of 775.
_lbl.setTop((int) ((mostCurrent._scr.getPanel().getHeight()-_ht)/(double)2));
 };
// Newest rows come first, so scrolling to the top shows the latest message.
mostCurrent._clv._setscrollposition((int) (0));
anywheresoftware.b4a.keywords.Common.DoEvents();
_new_item = (int) (0);
 } 
       catch (Exception e130) {
			// Any failure while building stops the screen instead of showing a partial list.
			processBA.setLastException(e130);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Builds the same cards directly inside _scr's panel, stacking them at _tp without a list view. It
 * remembers the top of the card whose id equals _new_item and of the last card, and scrolls to one
 * of them afterwards.
 */
public static String  _load_offline2() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl_clip = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_foot1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_body = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl_foot = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_msg = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl_link = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.ImageViewWrapper _v2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String[] _a = null;
String[] _b = null;
int _msg_ct = 0;
int _i = 0;
String _msg = "";
String _title = "";
String _text = "";
String _link = "";
String _date = "";
String _time = "";
int _ip = 0;
int _newtop = 0;
int _lastTop = 0;
try {
try {
mostCurrent._sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._username+".db",anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مشکل کوچکی بوجود آمد ، لطفا مجددا تلاش کنید."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
// There is no ORDER BY, so rows come in whatever order the query returns them.
mostCurrent._cur1.setObject((android.database.Cursor)(mostCurrent._sql1.ExecQuery("SELECT * FROM admin_message")));
if (mostCurrent._cur1.getRowCount()>0) { 
_pnl_clip = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_foot1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_body = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_foot = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_msg = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_link = new anywheresoftware.b4a.objects.LabelWrapper();
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_ip = 0;
_newtop = 0;
_lastTop = (int) (0);
{
final int step33 = 1;
final int limit33 = (int) (mostCurrent._cur1.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit33 ;_i = _i + step33 ) {
mostCurrent._main_circle.Initialize(anywheresoftware.b4a.keywords.Common.Colors.White,(int) (15));
mostCurrent._shadow_circle.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (15));
mostCurrent._cur1.setPosition(_i);
_a = new String[(int) (0)];
java.util.Arrays.fill(_a,"");
_b = new String[(int) (0)];
java.util.Arrays.fill(_b,"");
_msg_ct = mostCurrent._cur1.GetInt("id");
_msg = mostCurrent._cur1.GetString("message");
try {
_a = anywheresoftware.b4a.keywords.Common.Regex.Split("~%",_msg);
_b = anywheresoftware.b4a.keywords.Common.Regex.Split("~%",mostCurrent._cur1.GetString("date"));
 } 
       catch (Exception e36) {
			processBA.setLastException(e36); };
if (_a.length>=2 && _b.length==2) { 
if (_i%4==0) { 
anywheresoftware.b4a.keywords.Common.DoEvents();};
_pnl_clip.Initialize(mostCurrent.activityBA,"panel_clip");
_pnl_clip.setTag((Object)(mostCurrent._cur1.GetInt("id")));
_pnl_clip.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl_title.Initialize(mostCurrent.activityBA,"");
_lbl_date.Initialize(mostCurrent.activityBA,"");
_lbl_msg.Initialize(mostCurrent.activityBA,"");
_lbl_link.Initialize(mostCurrent.activityBA,"link1");
_lbl_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lbl_date.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_msg.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl_link.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lbl_title.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_date.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_msg.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lbl_link.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_title = _a[(int) (0)].replace("ID="+mostCurrent._main._userid+",","");
_text = _a[(int) (1)];
if (_a.length>=3) { 
_link = _a[(int) (2)];
 }else {
_link = "";
 };
_date = _b[(int) (0)];
_time = _b[(int) (1)];
_lbl_title.setText(BA.ObjectToCharSequence(" "+_title));
_lbl_date.setText(BA.ObjectToCharSequence(" تاریخ ارسال: "+_date));
_lbl_msg.setText(BA.ObjectToCharSequence(_text));
_lbl_link.setText(BA.ObjectToCharSequence(_link));
_lbl_link.setTag((Object)(_link));
_lbl_title.setTypeface(mostCurrent._yekan.getObject());
_lbl_title.setTextSize((float) (17));
_lbl_date.setTypeface(mostCurrent._yekan.getObject());
_lbl_date.setTextSize((float) (15));
_lbl_msg.setTypeface(mostCurrent._yekan.getObject());
_lbl_msg.setTextSize((float) (17));
_lbl_link.setTypeface(mostCurrent._yekan.getObject());
_lbl_link.setTextSize((float) (17));
_pnl_body.Initialize(mostCurrent.activityBA,"");
_pnl_foot.Initialize(mostCurrent.activityBA,"");
if (_lbl_title.getText().contains("اخطار تخلف در بخش چت")==anywheresoftware.b4a.keywords.Common.False && _lbl_title.getText().contains("اخطار تخلف در نام مستعار")==anywheresoftware.b4a.keywords.Common.False) { 
_pnl_foot.setBackground(mostCurrent._title_circle.getObject());
 }else {
_pnl_foot.setBackground(mostCurrent._title_circle_alarm.getObject());
 };
_pnl_foot1.Initialize(mostCurrent.activityBA,"");
_pnl_foot1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The body is placed 4 dip below _tp and the card at _tp, giving the same shadow offset as in
// _load_offline.
mostCurrent._scr.getPanel().AddView((android.view.View)(_pnl_body.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_tp+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._scr.getPanel().AddView((android.view.View)(_pnl_clip.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_tp,_pnl_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnl_clip.AddView((android.view.View)(_pnl_foot.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_pnl_clip.AddView((android.view.View)(_pnl_foot1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_pnl_clip.AddView((android.view.View)(_lbl_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (_pnl_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_pnl_clip.AddView((android.view.View)(_lbl_date.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_pnl_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lbl_date.setHeight((int) (_art_comment(_lbl_date.getText(),_lbl_date,mostCurrent._yekan,(int) (_lbl_date.getTextSize()),_lbl_date.getGravity())));
mostCurrent._rs.Initialize(BA.ObjectToCharSequence("{Blue} تاریخ ارسال: {Blue}"+_date+"\t\t{Blue} زمان ارسال: {Blue}"+_time));
mostCurrent._rs.Color2(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (13),(int) (100),(int) (64)),"{Blue}");
_lbl_date.setText(BA.ObjectToCharSequence(mostCurrent._rs.getObject()));
_pnl_clip.AddView((android.view.View)(_lbl_msg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbl_date.getTop()+_lbl_date.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_lbl_date.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lbl_msg.setHeight((int) (_art_comment(_lbl_msg.getText(),_lbl_msg,mostCurrent._yekan,(int) (_lbl_msg.getTextSize()),_lbl_msg.getGravity())));
if (_link.trim().length()==0) { 
_pnl_clip.AddView((android.view.View)(_lbl_link.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbl_msg.getTop()+_lbl_msg.getHeight()),_lbl_date.getWidth(),(int) (0));
 }else {
_v2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_v2.Initialize(mostCurrent.activityBA,"");
_v2.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.FILL+anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM));
_v2.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
_pnl_clip.AddView((android.view.View)(_v2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_lbl_date.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),(int) (_lbl_msg.getTop()+_lbl_msg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_pnl_clip.AddView((android.view.View)(_lbl_link.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_lbl_msg.getTop()+_lbl_msg.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (_lbl_date.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (37))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lbl_link.setHeight((int) (_art_comment(_lbl_link.getText(),_lbl_link,mostCurrent._yekan,(int) (_lbl_link.getTextSize()),_lbl_link.getGravity())));
mostCurrent._rs.Initialize(BA.ObjectToCharSequence("{underline}"+_lbl_link.getText()+"{underline}"));
mostCurrent._rs.Underscore2("{underline}");
_lbl_link.setText(BA.ObjectToCharSequence(mostCurrent._rs.getObject()));
 };
_pnl_clip.setHeight((int) (_lbl_link.getTop()+_lbl_link.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_pnl_body.setHeight(_pnl_clip.getHeight());
_pnl_body.setBackground(mostCurrent._shadow_circle.getObject());
_pnl_clip.setBackground(mostCurrent._main_circle.getObject());
if (_new_item>0 && _msg_ct>=_new_item) { 
if (_newtop==0) { 
_newtop = _i;};
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(mostCurrent._new_tag.getObject()));
_pnl_clip.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (_lbl_date.getHeight()*2),(int) (_lbl_date.getHeight()*2));
 };
// Remember where the first new message and the last message start.
if (_msg_ct==_new_item) { 
_ip = _tp;
 };
if (_i==mostCurrent._cur1.getRowCount()-1) { 
_lastTop = _tp;};
// The next card starts 15 dip below this one; a card at 300 px with height 200 at density 3 moves
// _tp to 545.
_tp = (int) (_pnl_clip.getTop()+_pnl_clip.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)));
 };
 }
};
// The panel height equals the bottom of the stack, so the scroll range covers every card.
mostCurrent._scr.getPanel().setHeight(_tp);
 };
if (mostCurrent._scr.getPanel().getNumberOfViews()==0) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setText(BA.ObjectToCharSequence("پیامی از طرف مدیر ارسال نشده است."));
_lbl.setTextSize((float) (17));
_lbl.setTypeface(mostCurrent._yekan.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._scr.getPanel().AddView((android.view.View)(_lbl.getObject()),_lft,_tp,_wd,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_lbl.setHeight((int) (_art_comment(_lbl.getText(),_lbl,mostCurrent._yekan,(int) (_lbl.getTextSize()),_lbl.getGravity())));
mostCurrent._scr.getPanel().setHeight(mostCurrent._scr.getHeight());
_lbl.setTop((int) ((mostCurrent._scr.getPanel().getHeight()-_ht)/(double)2));
 };
// Scroll several times with DoEvents so the position sticks after layout.
if (_new_item==0 && _lastTop>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))) { 
mostCurrent._scr.setScrollPosition(_lastTop);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_lastTop);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_lastTop);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_lastTop);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_lastTop);
anywheresoftware.b4a.keywords.Common.DoEvents();
}else if(_ip>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))) { 
mostCurrent._scr.setScrollPosition(_ip);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_ip);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_ip);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_ip);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_ip);
anywheresoftware.b4a.keywords.Common.DoEvents();
};
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
// If the view is still within 50 dip of the top and _new_item is not 1, it scrolls to the end of
// the stack.
if (_new_item!=1 && mostCurrent._scr.getScrollPosition()<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))) { 
mostCurrent._scr.setScrollPosition(_tp);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_tp);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_tp);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scr.setScrollPosition(_tp);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
_new_item = (int) (0);
 } 
       catch (Exception e217) {
			processBA.setLastException(e217);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Sets the waiting flag and a progress dialog, then queues a command to send_to_server in _iosv:
 * accept sends Result 1, reject sends Result 0, and block sends a block command with
 * _block_userid. Any other tag sends nothing but leaves the waiting flag and dialog in place.
 */
public static String  _msgbox_accept_game_request_click(String _btn) throws Exception{
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_btn,"accept","reject","block")) {
case 0: {
mostCurrent._iosv._act_name = getObject();
// CallSubDelayed2 runs send_to_server after the current event finishes; the command is built from
// fixed markers, a number from _func._get_num, the hash code and the current game id.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"Result"+BA.NumberToString(1)));
 break; }
case 1: {
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"Result"+BA.NumberToString(0)));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"SetBlockUserHashCode"+mostCurrent._main._hashcode+"userid"+_block_userid));
 break; }
}
;
_request_username = "";
// Disabled for every answer, so only dialogs left unanswered reach the tick.
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
// Event sub for dialog results; the result is read through WaitFor.
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Runs once per process; _new_item starts at 0, so no badge is shown until another module sets it.
 */
public static String  _process_globals() throws Exception{
_new_item = (int) (0);
return "";
}
/**
 * Records this screen as active and queues a status command to _iosv's send_to_server.
 */
public static String  _recon() throws Exception{
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode+"status5"));
return "";
}
/**
 * Disables itself first so it fires only once, closes the dialog, sends a reject and shows a toast
 * with the requester's nickname.
 */
public static String  _send_res_game_req_timer_tick() throws Exception{
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mymsgbox._remove_msgbox();
_msgbox_accept_game_request_click("reject");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست بازی "+_str_name+" بصورت اتوماتیک رد شد."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Does nothing while _back_btn is set. It strips the text up to the first colon, reads requester
 * id, game id and nickname from the first "."-separated record, and opens a three-button dialog
 * with a 15-second auto-reject.
 */
public static String  _show_request_start_game(String _text) throws Exception{
String[] _b = null;
int _user_name_part = 0;
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
return "";};
_b = new String[(int) (0)];
java.util.Arrays.fill(_b,"");
_user_name_part = 0;
_user_name_part = _text.indexOf(":");
// For text starting cwc:USID:..., the first colon is at index 3, so _mid receives start 5 and
// length len - 4, which is exactly the number of characters after that colon.
_text = mostCurrent._func._mid(mostCurrent.activityBA,_text,(int) (_user_name_part+2),(int) (_text.length()-(_user_name_part+1)));
_b = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_text);
_block_userid = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"USID:","USName:");
// Overwrites the current game id, so _delete_request and the cancellation check in
// _astreams_newdata follow this request.
mostCurrent._main._gameid = (long) (Double.parseDouble(mostCurrent._func._custompm2(mostCurrent.activityBA,_b[(int) (0)],"GameID:")));
_str_name = mostCurrent._func._custompm(mostCurrent.activityBA,_b[(int) (0)],"NkName:","Level:");
// The event prefix matches _msgbox_accept_game_request_click, which receives the tag set on each
// button panel: yes is block, cancel is accept and no is reject.
mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"msgbox_accept_game_request","H",(int) (3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence("درخواست بازی"));
mostCurrent._mymsgbox._yesbuttoncaption.setText(BA.ObjectToCharSequence("بلاکش میکنم"));
mostCurrent._mymsgbox._yesbuttonpanel.setTag((Object)("block"));
mostCurrent._mymsgbox._cancelbuttoncaption.setText(BA.ObjectToCharSequence("میپذیرم"));
mostCurrent._mymsgbox._cancelbuttonpanel.setTag((Object)("accept"));
mostCurrent._mymsgbox._nobuttoncaption.setText(BA.ObjectToCharSequence("رد میکنم"));
mostCurrent._mymsgbox._nobuttonpanel.setTag((Object)("reject"));
mostCurrent._mymsgbox._showmessage(_str_name+" به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟","R");
// Unanswered requests are rejected automatically after 15 seconds.
mostCurrent._send_res_game_req_timer.Initialize(processBA,"send_res_game_req_timer",(long) (15000));
// Each dialog re-creates and enables the timer; any answer disables it in
// _msgbox_accept_game_request_click.
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
