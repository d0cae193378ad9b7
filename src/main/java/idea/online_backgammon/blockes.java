/*
 * Runs one Android screen of a backgammon client that lists the user's blocked players in a
 * two-column scroll view and lets the user unblock a player, view a player's details and answer
 * incoming game requests. The lifecycle methods create a process-wide BA in onCreate, poll with
 * WaitForLayout until the root layout has a size, and only then build the per-instance BA, reset
 * globals through _globals and raise activity_create and activity_resume. Requests go to the
 * server through the iosv service's send_to_server sub. Replies come back as text to
 * _astreams_newdata, which picks a branch by matching substrings. Almost all state is static or
 * reached through mostCurrent, so handlers only work while an instance is current.
 */
package idea.online_backgammon;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget;
import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * Implements B4AActivity so the BA runtime can add menu items to this activity and raise its
 * events. Each handler below is a static method that reaches views and per-instance fields through
 * mostCurrent.
 */
public class blockes extends Activity implements B4AActivity{
	/**
	 * Instance whose fields the static handlers use. onCreate and onResume set it. onPause clears
	 * it unless dontPause is set, so it is null between a pause and the next resume.
	 */
	public static blockes mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width and run afterFirstLayout. onCreate
	 * resets it so each new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared right after, so only the first create in
	 * the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built by the first onCreate in the process and reused by later instances.
	 * Event raising, sub lookup and hooks all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout. It is created only in afterFirstLayout and stays null until
	 * then, which onResume uses to tell a first start from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA as paused.
     */
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists. Null means it has not been checked yet.
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the handler subs of this
		// class and sets the device scale. Later creations skip this and reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.blockes");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (blockes).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout has raised activity_create and clears
        // the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, or Android throws. The title and
		// full-screen settings therefore come before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		
		// Drops the previous instance's activity BA reference so nothing raised during the wait
		// reaches a stale activity. afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The 5 ms poll is posted only when startFromActivity returns true. On false, wl is handed
        // to the starter helper and nothing is posted here.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a non-zero width. It then fixes the
	 * layout params to the measured size and runs afterFirstLayout exactly once. It stops quietly
	 * if the work is already done or no instance is current.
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
			// Pins the layout params to the measured size before any view is added, so later
			// percentage-based sizes are computed against a settled root.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Second half of creation. It runs only after the root layout has a size, because
	 * activity_create places views by percentages of that size.
	 */
	private void afterFirstLayout() {
        // Another onCreate may have replaced this instance during the layout wait. The stale
        // instance then does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.blockes");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so ids given to views of this instance start from scratch.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell-mode runs get extra SHELL and CREATE events with the objects the shell needs, and
        // the activity wrapper is reinitialized for that mode.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.blockes", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters. Process globals come first, then _globals creates fresh wrappers, and
        // then activity_create fills them. Raising activity_create earlier would touch null
        // fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (blockes) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
		isFirst = false;
		// activity_create may have started another activity or closed this one. In that case the
		// resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (blockes) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, guarded by SDK level 11. The menu is then
        // rebuilt now that menu items may have been added.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items as they are added, creating the list on first use. onCreateOptionsMenu
	 * turns them into real menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu. A hook can take over the whole job. With no collected items it
	 * returns false, so Android shows no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action-bar home button by reflection, and only when an
            // activity_actionbarhomeclick sub exists. Failures are only printed.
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
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items marked addToBar are asked to show on the action bar. This is done
                    // by reflection and only on SDK 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with the BA culture, so a click raises "<name>_click"
			// in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * The item id compared here is routed to the activity_actionbarhomeclick event. All other items
  * go to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
       // Focus changes are forwarded only when an activity_windowfocuschanged sub exists, with
       // hasFocus as its argument.
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Click listener for one menu entry. It raises eventName plus "_click" from the UI thread,
	 * with the item title as the sender.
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
     * Returns this class. show_request_start_game passes it to the message box as the target for
     * its button events.
     */
    public static Class<?> getObject() {
		return blockes.class;
	}
    /**
     * Key-down flow: a hook can consume the key first. Otherwise, if an activity_keypress sub
     * exists, the back key on SDK 18 or later is reported as handled at once and decided on a
     * later message-loop turn. Any other key is decided inline.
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
				if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
        public void run() {
			runDirectly(kc);		
		}
		/**
		 * Raises activity_keypress and reads its result. Null or true consumes the key. False on
		 * the back key closes the activity and still consumes it. False on any other key lets
		 * Android handle it. Example: _activity_keypress returns False for back after its own
		 * Finish, so finish() runs here too.
		 */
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
     * Same pattern for key-up: an optional hook, a cached check for an activity_keyup sub, and a
     * null or true result consumes the key.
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
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one. Hooks then get
		// the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to report when the pause comes before afterFirstLayout, since _activity is still
        // null. Nothing is reported either for an instance that is no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Dismisses any open modal message box before the pause event, so it is not left on a
		// paused screen.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (blockes) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (blockes) Pause event (activity is not paused). **");
        // activity_pause gets UserClosed as isFinishing(). _activity_pause in this class does
        // nothing with it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so a later onCreate can close it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance can no longer be the leftover that onCreate closes.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // When activityBA is null, creation is still waiting for layout, and afterFirstLayout
        // raises activity_resume itself. Posting here as well would raise it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume on the next message-loop turn. It holds the activity weakly and does
      * nothing if another instance became current, or none did, before it ran.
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
	        BA.LogInfo("** Activity (blockes) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    	 
     }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA, which routes them to the caller that started the activity.
		// Hooks only get the request and result codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	/**
	 * Raises the "globals" event, which runs _globals to build fresh wrappers and reset the static
	 * fields of this screen.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
// Raises one activity_permissionresult event per permission. A grant result of 0
// (PackageManager.PERMISSION_GRANTED) becomes true and anything else false. Example: two
// permissions with results {0, -1} give (p0, true) and (p1, false).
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
 * Calls initializeProcessGlobals on the app's main class by reflection. Any failure, including a
 * missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _yekan = null;
/**
 * Last label height measured by _art_comment, in pixels. The empty-list branch reuses it to center
 * its message.
 */
public static float _ht = 0f;
/**
 * Layout cursor in pixels. _add_to_scroll sets it per column: 52%x for the first card of a row and
 * 2%x for the second.
 */
public static int _lft = 0;
/**
 * Top of the current card row. It starts at 10 dip and grows by one card height plus 10 dip per
 * finished row.
 */
public static int _tp = 0;
/**
 * Content width, set in activity_create to 100%x minus two 2%x margins. Example: on a 1080 px wide
 * screen, 1080 - 2*21 = 1038 px.
 */
public static int _wd = 0;
public static byte _receive_information_number = (byte)0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * One raw record string per blocked user, taken from the dot-separated GetBlockList reply. Fields
 * are read by label with _func._custompm.
 */
public anywheresoftware.b4a.objects.collections.List _user_list = null;
/**
 * Number of finished card rows. _ilastrecord2 counts the cards placed in the current row, 0 or 1
 * between cards, and goes back to 0 when a row fills.
 */
public static int _ilastrecord = 0;
public static int _ilastrecord2 = 0;
/**
 * Shared bitmaps loaded once in activity_create: _bmp1 is the card background, _bmp2 the default
 * avatar and _bmp3 the remove button.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp3 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
public static boolean _send_get_user_list_request = false;
/**
 * True from the moment the user confirms a removal until the server's removal reply is handled.
 * activity_resume shows the removal wait dialog again while it is set.
 */
public static boolean _request_delete_user_of_blocke = false;
/**
 * Holds either the user id to unblock, set by select_friend_click, or the id of whoever sent the
 * current game request, set by show_request_start_game for the block action.
 */
public static String _block_userid = "";
public static String _str_name = "";
public static String _request_username = "";
/**
 * Scroll offset saved before a removal request and applied again after the list is rebuilt.
 */
public static int _scroll_position = 0;
public anywheresoftware.b4a.objects.StringUtils _strutil = null;
public idea.online_backgammon.custommsgbox _mymsgbox = null;
public anywheresoftware.b4a.objects.Timer _send_res_game_req_timer = null;
public anywheresoftware.b4a.objects.Timer _recive_res_game_req_timer = null;
public anywheresoftware.b4a.objects.Timer _tm_exit = null;
/**
 * Queue of raw game-request messages. Only the head is shown in the message box. _delete_request
 * drops the entry for the current game id and shows the next one.
 */
public anywheresoftware.b4a.objects.collections.List _list_requests_start_game = null;
/**
 * While true, show_request_start_game ignores incoming requests. In this class it is only ever set
 * to false.
 */
public static boolean _back_btn = false;
/**
 * True after the user answers a request box and until a start or cancel reply arrives. New
 * requests are queued but not shown meanwhile.
 */
public static boolean _wait_for_start_game = false;
public static boolean _wait_for_recive_request_result = false;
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
/**
 * Cache of user-details replies, each stored as "<usid>>><reply>". _user_info_click searches it so
 * a player's details are not fetched twice.
 */
public anywheresoftware.b4a.objects.collections.List _inf = null;
public static boolean _run_act = false;
/**
 * Module references. This class reads and writes shared values through them, such as _main's game
 * id and hash code, _game's opponent fields and _iosv's active screen.
 */
public dateutils _dateutils = null;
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
 * Builds the screen: a background, a title label, and a scroll view under it. It then asks the
 * server for the block list, first page with up to 100 entries, and shows a wait dialog that the
 * list reply hides. Card bitmaps are loaded last.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
// Stores this screen in the service's active-screen fields before any request is sent from it.
mostCurrent._iosv._last_run_activity /*String*/  = "blockes";
mostCurrent._iosv._act_name /*Class<?>*/  = idea.online_backgammon.blockes.class;
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
mostCurrent._yekan = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("koodak.ttf")));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_lb.setText(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u0628\u0644\u0627\u06a9 \u0634\u062f\u0647 \u0647\u0627"));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title_bar.png").getObject()));
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_lb.setTextSize((float)(22));
mostCurrent._activity.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(10),mostCurrent.activityBA));
// The title height becomes its measured text height plus 2% of the screen height. The scroll view
// below starts exactly there.
_lb.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(2),mostCurrent.activityBA)));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA);
_tp = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(15));
_wd = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)-_lft*2;
mostCurrent._scrollview1.Initialize2(mostCurrent.activityBA,(int) (0),"ScrollView1");
// The scroll view takes all remaining height: top = title height, height = 100%y minus title
// height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),(int) (0),_lb.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-_lb.getHeight()));
mostCurrent._iosv._act_name /*Class<?>*/  = idea.online_backgammon.blockes.class;
// CallSubDelayed2 runs send_to_server in the service after this sub returns. The request is one
// concatenated string of key and value pieces.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetBlockListHashCode"+mostCurrent._main._hashcode+"p1"+BA.NumberToString(1)+"count"+BA.NumberToString(100));
// The dialog cannot be cancelled by the user. It stays until a list reply, an error branch or an
// empty result hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0644\u06cc\u0633\u062a \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0628\u0644\u0627\u06a9 \u0634\u062f\u0647..."),anywheresoftware.b4a.keywords.Common.False);
// InitializeSample loads scaled-down copies sized for their use: card backgrounds at 46%x by 20%x,
// the default avatar at 18%x square and the remove button at 15%x by 6%x.
mostCurrent._bmp1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stick.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(20),mostCurrent.activityBA));
mostCurrent._bmp2.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatars/0.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(18),mostCurrent.activityBA));
mostCurrent._bmp3.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"delete_block_list.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(6),mostCurrent.activityBA));
// Sets up the 2000 ms tm_exit timer. In this class it is only ever disabled after that.
mostCurrent._tm_exit.Initialize(processBA,"tm_exit",(long) (2000));
return "";
}
/**
 * Handles the back key in a fixed order. An open details overlay is closed first. Otherwise an
 * open request box is removed, which counts as a reject sent to the server. Otherwise the screen
 * finishes. True consumes the key. False, for other keys or after Finish, lets onKeyDown pass it
 * on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnl_user_details_lock.IsInitialized() && mostCurrent._pnl_user_details_lock.getVisible()) { 
mostCurrent._pnl_user_details_lock.setVisible(anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible /*boolean*/ ()) { 
mostCurrent._mymsgbox._remove_msgbox /*String*/ ();
_msgbox_accept_game_request_click("reject");
return anywheresoftware.b4a.keywords.Common.True;
 }else {
mostCurrent._activity.Finish();
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * A lost connection in the service shows its dialog and skips the rest. Otherwise the wait dialog
 * for a pending removal or an awaited game start is shown again.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._iosv._recon /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f.\n\u0628\u062f\u0648\u0646 \u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0627 \u0627\u062a\u0635\u0627\u0644 \u0645\u062c\u062f\u062f \u0628\u0647 \u0633\u0631\u0648\u0631 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
if (_request_delete_user_of_blocke) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0628\u0644\u0627\u06a9 \u0634\u062f\u0647 \u0647\u0627"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_wait_for_start_game) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Starts the card builder. It runs inline only until its first Sleep(0), which comes at index 0,
 * so cards are added on later message-loop turns after this method returns.
 */
public static void  _add_to_scroll() throws Exception{
ResumableSub_add_to_scroll rsub = new ResumableSub_add_to_scroll(null);
rsub.resume(processBA, null);
}
/**
 * State machine behind _add_to_scroll. Each case sets the next state, and a Sleep returns so that
 * resume continues later at state 49. State -1 ends it. Row and column counters are the shared
 * static fields, so a second run resets them for everyone.
 */
public static class ResumableSub_add_to_scroll extends BA.ResumableSub {
public ResumableSub_add_to_scroll(idea.online_backgammon.blockes parent) {
this.parent = parent;
}
idea.online_backgammon.blockes parent;
String _user_data = "";
Picasso _picasso = null;
DefaultTarget _target1 = null;
String _extra = "";
anywheresoftware.b4a.objects.PanelWrapper _panel_clip = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _level = null;
anywheresoftware.b4a.objects.ImageViewWrapper _bplay = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.ImageViewWrapper _frame = null;
int _w = 0;
int _h = 0;
int _i = 0;
int step14;
int limit14;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
_user_data = "";
// Every run rebuilds the list from nothing: views cleared, row counters zeroed, and the row top
// reset to 10 dip.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_ilastrecord = 0;
_ilastrecord2 = 0;
_picasso = new Picasso();
_target1 = new DefaultTarget();
_extra = "";
_panel_clip = new anywheresoftware.b4a.objects.PanelWrapper();
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_level = new anywheresoftware.b4a.objects.LabelWrapper();
_bplay = new anywheresoftware.b4a.objects.ImageViewWrapper();
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_frame = new anywheresoftware.b4a.objects.ImageViewWrapper();
_w = 0;
_h = 0;
_tp = 0;
_w = (int) (0);
_h = (int) (0);
_tp = anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10));
mostCurrent._scrollview1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
break;

case 1:
// loop over user_list
this.state = 46;
this.step14 = 1;
// The loop runs over indexes 0 to size-1. With an empty list the limit is -1, the body never runs,
// and state 46 only hides the dialog.
this.limit14 = (int) (mostCurrent._user_list.getSize()-1);
_i = (int) (0) ;
this.state = 47;
break;

case 3:
this.state = 4;
break;

case 4:
// yield to the UI every fourth entry
this.state = 9;
// Yields at indexes 0, 4, 8 and so on, so a long list does not block the UI while cards are added.
if (_i%4==0) { 
this.state = 6;
}
break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 49;
return;

case 9:
this.state = 10;
break;

case 10:
// two entries per row: the first goes right, the second left
this.state = 17;
// Cards are placed right first, then left. Widths are 46%x, so the cards span 52 to 98%x and 2 to
// 48%x.
if (_ilastrecord2==0) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 17;
_lft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(52),mostCurrent.activityBA);
break;

case 14:
this.state = 17;
_lft = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA);
break;

case 17:
this.state = 18;
// Each card is a panel clipped to 46%x by 16%x with the card bitmap stretched over it. Name and
// level are cut out of the record by their field labels.
_user_data = BA.ObjectToString(mostCurrent._user_list.Get(_i));
_panel_clip.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_panel_clip.getObject()),_lft,_tp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16),mostCurrent.activityBA));
_frame.Initialize(mostCurrent.activityBA,"");
_frame.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_frame.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()));
_panel_clip.AddView((android.view.View)(_frame.getObject()),(int) (0),(int) (0),_panel_clip.getWidth(),_panel_clip.getHeight());
_name.Initialize(mostCurrent.activityBA,"");
_level.Initialize(mostCurrent.activityBA,"");
_name.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_level.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_level.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"NkName:","Level:")));
// The panel tag is "userid:name". select_friend_click later splits it on ":" to get the user to
// remove and the name for messages.
_panel_clip.setTag((Object)(mostCurrent._func._custompm2(mostCurrent.activityBA,_user_data,"USID:")+":"+_name.getText()));
_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u0647\u0641\u062a\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"Level:","City:")));
_extra = mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"extra:","USID:");
_name.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_name.setTextSize((float)(19));
_level.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_level.setTextSize((float)(18));
// The avatar image raises user_info clicks, and its tag is the bare user id used as the details
// cache key.
_icon.Initialize(mostCurrent.activityBA,"user_info");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_icon.setTag((Object)(mostCurrent._func._custompm2(mostCurrent.activityBA,_user_data,"USID:")));
// The avatar sits 14%x from the card's right edge and 1.5%x from its top, 13%x square, and starts
// with the default avatar bitmap.
_panel_clip.AddView((android.view.View)(_icon.getObject()),(int) (_panel_clip.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(14),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(13),mostCurrent.activityBA));
_icon.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp2.getObject()));
break;

case 18:
// a usable avatar value keeps the default avatar otherwise
this.state = 35;
// Keeps the default avatar when the avatar value is empty, "null" in any case, starts with "!", or
// is exactly "X" or "XX".
if (_extra != null && _extra.trim().length() != 0 && !_extra.toLowerCase().equals("null")) {
if (!mostCurrent._func._mid(mostCurrent.activityBA,_extra,(int) (1),(int) (1)).equals("!") && !_extra.equals("X") && !_extra.equals("XX")) {
this.state = 22;
break;
}
}
this.state = 20;
break;

case 20:
this.state = 35;
break;

case 22:
this.state = 23;
break;

case 23:
// numbers 1..44 are built-in avatars, anything else is fetched from the server
this.state = 34;
// A number from 1 to 44 picks a stored avatar file. Example: "7" loads avatars/7.png. "45" or
// non-numeric text is downloaded from the server instead.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_extra) && Double.parseDouble(_extra) >= 1.0 && Double.parseDouble(_extra) <= 44.0) { 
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
// Picasso is created fresh for each run and initialized only the first time a download is needed.
if (!_picasso.IsInitialized()) { 
this.state = 30;
}
break;

case 30:
this.state = 33;
_picasso.Initialize(processBA);
break;

case 33:
this.state = 34;
// The avatar view is passed as the target's tag, so _target1_success knows which image to replace
// when the download arrives.
_target1.Initialize(processBA,"Target1",_icon.getObject());
_picasso.LoadUrl("http://avatars.example/account_tools/app2/account_picture/"+_extra+".jpg").Fetch(_target1.getObject());
break;

case 34:
this.state = 35;
break;

case 35:
this.state = 36;
// Name sits at 1%x,1%x and is 30%x by 4%x. Level goes directly under it with the same size.
_panel_clip.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(4),mostCurrent.activityBA));
_panel_clip.AddView((android.view.View)(_level.getObject()),_name.getLeft(),(int) (_name.getTop()+_name.getHeight()),_name.getWidth(),_name.getHeight());
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(17.5),mostCurrent.activityBA);
break;

case 36:
this.state = 41;
// The button offset is computed once per run to center a 17.5%x button in the 30%x text column.
// Example: at 1000 px width, (300 - 175) / 2 = 62 px.
if (_h==0) { 
this.state = 38;
}
break;

case 38:
this.state = 41;
_h = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(30),mostCurrent.activityBA)-_w)/(double)2);
break;

case 41:
this.state = 42;
// Re-initializing the wrapper creates a new view for the remove button. The avatar view already
// added stays in the card.
_icon.Initialize(mostCurrent.activityBA,"select_friend");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_icon.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp3.getObject()));
// The remove button carries the same "userid:name" tag as its card.
_icon.setTag(_panel_clip.getTag());
_panel_clip.AddView((android.view.View)(_icon.getObject()),_h,(int) (_level.getTop()+_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(17.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
_ilastrecord2 = _ilastrecord2+1;
break;

case 42:
// row complete
this.state = 45;
// A second card in the row moves the top down by one card height plus 10 dip and starts a new row.
if (_ilastrecord2==2) { 
this.state = 44;
}
break;

case 44:
this.state = 45;
_tp = _tp+_panel_clip.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10));
_ilastrecord2 = 0;
_ilastrecord = _ilastrecord+1;
break;

case 45:
this.state = 48;
// The inner panel's height is raised to the bottom of the newest card plus 10 dip after each card,
// so the scroll range keeps up as cards appear.
mostCurrent._scrollview1.getPanel().setHeight((int) (_panel_clip.getTop()+_panel_clip.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(10))));
break;

case 46:
this.state = -1;
// The list wait dialog is hidden only after the last card is placed.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
break;

case 47:
this.state = 46;
int step1 = this.step14;
int limit1 = this.limit14;
// The loop test supports negative steps too. Here the step is always 1.
if ((step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1)) this.state = 3;
break;

case 48:
this.state = 47;
_i = ((int)(0 + _i + step14));
break;

case 49:
this.state = 9;
break;

default:
break;
}
}
}
}
/**
 * Sets a label's text, font size, gravity and typeface, then increases line spacing and scales the
 * measured height to match. The result is stored in the static _ht and also returned.
 */
public static float  _art_comment(String _ctext,anywheresoftware.b4a.objects.LabelWrapper _lb,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface1,int _fontsize,int _gravity1) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _old_ht = 0f;
float _new_ht = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_lb.setText(BA.ObjectToCharSequence(_ctext));
_lb.setTextSize((float)(_fontsize));
_lb.setGravity(_gravity1);
_lb.setLeft(_lb.getLeft());
_lb.setTypeface((android.graphics.Typeface)(_typeface1.getObject()));
_ht = (float)(mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_ctext)));
_r.Target = (Object)(_lb.getObject());
_old_ht = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = (Object)(_lb.getObject());
// setLineSpacing is called by reflection with float arguments 0.1 (extra) and 1.5 (multiplier),
// which makes each line taller.
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_r.Target = (Object)(_lb.getObject());
_new_ht = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
// scale the measured height by the change in line height
_ht = (float) (_ht*_new_ht/(double)_old_ht);
_lb.setHeight((int) (_ht));
return _ht;
}
/**
 * Shows a dialog the user cannot cancel. It stays until another handler hides it.
 */
public static String  _astream_error() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f.\n\u0628\u062f\u0648\u0646 \u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0627 \u0627\u062a\u0635\u0627\u0644 \u0645\u062c\u062f\u062f \u0628\u0647 \u0633\u0631\u0648\u0631 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Handles every server reply for this screen by substring matching, so the order of checks
 * matters. An unauthorized reply goes to the service. User details, game requests, game start and
 * cancel results, the block list and removal results are handled here. SetBlockUser replies only
 * hide the dialog at the end.
 */
public static String  _astreams_newdata(String _b) throws Exception{
String _city = "";
int _usid = 0;
int _total = 0;
int _win = 0;
String[] _s = null;
int _i = 0;
String _user_data = "";
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
int _pos = 0;
String _nb = "";
// Any reply containing ":UnAuthorize" is handed to the service's AStream_Error before any other
// check.
if (_b.contains(":UnAuthorize")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
return "";
 }
// A user-details reply fills the details overlay. A blank or "null" city gets a fixed text
// instead.
if(_b.contains("UserInfo:USName:")) { 
_city = mostCurrent._func._custompm(mostCurrent.activityBA,_b,"City:","extra:");
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_b,"NkName:","LevelGeneral:")));
if (_city.trim().length()!=0 && !_city.toLowerCase().equals("null")) { 
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence(_city));
 }else {
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
 };
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_b,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_b,"LevelWeek:","City:")));
// Numeric fields are parsed as doubles and truncated. Non-numeric text throws
// NumberFormatException. Loss count = total - wins, e.g. 50 games and 32 wins show 18 losses.
_usid = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_b,"USID:","status:")));
_total = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_b,"TotalGeneral:","WinGeneral:")));
_win = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_b,"WinGeneral:","total:")));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc : "+BA.NumberToString(_total)));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f : "+BA.NumberToString(_win)));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a : "+BA.NumberToString((_total-_win))));
if (mostCurrent._inf.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._inf.Initialize();};
// cache the details keyed by user id
mostCurrent._inf.Add((Object)(BA.NumberToString(_usid)+">>"+_b));
return "";
 }
// Every incoming request is queued. It is shown at once only if no request box is open and no
// answer is awaited. Otherwise _delete_request shows it later.
if(_b.contains("cwc:USID:")) { 
if (mostCurrent._list_requests_start_game.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list_requests_start_game.Initialize();};
mostCurrent._list_requests_start_game.Add((Object)(_b));
if (mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible /*boolean*/ () || _wait_for_start_game) { 
return "";
 }
_show_request_start_game(_b);
return "";
 }
// Everything except SetBlockUser replies. Inside, game cancel and start results come first, then
// plain replies, and finally rescwwc state replies.
if (!_b.contains("SetBlockUser:added") && !_b.contains("SetBlockUser:State-3")) { 
// A cancel for the current game id drops that request and shows the next queued one. This is
// skipped while a request result is still awaited.
if (_b.contains("rescwwc:GameID:"+BA.NumberToString(mostCurrent._main._gameid)+".Cancelled")) { 
if (anywheresoftware.b4a.keywords.Common.Not(_wait_for_recive_request_result)) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
 };
return "";
 }
// Game start result. The body splits on "." into this player's record s[0] and the opponent's
// s[1]. First:1 makes this side "Server" and First:0 makes it "Client".
if (_b.contains("rescwwc:USID:")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_back_btn = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_nb = mostCurrent._func._custompm2(mostCurrent.activityBA,_b,"rescwwc:");
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_s = anywheresoftware.b4a.keywords.Regex.Split("\\.",_nb);
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_s[(int) (0)],"First:").equals("1")) { 
mostCurrent._main._server /*String*/  = "Server";
 };
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_s[(int) (0)],"First:").equals("0")) { 
mostCurrent._main._server /*String*/  = "Client";
 };
// Game id, own user data, chat state and credit are copied into _main and _game for the game
// screen to read.
mostCurrent._main._gameid /*long*/  = (long)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"GameID:","ActiveChat:")));
mostCurrent._main._userid /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"USID:","USName:");
mostCurrent._game._lname_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"NkName:","Level:");
mostCurrent._game._level_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"Level:","City:");
mostCurrent._game._extra_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"extra:","GameID:");
mostCurrent._game._av_ct /*byte*/  = (byte)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"ActiveChat:","ActiveChatStamp:")));
mostCurrent._game._av_ct_sm /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"ActiveChatStamp:","Now:");
mostCurrent._game._av_ct_sm_nw /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"Now:","Credit:");
mostCurrent._game._cr /*int*/  = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"Credit:","First:")));
mostCurrent._game._city_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"City:","extra:");
// The auto-reject and other timers are stopped so none of them fires after the game starts.
if (mostCurrent._send_res_game_req_timer.IsInitialized()) {
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._recive_res_game_req_timer.IsInitialized()) {
mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._tm_exit.IsInitialized()) {
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// The awaited answer has arrived, so queued requests may be shown again.
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
// Both roles copy the same opponent fields from s[1] and open the game screen as a game with a
// friend, then close this screen.
if (mostCurrent._main._server /*String*/ .equals("Server")) { 
mostCurrent._main._userid_oponent /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"City:","extra:");
mostCurrent._main._form_active /*String*/  = "game";
mostCurrent._iosv._last_run_activity /*String*/  = "game";
mostCurrent._iosv._act_name /*Class<?>*/  = mostCurrent._game.getObject();
mostCurrent._game._game_with_friend /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game._spg /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
mostCurrent._activity.Finish();
return "";
 }
if(mostCurrent._main._server /*String*/ .equals("Client")) { 
mostCurrent._main._userid_oponent /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text /*String*/  = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (1)],"City:","extra:");
mostCurrent._main._form_active /*String*/  = "game";
mostCurrent._iosv._last_run_activity /*String*/  = "game";
mostCurrent._iosv._act_name /*Class<?>*/  = mostCurrent._game.getObject();
mostCurrent._game._game_with_friend /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game._spg /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
mostCurrent._activity.Finish();
return "";
 };
 }
// Replies other than rescwwc State-1 or State-3. The last case of this block handles the removal
// reply.
if (!_b.contains("rescwwc:State-1") && !_b.contains("rescwwc:State-3")) { 
if (_b.equals("Syntax Error.")) { 
return "";
 }
if (_b.contains("GetBlockList:UnAuthorize")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
return "";
 }
// Replies other than RemoveBlockUser results. Each matching case returns. Anything unmatched is
// ignored by the return at the end.
if (!_b.contains("RemoveBlockUser:Removed") && !_b.contains("RemoveBlockUser:State-3")) { 
// The server could not find the requested user, so the stored requested name is cleared.
if (_b.equals("Not Found.")) { 
_request_username = "";
return "";
 }
// The server says the session is not logged in. A toast is shown, the main screen starts and this
// one closes.
if (_b.equals("You Must Be Login.")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0644\u0627\u06af\u06cc\u0646 \u06a9\u0646\u06cc\u062f."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
return "";
 }
// Empty block list. If no cards are shown, a centered message label is added instead.
if (_b.contains("GetBlockList:State-3")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (mostCurrent._scrollview1.getPanel().getNumberOfViews()==0) { 
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0631\u0627 \u0628\u0644\u0627\u06a9 \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f."));
_lb.setTextSize((float)(17));
_lb.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_lb.getObject()),_lft,_tp,_wd,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)));
// The label height is measured with _art_comment, and the same value is kept in _ht to center the
// label.
_lb.setHeight((int) (_ht = _art_comment(_lb.getText(),_lb,mostCurrent._yekan,(int) (_lb.getTextSize()),_lb.getGravity())));
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._scrollview1.getHeight());
// Vertical centering: top = (panel height - label height) / 2. Example: 900 px panel and 60 px
// label give 420 px.
_lb.setTop((int) ((mostCurrent._scrollview1.getPanel().getHeight()-_ht)/(double)2));
 };
return "";
 }
if (_b.contains("GetBlockList:")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_pos = _b.indexOf(":");
// The part of the reply after its first colon is split on "." into one record per blocked user. A
// record therefore cannot contain a dot.
_nb = mostCurrent._func._mid(mostCurrent.activityBA,_b,(int) (_pos+2),(int) (_b.length()-(_pos+1)));
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_s = anywheresoftware.b4a.keywords.Regex.Split("\\.",_nb);
// The list is created on first use and cleared otherwise, so a new reply replaces the old entries.
if (mostCurrent._user_list.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._user_list.Initialize();
 }else {
mostCurrent._user_list.Clear();
 };
mostCurrent._user_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_s));
// If splitting gives no entries, a toast is shown and the dialog hidden without building cards.
if (mostCurrent._user_list.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 };
_add_to_scroll();
 };
return "";
 }
// Removal reply. The first entry whose USID matches the removed user is dropped. The loop stops
// right after RemoveAt, so the shifted indexes are never read.
_request_delete_user_of_blocke = anywheresoftware.b4a.keywords.Common.False;
{
final int step66 = 1;
final int limit66 = (int) (mostCurrent._user_list.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit66 ;_i = _i + step66 ) {
_user_data = BA.ObjectToString(mostCurrent._user_list.Get(_i));
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_user_data,"USID:").equals(_block_userid)) { 
mostCurrent._user_list.RemoveAt(_i);
break;
 };
 }
};
// The cards are rebuilt from the trimmed list, starting again at the first row.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_ilastrecord = 0;
_ilastrecord2 = 0;
// With nobody left, a toast is shown and the screen closes, unless a game request box is showing
// at that moment.
if (mostCurrent._user_list.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.False || (mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible /*boolean*/ ()==anywheresoftware.b4a.keywords.Common.False)) { 
mostCurrent._activity.Finish();
 };
return "";
 };
_add_to_scroll();
// DoEvents lets queued messages run. Then the offset saved before removal is applied, twice, to
// the rebuilt list.
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._scrollview1.setScrollPosition(_scroll_position);
mostCurrent._scrollview1.setScrollPosition(_scroll_position);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
 }
// A rescwwc State-1 reply also shows a toast. Both state replies then drop the current request and
// show the next one.
if (_b.contains("rescwwc:State-1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u067e\u0627\u0633\u062e \u0628\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06cc \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0628\u0648\u062f."),anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
return "";
 }
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Builds the details overlay only once, the first time details are asked for. The transparent lock
 * panel covers the screen and hides the overlay when tapped. The frame and its labels are placed
 * on top of it.
 */
public static String  _create_pnl_user_details() throws Exception{
if (mostCurrent._pnl_user_details_lock.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnl_user_details_lock.Initialize(mostCurrent.activityBA,"pnl_user_details_lock");
mostCurrent._pnl_user_details_lock.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_user_details_lock.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA));
mostCurrent._pnl_user_details.Initialize(mostCurrent.activityBA,"");
mostCurrent._func._setninepatchdrawable(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_user_details.getObject()))),"detail_frame");
// The frame is 76%x by 32%x, 15%x from the left and centered vertically. Example on a 1080x1920
// screen: 32%x = 345, top = (1920 - 345) / 2 = 787.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(32),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(32),mostCurrent.activityBA));
mostCurrent._pnl_user_details_img.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The avatar and all labels are children of the lock panel, not the frame. Their positions add
// offsets to the frame's left and top.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_img.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(28),mostCurrent.activityBA));
mostCurrent._pnl_user_details_name.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_name.setTextSize((float)(18));
mostCurrent._pnl_user_details_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_name.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_city.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_city.setTextSize((float)(18));
mostCurrent._pnl_user_details_city.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_city.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_name.getTop()+mostCurrent._pnl_user_details_name.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_level_weekly.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_level_weekly.setTextSize((float)(16));
mostCurrent._pnl_user_details_level_weekly.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The period and overall level labels sit side by side in the second row, each 22.5%x wide.
// Losses, wins and total share the third row, each 15%x wide.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_level_weekly.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_city.getTop()+mostCurrent._pnl_user_details_city.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_level.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_level.setTextSize((float)(16));
mostCurrent._pnl_user_details_level.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_level.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(50.5),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_city.getTop()+mostCurrent._pnl_user_details_city.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_lose.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_lose.setTextSize((float)(16));
mostCurrent._pnl_user_details_lose.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_lose.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(31),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_win.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_win.setTextSize((float)(16));
mostCurrent._pnl_user_details_win.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_win.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(44),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_total.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_total.setTextSize((float)(16));
mostCurrent._pnl_user_details_total.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_total.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(57),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(8),mostCurrent.activityBA));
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
 * Clears the waiting flag and drops the queued request with the current game id. It then opens the
 * next queued request, if any. Nothing happens while a request box is visible, so the open box is
 * never replaced.
 */
public static String  _delete_request() throws Exception{
int _i = 0;
String _s = "";
if (mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible /*boolean*/ ()) { 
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
for (;_i <= limit4 ;_i = _i + step4 ) {
_s = BA.ObjectToString(mostCurrent._list_requests_start_game.Get(_i));
// The match is a substring test on "GameID:" followed by the current game id taken from _main.
if (_s.contains("GameID:"+BA.NumberToString(mostCurrent._main._gameid /*long*/ ))) { 
mostCurrent._list_requests_start_game.RemoveAt(_i);
break;
 };
 }
};
// show the next pending request
if (mostCurrent._list_requests_start_game.getSize()>0) { 
_show_request_start_game(BA.ObjectToString(mostCurrent._list_requests_start_game.Get((int) (0))));
 };
return "";
}
/**
 * Shows a modal message. After it is closed, the keep-alive wake state is released, the service is
 * stopped and the screen finishes.
 */
public static String  _fullcapacity() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0634\u0645\u0627 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f \u0648 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0633\u0631\u0648\u0631 \u0645\u0634\u063a\u0648\u0644 \u0627\u0633\u062a \u060c \u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u062f\u0642\u06cc\u0642\u0647 \u0622\u06cc\u0646\u062f\u0647 \u0645\u062c\u062f\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f."),BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631"),"\u062a\u0627\u06cc\u06cc\u062f","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs on every creation, through the globals event raised before activity_create. It replaces all
 * view and list wrappers and resets the static fields, so queued requests and cached details do
 * not survive a new instance.
 */
public static String  _globals() throws Exception{
_receive_information_number = (byte) (0);
mostCurrent._yekan = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._user_list = new anywheresoftware.b4a.objects.collections.List();
_ilastrecord = 0;
_ilastrecord2 = 0;
mostCurrent._bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_send_get_user_list_request = anywheresoftware.b4a.keywords.Common.False;
_request_delete_user_of_blocke = anywheresoftware.b4a.keywords.Common.False;
_block_userid = "";
_str_name = "";
_request_username = "";
_scroll_position = (int) (0);
_ht = (float) (0);
mostCurrent._strutil = new anywheresoftware.b4a.objects.StringUtils();
_lft = 0;
_tp = 0;
_wd = 0;
mostCurrent._mymsgbox = new idea.online_backgammon.custommsgbox();
mostCurrent._send_res_game_req_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._recive_res_game_req_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._tm_exit = new anywheresoftware.b4a.objects.Timer();
mostCurrent._list_requests_start_game = new anywheresoftware.b4a.objects.collections.List();
_back_btn = anywheresoftware.b4a.keywords.Common.False;
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
 _wait_for_recive_request_result = anywheresoftware.b4a.keywords.Common.False;
_run_act = anywheresoftware.b4a.keywords.Common.False;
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
 * Puts a copy of _bmp1 with rounded corners of the given radius into the image view. Only the
 * radius affects the result.
 */
public static String  _image2_roundcorners(anywheresoftware.b4a.objects.ImageViewWrapper _h,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1,int _width1,int _height1,int _corner_radius) throws Exception{
com.rootsoft.imageprocessing.RSImageEffects _ef = null;
com.rootsoft.imageprocessing.RSImageProcessing _r = null;
_ef = new com.rootsoft.imageprocessing.RSImageEffects();
_r = new com.rootsoft.imageprocessing.RSImageProcessing();
_r.Initialize();
_h.setBitmap((android.graphics.Bitmap)(_ef.RoundCorner(_bmp1.getObject(),_corner_radius)));
return "";
}
/**
 * Runs when a request box button is pressed, with that button's tag. "accept" sends Result 1 and
 * "reject" sends Result 0 for the current game id. "block" sends a SetBlockUser request for the
 * requester. Any other value sends nothing, but still sets the waiting flag.
 */
public static String  _msgbox_accept_game_request_click(String _action1) throws Exception{
// The waiting flag and the dialog are set before sending, so replies and incoming requests that
// arrive meanwhile see that an answer is pending.
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
switch (anywheresoftware.b4a.BA.switchObjectToInt(_action1,"accept","reject","block")) {
case 0: {
mostCurrent._iosv._act_name /*Class<?>*/  = idea.online_backgammon.blockes.class;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode /*String*/ +"gameid"+BA.NumberToString(mostCurrent._main._gameid /*long*/ )+"Result"+BA.NumberToString(1));
 break; }
case 1: {
mostCurrent._iosv._act_name /*Class<?>*/  = idea.online_backgammon.blockes.class;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode /*String*/ +"gameid"+BA.NumberToString(mostCurrent._main._gameid /*long*/ )+"Result"+BA.NumberToString(0));
break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"SetBlockUserHashCode"+mostCurrent._main._hashcode /*String*/ +"userid"+_block_userid);
 break; }
}
;
_request_username = "";
// Stops the 15-second auto-reject, since the request has been answered.
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Tapping the overlay outside the frame closes it. The back key does the same in
 * _activity_keypress.
 */
public static String  _pnl_user_details_lock_click() throws Exception{
mostCurrent._pnl_user_details_lock.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reports a status to the server through the service, after making this screen the active one.
 */
public static String  _recon() throws Exception{
mostCurrent._iosv._act_name /*Class<?>*/  = idea.online_backgammon.blockes.class;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode /*String*/ +"status"+BA.NumberToString(5));
return "";
}
/**
 * Handles a tap on a card's remove button. After a modal confirmation, and only on the positive
 * answer, it saves the scroll offset, shows a wait dialog and asks the server to remove the user.
 * The removal branch of _astreams_newdata handles the reply.
 */
public static String  _select_friend_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _h = null;
String[] _s = null;
int _result = 0;
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_h = new anywheresoftware.b4a.objects.ImageViewWrapper();
_h = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0628\u0644\u0627\u06a9 \u062d\u0630\u0641 \u0634\u0648\u062f \u061f"),BA.ObjectToCharSequence("\u062d\u0630\u0641"),"\u0628\u0644\u06cc","\u062e\u06cc\u0631","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// the tag holds "userid:name"
_block_userid = BA.ObjectToString(_h.getTag());
_s = anywheresoftware.b4a.keywords.Regex.Split(":",_block_userid);
// Example: tag "42:Ali" gives user id "42" and name "Ali". A name containing ":" keeps only the
// text before its first colon.
_block_userid = _s[(int) (0)];
_str_name = _s[(int) (1)];
_request_delete_user_of_blocke = anywheresoftware.b4a.keywords.Common.True;
_scroll_position = mostCurrent._scrollview1.getScrollPosition();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0628\u0644\u0627\u06a9 ..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._act_name /*Class<?>*/  = idea.online_backgammon.blockes.class;
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"RemoveBlockUserHashCode"+mostCurrent._main._hashcode /*String*/ +"userid"+_block_userid);
 };
return "";
}
/**
 * Fires after the 15 seconds the request box waits. It disables itself so it acts once, closes the
 * box, sends a reject and names the requester in a toast.
 */
public static String  _send_res_game_req_timer_tick() throws Exception{
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mymsgbox._remove_msgbox /*String*/ ();
_msgbox_accept_game_request_click("reject");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06cc "+_str_name+" \u0628\u0635\u0648\u0631\u062a \u0627\u062a\u0648\u0645\u0627\u062a\u06cc\u06a9 \u0631\u062f \u0634\u062f."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Opens the three-button box for one request, unless _back_btn is set. It first copies the
 * requester id, the game id and the name from the request's first record into shared fields.
 */
public static String  _show_request_start_game(String _b) throws Exception{
String[] _s = null;
int _pos = 0;
String _nb = "";
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
return "";
 };
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_pos = _b.indexOf(":");
_nb = mostCurrent._func._mid(mostCurrent.activityBA,_b,(int) (_pos+2),(int) (_b.length()-(_pos+1)));
_s = anywheresoftware.b4a.keywords.Regex.Split("\\.",_nb);
_block_userid = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"USID:","USName:");
// Overwrites the shared game id in _main. The answer sent by _msgbox_accept_game_request_click and
// the lookup in _delete_request both use it.
mostCurrent._main._gameid /*long*/  = (long)(Double.parseDouble(mostCurrent._func._custompm2(mostCurrent.activityBA,_s[(int) (0)],"GameID:")));
_str_name = mostCurrent._func._custompm(mostCurrent.activityBA,_s[(int) (0)],"NkName:","Level:");
mostCurrent._mymsgbox._initialize /*String*/ (mostCurrent.activityBA,mostCurrent._activity,idea.online_backgammon.blockes.getObject(),"msgbox_accept_game_request","H",(byte) (3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(200)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06cc"));
mostCurrent._mymsgbox._yesbuttoncaption.setText(BA.ObjectToCharSequence("\u0628\u0644\u0627\u06a9\u0634 \u0645\u06cc\u06a9\u0646\u0645"));
// Button tags carry the action names that _msgbox_accept_game_request_click switches on: "block",
// "accept" and "reject".
mostCurrent._mymsgbox._yesbuttonpanel.setTag((Object)("block"));
mostCurrent._mymsgbox._cancelbuttoncaption.setText(BA.ObjectToCharSequence("\u0645\u06cc\u067e\u0630\u06cc\u0631\u0645"));
mostCurrent._mymsgbox._cancelbuttonpanel.setTag((Object)("accept"));
mostCurrent._mymsgbox._nobuttoncaption.setText(BA.ObjectToCharSequence("\u0631\u062f \u0645\u06cc\u06a9\u0646\u0645"));
mostCurrent._mymsgbox._nobuttonpanel.setTag((Object)("reject"));
mostCurrent._mymsgbox._showmessage /*String*/ (_str_name+" \u0628\u0647 \u0634\u0645\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06cc \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0622\u06cc\u0627 \u062a\u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0627\u0632\u06cc \u062f\u0627\u0631\u06cc\u062f \u061f","R");
// the request is rejected automatically after 15 seconds
mostCurrent._send_res_game_req_timer.Initialize(processBA,"send_res_game_req_timer",(long) (15000));
// Enables the 15000 ms timer. If the box is not answered in time, _send_res_game_req_timer_tick
// rejects the request.
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Called when a downloaded avatar arrives. The tag is the avatar view given to Target1, which gets
 * the bitmap with 7 dip rounded corners.
 */
public static String  _target1_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,Object _tag) throws Exception{
_image2_roundcorners((anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_tag))),_bitmap1,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(16.66),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(7)));
return "";
}
/**
 * Shows the details overlay at once with the tapped avatar. The fields come from the cache when
 * this user's details were fetched before. Otherwise placeholders are shown, and a request is sent
 * whose reply fills and caches them.
 */
public static String  _user_info_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _h = null;
boolean _exist_in_memory = false;
String _userid = "";
int _i = 0;
String _li = "";
boolean _ra = false;
String _city = "";
int _usid = 0;
int _total = 0;
int _win = 0;
_create_pnl_user_details();
mostCurrent._pnl_user_details_lock.BringToFront();
mostCurrent._pnl_user_details_lock.setVisible(anywheresoftware.b4a.keywords.Common.True);
_h = new anywheresoftware.b4a.objects.ImageViewWrapper();
_h = (anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_exist_in_memory = anywheresoftware.b4a.keywords.Common.False;
_userid = BA.ObjectToString(_h.getTag());
mostCurrent._pnl_user_details_img.setBitmap(_h.getBitmap());
_li = "";
// look for cached details of this user
if (mostCurrent._inf.IsInitialized() && mostCurrent._inf.getSize()>0) { 
{
final int step17 = 1;
final int limit17 = (int) (mostCurrent._inf.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit17 ;_i = _i + step17 ) {
_li = BA.ObjectToString(mostCurrent._inf.Get(_i));
_ra = anywheresoftware.b4a.keywords.Common.False;
// Compares the start of each cache entry with the user id followed by ">>". Example: user "42"
// matches entries beginning "42>>", so user "4" does not match them.
if (mostCurrent._func._mid(mostCurrent.activityBA,_li,(int) (1),(int) (_userid.length()+2)).equals(_userid+">>")) { 
_ra = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
 };
// _ra stays true only if the loop stopped on a match. An empty or uninitialized cache leaves it
// false.
if (mostCurrent._inf.IsInitialized() && _ra) { 
if (_ra) { 
_exist_in_memory = anywheresoftware.b4a.keywords.Common.True;
 };
 };
if (mostCurrent._inf.IsInitialized() && _exist_in_memory) { 
if (_exist_in_memory) { 
_city = mostCurrent._func._custompm(mostCurrent.activityBA,_li,"City:","extra:");
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_li,"NkName:","LevelGeneral:")));
if (_city.trim().length()!=0 && !_city.toLowerCase().equals("null")) { 
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence(_city));
 }else {
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
 };
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_li,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_li,"LevelWeek:","City:")));
_usid = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_li,"USID:","status:")));
_total = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_li,"TotalGeneral:","WinGeneral:")));
_win = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_li,"WinGeneral:","total:")));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc : "+BA.NumberToString(_total)));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f : "+BA.NumberToString(_win)));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a : "+BA.NumberToString((_total-_win))));
 }else {
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence("..."));
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : ..."));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc : ..."));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f : ..."));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a : ..."));
 };
 }else {
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence("..."));
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : ..."));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc : ..."));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f : ..."));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a : ..."));
// Unlike the other requests in this class, which use CallSubDelayed2, this one calls
// send_to_server through CallSubNew2.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"UserInfoHashCode"+mostCurrent._main._hashcode /*String*/ +"userid"+_userid);
 };
return "";
}
}
