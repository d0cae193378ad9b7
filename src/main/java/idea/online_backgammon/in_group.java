/*
 * Shows the player's online friends as a two-column grid of cards and runs the game-request
 * handshake between friends through a game server. Requests go out through CallSubDelayed2 to the
 * iosv service's send_to_server. Server replies come back as text through _astreams_newdata, whose
 * resumable state machine tests marker substrings in a fixed order and then updates the views, the
 * static flags and the queue of incoming requests. Timers bound the waits: 15 s to answer an
 * incoming request, 20 s for a friend to answer ours, and 2 s before leaving after the back-key
 * status update. A successful match copies both players' data into main and game, starts the game
 * activity and finishes this one.
 */
package idea.online_backgammon;

import android.app.Activity;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Bridges the Android activity to the BA runtime. Lifecycle callbacks forward to processBA and
 * activityBA, which raise named events such as activity_create, activity_keypress and
 * activity_resume. The runtime dispatches those events to the matching static underscore methods
 * further down, and those methods reach the live views through mostCurrent.
 */
public class in_group extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared by onPause unless dontPause is set. The static
	 * event methods dereference it directly, so they depend on a visible instance existing when
	 * they run.
	 */
	public static in_group mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a non-zero layout width. Each onCreate resets it, and
	 * once it is true further polling stops.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time argument. It is cleared right after the first
	 * create event in the process, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. The first onCreate builds it, and later instances reuse it, so
	 * event subs are loaded only once per process.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it is still alive and is not the new one, so two copies of the screen do not
     * stack. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Looked up lazily on the first key press and then cached, so subExists is not queried for
     * every key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Queue of raw incoming request messages (the ones containing "cwc:USID:").
 * _show_request_start_game shows the head entry, and _delete_request removes the entry for the
 * current game id before showing the next one.
 */
public anywheresoftware.b4a.objects.collections.List _list_requests_start_game = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
/**
 * Declared with the other timers. activity_create initializes it at 3000 ms, and the refresh code
 * and the match handler turn it off.
 */
public anywheresoftware.b4a.objects.Timer _refresh_timer = null;
/**
 * 15 s answer window for an incoming request. _show_request_start_game starts it,
 * _msgbox_accept_game_request_click stops it, and its tick rejects the request automatically.
 */
public anywheresoftware.b4a.objects.Timer _send_res_game_req_timer = null;
/**
 * 20 s wait for a friend's answer to our own request. It starts when the server confirms the
 * request with "cwc:GameID:", and its tick treats silence as a refusal.
 */
public anywheresoftware.b4a.objects.Timer _recive_res_game_req_timer = null;
public static boolean _send_get_user_list_request = false;
public static String _request_username = "";
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _yekan = null;
/**
 * True while our request to a friend awaits an answer. _select_friend_click sets it. The timeout,
 * cancel, left-game, removed and blocked replies clear it. While it is true, new incoming requests
 * are queued instead of shown.
 */
public static boolean _wait_for_recive_request_result = false;
/**
 * Nickname of the other side of the current request. It is set from the tapped card for outgoing
 * requests and from the request text for incoming ones, and it is used in dialogs and toasts.
 */
public static String _str_name = "";
/**
 * True from the moment the user answers an incoming request until the game starts or
 * _delete_request runs. Like the flag above, it holds back queued requests.
 */
public static boolean _wait_for_start_game = false;
/**
 * Set by the 20 s timeout just before it sends a reject. The "rescwwc:State-1" reply that follows
 * is then not reported as an expired answer, and that handler resets the flag.
 */
public static boolean _cancel_request_with_me = false;
/**
 * USID of the friend we asked to play, taken from the tapped play button.
 */
public static String _cwc_userid = "";
public anywheresoftware.b4a.objects.Timer _tm_exit = null;
/**
 * USID taken from the incoming request being shown. It is sent to the server if the user chooses
 * to block.
 */
public static String _block_userid = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _refresh = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public anywheresoftware.b4a.objects.collections.List _user_list = null;
/**
 * Number of completed rows in the friend grid during a build.
 */
public static int _ilastrecord = 0;
/**
 * Column being filled in the current grid row. It is 0 before the first card of a row and 1 before
 * the second, and it is reset to 0 after two cards.
 */
public static int _ilastrecord2 = 0;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp3 = null;
/**
 * Set to 0 by _globals. The shown code does not read it otherwise.
 */
public static byte _receive_information_number = (byte)0;
/**
 * Three-button dialog for an incoming request. When it is visible, the back key and
 * _delete_request treat an answer as still pending.
 */
public custommsgbox _mymsgbox = null;
public static boolean _back_btn = false;
/**
 * Transparent full-screen panel that holds the user-details box. A tap on it hides both the panel
 * and the box.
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
/**
 * Cache of UserInfo replies stored as "<usid>>><message>". The state machine appends one entry per
 * reply, duplicates included, and _user_info_click searches it before asking the server.
 */
public anywheresoftware.b4a.objects.collections.List _inf = null;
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
public fastonline _fastonline = null;
public friends _friends = null;
public get_price_service _get_price_service = null;
public help_form _help_form = null;
public lock_screen_act _lock_screen_act = null;
public payment_inapp _payment_inapp = null;
public selectgame _selectgame = null;
public setting _setting = null;
public top_user _top_user = null;
public httputils2service _httputils2service = null;

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA, loads the event subs and records the
		// display density used for scaling. Later creations reuse processBA and instead finish a
		// stale paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.in_group");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (in_group).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout unpauses it, so the runtime does not treat the screen
        // as running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is why they are set here,
		// ahead of the layout.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared so that lookups of the activity context cannot reach the previous instance's BA
        // during the gap before afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is handed to the starter helper. When the helper returns true, layout
        // polling also starts here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout. It stops early if that already happened or
	 * if no instance is current, for example after a pause.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing the params to the measured pixels gives percentage-based placement in
			// activity_create a stable base size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while layout was pending. In that case this
        // stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.in_group");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode re-raises creation through the runtime and reinitializes the activity wrapper
        // before the normal path continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.in_group", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order is required. Process globals come first, then _globals allocates this screen's
        // wrappers, then activity_create initializes those wrappers. Raising activity_create first
        // would dereference null fields.
        initializeProcessGlobals();
		initializeGlobals();
        
        BA.LogInfo("** Activity (in_group) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, so the current instance
		// is checked again before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (in_group) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection, so menu items
        // added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	/**
	 * Collects menu items before the options menu exists. onCreateOptionsMenu turns them into real
	 * items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists to receive it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely, and the collected items are
        // skipped.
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
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar go to
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime culture, and a click raises
			// "<name>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action-bar home button, which is forwarded as
    // activity_actionbarhomeclick.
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
     * Focus changes are forwarded only when the sub exists, which avoids raising unhandled events.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return in_group.class;
	}
    /**
     * Runs activity_keypress for one key code. A null or true result means the key was handled. A
     * false result for BACK finishes the activity; any other false result leaves the key
     * unhandled.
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
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, BACK is posted to the handler and reported as consumed at once,
			// so the framework's own back handling does not run. Finishing then happens only
			// through runDirectly when activity_keypress returns false.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				HandleKeyDelayed hk = new HandleKeyDelayed();
            	if (hk.runDirectly(keyCode))
            		return true;
			}
		}
		// Reached when no activity_keypress sub exists or when runDirectly returned false for a
		// key other than BACK.
		return super.onKeyDown(keyCode, event);
	}
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key down: a null or true result consumes the key-up event.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the layout never finished, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open modal dialogs are dismissed on pause. activity_resume re-shows the progress dialog
		// that matches the current state.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (in_group) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (in_group) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // During the first create, activityBA is still null, and afterFirstLayout raises the
        // resume event itself. Otherwise resume is posted so it runs after this callback returns.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// The message is dropped when a different instance became current, or none is current,
			// between posting and running.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (in_group) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime handles the result first, and the hook then receives the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to allocate fresh wrappers and reset the
		// static flags.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult event is
            // raised per permission, carrying its name and whether it was granted.
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
public static void initializeProcessGlobals() {
             try {
                // Runs main's process globals through reflection. Any failure is rethrown
                // unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }

/**
 * Builds the screen: title bar, scrolling friend grid and refresh button. It then asks the server
 * for the online friend list and prepares the bitmaps and timers the grid and exit flow use.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _titlebar_lb = null;
mostCurrent._iosv._last_run_activity = "in_group";
mostCurrent._yekan = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("koodak.ttf")));
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
_titlebar_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_titlebar_lb.Initialize(mostCurrent.activityBA,"");
_titlebar_lb.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_titlebar_lb.setText(BA.ObjectToCharSequence("دوستان آنلاین"));
_titlebar_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_titlebar_lb.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"title_bar.png").getObject()));
_titlebar_lb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
_titlebar_lb.setTextSize((float) (22));
mostCurrent._activity.AddView((android.view.View)(_titlebar_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The title height is recomputed as the measured text height plus 2%y. For example, 60 px of text
// on a 2000 px tall screen gives 60 + 40 = 100 px.
_titlebar_lb.setHeight((int) (new anywheresoftware.b4a.objects.StringUtils().MeasureMultilineTextHeight((android.widget.TextView)(_titlebar_lb.getObject()),BA.ObjectToCharSequence(_titlebar_lb.getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_titlebar_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._scrollview1.Initialize2(mostCurrent.activityBA,(int) (0),"ScrollView1");
// The scroll view starts at 15%y and its height is 100%y minus the title height. On a 2000 px
// screen with a 100 px title, that is top 300 and height 1900.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollview1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_titlebar_lb.getHeight()));
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"refresh.png");
mostCurrent._refresh.Initialize(mostCurrent.activityBA,"refresh");
mostCurrent._refresh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._refresh.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
// The square refresh button sits 1%y from the left, with its top at 99%y minus its 7%x side. On a
// 1080×2000 screen that is left 20, side 75 and top 1980 − 75 = 1905.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._refresh.getObject()),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (99),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._iosv._act_name = getObject();
// First request for the online friend list. The non-cancelable progress dialog stays up until the
// GetUserList reply hides it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetUserListHashCode"+mostCurrent._main._hashcode+"p11count100state2"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال یافتن دوستان آنلاین..."),anywheresoftware.b4a.keywords.Common.False);
// Bitmaps are pre-sampled at their display sizes: the card frame at 46%x by 20%x, the default
// avatar from avatars/0.png in the internal folder at 18%x, and the play button at 15%x by 6%x.
mostCurrent._bmp1.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"stick.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._bmp2.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatars/0.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._bmp3.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"play_req.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
if (mostCurrent._refresh_timer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._refresh_timer.Initialize(processBA,"refresh_timer",(long) (3000));};
// 2 s delay used after the back-key status update, before returning to the menu. It stays disabled
// until the server confirms with "setstatus:RequsetSend".
mostCurrent._tm_exit.Initialize(processBA,"tm_exit",(long) (2000));
return "";
}
/**
 * BACK is handled in priority order. An open details panel is closed first. Otherwise an open
 * request dialog is closed and treated as a rejection. Otherwise status2 is sent and the exit
 * waits for the server. Each of these returns true so the key is consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnl_user_details_lock.IsInitialized() && mostCurrent._pnl_user_details_lock.getVisible()) { 
mostCurrent._pnl_user_details_lock.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible()) { 
mostCurrent._mymsgbox._remove_msgbox();
// Dismissing the incoming-request dialog with BACK sends the same reject as pressing its reject
// button.
_msgbox_accept_game_request_click("reject");
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا کمی صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
// The status update is sent and a wait dialog shown. The actual exit happens in _tm_exit_tick
// after the confirming reply enables tm_exit.
_back_btn = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode+"status2"));
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Other keys are not consumed, so the default handling runs.
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Re-shows the blocking dialog for the current state. The reconnect notice takes precedence.
// Otherwise the dialog for waiting on a friend's answer or on game start is shown, based on the
// flags.
if (mostCurrent._iosv._recon==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("ارتباط با سرور قطع شد."+anywheresoftware.b4a.keywords.Common.CRLF+"بدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید."),anywheresoftware.b4a.keywords.Common.False);
 }else {
if (_wait_for_recive_request_result==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("منتظر پاسخ درخواست بازی با "+_str_name+" بمانید ..."),anywheresoftware.b4a.keywords.Common.False);
 };
if (_wait_for_start_game==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
public static String  _astream_error() throws Exception{
// Shows the connection-lost dialog as non-cancelable, so the screen stays blocked until something
// else hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("ارتباط با سرور قطع شد."+anywheresoftware.b4a.keywords.Common.CRLF+"بدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static void  _astreams_newdata(String _msg) throws Exception{
// A fresh resumable sub runs for each incoming message. Its parent is null, but every member it
// reads through parent is static, so Java resolves those reads through the class without a
// NullPointerException.
ResumableSub_AStreams_NewData rsub = new ResumableSub_AStreams_NewData(null,_msg);
rsub.resume(processBA, null);
}
// Handles one server message; runs as a resumable state machine so that building the friend list can yield with Sleep.
public static class ResumableSub_AStreams_NewData extends BA.ResumableSub {
public ResumableSub_AStreams_NewData(in_group parent,String _msg) {
this.parent = parent;
this._msg = _msg;
}
in_group parent;
String _msg;
/**
 * Loop bounds live in fields, not locals, so the card loop can continue after a Sleep yields and
 * resume() is entered again.
 */
int limit222;
int step222;
/**
 * All working values are fields for the same reason: they must survive the Sleep inside the
 * grid-building loop.
 */
int _usid = 0;
int _total = 0;
int _win = 0;
String _city = "";
String _user_data = "";
String _username_to_string = "";
String[] _user_information = null;
String _str_main = "";
int _pos = 0;
long _int_temp = 0L;
String[] _str = null;
String _extra = "";
uk.co.martinpearman.b4a.squareup.picasso.Picasso _picasso = null;
uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget _target1 = null;
anywheresoftware.b4a.objects.PanelWrapper _panel_clip = null;
anywheresoftware.b4a.objects.LabelWrapper _name = null;
anywheresoftware.b4a.objects.LabelWrapper _level = null;
anywheresoftware.b4a.objects.PanelWrapper _bplay = null;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
anywheresoftware.b4a.objects.ImageViewWrapper _frame = null;
int _w = 0;
int _h = 0;
int _tp = 0;
int _i = 0;
String _lft = "";

  @Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
if (true) return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Any message containing ":UnAuthorize" is passed to the iosv service's AStream_Error handler, and
// processing stops.
if (_msg.contains(":UnAuthorize")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(parent.mostCurrent._iosv.getObject()),"AStream_Error");
if (true) return ;
 if (true) break;

case 4:
this.state = 21;
// A UserInfo reply fills the details panel. The parsed message is then cached in _inf so a later
// tap on the same avatar needs no server request.
if (_msg.contains("UserInfo:USName:")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_usid = 0;
_total = 0;
_win = 0;
_city = "";
_city = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_msg,"City:","extra:");
parent.mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence(parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_msg,"NkName:","LevelGeneral:")));
if (true) break;

case 7:
this.state = 14;
// An empty city or the literal text "null" is replaced by the unknown-city caption.
if (_city.trim().length()!=0 && _city.toLowerCase().equals("null")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 11;
}else {
this.state = 9;
}if (true) break;

case 9:
this.state = 14;
parent.mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("شهر : نامشخص"));
 if (true) break;

case 11:
this.state = 14;
parent.mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence(_city));
 if (true) break;

case 14:
this.state = 15;
parent.mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("سطح کل : "+parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_msg,"LevelGeneral:","Level:")));
parent.mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("سطح دوره : "+parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_msg,"LevelWeek:","City:")));
// Numbers are parsed as doubles and truncated to int, so a non-numeric field throws
// NumberFormatException out of resume. Losses are total minus wins, for example 40 − 25 = 15.
_usid = (int)(Double.parseDouble(parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_msg,"USID:","status:")));
_total = (int)(Double.parseDouble(parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_msg,"TotalGeneral:","WinGeneral:")));
_win = (int)(Double.parseDouble(parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_msg,"WinGeneral:","total:")));
parent.mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("بازی : "+BA.NumberToString(_total)));
parent.mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("برد : "+BA.NumberToString(_win)));
parent.mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("باخت : "+BA.NumberToString((_total-_win))));
if (true) break;

case 15:
this.state = 20;
if (parent.mostCurrent._inf.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 20;
parent.mostCurrent._inf.Initialize();
 if (true) break;

case 20:
this.state = 21;
// The cache key is the parsed USID followed by ">>". For example, USID 57 stores
// "57>>UserInfo:USName:…". Repeated replies add duplicate entries.
parent.mostCurrent._inf.Add((Object)(BA.NumberToString(_usid)+">>"+_msg));
if (true) return ;
 if (true) break;

case 21:
this.state = 26;
// A "Syntax Error." reply is dropped without any UI change.
if (_msg.equals("Syntax Error.")) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 26;
if (true) return ;
 if (true) break;

case 26:
this.state = 27;
_user_data = "";
_username_to_string = "";
if (true) break;

case 27:
this.state = 30;
if (_msg.contains("rescwwc:UnAuthorize")) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پاسخ به درخواست بازی با مشکل مواجه شد."),anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 30:
this.state = 33;
// The friend is already in a game, so the wait dialog is replaced by an informational message box.
if (_msg.equals("The Uuser Is Busy.")) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("کاربر انتخاب شده در حال بازی با کاربر دیگری است."),BA.ObjectToCharSequence("درخواست بازی"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),parent.mostCurrent.activityBA);
if (true) return ;
 if (true) break;

case 33:
this.state = 46;
// The friend has removed us from their friends. If our request was pending, the 20 s timer is
// stopped, the waiting flag cleared and _delete_request run, so queued incoming requests can be
// shown.
if (_msg.contains("cwc:State-9")) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این کاربر شما را از لیست دوستان خود حذف کرده است."),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 36:
this.state = 45;
if (parent._wait_for_recive_request_result) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
if (true) break;

case 39:
this.state = 44;
if (parent.mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 44;
parent.mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 44:
this.state = 45;
parent._wait_for_recive_request_result = anywheresoftware.b4a.keywords.Common.False;
_delete_request();
 if (true) break;

case 45:
this.state = 46;
if (true) return ;
 if (true) break;

case 46:
this.state = 59;
// The friend has blocked us. Cleanup is the same as for State-9.
if (_msg.contains("cwc:State-8")) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("این کاربر شما را بلاک کرده است."),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 49:
this.state = 58;
if (parent._wait_for_recive_request_result) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
if (true) break;

case 52:
this.state = 57;
if (parent.mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
this.state = 54;
}if (true) break;

case 54:
this.state = 57;
parent.mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 57:
this.state = 58;
parent._wait_for_recive_request_result = anywheresoftware.b4a.keywords.Common.False;
_delete_request();
 if (true) break;

case 58:
this.state = 59;
if (true) return ;
 if (true) break;

case 59:
this.state = 72;
// The friend has left. If our request was pending, the same cleanup runs.
if (_msg.contains("cwc:State-1") || _msg.contains("cwc:State-3")) { 
this.state = 61;
}if (true) break;

case 61:
this.state = 62;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کاربر انتخاب شده از بازی خارج شده است."),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 62:
this.state = 71;
if (parent._wait_for_recive_request_result) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
if (true) break;

case 65:
this.state = 70;
if (parent.mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
this.state = 67;
}if (true) break;

case 67:
this.state = 70;
parent.mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 70:
this.state = 71;
parent._wait_for_recive_request_result = anywheresoftware.b4a.keywords.Common.False;
_delete_request();
 if (true) break;

case 71:
this.state = 72;
if (true) return ;
 if (true) break;

case 72:
this.state = 77;
// Plain acknowledgements from the server ("Accept Your Request.", "Response Sent." and "Request
// Sent." below) end processing without changes.
if (_msg.equals("Accept Your Request.")) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 77;
if (true) return ;
 if (true) break;

case 77:
this.state = 78;
if (true) break;

case 78:
this.state = 83;
if (_msg.equals("Response Sent.")) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 83;
if (true) return ;
 if (true) break;

case 83:
this.state = 84;
if (true) break;

case 84:
this.state = 89;
if (_msg.equals("Request Sent.")) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 89;
if (true) return ;
 if (true) break;

case 89:
this.state = 90;
if (true) break;

case 90:
this.state = 93;
if (_msg.equals("Not Found.")) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
// The server did not find the user, so the remembered request username is cleared.
parent.mostCurrent._request_username = "";
if (true) return ;
 if (true) break;

case 93:
this.state = 102;
// Matches a cancellation of the current game id, for example "rescwwc:GameID:812.Cancelled" when
// main._gameid is 812. It is tested before the "cwc:GameID:" check, which would also match this
// text.
if (_msg.contains("rescwwc:GameID:"+BA.NumberToString(parent.mostCurrent._main._gameid)+".Cancelled")) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
if (true) break;

case 96:
this.state = 101;
if (parent._wait_for_recive_request_result) { 
this.state = 98;
}else {
this.state = 100;
}if (true) break;

case 98:
this.state = 101;
// While our own request is pending, the cancellation runs the timeout path, which sends a reject
// and shows a toast. Otherwise the dialog is hidden and the current request removed from the
// queue.
_recive_res_game_req_timer_tick();
 if (true) break;

case 100:
this.state = 101;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
 if (true) break;

case 101:
this.state = 102;
if (true) return ;
 if (true) break;

case 102:
this.state = 103;
_user_information = new String[(int) (0)];
java.util.Arrays.fill(_user_information,"");
_str_main = "";
_pos = (int) (0);
if (true) break;

case 103:
this.state = 106;
// The server reports that our game request failed to send, and the wait dialog is replaced by a
// toast.
if (_msg.contains("cwc:State-28")) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارسال درخواست بازی با مشکل مواجه شد."),anywheresoftware.b4a.keywords.Common.False);
if (true) return ;
 if (true) break;

case 106:
this.state = 146;
// Match confirmed. This must be tested before "cwc:USID:", which is a substring of
// "rescwwc:USID:". All timers are stopped so no pending exit, refresh or automatic reject fires
// after the game starts.
if (_msg.contains("rescwwc:USID:")) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 109;
parent.mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 109:
this.state = 114;
if (parent.mostCurrent._refresh_timer.IsInitialized()) { 
this.state = 111;
}if (true) break;

case 111:
this.state = 114;
parent.mostCurrent._refresh_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 114:
this.state = 115;
if (true) break;

case 115:
this.state = 120;
if (parent.mostCurrent._send_res_game_req_timer.IsInitialized()) { 
this.state = 117;
}if (true) break;

case 117:
this.state = 120;
parent.mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 120:
this.state = 121;
if (true) break;

case 121:
this.state = 126;
if (parent.mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
this.state = 123;
}if (true) break;

case 123:
this.state = 126;
parent.mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 126:
this.state = 127;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The payload after the marker is split on ".". Element 0 is our own record, including game id and
// role flag, and element 1 is the opponent's record.
_str_main = parent.mostCurrent._func._custompm2(parent.mostCurrent.activityBA,_msg,"rescwwc:");
_user_information = new String[(int) (0)];
java.util.Arrays.fill(_user_information,"");
_user_information = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_str_main);
if (true) break;

case 127:
this.state = 132;
// First:1 makes this device "Server" and First:0 makes it "Client". Any other value leaves
// main._server as it was.
if ((parent.mostCurrent._func._custompm2(parent.mostCurrent.activityBA,_user_information[(int) (0)],"First:")).equals("1")) { 
this.state = 129;
}if (true) break;

case 129:
this.state = 132;
parent.mostCurrent._main._server = "Server";
 if (true) break;

case 132:
this.state = 133;
if (true) break;

case 133:
this.state = 138;
if ((parent.mostCurrent._func._custompm2(parent.mostCurrent.activityBA,_user_information[(int) (0)],"First:")).equals("0")) { 
this.state = 135;
}if (true) break;

case 135:
this.state = 138;
parent.mostCurrent._main._server = "Client";
 if (true) break;

case 138:
this.state = 139;
// The game id, our own profile fields, chat state and credit are copied into main and game for the
// game activity to read.
parent.mostCurrent._main._gameid = (long)(Double.parseDouble(parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"GameID:","ActiveChat:")));
parent.mostCurrent._main._userid = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"USID:","USName:");
parent.mostCurrent._game._lname_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"NkName:","Level:");
parent.mostCurrent._game._level_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"Level:","City:");
parent.mostCurrent._game._extra_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"extra:","GameID:");
parent.mostCurrent._game._av_ct = (byte)(Double.parseDouble(parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"ActiveChat:","ActiveChatStamp:")));
parent.mostCurrent._game._av_ct_sm = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"ActiveChatStamp:","Now:");
parent.mostCurrent._game._av_ct_sm_nw = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"Now:","Credit:");
parent.mostCurrent._game._cr = (int)(Double.parseDouble(parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"Credit:","First:")));
parent.mostCurrent._game._city_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (0)],"City:","extra:");
parent._wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 139:
this.state = 142;
// The Server and Client branches copy the same opponent fields and launch the game identically. If
// _server holds neither value, nothing is launched and the later checks continue.
if (parent.mostCurrent._main._server.equals("Server")) { 
this.state = 141;
}if (true) break;

case 141:
this.state = 142;
parent.mostCurrent._main._userid_oponent = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"USID:","USName:");
parent.mostCurrent._main._username_oponent = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"USName:","NkName:");
parent.mostCurrent._game._lname2_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"NkName:","Level:");
parent.mostCurrent._game._level2_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"Level:","City:");
parent.mostCurrent._game._extra2_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"extra:","First:");
parent.mostCurrent._game._city2_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"City:","extra:");
parent.mostCurrent._main._form_active = "game";
parent.mostCurrent._iosv._last_run_activity = "game";
parent.mostCurrent._iosv._act_name = parent.mostCurrent._game.getObject();
parent.mostCurrent._game._game_with_friend = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._game._spg = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._game.getObject()));
parent.mostCurrent._activity.Finish();
if (true) return ;
 if (true) break;

case 142:
this.state = 145;
if (parent.mostCurrent._main._server.equals("Client")) { 
this.state = 144;
}if (true) break;

case 144:
this.state = 145;
parent.mostCurrent._main._userid_oponent = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"USID:","USName:");
parent.mostCurrent._main._username_oponent = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"USName:","NkName:");
parent.mostCurrent._game._lname2_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"NkName:","Level:");
parent.mostCurrent._game._level2_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"Level:","City:");
parent.mostCurrent._game._extra2_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"extra:","First:");
parent.mostCurrent._game._city2_text = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_information[(int) (1)],"City:","extra:");
parent.mostCurrent._main._form_active = "game";
parent.mostCurrent._iosv._last_run_activity = "game";
parent.mostCurrent._iosv._act_name = parent.mostCurrent._game.getObject();
parent.mostCurrent._game._game_with_friend = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._game._spg = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._game.getObject()));
parent.mostCurrent._activity.Finish();
if (true) return ;
 if (true) break;

case 145:
this.state = 146;
if (true) break;

case 146:
this.state = 153;
// The request has been closed by the server. State-1 means the answer came too late, and it is
// shown only when we did not cancel it ourselves.
if (_msg.contains("rescwwc:State-1") || _msg.contains("rescwwc:State-3")) { 
this.state = 148;
}if (true) break;

case 148:
this.state = 149;
if (true) break;

case 149:
this.state = 152;
if (_msg.contains("rescwwc:State-1") && parent._cancel_request_with_me==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 151;
}if (true) break;

case 151:
this.state = 152;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زمان پاسخ به درخواست بازی تمام شده بود."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 152:
this.state = 153;
parent._cancel_request_with_me = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The cancel flag and dialog are cleared and the request is dropped from the queue, which may show
// the next queued request.
_delete_request();
if (true) return ;
 if (true) break;

case 153:
this.state = 162;
// Clears the queue of pending incoming requests. It must be tested before "cwc:GameID:", which is
// a substring of "rescwc:GameID:".
if (_msg.contains("rescwc:GameID:")) { 
this.state = 155;
}if (true) break;

case 155:
this.state = 156;
if (true) break;

case 156:
this.state = 161;
if (parent.mostCurrent._list_requests_start_game.IsInitialized()) { 
this.state = 158;
}if (true) break;

case 158:
this.state = 161;
parent.mostCurrent._list_requests_start_game.Clear();
 if (true) break;

case 161:
this.state = 162;
if (true) return ;
 if (true) break;

case 162:
this.state = 177;
// An incoming request from a friend is always queued. It is shown at once only when no request
// dialog is open and we are not waiting on a game start or on our own request; otherwise it waits
// until _delete_request shows it.
if (_msg.contains("cwc:USID:")) { 
this.state = 164;
}if (true) break;

case 164:
this.state = 165;
if (true) break;

case 165:
this.state = 170;
if (parent.mostCurrent._list_requests_start_game.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 167;
}if (true) break;

case 167:
this.state = 170;
parent.mostCurrent._list_requests_start_game.Initialize();
 if (true) break;

case 170:
this.state = 171;
parent.mostCurrent._list_requests_start_game.Add((Object)(_msg));
if (true) break;

case 171:
this.state = 176;
if ((parent.mostCurrent._mymsgbox.IsInitialized() && parent.mostCurrent._mymsgbox._backpanel_visible()) || parent._wait_for_start_game || parent._wait_for_recive_request_result) { 
this.state = 173;
}if (true) break;

case 173:
this.state = 176;
if (true) return ;
 if (true) break;

case 176:
this.state = 177;
_show_request_start_game(_msg);
if (true) return ;
 if (true) break;

case 177:
this.state = 195;
// The server accepted our outgoing request. A numeric game id is stored unless it is 0, so
// "cwc:GameID:0" keeps the previous id. The 20 s answer timer then starts.
if (_msg.contains("cwc:GameID:")) { 
this.state = 179;
}if (true) break;

case 179:
this.state = 180;
if (true) break;

case 180:
this.state = 189;
if (anywheresoftware.b4a.keywords.Common.IsNumber(parent.mostCurrent._func._custompm2(parent.mostCurrent.activityBA,_msg,"GameID:"))) { 
this.state = 182;
}if (true) break;

case 182:
this.state = 183;
_int_temp = (long) (0);
_int_temp = (long)(Double.parseDouble(parent.mostCurrent._func._custompm2(parent.mostCurrent.activityBA,_msg,"GameID:")));
 if (true) break;

case 183:
this.state = 188;
if (_int_temp==0) { 
this.state = 185;
}else {
this.state = 187;
}if (true) break;

case 185:
this.state = 188;
 if (true) break;

case 187:
this.state = 188;
parent.mostCurrent._main._gameid = _int_temp;
 if (true) break;

case 188:
this.state = 189;
 if (true) break;

case 189:
this.state = 194;
// The timer is created at 20000 ms the first time it is needed and re-enabled on later requests.
if (parent.mostCurrent._recive_res_game_req_timer.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 191;
}if (true) break;

case 191:
this.state = 194;
parent.mostCurrent._recive_res_game_req_timer.Initialize(processBA,"recive_res_game_req_timer",(long) (20000));
 if (true) break;

case 194:
this.state = 195;
parent.mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 195:
this.state = 206;
// The back-key status update was accepted, so tm_exit leaves for the menu after 2 s. A
// "setstatus:State-2" reply is ignored.
if (_msg.contains("setstatus:RequsetSend")) { 
this.state = 197;
}else {
this.state = 199;
}if (true) break;

case 197:
this.state = 206;
parent.mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 199:
this.state = 200;
if (true) break;

case 200:
this.state = 205;
if (_msg.contains("setstatus:State-2")) { 
this.state = 202;
}if (true) break;

case 202:
this.state = 205;
if (true) return ;
 if (true) break;

case 205:
this.state = 206;
 if (true) break;

case 206:
this.state = 209;
// The friend is busy or unknown. The toast names them using _str_name from the tapped card.
if (_msg.equals("User Busy Or Not Found.")) { 
this.state = 208;
}if (true) break;

case 208:
this.state = 209;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(parent._str_name+" در حال بازی و یا پاسخ به درخواست کاربر دیگری است..."),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 209:
this.state = 212;
// Tested before the general "GetUserList:" handler because it shares that prefix. It clears the
// grid and reports that no friends are online.
if (_msg.contains("GetUserList:State-3")) { 
this.state = 211;
}if (true) break;

case 211:
this.state = 212;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوست آنلاینی یافت نشد."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
parent.mostCurrent._scrollview1.getPanel().RemoveAllViews();
if (true) return ;
 if (true) break;

case 212:
this.state = 273;
// Rebuilds the friend grid from the dot-separated list that follows the first colon of the
// message.
if (_msg.contains("GetUserList:")) { 
this.state = 214;
}if (true) break;

case 214:
this.state = 215;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// The start and length passed to _mid are _pos+1 and length − _pos. For "GetUserList:A.B" (15
// characters), indexOf gives 11, _pos is 12, so start is 13 and length 3, which covers "A.B" when
// positions count from 1.
_pos = (int) (_msg.indexOf(":")+1);
_str_main = parent.mostCurrent._func._mid(parent.mostCurrent.activityBA,_msg,_pos+1,_msg.length()-_pos);
_str = new String[(int) (0)];
java.util.Arrays.fill(_str,"");
_str = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_str_main);
if (true) break;

case 215:
this.state = 222;
// The list is reused across refreshes: it is created the first time and cleared afterwards before
// the new entries are added.
if (parent.mostCurrent._user_list.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 217;
}else {
this.state = 219;
}if (true) break;

case 217:
this.state = 222;
parent.mostCurrent._user_list.Initialize();
 if (true) break;

case 219:
this.state = 222;
parent.mostCurrent._user_list.Clear();
 if (true) break;

case 222:
this.state = 223;
parent.mostCurrent._user_list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(_str));
if (true) break;

case 223:
this.state = 226;
// An empty split produces the no-friends toast, and the previous grid is left in place.
if (parent.mostCurrent._user_list.getSize()==0) { 
this.state = 225;
}if (true) break;

case 225:
this.state = 226;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دوست آنلاینی یافت نشد."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) return ;
 if (true) break;

case 226:
this.state = 227;
// Clears the old cards and resets the row and column counters. The first row starts 10 dip from
// the top.
parent.mostCurrent._scrollview1.getPanel().RemoveAllViews();
parent._ilastrecord = (int) (0);
parent._ilastrecord2 = (int) (0);
_extra = "";
_picasso = new uk.co.martinpearman.b4a.squareup.picasso.Picasso();
_target1 = new uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget();
_panel_clip = new anywheresoftware.b4a.objects.PanelWrapper();
_name = new anywheresoftware.b4a.objects.LabelWrapper();
_level = new anywheresoftware.b4a.objects.LabelWrapper();
_bplay = new anywheresoftware.b4a.objects.PanelWrapper();
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_frame = new anywheresoftware.b4a.objects.ImageViewWrapper();
_w = 0;
_h = 0;
_tp = 0;
_tp = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
parent.mostCurrent._scrollview1.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
if (true) break;

case 227:
this.state = 272;
this.step222 = 1;
// Loops i from 0 to size − 1. State 274 tests the bound and state 275 advances i, so the loop can
// be resumed after a Sleep.
this.limit222 = (int) (parent.mostCurrent._user_list.getSize()-1);
_i = (int) (0) ;
this.state = 274;
if (true) break;

case 229:
this.state = 230;
if (true) break;

case 230:
this.state = 235;
// Yields with Sleep(0) before cards 0, 4, 8 and so on, letting the UI thread process events during
// long lists. Execution resumes at state 276.
if (_i%4==0) { 
this.state = 232;
}if (true) break;

case 232:
this.state = 235;
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 276;
return;
case 276:
this.state = 235;
;
 if (true) break;

case 235:
this.state = 236;
if (true) break;

case 236:
this.state = 243;
// Cards fill each row from the right. Column 0 starts at 52%x and column 1 at 2%x, which is 561
// and 21 px on a 1080 px wide screen. The value is kept as a string and parsed back when the card
// is added.
if (parent._ilastrecord2==0) { 
this.state = 238;
}else {
this.state = 240;
}if (true) break;

case 238:
this.state = 243;
_lft = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (52),mostCurrent.activityBA));
 if (true) break;

case 240:
this.state = 243;
_lft = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 if (true) break;

case 243:
this.state = 244;
_user_data = BA.ObjectToString(parent.mostCurrent._user_list.Get(_i));
// The same wrapper objects are re-initialized for every card. Each Initialize creates a new view,
// so earlier cards keep their own views.
_panel_clip.Initialize(mostCurrent.activityBA,"");
// Each card is 46%x wide and 16%x tall, placed at the chosen column and the current row top.
parent.mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_panel_clip.getObject()),(int)(Double.parseDouble(_lft)),_tp,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (46),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA));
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
_name.setText(BA.ObjectToCharSequence(parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_data,"NkName:","Level:")));
// The card tag is "<USID>:<nickname>". The play button copies this tag, and _select_friend_click
// splits it back into the two parts.
_panel_clip.setTag((Object)(parent.mostCurrent._func._custompm2(parent.mostCurrent.activityBA,_user_data,"USID:")+":"+_name.getText()));
_level.setText(BA.ObjectToCharSequence("سطح هفته : "+parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_data,"Level:","City:")));
_extra = parent.mostCurrent._func._custompm(parent.mostCurrent.activityBA,_user_data,"extra:","USID:");
_name.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_name.setTextSize((float) (19));
_level.setTypeface((android.graphics.Typeface)(mostCurrent._yekan.getObject()));
_level.setTextSize((float) (18));
// The avatar raises user_info and carries just the USID. It is a 13%x square placed 14%x in from
// the card's right edge and 1.5%x from its top.
_icon.Initialize(mostCurrent.activityBA,"user_info");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_icon.setTag((Object)(parent.mostCurrent._func._custompm2(parent.mostCurrent.activityBA,_user_data,"USID:")));
_panel_clip.AddView((android.view.View)(_icon.getObject()),(int) (_panel_clip.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
_icon.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp2.getObject()));
if (true) break;

case 244:
this.state = 261;
// A custom avatar is used only when extra is non-empty, not "null", does not start with "!", and
// is not "X" or "XX". Otherwise the default avatar stays.
if (_extra!= null && _extra.trim().length()!=0 && _extra.toLowerCase().equals("null")==anywheresoftware.b4a.keywords.Common.False && (parent.mostCurrent._func._mid(parent.mostCurrent.activityBA,_extra,(int) (1),(int) (1)).equals("!")==anywheresoftware.b4a.keywords.Common.False && _extra.equals("X")==anywheresoftware.b4a.keywords.Common.False && _extra.equals("XX")==anywheresoftware.b4a.keywords.Common.False)) { 
this.state = 248;
}else {
this.state = 246;
}if (true) break;

case 246:
this.state = 261;
 if (true) break;

case 248:
this.state = 249;
if (true) break;

case 249:
this.state = 260;
// A number from 1 to 44 selects a bundled avatar file, so "7" loads avatars/7.png from the
// internal folder. Any other value is fetched as a remote picture, and the result arrives in
// _target1_success.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_extra) && (double)(Double.parseDouble(_extra))>=1 && (double)(Double.parseDouble(_extra))<=44) { 
this.state = 251;
}else {
this.state = 253;
}if (true) break;

case 251:
this.state = 260;
_icon.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatars/"+_extra+".png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA)).getObject()));
 if (true) break;

case 253:
this.state = 254;
 if (true) break;

case 254:
this.state = 259;
// The Picasso instance is created per message run and initialized on first use within that run.
if (_picasso.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 256;
}if (true) break;

case 256:
this.state = 259;
_picasso.Initialize(processBA);
 if (true) break;

case 259:
this.state = 260;
_target1.Initialize(processBA,"Target1",(android.widget.ImageView)(_icon.getObject()));
_picasso.LoadUrl("http://pictures.example/account_tools/app2/account_picture/"+_extra+".jpg").Fetch(_target1.getObject());
 if (true) break;

case 260:
this.state = 261;
 if (true) break;

case 261:
this.state = 262;
// The name label sits at 1%x by 1%x with size 30%x by 4%x. The weekly level label is placed
// directly below it with the same size.
_panel_clip.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
_panel_clip.AddView((android.view.View)(_level.getObject()),_name.getLeft(),_name.getTop()+_name.getHeight(),_name.getWidth(),_name.getHeight());
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.5),mostCurrent.activityBA);
if (true) break;

case 262:
this.state = 267;
// Computed once per build, this centres the play button under the 30%x label column. On a 1080 px
// screen that is (324 − 189) / 2 = 67 px.
if (_h==0) { 
this.state = 264;
}if (true) break;

case 264:
this.state = 267;
_h = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)-_w)/(double)2);
 if (true) break;

case 267:
this.state = 268;
// The play button raises select_friend and sits under the level label, 17.5%x by 7%x. After this
// card the column counter advances.
_icon.Initialize(mostCurrent.activityBA,"select_friend");
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_icon.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp3.getObject()));
_icon.setTag(_panel_clip.getTag());
_panel_clip.AddView((android.view.View)(_icon.getObject()),_h,_level.getTop()+_level.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
parent._ilastrecord2 = (int) (parent._ilastrecord2+1);
 if (true) break;

case 268:
this.state = 271;
// After the second card of a row, the next row starts one card height plus 10 dip lower, and the
// column counter resets.
if (parent._ilastrecord2==2) { 
this.state = 270;
}if (true) break;

case 270:
this.state = 271;
_tp = (int) (_tp+_panel_clip.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
parent._ilastrecord2 = (int) (0);
parent._ilastrecord = (int) (parent._ilastrecord+1);
 if (true) break;

case 271:
this.state = 275;
// The scroll content height is extended after each card to the card's bottom plus 10 dip, so
// scrolling works while the list is still being built.
parent.mostCurrent._scrollview1.getPanel().setHeight((int) (_panel_clip.getTop()+_panel_clip.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
 if (true) break;

case 272:
this.state = 273;
// The loop has finished, so the list-loading dialog is hidden.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) return ;
 if (true) break;

case 273:
this.state = -1;
;
 if (true) break;

case 274:
this.state = 272;
if ((this.step222 > 0 && _i <= this.limit222) || (this.step222 < 0 && _i >= this.limit222)) this.state = 229;
if (true) break;
case 275:
this.state = 274;
_i = ((int)(0 + _i + step222)) ;
if (true) break;

            }
        }
    }
}
/**
 * Builds the user-details overlay the first time it is needed, later calls reuse it. The
 * transparent lock panel covers the screen and hides itself on tap. The framed box and labels are
 * placed on the lock panel relative to the box.
 */
public static String  _create_pnl_user_details() throws Exception{
if (mostCurrent._pnl_user_details_lock.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnl_user_details_lock.Initialize(mostCurrent.activityBA,"pnl_user_details_lock");
mostCurrent._pnl_user_details_lock.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_user_details_lock.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnl_user_details.Initialize(mostCurrent.activityBA,"");
mostCurrent._func._setninepatchdrawable(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnl_user_details.getObject())),"detail_frame");
// The box is 76%x by 32%x, 15%x from the left and vertically centred. On a 1080×1920 screen it is
// 345 px tall with its top at (1920 − 345) / 2 = 787.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._pnl_user_details_img.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The photo is a 28%x square inset 2%x into the box. The text column starts 31%x in, with name and
// city rows above, the two level labels side by side, and the loss, win and total labels on the
// last row.
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_img.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
mostCurrent._pnl_user_details_name.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_name.setTextSize((float) (18));
mostCurrent._pnl_user_details_name.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_name.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_city.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_city.setTextSize((float) (18));
mostCurrent._pnl_user_details_city.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_city.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_name.getTop()+mostCurrent._pnl_user_details_name.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (39),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_level_weekly.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_level_weekly.setTextSize((float) (16));
mostCurrent._pnl_user_details_level_weekly.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_level_weekly.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_city.getTop()+mostCurrent._pnl_user_details_city.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_level.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_level.setTextSize((float) (16));
mostCurrent._pnl_user_details_level.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_level.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50.5),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_city.getTop()+mostCurrent._pnl_user_details_city.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_lose.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_lose.setTextSize((float) (16));
mostCurrent._pnl_user_details_lose.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_lose.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_win.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_win.setTextSize((float) (16));
mostCurrent._pnl_user_details_win.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_win.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (44),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_total.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_total.setTextSize((float) (16));
mostCurrent._pnl_user_details_total.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((android.view.View)(mostCurrent._pnl_user_details_total.getObject()),(int) (mostCurrent._pnl_user_details.getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (57),mostCurrent.activityBA)),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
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
 * Drops the request for the current game id from the queue and shows the next one. It does nothing
 * while the request dialog is visible, so an open question is never replaced.
 */
public static String  _delete_request() throws Exception{
if (mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";
 };
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._list_requests_start_game.IsInitialized()) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._list_requests_start_game.getSize()-1);
// Removes only the first entry whose text contains "GameID:<current id>". For example, with id 812
// it removes the first entry containing "GameID:812".
for (int _i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
if (BA.ObjectToString(mostCurrent._list_requests_start_game.Get(_i)).contains("GameID:"+BA.NumberToString(mostCurrent._main._gameid))) { 
mostCurrent._list_requests_start_game.RemoveAt(_i);
if (true) break;
 };
 }
};
// Whatever is now at the head of the queue is shown as the next incoming request.
if (mostCurrent._list_requests_start_game.getSize()>0) { 
_show_request_start_game(BA.ObjectToString(mostCurrent._list_requests_start_game.Get((int) (0))));
 };
 };
return "";
}
/**
 * Tells the user the server is full, releases the keep-alive wake state, stops the iosv service
 * and closes the screen.
 */
public static String  _fullcapacity() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _ph = null;
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اتصال شما با سرور قطع شد و در حال حاضر سرور مشغول اس"+"ت ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),BA.ObjectToCharSequence("اتصال به سرور"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
_ph = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_ph.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs before activity_create on each creation. It allocates fresh wrappers and resets the static
 * flags, so no request state carries over from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._list_requests_start_game = new anywheresoftware.b4a.objects.collections.List();
_send_get_user_list_request = false;
mostCurrent._request_username = "";
mostCurrent._yekan = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_wait_for_recive_request_result = false;
mostCurrent._str_name = "";
_wait_for_start_game = false;
_cancel_request_with_me = false;
_cwc_userid = "";
mostCurrent._tm_exit = new anywheresoftware.b4a.objects.Timer();
mostCurrent._block_userid = "";
mostCurrent._refresh = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._user_list = new anywheresoftware.b4a.objects.collections.List();
_ilastrecord = 0;
_ilastrecord2 = 0;
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._bmp3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._refresh_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._send_res_game_req_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._recive_res_game_req_timer = new anywheresoftware.b4a.objects.Timer();
_receive_information_number = (byte)(0);
mostCurrent._mymsgbox = new custommsgbox();
_back_btn = false;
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
 * Replaces the view's bitmap with a copy rounded by the given radius. The width and height
 * arguments are passed in by the caller.
 */
public static String  _image2_roundcorners(anywheresoftware.b4a.objects.ImageViewWrapper _iv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _width,int _height,int _radius) throws Exception{
com.rootsoft.imageprocessing.RSImageEffects _corners = null;
com.rootsoft.imageprocessing.RSImageProcessing _s = null;
_corners = new com.rootsoft.imageprocessing.RSImageEffects();
_s = new com.rootsoft.imageprocessing.RSImageProcessing();
_s.Initialize();
_iv.setBitmap((android.graphics.Bitmap)(_corners.RoundCorner((android.graphics.Bitmap)(_b.getObject()),_radius)));
return "";
}
/**
 * Handles the answer to an incoming request from the dialog button tags, the back key and the
 * timers. The wait flag and dialog are set first, so the screen blocks until the server responds.
 */
public static String  _msgbox_accept_game_request_click(String _what) throws Exception{
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
// "accept" sends Result 1 for the current game id, "reject" sends Result 0, and "block" sends
// SetBlockUser with _block_userid. Any other value sends nothing but still shows the dialog.
switch (BA.switchObjectToInt(_what,"accept","reject","block")) {
case 0:
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"Result"+BA.NumberToString(1)));
 break;
case 1:
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"Result"+BA.NumberToString(0)));
 break;
case 2:
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"SetBlockUserHashCode"+mostCurrent._main._hashcode+"userid"+mostCurrent._block_userid));
 break;
}
;
// After any answer, the 15 s answer window is stopped so it cannot also reject automatically.
mostCurrent._request_username = "";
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
/**
 * Our 20 s wait for a friend's answer has run out, and the Cancelled reply for our game also lands
 * here. If we were still waiting, the request is withdrawn with a reject and reported as refused.
 */
public static String  _recive_res_game_req_timer_tick() throws Exception{
if (mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (_wait_for_recive_request_result) { 
// Marks the cancellation as ours, so the server's "rescwwc:State-1" echo does not show the
// late-answer toast.
_cancel_request_with_me = anywheresoftware.b4a.keywords.Common.True;
_msgbox_accept_game_request_click("reject");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._str_name+" درخواست بازی شما را رد کرد."),anywheresoftware.b4a.keywords.Common.True);
 };
_wait_for_recive_request_result = anywheresoftware.b4a.keywords.Common.False;
// Runs even when we were not waiting, so a queued incoming request can appear once our own request
// is settled.
_delete_request();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _recon() throws Exception{
mostCurrent._iosv._act_name = getObject();
// Sends status5 through the service. The reply is routed back here because _act_name points to
// this screen.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode+"status5"));
return "";
}
public static String  _refresh_click() throws Exception{
// A tap on the refresh button runs the same code as the refresh timer.
_refresh_timer_tick();
return "";
}
/**
 * Stops the refresh timer, requests the friend list again and blocks the screen until the
 * GetUserList reply hides the dialog.
 */
public static String  _refresh_timer_tick() throws Exception{
if (mostCurrent._refresh_timer.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._refresh_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
_send_get_user_list_request = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetUserListHashCode"+mostCurrent._main._hashcode+"p11count100state2"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بررسی کاربران آنلاین..."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The tapped play button's tag "<USID>:<nickname>" is split on ":". For example, "57:nick" gives
 * userid 57 and name "nick"; only the first two pieces are used.
 */
public static String  _select_friend_click() throws Exception{
String[] _str_arr = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_str_arr = new String[(int) (0)];
java.util.Arrays.fill(_str_arr,"");
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._cwc_userid = BA.ObjectToString(_iv.getTag());
_str_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(":",mostCurrent._cwc_userid);
mostCurrent._cwc_userid = _str_arr[(int) (0)];
mostCurrent._str_name = _str_arr[(int) (1)];
// The waiting flag is set before the request is sent, so incoming requests that arrive meanwhile
// are queued and the cwc error replies know a request is pending.
_wait_for_recive_request_result = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("منتظر پاسخ درخواست بازی با "+mostCurrent._str_name+" بمانید ..."),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"cwcHashCode"+mostCurrent._main._hashcode+"userid"+mostCurrent._cwc_userid));
return "";
}
/**
 * 15 s passed without an answer to an incoming request, so the dialog is removed and a reject is
 * sent automatically.
 */
public static String  _send_res_game_req_timer_tick() throws Exception{
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mymsgbox._remove_msgbox();
_msgbox_accept_game_request_click("reject");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست بازی "+mostCurrent._str_name+" بصورت اتوماتیک رد شد."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows a queued incoming request and starts its 15 s answer window. The game id read here becomes
 * main._gameid, which the answer and _delete_request then use.
 */
public static String  _show_request_start_game(String _request) throws Exception{
String[] _str_arr = null;
String _str_temp = "";
String _username_to_string = "";
_str_arr = new String[(int) (0)];
java.util.Arrays.fill(_str_arr,"");
// The slice starts two positions after the first colon, with length equal to the text length minus
// (colon index + 1). For "cwc:X.Y", the colon is at 3, so start is 5 and length 3, covering "X.Y"
// when positions count from 1.
_str_temp = mostCurrent._func._mid(mostCurrent.activityBA,_request,(int) (_request.indexOf(":")+2),(int) (_request.length()-(_request.indexOf(":")+1)));
_str_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_str_temp);
_username_to_string = _str_arr[(int) (0)];
// Fields are read from the first dot-separated record: the sender's USID for blocking, the game
// id, and the nickname for the dialog.
mostCurrent._block_userid = mostCurrent._func._custompm(mostCurrent.activityBA,_username_to_string,"USID:","USName:");
mostCurrent._main._gameid = (long)(Double.parseDouble(mostCurrent._func._custompm2(mostCurrent.activityBA,_username_to_string,"GameID:")));
mostCurrent._str_name = mostCurrent._func._custompm(mostCurrent.activityBA,_username_to_string,"NkName:","Level:");
// The event prefix "msgbox_accept_game_request" ties the dialog's buttons to
// _msgbox_accept_game_request_click.
mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"msgbox_accept_game_request","H",(int) (3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence("درخواست بازی"));
mostCurrent._mymsgbox._yesbuttoncaption.setText(BA.ObjectToCharSequence("بلاکش میکنم"));
// Each button's tag holds the string that _msgbox_accept_game_request_click switches on: yes
// blocks, cancel accepts and no rejects.
mostCurrent._mymsgbox._yesbuttonpanel.setTag((Object)("block"));
mostCurrent._mymsgbox._cancelbuttoncaption.setText(BA.ObjectToCharSequence("میپذیرم"));
mostCurrent._mymsgbox._cancelbuttonpanel.setTag((Object)("accept"));
mostCurrent._mymsgbox._nobuttoncaption.setText(BA.ObjectToCharSequence("رد میکنم"));
mostCurrent._mymsgbox._nobuttonpanel.setTag((Object)("reject"));
mostCurrent._mymsgbox._showmessage(mostCurrent._str_name+" به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟","R");
// The timer is re-initialized for each shown request, which restarts the 15 s window.
mostCurrent._send_res_game_req_timer.Initialize(processBA,"send_res_game_req_timer",(long) (15000));
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Receives a fetched remote avatar and rounds its corners by 7 dip before it is set on the card's
 * image view.
 */
public static String  _target1_success(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,Object _iv) throws Exception{
_image2_roundcorners((anywheresoftware.b4a.objects.ImageViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_iv))),_b,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)));
return "";
}
public static String  _tm_exit_tick() throws Exception{
// A tick already queued when the timer was disabled is ignored, for example after a match reply
// stopped it.
if (mostCurrent._tm_exit.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Completes the back-key flow: after the status update is confirmed, the menu opens and this
// screen closes.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Shows the details overlay for a tapped avatar. It fills the overlay from cached UserInfo when
 * available, and otherwise shows placeholders and asks the server.
 */
public static String  _user_info_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
String _usid = "";
String _inf_str = "";
String _city = "";
int _total = 0;
int _win = 0;
boolean _find2 = false;
_create_pnl_user_details();
mostCurrent._pnl_user_details_lock.BringToFront();
mostCurrent._pnl_user_details_lock.setVisible(anywheresoftware.b4a.keywords.Common.True);
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_usid = BA.ObjectToString(_iv.getTag());
// The overlay reuses the bitmap already on the tapped card, whether the default, a bundled avatar
// or a fetched picture.
mostCurrent._pnl_user_details_img.setBitmap((android.graphics.Bitmap)(_iv.getBitmap()));
_inf_str = "";
// Cached user info entries are stored as "<usid>>><message>".
if (mostCurrent._inf.IsInitialized() && mostCurrent._inf.getSize()>0) { 
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._inf.getSize()-1);
for (int _i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
_inf_str = BA.ObjectToString(mostCurrent._inf.Get(_i));
// Compares the slice starting at position 1 with length usid.length() + 2 against "<usid>>>". For
// USID 57, a 4-character slice is compared with "57>>", so "570>>…" is not mistaken for 57.
if ((mostCurrent._func._mid(mostCurrent.activityBA,_inf_str,(int) (1),_usid.length()+2)).equals(_usid+">>")) { 
_find2 = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
 };
if (mostCurrent._inf.IsInitialized() && _find2) { 
_city = mostCurrent._func._custompm(mostCurrent.activityBA,_inf_str,"City:","extra:");
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_inf_str,"NkName:","LevelGeneral:")));
// The city check mirrors the state machine: blank or "null" shows the unknown-city caption.
if (_city.trim().length()==0 || _city.toLowerCase().equals("null")) { 
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("شهر : نامشخص"));
 }else {
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence(_city));
 };
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("سطح کل : "+mostCurrent._func._custompm(mostCurrent.activityBA,_inf_str,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("سطح دوره : "+mostCurrent._func._custompm(mostCurrent.activityBA,_inf_str,"LevelWeek:","City:")));
Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_inf_str,"USID:","status:"));
_total = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_inf_str,"TotalGeneral:","WinGeneral:")));
_win = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_inf_str,"WinGeneral:","total:")));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("بازی : "+BA.NumberToString(_total)));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("برد : "+BA.NumberToString(_win)));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("باخت : "+BA.NumberToString((_total-_win))));
 }else {
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence("..."));
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("شهر : نامشخص"));
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("سطح کل : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("سطح دوره : ..."));
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("بازی : ..."));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("برد : ..."));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("باخت : ..."));
// Asks the server for this user's info immediately. The UserInfo reply fills the same labels and
// adds the entry to the cache.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"UserInfoHashCode"+mostCurrent._main._hashcode+"userid"+_usid));
 };
return "";
}
}
