/*
 * Runs the credit-purchase screen on the B4A runtime: the Android lifecycle callbacks forward to
 * processBA, which raises the lowercase event subs further down (activity_create,
 * activity_keypress, jobdone and the WebView events). After the first layout pass,
 * _activity_create draws a payment box whose text and price come from the static _package and
 * _price. Tapping the buy zone runs ResumableSub_start_buy_Click, which opens a gateway page in
 * vwpayment and starts the one-second tm8 connectivity timer. WebViewClient1 events count page
 * loads in _page_change; on reaching the server's get.php page they pass its HTML to _processhtml,
 * which records the outcome in the static _state and finishes the activity.
 */
package idea.online_backgammon;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Static fields are shared by every instance in the process, and the static event subs reach views
 * only through mostCurrent. The lifecycle callbacks therefore check that they belong to the
 * current instance before acting.
 */
public class payment_inapp extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. Every static
	 * sub below dereferences it, so those subs must run only while an instance is current.
	 */
	public static payment_inapp mostCurrent;
	/**
	 * Static so the static WaitForLayout runnable can read it. onCreate resets it to false, and it
	 * becomes true once the root layout has a non-zero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It is passed to that
	 * event as the first-time flag and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view set as content in onCreate. WaitForLayout polls its width to detect the first
	 * layout pass.
	 */
	BALayout layout;
	public static BA processBA;
	/**
	 * Both stay null until afterFirstLayout builds them; onPause returns early while _activity is
	 * null, and onResume skips the resume message while activityBA is null.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem; it stays null when no items are added, which makes
	 * onCreateOptionsMenu return false.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate before setContentView: fullScreen sets FLAG_FULLSCREEN, and includeTitle
	 * false requests FEATURE_NO_TITLE.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes that
     * instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity marked as running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
	
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The ActionBar is reached through reflection, so any lookup failure is only printed and
        // menu building continues.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the whole menu, and none of the stored items are
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu when no items were added.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction exists from API 11 on; the value 1 is
            // MenuItem.SHOW_AS_ACTION_IF_ROOM, and it is applied only to items flagged addToBar.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
					android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so that a click raises "<name>_click" in
			// the lowercase form used for sub lookup.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
		 // 16908332 is android.R.id.home, the ActionBar home button; it is consumed and raised as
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
	    // The hook result is ignored, and the method always returns true so the menu stays
	    // visible.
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
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one stored menu item; it carries the lowercased event name chosen in
	 * onCreateOptionsMenu.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and the click is always reported as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * _activity_create and _activity_resume store this class object in iosv._act_name.
     */
    public static Class<?> getObject() {
		return payment_inapp.class;
	}
	/**
	 * Cached results of subExists; null means the lookup has not been done yet, so it runs once
	 * per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the keypress handling below.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, BACK is deferred through the handler and reported as consumed
			// at once. HandleKeyDelayed then runs _activity_keypress and finishes the activity
			// itself if the handler returns false.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and BACK on older APIs, are handled synchronously. A false result
				// falls through to the default Android handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A handler that returns true, or returns nothing, consumes the key-up.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignores pauses from a stale instance, or from one paused before its first layout created
        // _activity.
        if (_activity == null || this != mostCurrent)
            return;
		// Closes any open message box before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
		BA.LogInfo("** Activity (payment_inapp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
		    BA.LogInfo("** Activity (payment_inapp) Pause event (activity is not paused). **");
        if (payment_inapp.mostCurrent != null)
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays marked as running and mostCurrent keeps pointing
        // at this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a later onCreate does not try to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Set before posting ResumeMessage, because the message compares mostCurrent with the
        // instance it holds.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted instead of raised here, so it runs after onResume returns.
        	// On first creation, afterFirstLayout raises the resume event itself.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Holds the activity weakly so a queued message does not keep a destroyed activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Does nothing if another instance has become current, or if this one is gone, so a
			// stale message cannot resume the wrong screen.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (payment_inapp) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is forwarded to processBA first; the hook then receives only the request and
		// result codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and rebuilds the per-instance view
		// wrappers before activity_create uses them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one event per permission. A grant result of 0 is
        // PackageManager.PERMISSION_GRANTED and is passed as true, and the grants array is read at
        // the same index as the permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
        // Set early so that WaitForLayout and afterFirstLayout accept this instance as the current
        // one.
        mostCurrent = this;
		// processBA is null only on the first create in the process; it is then built once, and
		// the screen density is stored for dip scaling.
		if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.payment_inapp");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
        
		}
        else if (previousOne != null) {
			// On a later create, an older instance that paused without finishing is finished so
			// only one copy of the screen stays alive.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (payment_inapp).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout marks it running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, or Android throws, so both
		// flags are applied here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the shared activity BA until afterFirstLayout replaces it with this instance's
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout posted below acts for this instance even if an earlier
		// instance set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, layout polling starts 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the root layout has been measured and then runs afterFirstLayout exactly once
	 * per onCreate.
	 */
	private static class WaitForLayout implements Runnable 	{
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means no layout pass yet, so the runnable re-posts itself every 5 ms
			// until the view has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params so the root keeps a fixed pixel
			// size, which the percentage-based placement in _activity_create relies on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.payment_inapp");
        
        // Publishes this activity BA to the process BA through a weak reference.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance will create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE hands the runtime objects
        // over before _activity is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.payment_inapp", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals (through the main class), then this screen's globals,
        // then activity_create, because _activity_create uses wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (payment_inapp) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so activity_create sees true on the first creation in the
		// process.
		isFirst = false;
		// activity_create may have finished this instance or let another become current; in that
		// case resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (payment_inapp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu after create on API 11 and later; any reflection failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}

/**
 * Runs the activity_keypress handler either directly or later from the handler queue, storing the
 * key code in kc for the deferred case.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
		public void run() {
            runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A handler that returns true, or returns nothing, consumes the key.
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}

/**
 * Calls initializeProcessGlobals on the app's main class through reflection; any failure is
 * rethrown unchecked and aborts the creation in afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Sent as the market parameter of the purchase URL; _process_globals sets it.
 */
public static String _market = "";
public static String _msgnumber = "";
/**
 * Selects both the offer text in _activity_create and the URL in start_buy; values 0 to 3 have
 * branches, and any other value leaves the text empty and loads no URL.
 */
public static byte _package;
/**
 * Counts loads of pages outside the game server during one purchase attempt. Back-key handling
 * asks a different question once it reaches 4, and status-bar text is blanked once it passes 2.
 */
public static int _page_change;
/**
 * Tracking number taken from the result page in _processhtml, parsed as a double and truncated to
 * long.
 */
public static long _peygiri;
/**
 * Shown on the payment box with no decimal places; inside this class only _process_globals assigns
 * it a new value.
 */
public static int _price;
/**
 * True while the screen is resumed; _activity_pause clears it when the user closes the screen.
 */
public static boolean _run;
/**
 * Becomes true when a loaded URL contains _show_wait_box_link; from then on, _activity_resume
 * shows a non-cancelable wait dialog again.
 */
public static boolean _show_wait_box;
/**
 * Substring matched against loaded URLs. It is empty after _process_globals, and indexOf of an
 * empty string returns 0, so every URL matches until it is changed.
 */
public static String _show_wait_box_link = "";
/**
 * Outcome of the attempt, set in this class to one of "error buy", "dont get result", "accepted
 * this buy" or "broken this buy" before the activity finishes.
 */
public static String _state = "";
/**
 * Full-screen panel with the offer image, texts and two tap zones; back-key handling checks its
 * visibility to decide whether the purchase has started.
 */
public anywheresoftware.b4a.objects.PanelWrapper _payment_box = null;
/**
 * Second full-screen panel with its own status bar and vwpayment2; while it is visible, BACK hides
 * it and shows payment_box again.
 */
public anywheresoftware.b4a.objects.PanelWrapper _rasha_box = null;
public anywheresoftware.b4a.objects.WebViewWrapper _vwpayment2 = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _vwextras2 = null;
public uk.co.martinpearman.b4a.jsinterface.JSInterface _myinterface2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _statusbar2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _statusbar_lbl2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _statusbar_lbl12 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progress1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progress2 = null;
/**
 * WebView for the gateway flow; its URL events go to _vwpayment_overrideurl, and vwextras attaches
 * WebViewClient1 to it.
 */
public anywheresoftware.b4a.objects.WebViewWrapper _vwpayment = null;
public uk.co.martinpearman.b4a.webkit.WebViewExtras _vwextras = null;
public uk.co.martinpearman.b4a.jsinterface.JSInterface _myinterface = null;
/**
 * One-second timer raising tm8_tick; every outcome path disables it before finishing the activity.
 */
public anywheresoftware.b4a.objects.Timer _tm = null;
public anywheresoftware.b4a.phone.Phone.PhoneId _p = null;
public anywheresoftware.b4a.objects.PanelWrapper _statusbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _statusbar_lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _statusbar_lbl1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _lock = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _lbl_scroll = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _lbl_scroll2 = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _koodak_font = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _latin_font = null;
public anywheresoftware.b4a.objects.PanelWrapper _loading_box = null;
/**
 * Created in _globals; results arrive in _jobdone, which checks the job's tag.
 */
public idea.online_backgammon.httpjob _job1 = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Module references declared as fields; the code here reaches main, func and get_price_service
 * through them.
 */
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
public idea.online_backgammon.friends _friends = null;
public idea.online_backgammon.get_price_service _get_price_service = null;
public idea.online_backgammon.help_form _help_form = null;
public idea.online_backgammon.in_group _in_group = null;
public idea.online_backgammon.lock_screen_act _lock_screen_act = null;
public idea.online_backgammon.selectgame _selectgame = null;
public idea.online_backgammon.setting _setting = null;
public idea.online_backgammon.top_user _top_user = null;
public idea.online_backgammon.httputils2service _httputils2service = null;

/**
 * Builds the offer screen: a dimmed background image, then payment_box holding the offer image,
 * two transparent tap zones, an icon, the offer text and the price.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Records this screen as the last one run, and stores its class, in iosv.
idea.online_backgammon.iosv._last_run_activity = "payment_inapp";
idea.online_backgammon.iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._get_price_service.getObject()));
// ARGB(170,0,0,0) is black at alpha 170 of 255, so the background is dimmed to about two thirds.
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (170),(int) (0),(int) (0),(int) (0)));
anywheresoftware.b4a.objects.ImageViewWrapper _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// InitializeSample decodes bg.jpg scaled towards the screen size instead of at full resolution.
_bmp.InitializeSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_img.setBitmap(_bmp.getObject());
mostCurrent._activity.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._koodak_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("koodak.ttf")));
mostCurrent._latin_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("latin.ttf")));
mostCurrent._payment_box.Initialize(mostCurrent.activityBA,"payment_box");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._payment_box.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"payment box.png").getObject()));
// The offer image is a square with sides of 90%y, centred horizontally: left = (100%x − 90%y) / 2.
// For example, on a 1920×1080 screen the side is 972 px and left is (1920 − 972) / 2 = 474.
mostCurrent._payment_box.AddView((android.view.View)(_img.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA))/(double) 2),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
// Texts, icon and tap zones below are placed from this top edge, as percentages of screen height.
int _top = _img.getTop();
anywheresoftware.b4a.objects.PanelWrapper _l = new anywheresoftware.b4a.objects.PanelWrapper();
anywheresoftware.b4a.objects.LabelWrapper _k = new anywheresoftware.b4a.objects.LabelWrapper();
// Transparent zone raising start_buy_Click, placed 48.83%y below the image top and 24.5%y tall.
_l.Initialize(mostCurrent.activityBA,"start_buy");
mostCurrent._payment_box.AddView((android.view.View)(_l.getObject()),_img.getLeft(),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48.83),mostCurrent.activityBA)),_img.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (24.5),mostCurrent.activityBA));
// Initialize on the same wrapper creates a new panel, this one raising rasha_Click; the first
// panel stays in payment_box.
_l.Initialize(mostCurrent.activityBA,"rasha");
mostCurrent._payment_box.AddView((android.view.View)(_l.getObject()),_img.getLeft(),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73.33),mostCurrent.activityBA)),_img.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15.4),mostCurrent.activityBA));
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"payment icon.png").getObject()));
// Icon square of 15%y, placed 70.4%y right of the zone's left edge and level with the offer text.
mostCurrent._payment_box.AddView((android.view.View)(_img.getObject()),(int) (_l.getLeft()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70.4),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
_k.Initialize(mostCurrent.activityBA,"");
_k.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (12),(int) (12),(int) (12)));
_k.setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
// Offer text in the koodak font; one of four fixed texts is chosen by _package.
_k.setTextSize((float) (20));
// Each branch embeds its amount, 20, 50, 100 or 150, matching the -20/-50/-100/-150 app suffixes
// used by start_buy.
if (_package==0) { 
_k.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06CC\u0634 20 \u0627\u0639\u062A\u0628\u0627\u0631 \u0628\u0627\u0632\u06CC"));
 };
if (_package==1) { 
_k.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06CC\u0634 50 \u0627\u0639\u062A\u0628\u0627\u0631 \u0628\u0627\u0632\u06CC"));
 };
if (_package==2) { 
_k.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06CC\u0634 100 \u0627\u0639\u062A\u0628\u0627\u0631 \u0628\u0627\u0632\u06CC"));
 };
if (_package==3) { 
_k.setText(BA.ObjectToCharSequence("\u0627\u0641\u0632\u0627\u06CC\u0634 150 \u0627\u0639\u062A\u0628\u0627\u0631 \u0628\u0627\u0632\u06CC"));
 };
_k.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._payment_box.AddView((android.view.View)(_k.getObject()),(int) (_l.getLeft()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21.4),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (63),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
_price = _price;
_k.Initialize(mostCurrent.activityBA,"");
_k.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (1),(int) (186),(int) (69)));
_k.setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
_k.setTextSize((float) (15));
// Formats _price with no decimal places and appends a fixed suffix.
_k.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_price,(int) (0),(int) (0))+"  \u062A\u0648\u0645\u0627\u0646"));
_k.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.BOTTOM);
mostCurrent._payment_box.AddView((android.view.View)(_k.getObject()),(int) (_l.getLeft()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA)),(int) (_top+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (37.2),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
return "";
}
/**
 * Decides what BACK does at each stage of the purchase; it returns true to keep the screen, or
 * false so that HandleKeyDelayed finishes it.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// If rasha_box is initialized and visible, BACK stops its page, hides it and shows payment_box
// again instead of leaving.
if (mostCurrent._rasha_box.IsInitialized()) { 
if (mostCurrent._rasha_box.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._vwpayment2.StopLoading();
mostCurrent._vwpayment2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._rasha_box.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._payment_box.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// While payment_box is still visible, no purchase has started, so BACK simply finishes without
// setting _state.
if (mostCurrent._payment_box.IsInitialized()) { 
if (mostCurrent._payment_box.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
// After at least 4 outside-page loads, a confirmation is asked first; any answer other than
// POSITIVE consumes the key and keeps the payment page open.
if (_page_change>=4) { 
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u06AF\u0631 \u06AF\u0632\u06CC\u0646\u0647 \u062A\u06A9\u0645\u06CC\u0644 \u062E\u0631\u06CC\u062F \u0631\u0627 \u0627\u0646\u062A\u062E\u0627\u0628 \u06A9\u0631\u062F\u0647 \u0627\u06CC\u062F :\n1. \u0627\u06AF\u0631 \u0647\u0646\u0648\u0632 \u062F\u0631 \u0635\u0641\u062D\u0647 \u062A\u06A9\u0645\u06CC\u0644 \u062E\u0631\u06CC\u062F \u0647\u0633\u062A\u06CC\u062F \u062D\u062A\u0645\u0627 \u0635\u0628\u0631 \u06A9\u0646\u06CC\u062F \u062A\u0627 \u062E\u0631\u06CC\u062F \u062A\u06A9\u0645\u06CC\u0644 \u0648 \u0646\u062A\u06CC\u062C\u0647 \u0622\u0646 \u0645\u0634\u062E\u0635 \u0634\u0648\u062F.\n2. \u0627\u06AF\u0631 \u0628\u0627 \u0635\u0641\u062D\u0647 \u0627\u06CC \u063A\u06CC\u0631 \u0645\u0639\u0645\u0648\u0644 \u0631\u0648\u0628\u0631\u0648 \u0634\u062F\u06CC\u062F \u060C \u0644\u0637\u0641\u0627 \u06AF\u0632\u06CC\u0646\u0647 '\u0628\u0644\u06CC' \u062F\u0631 \u067E\u0627\u06CC\u06CC\u0646 \u0631\u0627 \u0627\u0646\u062A\u062E\u0627\u0628 \u0646\u0645\u0627\u06CC\u06CC\u062F \u060C \u067E\u0633 \u0627\u0632 \u062E\u0631\u0648\u062C \u0628\u0627 \u067E\u06CC\u063A\u0627\u0645\u06CC \u062C\u0647\u062A \u0627\u0633\u062A\u0639\u0644\u0627\u0645 \u062E\u0631\u06CC\u062F \u0634\u0645\u0627 \u0631\u0648\u0628\u0631\u0648 \u062E\u0648\u0627\u0647\u06CC\u062F \u0634\u062F."),BA.ObjectToCharSequence("\u062E\u0631\u0648\u062C"),"\u0628\u0644\u06CC","\u062E\u06CC\u0631","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)!=anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// On a POSITIVE answer, the timer is stopped, _state becomes "dont get result", and the activity
// is told to finish.
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_state = "dont get result";
mostCurrent._activity.Finish();
 };
// Unless an earlier branch returned, a second confirmation is shown; any answer other than
// POSITIVE keeps the page open.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06CC\u0627 \u0627\u0632 \u062E\u0631\u06CC\u062F \u0627\u0639\u062A\u0628\u0627\u0631 \u0645\u0646\u0635\u0631\u0641 \u0634\u062F\u06CC\u062F \u061F"),BA.ObjectToCharSequence("\u062E\u0631\u0648\u062C"),"\u0628\u0644\u06CC","\u062E\u06CC\u0631","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)!=anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// On a POSITIVE answer, _state becomes "error buy"; the false return then makes HandleKeyDelayed
// finish the activity for BACK.
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_state = "error buy";
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// userclosed is true when the activity is finishing; _run stays true for a pause that is only
// temporary.
if (_userclosed==anywheresoftware.b4a.keywords.Common.True) { 
_run = anywheresoftware.b4a.keywords.Common.False;};
return "";
}
public static String  _activity_resume() throws Exception{
idea.online_backgammon.iosv._last_run_activity = "payment_inapp";
idea.online_backgammon.iosv._act_name = getObject();
_run = anywheresoftware.b4a.keywords.Common.True;
// Shows the wait dialog again after the screen returns, if the wait link was seen earlier in this
// instance.
if (_show_wait_box) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062A\u0627 \u062A\u06A9\u0645\u06CC\u0644 \u0646\u0647\u0627\u06CC\u06CC \u062E\u0631\u06CC\u062F \u062E\u0648\u062F \u0627\u0632 \u0645\u062D\u06CC\u0637 \u0628\u0627\u0632\u06CC \u062E\u0627\u0631\u062C \u0646\u0634\u0648\u06CC\u062F..."),false);
 };
return "";
}
public static String  _astreams_newdata(String _buffer) throws Exception{
return "";
}
/**
 * The local mostCurrent hides the static field but holds the same instance. Every wrapper is
 * replaced by a new, uninitialized one, so IsInitialized checks such as the one on rasha_box
 * return false until Initialize runs.
 */
public static String  _globals() throws Exception{
idea.online_backgammon.payment_inapp mostCurrent = payment_inapp.mostCurrent;
_msgnumber = "";
_show_wait_box = false;
mostCurrent._payment_box = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._rasha_box = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._vwpayment2 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._vwextras2 = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._myinterface2 = new uk.co.martinpearman.b4a.jsinterface.JSInterface();
mostCurrent._statusbar2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._statusbar_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._statusbar_lbl12 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._progress1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._progress2 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._vwpayment = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._vwextras = new uk.co.martinpearman.b4a.webkit.WebViewExtras();
mostCurrent._myinterface = new uk.co.martinpearman.b4a.jsinterface.JSInterface();
mostCurrent._tm = new anywheresoftware.b4a.objects.Timer();
mostCurrent._p = new anywheresoftware.b4a.phone.Phone.PhoneId();
mostCurrent._statusbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._statusbar_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._statusbar_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lock = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Page counting starts from zero for each new instance.
_page_change = 0;
mostCurrent._lbl_scroll = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._lbl_scroll2 = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._koodak_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._latin_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._loading_box = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._job1 = new idea.online_backgammon.httpjob();
return "";
}
public static String  _jobdone(idea.online_backgammon.httpjob _j) throws Exception{
// The progress dialog is hidden first, whatever the result.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_j._success) { 
if ((_j._tag).equals("find_serial")) { 
// A successful "find_serial" job with at least 4 trimmed characters has its body split on "<br>",
// and the first part is split on "~%".
if (_j._getstring().trim().length()>=4) { 
String[] _arr1 = new String[(int) (0)];
java.util.Arrays.fill(_arr1,"");
_arr1 = anywheresoftware.b4a.keywords.Common.Regex.Split("<br>",_j._getstring());
String[] _arr2 = new String[(int) (0)];
java.util.Arrays.fill(_arr2,"");
_arr2 = anywheresoftware.b4a.keywords.Common.Regex.Split("~%",_arr1[(int) (0)]);
 }else {
// A shorter body ends the attempt as "error buy".
_state = "error buy";
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 };
 }else {
// A failed job ends the attempt as "dont get result".
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_state = "dont get result";
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Substring with a 1-based start: _mid("abcdef", 2, 3) takes substring(1, 4), giving "bcd". A
 * range past the end throws StringIndexOutOfBoundsException.
 */
public static String  _mid(String _source,int _startpoint,int _count) throws Exception{
if (true) return _source.substring((int) (_startpoint-1),(int) (_startpoint-1+_count));
return "";
}
/**
 * A click event from payment_box finishes the activity without setting _state.
 */
public static String  _payment_box_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, unlike _globals, which runs on every
 * create.
 */
public static String  _process_globals() throws Exception{
_market = "PlayStore";
_run = false;
_show_wait_box_link = "";
_price = 0;
_peygiri = 0L;
_state = "";
_package = 0;
return "";
}
/**
 * Reads the result page HTML delivered by the JavaScript call in _webviewclient1_pagefinished and
 * turns it into _state and _peygiri; every branch hides the progress dialog, stops the timer and
 * finishes the activity.
 */
public static String  _processhtml(String _source) throws Exception{
int _i2 = 0;
String _s = "";
try { 
// A page without "payid=", or one containing exactly "payid=0~%%~|", is treated as an error.
if (_source.contains("payid=") && _source.contains("payid=0~%%~|") == false) { 
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_state = "error buy";
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
// the page carries "payid=<status>~%%~<tracking number>|"
if (_source.contains("payid=") && _source.contains("~%%~") && _source.contains("|")) { 
// The extracted text must split on "~%%~" into exactly two parts: status and tracking number.
_s = mostCurrent._func._custompm(mostCurrent.activityBA,_source,"payid=","|");
String[] _arr = new String[(int) (0)];
java.util.Arrays.fill(_arr,"");
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split("~%%~",_s);
// Any other part count, for example a missing tracking number, ends the attempt as "error buy".
if (_arr.length!=2) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_state = "error buy";
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 }else {
// The status is parsed as a double and truncated: "1" gives 1 and the purchase is accepted, while
// "2" or "0" gives "broken this buy". In both cases the second part becomes _peygiri; "1~%%~12345"
// gives _peygiri 12345.
_i2 = (int)(Double.parseDouble(_arr[(int) (0)]));
if (_i2==1) { 
_peygiri = (long)(Double.parseDouble(_arr[(int) (1)]));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_state = "accepted this buy";
// A confirmed purchase clears the low-credit flag in main before the screen closes.
mostCurrent._main._low_credit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 }else {
_peygiri = (long)(Double.parseDouble(_arr[(int) (1)]));
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_state = "broken this buy";
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 };
 }else {
// Reached when the page lacks "payid=", the separator or the "|" terminator.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_state = "error buy";
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
 } 
       catch (Exception e21) {
			// Any exception, including a NumberFormatException from a non-numeric status or
			// tracking number, is recorded and treated as "error buy".
			processBA.setLastException(e21);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_state = "error buy";
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
 };
return "";
}
public static void  _rasha_click() throws Exception{
// Starts the resumable sub at state 0 with no parent; resume runs steps until one returns.
ResumableSub_rasha_Click rsub = new ResumableSub_rasha_Click(null);
rsub.resume(processBA, null);
}
/**
 * A resumable sub as a state machine: state selects the next step, and a step that sets state and
 * breaks loops back to the switch. catchState names the step that handles an exception in the
 * current try region.
 */
public static class ResumableSub_rasha_Click extends BA.ResumableSub {
public ResumableSub_rasha_Click(idea.online_backgammon.payment_inapp parent) {
this.parent = parent;
}
/**
 * parent is always null here, but parent.mostCurrent still works because mostCurrent is static and
 * Java resolves it by the declared type without reading parent.
 */
idea.online_backgammon.payment_inapp parent;
anywheresoftware.b4a.phone.Phone.Email _message = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.LabelWrapper _loading_lbl = null;
anywheresoftware.b4a.objects.ProgressBarWrapper _loading = null;
anywheresoftware.b4a.agraham.reflection.Reflection _obj = null;

@Override
public void resume(BA processBA, Object[] result) throws Exception{

    // Steps repeat until one returns: at state -1, on an early exit, or after scheduling a Sleep.
    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// With no connection, step 3 shows a toast and ends the sub.
if (parent.mostCurrent._func._isconnected(parent.mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06CC \u0645\u0634\u0627\u0647\u062F\u0647 \u0627\u06CC\u0646 \u0628\u062E\u0634 \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0645\u062A\u0635\u0644 \u0634\u0648\u06CC\u062F!"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
if (true) break;

case 4:
//try
this.state = 9;
// An exception in step 6 jumps to step 8 instead of escaping.
this.catchState = 8;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 9;
this.catchState = 8;
_message = new anywheresoftware.b4a.phone.Phone.Email();
// The subject ends with main's username, trimmed, so that the request can be matched to the
// account.
_message.Subject = "\u0645\u0634\u06A9\u0644 \u062F\u0631 \u0627\u0641\u0632\u0627\u06CC\u0634 \u0627\u0639\u062A\u0628\u0627\u0631 (\u062A\u062E\u062A\u0647 \u0646\u0631\u062F \u0622\u0646\u0644\u0627\u06CC\u0646):"+parent.mostCurrent._main._username.trim();
_message.To.Add("support@mail.example");
// If no activity can handle the email intent, the exception leads to step 8.
anywheresoftware.b4a.keywords.Common.StartActivity(payment_inapp.processBA,(Object)(_message.GetIntent()));
if (true) break;

case 8:
//C
this.state = 9;
this.catchState = 0;
// Shown asynchronously; the sub continues without waiting for the dialog.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0627\u06CC\u0645\u06CC\u0644 \u0641\u0639\u0627\u0644\u06CC \u06CC\u0627\u0641\u062A \u0646\u0634\u062F!\n\u062F\u0631\u062E\u0648\u0627\u0633\u062A \u062E\u0648\u062F \u0631\u0627 \u0628\u0647 \u0622\u062F\u0631\u0633 \u0632\u06CC\u0631 \u0627\u0631\u0633\u0627\u0644 \u0646\u0645\u0627\u06CC\u06CC\u062F:\nsupport@mail.example"),BA.ObjectToCharSequence("\u062E\u0637\u0627"),"\u062A\u0627\u06CC\u06CC\u062F","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),payment_inapp.processBA,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 9:
//C
this.state = 10;
this.catchState = 0;
// Both the email path and the failure path end the sub here.
if (true) return ;
if (true) break;

case 10:
//if
this.state = 19;
if (parent.mostCurrent._rasha_box.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
parent.mostCurrent._rasha_box.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._rasha_box.setTag((Object)(0));
parent.mostCurrent._rasha_box.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._rasha_box.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA));
parent.mostCurrent._statusbar2.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (111),(int) (1),(int) (18)));
parent.mostCurrent._rasha_box.AddView((android.view.View)(parent.mostCurrent._statusbar2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent.mostCurrent._statusbar_lbl2.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar_lbl2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._statusbar_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
parent.mostCurrent._statusbar_lbl2.setTypeface((android.graphics.Typeface)(parent.mostCurrent._latin_font.getObject()));
parent.mostCurrent._statusbar_lbl2.setTextSize((float) (15));
parent.mostCurrent._statusbar_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
parent.mostCurrent._statusbar_lbl12.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar_lbl12.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
parent.mostCurrent._statusbar2.AddView((android.view.View)(parent.mostCurrent._statusbar_lbl12.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._statusbar_lbl12.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar_lbl12.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._statusbar2.AddView((android.view.View)(parent.mostCurrent._statusbar_lbl12.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._statusbar_lbl12.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar_lbl12.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._statusbar2.AddView((android.view.View)(parent.mostCurrent._statusbar_lbl12.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (39)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._lbl_scroll2.Initialize(parent.mostCurrent.activityBA,(int) (0),"lbl_scroll2");
parent.mostCurrent._statusbar2.AddView((android.view.View)(parent.mostCurrent._lbl_scroll2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._lbl_scroll2.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
if (true) break;

case 13:
//try
this.state = 18;
this.catchState = 17;
this.state = 15;
if (true) break;

case 15:
//C
this.state = 18;
this.catchState = 17;
parent.mostCurrent._lbl_scroll2.getPanel().AddView((android.view.View)(parent.mostCurrent._statusbar_lbl2.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (400),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(parent.mostCurrent._lbl_scroll2.getObject());
_r.RunMethod2("setHorizontalScrollBarEnabled","false","java.lang.boolean");
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
if (true) break;

case 17:
//C
this.state = 18;
this.catchState = 0;
if (true) break;

case 18:
//C
this.state = 19;
this.catchState = 0;
parent.mostCurrent._progress2.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._progress2.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._statusbar2.AddView((android.view.View)(parent.mostCurrent._progress2.getObject()),(int) (parent.mostCurrent._lbl_scroll2.getLeft()+parent.mostCurrent._lbl_scroll2.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._loading_box.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._rasha_box.AddView((android.view.View)(parent.mostCurrent._loading_box.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),parent.mostCurrent.activityBA));
_loading_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_loading_lbl.Initialize(parent.mostCurrent.activityBA,"");
_loading_lbl.setTextSize((float) (15));
_loading_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_loading_lbl.setText(BA.ObjectToCharSequence("\u062F\u0631 \u062D\u0627\u0644 \u0628\u0627\u0631\u06AF\u0632\u0627\u0631\u06CC \u0635\u0641\u062D\u0647 \u062A\u0627\u06CC\u06CC\u062F\u06CC\u0647 \u0631\u0627\u0634\u0627 \u067E\u0631\u062F\u0627\u062E\u062A..."));
_loading_lbl.setTypeface((android.graphics.Typeface)(parent.mostCurrent._koodak_font.getObject()));
_loading_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
parent.mostCurrent._loading_box.AddView((android.view.View)(_loading_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),parent.mostCurrent.activityBA));
_loading = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_loading.Initialize(parent.mostCurrent.activityBA,"");
_loading.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._loading_box.AddView((android.view.View)(_loading.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA));
parent.mostCurrent._vwpayment2.Initialize(parent.mostCurrent.activityBA,"vwPayment2");
parent.mostCurrent._vwpayment2.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._rasha_box.AddView((android.view.View)(parent.mostCurrent._vwpayment2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
uk.co.martinpearman.b4a.jsinterface.JSInterface.addJSInterface(payment_inapp.processBA,parent.mostCurrent._vwpayment2.getObject(),"B4A");
parent.mostCurrent._vwextras2.AddJavascriptInterface(parent.mostCurrent._vwpayment2.getObject(),"B4A");
parent.mostCurrent._vwpayment2.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 19:
//if
this.state = 28;
if (parent.mostCurrent._rasha_box.getTag().equals((Object)(0))) { 
this.state = 21;
}if (true) break;

case 21:
//C
this.state = 22;
parent.mostCurrent._vwpayment2.LoadUrl("http://www.app-server.example/rasha.html&rnd="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (-65534),(int) (65534))));
parent.mostCurrent._statusbar_lbl2.setText(BA.ObjectToCharSequence(" http://www.app-server.example/rasha.html"));
if (true) break;

case 22:
//try
this.state = 27;
this.catchState = 26;
this.state = 24;
if (true) break;

case 24:
//C
this.state = 27;
this.catchState = 26;
parent.mostCurrent._statusbar_lbl2.setWidth((int) (-2));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 29;
return;
case 29:
//C
this.state = 27;
_obj = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj.Target = (Object)(parent.mostCurrent._statusbar_lbl2.getObject());
parent.mostCurrent._statusbar_lbl2.setWidth((int) (BA.ObjectToNumber(_obj.RunMethod("getWidth"))));
parent.mostCurrent._lbl_scroll2.getPanel().setWidth(parent.mostCurrent._statusbar_lbl2.getWidth());
if (true) break;

case 26:
//C
this.state = 27;
this.catchState = 0;
if (true) break;

case 27:
//C
this.state = 28;
this.catchState = 0;
if (true) break;

case 28:
//C
this.state = -1;
parent.mostCurrent._loading_box.setVisible(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._rasha_box.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;

            }
}
catch (Exception e) {
// With catchState 0, the exception is outside any try region and propagates. Otherwise the sub
// jumps to the catch step and records the exception with setLastException.
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
payment_inapp.processBA.setLastException(e);}
}
        }
    }
}
public static void  _start_buy_click() throws Exception{
// Starts the purchase flow at state 0; it pauses once at the Sleep in step 7 and continues in step
// 35.
ResumableSub_start_buy_Click rsub = new ResumableSub_start_buy_Click(null);
rsub.resume(processBA, null);
}
/**
 * Same state-machine structure as rasha_Click; the steps build the gateway browser, measure the
 * status label, and then load one URL chosen by _package.
 */
public static class ResumableSub_start_buy_Click extends BA.ResumableSub {
public ResumableSub_start_buy_Click(idea.online_backgammon.payment_inapp parent) {
this.parent = parent;
}
/**
 * parent is null; parent.mostCurrent reads the static field.
 */
idea.online_backgammon.payment_inapp parent;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
uk.co.martinpearman.b4a.webkit.DefaultWebViewClient _webviewclient1 = null;
uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface _javascriptinterface1 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _obj = null;

@Override
public void resume(BA processBA, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// Each attempt starts its outside-page count from zero, so the back-key threshold of 4 applies per
// attempt.
payment_inapp._page_change = (int) (0);
if (true) break;

case 1:
//if
this.state = 4;
// With no connection, a toast is shown and the sub ends before any view is built.
if (parent.mostCurrent._func._isconnected(parent.mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06CC \u062E\u0631\u06CC\u062F \u0627\u0639\u062A\u0628\u0627\u0631 \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0645\u062A\u0635\u0644 \u0634\u0648\u06CC\u062F!"),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
if (true) break;

case 4:
//C
this.state = 5;
// Switches from the offer screen to a black browser screen and hides payment_box, so back-key
// handling now treats the purchase as started.
parent.mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._payment_box.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Ticks every 1000 ms and raises tm8_tick, which ends the attempt if the connection drops.
parent.mostCurrent._tm.Initialize(payment_inapp.processBA,"tm8",(long) (1000));
parent.mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._statusbar.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (111),(int) (1),(int) (18)));
// Status bar 40 dip tall across the top; the WebView below starts at 40 dip.
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._statusbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
parent.mostCurrent._statusbar_lbl.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._statusbar_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
parent.mostCurrent._statusbar_lbl.setTypeface((android.graphics.Typeface)(parent.mostCurrent._latin_font.getObject()));
parent.mostCurrent._statusbar_lbl.setTextSize((float) (15));
parent.mostCurrent._statusbar_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT | anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
parent.mostCurrent._statusbar_lbl1.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
// One wrapper builds three views in turn: a light grey strip inset 10 dip, a white strip from 41
// dip, and a 1-dip black divider at 39 dip. The wrapper keeps pointing at the divider.
parent.mostCurrent._statusbar.AddView((android.view.View)(parent.mostCurrent._statusbar_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._statusbar_lbl1.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent.mostCurrent._statusbar.AddView((android.view.View)(parent.mostCurrent._statusbar_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (41)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._statusbar_lbl1.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._statusbar_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
parent.mostCurrent._statusbar.AddView((android.view.View)(parent.mostCurrent._statusbar_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (39)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._lbl_scroll.Initialize(parent.mostCurrent.activityBA,(int) (0),"lbl_scroll");
// The scroll view starts at 45 dip and is 100%x − 93dip wide. At density 3 on a 1080 px screen
// that is 135 px to 936 px, leaving room for the 28-dip progress icon placed 5 dip after it: 951
// to 1035 px.
parent.mostCurrent._statusbar.AddView((android.view.View)(parent.mostCurrent._lbl_scroll.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._lbl_scroll.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The label starts at 400%x wide so a long URL fits before its real width is measured.
parent.mostCurrent._lbl_scroll.getPanel().AddView((android.view.View)(parent.mostCurrent._statusbar_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (400),parent.mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(parent.mostCurrent._lbl_scroll.getObject());
// Hides the scroll bar; overscroll mode 2 is View.OVER_SCROLL_NEVER.
_r.RunMethod2("setHorizontalScrollBarEnabled","false","java.lang.boolean");
_r.RunMethod2("setOverScrollMode",BA.NumberToString(2),"java.lang.int");
parent.mostCurrent._lock.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._lock.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
parent.mostCurrent._lock.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lock.png").getObject()));
parent.mostCurrent._statusbar.AddView((android.view.View)(parent.mostCurrent._lock.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
parent.mostCurrent._progress1.Initialize(parent.mostCurrent.activityBA,"");
parent.mostCurrent._progress1.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._statusbar.AddView((android.view.View)(parent.mostCurrent._progress1.getObject()),(int) (parent.mostCurrent._lbl_scroll.getLeft()+parent.mostCurrent._lbl_scroll.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
// The event prefix vwPayment routes URL events to _vwpayment_overrideurl.
parent.mostCurrent._vwpayment.Initialize(parent.mostCurrent.activityBA,"vwPayment");
parent.mostCurrent._vwpayment.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
parent.mostCurrent._vwpayment.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._activity.AddView((android.view.View)(parent.mostCurrent._vwpayment.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),parent.mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
// vwextras wraps the same WebView; its WebViewClient1 raises the _webviewclient1_* events, and the
// "B4A" interface lets page scripts call subs, as the execJS in _webviewclient1_pagefinished does.
parent.mostCurrent._vwextras.Initialize(parent.mostCurrent._vwpayment.getObject());
parent.mostCurrent._vwextras.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
_webviewclient1 = new uk.co.martinpearman.b4a.webkit.DefaultWebViewClient();
_webviewclient1.Initialize(parent.mostCurrent.activityBA,"WebViewClient1");
parent.mostCurrent._vwextras.SetWebViewClient(_webviewclient1.getObject());
_javascriptinterface1 = new uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface();
_javascriptinterface1.Initialize(parent.mostCurrent.activityBA);
parent.mostCurrent._vwextras.AddJavascriptInterface(_javascriptinterface1,"B4A");
parent.mostCurrent._statusbar_lbl.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06A9\u0645\u06CC \u0635\u0628\u0631 \u06A9\u0646\u06CC\u062F"));
if (true) break;

case 5:
//C
this.state = 10;
this.catchState = 9;
this.state = 7;
if (true) break;

case 7:
//C
this.state = 10;
this.catchState = 9;
// Width -2 is WRAP_CONTENT; Sleep(0) yields so a layout pass can size the label before step 35
// reads it.
parent.mostCurrent._statusbar_lbl.setWidth((int) (-2));
anywheresoftware.b4a.keywords.Common.Sleep(parent.mostCurrent.activityBA,this,(int) (0));
this.state = 35;
return;
case 35:
//C
this.state = 10;
_obj = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj.Target = (Object)(parent.mostCurrent._statusbar_lbl.getObject());
// The panel gets the label's measured width, so the scroll range matches the text.
parent.mostCurrent._statusbar_lbl.setWidth((int) (BA.ObjectToNumber(_obj.RunMethod("getWidth"))));
parent.mostCurrent._lbl_scroll.getPanel().setWidth(parent.mostCurrent._statusbar_lbl.getWidth());
 if (true) break;

case 9:
//C
this.state = 10;
// A failed measurement is ignored, and the flow continues to step 10.
this.catchState = 0;
 if (true) break;

case 10:
//C
this.state = 11;
this.catchState = 0;
// This message box is modal, so the loading dialog appears only after the user confirms. That
// dialog is cancelable and is hidden in _webviewclient1_pagefinished.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062C\u0647\u062A \u062F\u0631\u06CC\u0627\u0641\u062A \u0631\u0633\u06CC\u062F \u062E\u0631\u06CC\u062F \u060C \u0627\u06CC\u0645\u06CC\u0644 \u062E\u0648\u062F \u0631\u0627 \u062F\u0631 \u0635\u0641\u062D\u0647 \u062F\u0631\u06AF\u0627\u0647 \u0628\u0627\u0646\u06A9 \u0648\u0627\u0631\u062F \u0646\u0645\u0627\u06CC\u06CC\u062F."),BA.ObjectToCharSequence(""),"\u062A\u0627\u06CC\u06CC\u062F","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),parent.mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence("\u062F\u0631 \u062D\u0627\u0644 \u0627\u062A\u0635\u0627\u0644 \u0628\u0647 \u062F\u0631\u06AF\u0627\u0647 \u067E\u0631\u062F\u0627\u062E\u062A..."),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 11:
//if
this.state = 16;
// Each of the four steps loads its URL only when _package matches. All four send cost=95000 and
// differ in the app suffix; for example, _package 2 sends "<package name>-100".
if (payment_inapp._package==0) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 16;
// A random number from Rnd(-65534, 65534) is appended, so repeated attempts request different
// URLs.
parent.mostCurrent._vwextras.LoadUrl("http://www.app-server.example/apps_data/app2/send.php?cost=95000&app="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"-20&username="+parent.mostCurrent._main._username+"&market="+payment_inapp._market+"&rnd="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (-65534),(int) (65534))));
 if (true) break;

case 16:
//C
this.state = 17;
;
if (true) break;

case 17:
//if
this.state = 22;
if (payment_inapp._package==1) { 
this.state = 19;
}if (true) break;

case 19:
//C
this.state = 22;
parent.mostCurrent._vwextras.LoadUrl("http://www.app-server.example/apps_data/app2/send.php?cost=95000&app="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"-50&username="+parent.mostCurrent._main._username+"&market="+payment_inapp._market+"&rnd="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (-65534),(int) (65534))));
 if (true) break;

case 22:
//C
this.state = 23;
;
if (true) break;

case 23:
//if
this.state = 28;
if (payment_inapp._package==2) { 
this.state = 25;
}if (true) break;

case 25:
//C
this.state = 28;
parent.mostCurrent._vwextras.LoadUrl("http://www.app-server.example/apps_data/app2/send.php?cost=95000&app="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"-100&username="+parent.mostCurrent._main._username+"&market="+payment_inapp._market+"&rnd="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (-65534),(int) (65534))));
 if (true) break;

case 28:
//C
this.state = 29;
;
if (true) break;

case 29:
//if
this.state = 34;
if (payment_inapp._package==3) { 
this.state = 31;
}if (true) break;

case 31:
//C
this.state = 34;
parent.mostCurrent._vwextras.LoadUrl("http://www.app-server.example/apps_data/app2/send.php?cost=95000&app="+anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"-150&username="+parent.mostCurrent._main._username+"&market="+payment_inapp._market+"&rnd="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (-65534),(int) (65534))));
 if (true) break;

case 34:
//C
this.state = -1;
;
if (true) break;

            }
}
catch (Exception e) {
if (this.catchState == 0)
    throw e;
else {
    this.state = this.catchState;
payment_inapp.processBA.setLastException(e);}
}
        }
    }
}
public static String  _tm8_tick() throws Exception{
// Checked every second while the purchase runs; losing the connection ends the attempt as "error
// buy" after a modal message.
if (mostCurrent._func._isconnected(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_state = "error buy";
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06CC \u062E\u0631\u06CC\u062F \u0627\u0639\u062A\u0628\u0627\u0631 \u0628\u0647 \u0627\u06CC\u0646\u062A\u0631\u0646\u062A \u0645\u062A\u0635\u0644 \u0634\u0648\u06CC\u062F."),BA.ObjectToCharSequence("\u062E\u0637\u0627"),"\u062A\u0627\u06CC\u06CC\u062F","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Runs for each URL the payment WebView is about to load; it updates the status bar and returns
 * false, so the WebView loads the URL itself.
 */
public static boolean  _vwpayment_overrideurl(String _url) throws Exception{
try { 
if (_show_wait_box==anywheresoftware.b4a.keywords.Common.False) { 
// The wait dialog is shown once per instance, the first time a URL contains _show_wait_box_link.
// With the link empty, indexOf returns 0, so the first URL triggers it.
if (_url.indexOf(_show_wait_box_link)>-1) { 
_show_wait_box = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06A9\u0645\u06CC \u0635\u0628\u0631 \u06A9\u0646\u06CC\u062F..."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// The scroll view narrows to 100%x − 93dip while loading so the progress icon fits;
// _webviewclient1_pagefinished widens it to 100%x − 55dip after hiding the icon.
mostCurrent._lbl_scroll.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (93))));
mostCurrent._progress1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._statusbar_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (400),mostCurrent.activityBA)));
// URLs outside the game server are shown unless they contain zarinpal.com. Game-server URLs blank
// the label once more than 2 outside pages have loaded.
if (_url.indexOf("app-server.example")==-1) { 
if (_url.contains("zarinpal.com")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._statusbar_lbl.setText(BA.ObjectToCharSequence(_url));
 };
 }else {
if (_page_change>2) { 
mostCurrent._statusbar_lbl.setText(BA.ObjectToCharSequence(""));
 };
 };
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(mostCurrent._activity.getObject()));
// Shrinks the 400%x label to the measured text width so the scroll view scrolls exactly over the
// URL.
mostCurrent._statusbar_lbl.setWidth((int) (_c.MeasureStringWidth(mostCurrent._statusbar_lbl.getText(),mostCurrent._statusbar_lbl.getTypeface(),mostCurrent._statusbar_lbl.getTextSize())));
mostCurrent._lbl_scroll.getPanel().setWidth(mostCurrent._statusbar_lbl.getWidth());
 } 
       catch (Exception e35) {
			// Status-bar errors are recorded but do not stop the page load.
			processBA.setLastException(e35);
 };
return false;
}
/**
 * Status-bar update for the second WebView; it shows every URL with a leading space and returns
 * false, so loading continues.
 */
public static boolean  _vwpayment2_overrideurl(String _url) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try { 
mostCurrent._lbl_scroll2.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58))));
mostCurrent._progress2.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._statusbar_lbl2.setText(BA.ObjectToCharSequence(" "+_url));
mostCurrent._statusbar_lbl2.setWidth((int) (-2));
// DoEvents lets the WRAP_CONTENT width take effect before getWidth is read through reflection.
anywheresoftware.b4a.keywords.Common.DoEvents();
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._statusbar_lbl2.getObject());
mostCurrent._statusbar_lbl2.setWidth((int) (BA.ObjectToNumber(_r.RunMethod("getWidth"))));
mostCurrent._lbl_scroll2.getPanel().setWidth(mostCurrent._statusbar_lbl2.getWidth());
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
 };
return false;
}
public static boolean  _webviewclient1_overrideurl(String _url) throws Exception{
// When the flow reaches get.php, the browser is hidden and the background turned white before that
// page loads. Loading still continues, so _webviewclient1_pagefinished can read the page.
if (_url.indexOf("app-server.example/apps_data/app2/get.php")>-1) { 
mostCurrent._vwpayment.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vwextras.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
return false;
}
/**
 * Runs after each page loads: it updates the status bar, counts outside pages, shows the wait
 * dialog when the link matches, and sends the get.php page's HTML to _processhtml.
 */
public static String  _webviewclient1_pagefinished(String _url) throws Exception{
try { 
mostCurrent._lbl_scroll.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))));
mostCurrent._progress1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._statusbar_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (400),mostCurrent.activityBA)));
// An empty URL ends the attempt as "error buy" before anything else.
if (_url.trim().length()==0) { 
_state = "error buy";
mostCurrent._tm.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
if (true) return "";
 };
// Hides the loading dialog shown by start_buy once the first page has finished.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (_url.indexOf("app-server.example")==-1) { 
if (_url.contains("zarinpal.com")==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._statusbar_lbl.setText(BA.ObjectToCharSequence(_url));
 };
// Only pages outside the game server are counted. After the 4th such page, BACK asks the first
// confirmation in _activity_keypress.
_page_change = (int) (_page_change+1);
// The WebView is set again to 40 dip from the top, filling the rest of the screen, on both
// branches.
mostCurrent._vwpayment.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vwpayment.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
 }else {
if (_page_change>2) { 
mostCurrent._statusbar_lbl.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._vwpayment.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._vwpayment.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
 };
try { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(mostCurrent._activity.getObject()));
// Same width measurement as in _vwpayment_overrideurl; a failure here is recorded and the
// remaining steps still run.
mostCurrent._statusbar_lbl.setWidth((int) (_c.MeasureStringWidth(mostCurrent._statusbar_lbl.getText(),mostCurrent._statusbar_lbl.getTypeface(),mostCurrent._statusbar_lbl.getTextSize())));
mostCurrent._lbl_scroll.getPanel().setWidth(mostCurrent._statusbar_lbl.getWidth());
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
 };
if (_show_wait_box==anywheresoftware.b4a.keywords.Common.False) { 
if (_url.indexOf(_show_wait_box_link)>-1) { 
_show_wait_box = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u062A\u0627 \u062A\u06A9\u0645\u06CC\u0644 \u0646\u0647\u0627\u06CC\u06CC \u062E\u0631\u06CC\u062F \u062E\u0648\u062F \u0627\u0632 \u0645\u062D\u06CC\u0637 \u0628\u0627\u0632\u06CC \u062E\u0627\u0631\u062C \u0646\u0634\u0648\u06CC\u062F..."),anywheresoftware.b4a.keywords.Common.False);
 };
 };
// The get.php page carries the result; the WebView is hidden and DoEvents lets the screen redraw
// before the script runs.
if (_url.indexOf("app-server.example/apps_data/app2/get.php")>-1) { 
mostCurrent._vwpayment.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._vwextras.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// hands the result page's HTML to processHTML
uk.co.martinpearman.b4a.jsinterface.JSInterface.execJS(mostCurrent._vwpayment.getObject(),"B4A.CallSub('processHTML', true, document.documentElement.outerHTML)");
 };
 } 
       catch (Exception e40) {
			processBA.setLastException(e40);
 };
return "";
}
public static String  _webviewclient1_receivedsslerror(uk.co.martinpearman.b4a.webkit.SslErrorHandler _handler,uk.co.martinpearman.b4a.net.http.SslError _error) throws Exception{
// switchObjectToInt returns the index of the primary error in the list (4, 1, 2, 5, 6, 0, 3). For
// example, error 3 gives index 6 and logs SSL_UNTRUSTED, while an unlisted value gives -1 and logs
// nothing.
switch (BA.switchObjectToInt(_error.GetPrimaryError(),4,1,2,5,6,0,3)) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("238600710","SSL_DATE_INVALID",0);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("238600712","SSL_EXPIRED",0);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("238600714","SSL_IDMISMATCH",0);
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.LogImpl("238600716","SSL_INVALID",0);
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.LogImpl("238600718","SSL_MAX_ERROR",0);
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.LogImpl("238600720","SSL_NOTYETVALID",0);
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.LogImpl("238600722","SSL_UNTRUSTED",0);
 break; }
}
;
// only the game server and the payment gateways may go on despite the error
if (_error.GetUrl().contains("app-server.example")==anywheresoftware.b4a.keywords.Common.False && _error.GetUrl().contains("shaparak.ir")==anywheresoftware.b4a.keywords.Common.False && _error.GetUrl().contains("zarinpal.com")==anywheresoftware.b4a.keywords.Common.False && _error.GetUrl().contains("zibal.ir")==anywheresoftware.b4a.keywords.Common.False) { 
// A URL containing none of the four host substrings has its load cancelled.
_handler.Cancel();
 }else {
// A URL containing any of them continues loading despite the certificate error.
_handler.Proceed();
 };
return "";
}
}
