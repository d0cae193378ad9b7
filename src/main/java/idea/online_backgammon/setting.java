/*
 * Runs a settings screen where the player picks a main-menu style, a checker-moving style, a
 * checker image and a board image, and stores those four choices as lines of the internal file
 * setting.res. The Android lifecycle methods forward to a BA event dispatcher, which calls the
 * static underscore handlers by event name. onCreate waits for the first layout pass; then the
 * globals event resets the view fields, and activity_create builds the screen through
 * create_setting. The static mostCurrent field links the static handlers to the live instance, so
 * they only work while an instance is current. Each radio or arrow click updates static state and
 * rewrites the file at once through btn_save_click, and the back key returns to the menu activity.
 */
package idea.online_backgammon;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity that implements B4AActivity so the BA runtime can reach its layout, menu items and
 * handlers; one process-wide processBA and one per-instance activityBA carry all events.
 */
public class setting extends Activity implements B4AActivity{
	/**
	 * Instance the static handlers work on. onCreate and onResume set it; onPause clears it unless
	 * dontPause is set, so a handler that fires while the screen is paused finds null here.
	 */
	public static setting mostCurrent;
	/**
	 * Static flag that stops WaitForLayout from running the create sequence twice; onCreate resets
	 * it to false for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the process raises its first activity_create. It is passed to that event as
	 * FirstTime, and it limits the shell-mode SHELL event to one raise.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher built by the first onCreate and kept in a static field, so later
	 * instances reuse its loaded handler subs. Almost every lifecycle method dereferences it, so
	 * onCreate must run before any of them.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to the layout. It stays null until afterFirstLayout runs, and
	 * onResume uses that to tell a fresh create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and read by onCreateOptionsMenu; while it is null no options menu is
     * offered.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Fixed at compile time; onCreate reads this flag and includeTitle to drop the title bar and
	 * go full screen before any content view is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak handle on an instance that paused without finishing. The next onCreate finishes it, so
     * at most one older copy lingers, and onDestroy clears the handle.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime marked active and
     * keeps mostCurrent pointing at this instance.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for activity_keyup and, on the next field, activity_keypress;
     * each stays null until the first matching key event, so each lookup runs once per instance.
     */
    private Boolean onKeyUpSubExist = null;
    private Boolean onKeySubExist = null;
	
	/**
	 * Registers this instance as current, builds or reuses processBA, sets the window features and
	 * an empty BALayout, then hands off to WaitForLayout. The BA create events are not raised
	 * here; they wait until the layout has a real size.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance in the process builds processBA and loads the handler subs from
        // this class; it also records the display density that BALayout scales by.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.setting");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
        // The runtime counts as paused until afterFirstLayout has raised activity_create and is
        // about to raise activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, so these two blocks have to
		// come before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // Drops the previous instance's activityBA reference; afterFirstLayout publishes the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		// BALayout becomes the content root; views that create_setting adds through the activity
		// wrapper end up inside it.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset per instance, so a flag left true by an earlier instance does not make the new
		// WaitForLayout return early.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // startFromActivity receives the same WaitForLayout; only when it returns true does this
        // method post it itself, after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the layout every 5 ms until it has a nonzero width, then runs afterFirstLayout once on
	 * whichever instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
            // Stops when the create sequence already ran or no instance is current, for example
            // after a pause during the wait.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
			// A width of zero means no layout pass has happened yet; the runnable reposts itself
			// and checks again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured height and width into the layout params, pinning the root to its
			// first measured size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA and ActivityWrapper, resets globals, then raises activity_create
	 * and activity_resume in that order. It returns at once if another instance became current
	 * while the layout wait ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.setting");
        
        // Published through the shared process BA as a weak reference, replacing the null that
        // onCreate stored.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for each new instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // The wrapper uses the event prefix "activity", which is why the handlers here are named
        // activity_create, activity_keypress and so on.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event (first create only) and a CREATE event carrying both BA
        // objects are raised first, and the activity wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.setting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized by reflection through the main class, then the globals
        // event runs _globals to reset every view field; both must come before activity_create,
        // whose handler uses those fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create reaches _activity_create with isFirst; the flag turns false right after,
        // so every later instance passes false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler can start another activity or finish this one; if this instance is no
		// longer current, the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection; any
        // failure is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Appends in call order; onCreateOptionsMenu adds the items to the menu in that same order.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick handler exists,
	 * lets a hook claim the menu, then adds menuItems. It returns false when there are no items,
	 * which tells the platform to show no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // ActionBar is reached by reflection; any exception is printed and the rest of the
            // menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu, and none of the items below are added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Items are added by title only, without ids; their clicks reach the listener set below
		// rather than a switch on ids.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar get setShowAsAction, and only on API 11 or
                    // later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the BA locale and the listener appends _click, so
			// an item whose eventName is Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 /**
  * A selected item with id 16908332 raises activity_actionbarhomeclick and consumes the selection;
  * any other id goes to the default handling.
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
 * Lets the hook see the menu, then reports it as ready to show whatever the hook did.
 */
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Forwards to the onstart hook after the platform call; onStop does the same for onstop.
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
     * Raises activity_windowfocuschanged with the new focus state, only when such a handler
     * exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Listener bound to one menu item; it keeps the lowercased event name given at construction.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender, and returning true marks the click as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class object that names this screen; _recon stores it in iosv._act_name.
     */
    public static Class<?> getObject() {
		return setting.class;
	}
    /**
     * Runs the activity_keypress handler for one key code, either posted to the main handler or
     * called inline by onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
    	int keyCode;
    	public void run() {
    		runDirectly(keyCode);
    	}
    	public boolean runDirectly(int keyCode) {
            // The handler result decides the outcome. Null or true consumes the key; false on the
            // back key finishes this activity and consumes it; false on any other key returns
            // false so onKeyDown can pass the key on. _activity_keypress returns false, so a back
            // press in this path also reaches finish().
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
    		if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
    	}
    	
    }
	/**
	 * A hook may consume the key first. Otherwise, when activity_keypress exists, back is posted
	 * to run later on API 18 and up, and every other key runs inline.
	 */
	@Override
 	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// subExists is checked once and cached for later key events of this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// On API 18 and later the back key runs on a later message and is reported
				// consumed right away, so super.onKeyDown is not reached for it here.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older APIs, run inline so a false result can fall
				// through to super.onKeyDown.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				if (hk.runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Same pattern as onKeyDown for activity_keyup, without the delayed path: a null or true
	 * result from the handler consumes the key, false falls through.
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
	 * Stores the new intent so later getIntent calls see it, then notifies the hook.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only the current, fully created instance reports a pause. The order matters: open dialogs
     * are dismissed, activity_pause is raised with the finishing flag, and only then is the
     * runtime marked paused and mostCurrent cleared.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout, so a pause during the layout wait raises no
        // events at all.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause set, the instance stays current and the runtime stays active even though
        // the platform paused it.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        // Reset so later dialogs are not treated as being dismissed.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
        
	}

	/**
	 * Clears previousOne whichever instance is being destroyed, then notifies the hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this the current instance again and, once the create sequence has run, posts a
     * ResumeMessage so activity_resume fires after the platform's own resume returns.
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
     * Holds the resumed instance weakly; when run, it unpauses the runtime and raises
     * activity_resume only if that instance is still current, so a resume overtaken by a pause or
     * by another instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Identity check against the weak reference; a collected instance yields null, which
			// never matches a non-null mostCurrent.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting) Resume **");
		    if (mostCurrent != null)
		    	processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);

		}
    }
	/**
	 * Hands the result to processBA; the hook then gets only the request and result codes, not the
	 * intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        
	}
	/**
	 * Raises the globals event, which runs _globals to give each view field a fresh wrapper.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, pairing its name with whether its
 * grant result equals 0, the platform's granted value. grantResults must be at least as long as
 * permissions.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
            
}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Scroll view filling the whole activity; its inner panel holds pnl_setting and is resized at the
 * end of create_setting so the content can scroll.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _scr = null;
/**
 * Root panel of the settings content. create_setting builds it only while it is uninitialized and
 * keeps it hidden until the arrows have been clamped.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_setting = null;
/**
 * Holds the first two sections: their headings, option labels and radio images; its height is set
 * to the bottom of txt2.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl_texts = null;
/**
 * Shows the checker image tools/circles_N.png, with N equal to back_card_number.
 */
public anywheresoftware.b4a.objects.PanelWrapper _back_card = null;
/**
 * Shows the board image tools/table_N.jpg, with N equal to background_number.
 */
public anywheresoftware.b4a.objects.PanelWrapper _background = null;
/**
 * Option labels for the menu style; txt11 and txt22 raise the radio11 and radio22 events, so
 * tapping the text selects the same option as tapping the image.
 */
public anywheresoftware.b4a.objects.LabelWrapper _txt11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _txt22 = null;
/**
 * Option labels for the move style, raising the radio1 and radio2 events.
 */
public anywheresoftware.b4a.objects.LabelWrapper _txt1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _txt2 = null;
/**
 * Image radio buttons for the move style; radio_1.png marks the selected one and radio_0.png the
 * other.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _radio1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _radio2 = null;
/**
 * Selection flags for the move style; btn_save_click reads only radio1_state, writing 1 when it is
 * true and 2 otherwise.
 */
public static boolean _radio1_state = false;
public static boolean _radio2_state = false;
/**
 * Image radio buttons for the menu style, whose code is the first saved line.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _radio11 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _radio22 = null;
/**
 * Selection flags for the menu style; btn_save_click reads only radio11_state.
 */
public static boolean _radio11_state = false;
public static boolean _radio22_state = false;
/**
 * Arrow buttons that step back_card_number down and up; each one is hidden at its end of the range
 * 1 to 3.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _left_flash_back_card = null;
public anywheresoftware.b4a.objects.ButtonWrapper _right_flash_back_card = null;
/**
 * Arrow buttons that step background_number within 1 to 2, hidden at the ends.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _left_flash_background = null;
public anywheresoftware.b4a.objects.ButtonWrapper _right_flash_background = null;
/**
 * Checker image number, the third saved line; create_setting and the arrow handlers keep it within
 * 1 to 3, which a byte holds without overflow.
 */
public static byte _back_card_number = 0;
/**
 * Board image number, the fourth saved line, kept within 1 to 2.
 */
public static byte _background_number = 0;
/**
 * One bitmap wrapper reused for every image load. Each Initialize replaces the previous picture,
 * so a view must receive its bitmap before bmp is loaded again.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
/**
 * Font loaded from koodak.ttf in _activity_create; create_setting applies it to every label, so it
 * must be loaded first.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _koodak_font = null;
/**
 * The four saved values in order: menu style, move style, checker number, board number. The index
 * order must match between reading in create_setting and writing in btn_save_click.
 */
public anywheresoftware.b4a.objects.collections.List _setting_lst = null;
/**
 * References to other app modules; the code here calls through _menu, _func, _iosv and _main.
 */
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
public idea.online_backgammon.top_user _top_user = null;
public idea.online_backgammon.httputils2service _httputils2service = null;

/**
 * Looks up the main class under the app's package name by reflection and runs its
 * initializeProcessGlobals. Any failure, including a missing class or method, is rethrown
 * unchecked and stops the create sequence.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
/**
 * Handler for activity_create: sets bg.jpg from the assets as the activity background, loads the
 * koodak font, then builds the screen. The font must be loaded before create_setting, which
 * applies it to every label. FirstTime is ignored, so every new instance builds the whole screen
 * again.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
 //BA.debugLineNum = 41;BA.debugLine="Sub Activity_Create(FirstTime As Boolean)";
 //BA.debugLineNum = 44;BA.debugLine="Activity.SetBackgroundImageNew(LoadBitmap(File.Di";
setting.mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
 //BA.debugLineNum = 46;BA.debugLine="koodak_font=Typeface.LoadFromAssets(\"koodak.ttf\")";
mostCurrent._koodak_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("koodak.ttf")));
 //BA.debugLineNum = 51;BA.debugLine="create_setting";
_create_setting();
 //BA.debugLineNum = 53;BA.debugLine="End Sub";
return "";
}
/**
 * On the back key, starts the menu activity and finishes this one. It returns false for every key:
 * HandleKeyDelayed.runDirectly treats false on back as a reason to finish, and for other keys lets
 * onKeyDown pass the key to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
 //BA.debugLineNum = 225;BA.debugLine="Sub Activity_KeyPress (KeyCode As Int) As Boolean";
 //BA.debugLineNum = 226;BA.debugLine="If KeyCode = KeyCodes.KEYCODE_BACK Then";
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
 //BA.debugLineNum = 227;BA.debugLine="StartActivity(menu)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(setting.mostCurrent._menu.getObject()));
 //BA.debugLineNum = 228;BA.debugLine="Activity.Finish";
setting.mostCurrent._activity.Finish();
 };
 //BA.debugLineNum = 230;BA.debugLine="Return False";
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Handler for activity_pause; it does nothing, so nothing is saved on pause. Values reach the file
 * only through the btn_save_click calls made by the click handlers.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
 //BA.debugLineNum = 101;BA.debugLine="Sub Activity_Pause (UserClosed As Boolean)";
 //BA.debugLineNum = 103;BA.debugLine="End Sub";
return "";
}
/**
 * Handler for activity_resume; it is empty, so a resume leaves the screen as it was built.
 */
public static String  _activity_resume() throws Exception{
 //BA.debugLineNum = 97;BA.debugLine="Sub Activity_Resume";
 //BA.debugLineNum = 99;BA.debugLine="End Sub";
return "";
}
/**
 * Returns to the menu activity and finishes this one without writing the file; choices made with
 * the radios and arrows are already stored, because each of those handlers calls btn_save_click.
 */
public static String  _btn_cancel_click() throws Exception{
 //BA.debugLineNum = 216;BA.debugLine="Sub btn_cancel_Click";
 //BA.debugLineNum = 218;BA.debugLine="StartActivity(menu)";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(setting.mostCurrent._menu.getObject()));
 //BA.debugLineNum = 219;BA.debugLine="Activity.Finish";
setting.mostCurrent._activity.Finish();
 //BA.debugLineNum = 220;BA.debugLine="End Sub";
return "";
}
public static String  _btn_save_click() throws Exception{
 //BA.debugLineNum = 234;BA.debugLine="Sub btn_save_Click";
 //BA.debugLineNum = 236;BA.debugLine="setting_lst.Clear";
mostCurrent._setting_lst.Clear();
 //BA.debugLineNum = 237;BA.debugLine="If radio11_state = True Then";
if (_radio11_state==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 238;BA.debugLine="setting_lst.Add(1)";
mostCurrent._setting_lst.Add((Object)(1));
 }else {
 //BA.debugLineNum = 240;BA.debugLine="setting_lst.Add(2)";
mostCurrent._setting_lst.Add((Object)(2));
 };
 //BA.debugLineNum = 243;BA.debugLine="If radio1_state = True Then";
if (_radio1_state==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 244;BA.debugLine="setting_lst.Add(1)";
mostCurrent._setting_lst.Add((Object)(1));
 }else {
 //BA.debugLineNum = 246;BA.debugLine="setting_lst.Add(2)";
mostCurrent._setting_lst.Add((Object)(2));
 };
 //BA.debugLineNum = 248;BA.debugLine="setting_lst.Add(back_card_number)";
mostCurrent._setting_lst.Add((Object)(_back_card_number));
 //BA.debugLineNum = 249;BA.debugLine="setting_lst.Add(background_number)";
mostCurrent._setting_lst.Add((Object)(_background_number));
 //BA.debugLineNum = 250;BA.debugLine="File.WriteList(File.DirInternal,\"setting.res\",se";
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting.res",mostCurrent._setting_lst);
 //BA.debugLineNum = 251;BA.debugLine="End Sub";
return "";
}
/**
 * Builds the settings screen under a full-screen scroll view, reading the saved values from
 * setting.res or writing the defaults 1, 1, 3, 2 when the file is missing. The build runs only
 * while pnl_setting is uninitialized; because _globals gives it a new wrapper on each create, each
 * new instance builds afresh. After the build, the checker and board numbers are clamped to 1..3
 * and 1..2 and the arrow at a reached end is hidden; a board number of 2 hides
 * right_flash_background. The panel is shown only after that.
 */
public static String  _create_setting() throws Exception{
// Three section headings with a shared style; lbl(0)'s measured height is reused for lbl(1) and
// lbl(2).
anywheresoftware.b4a.objects.LabelWrapper[] _lbl = null;
// Loop index for the heading setup, running from 0 to 2 inclusive.
int _i = 0;
// Used once, to measure lbl(0)'s wrapped text height.
anywheresoftware.b4a.objects.StringUtils _su = null;
// Top of the checker image: bottom of lbl(2) plus one free gap minus 3% of the height; it then
// moves down by one image and one gap to give the board image's top. On a 1000 px tall screen with
// a 66 px gap, if lbl(2) ends at 400, the checker starts at 400+66-30=436 and the board at
// 436+250+66=752.
int _back_card_top = 0;
byte _uint_number = 0;
// Left edge that centres the images: (screen width minus item_width) / 2, so 1080 px and a 600 px
// image give 240.
int _back_card_left = 0;
anywheresoftware.b4a.objects.ButtonWrapper _btn_cancel = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_save = null;
// Helper buttons carrying the btn_cancel and btn_save event prefixes; they are placed at the lower
// left of the activity, save above cancel, and then hidden.
anywheresoftware.b4a.objects.ButtonWrapper _btn_temp_cancel = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn_temp_save = null;
int _double_width = 0;
// Image width from func.setwidth, given the checker bitmap and the current height; it is
// recomputed whenever the height shrinks, and one width serves both image slots.
int _item_width = 0;
// Image slot height, starting at 25% of the screen height.
int _item_height = 0;
// Gap used only by the fit check: 5% of the screen height.
int _item_height_space = 0;
// Side of the square arrow buttons, 15% of the screen height; each arrow sits 5% of the width
// outside its image and is centred on it vertically.
int _item_width_space = 0;
// Free height of the 70% image area after two images, split into three equal gaps.
int _available_height = 0;
// Frame panel created twice: first at exactly the checker image's bounds, then re-initialized with
// a 2%-of-width margin around the board image. Each frame is added before the image it surrounds,
// so the image draws on top.
anywheresoftware.b4a.objects.PanelWrapper _setting_frame = null;
// Asset path for the saved checker number, e.g. tools/circles_3.png for the default 3.
String _back_card_img_path = "";
 //BA.debugLineNum = 60;BA.debugLine="Sub create_setting()";
 //BA.debugLineNum = 61;BA.debugLine="If pnl_setting.IsInitialized=False Then";
if (mostCurrent._pnl_setting.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 62;BA.debugLine="scr.Initialize(Activity,0)";
mostCurrent._scr.Initialize(mostCurrent.activityBA,(int)(0));
 //BA.debugLineNum = 63;BA.debugLine="Activity.AddView(scr,0,0,PerXToCurrent(100,Acti";
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scr.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLineNum = 65;BA.debugLine="pnl_setting.Initialize(Activity,\"pnl_setting\")";
mostCurrent._pnl_setting.Initialize(mostCurrent.activityBA,"pnl_setting");
 //BA.debugLineNum = 66;BA.debugLine="pnl_setting.Visible=False";
mostCurrent._pnl_setting.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 67;BA.debugLine="scr.Panel.AddView(pnl_setting,0,0,PerXToCurrent";
mostCurrent._scr.getPanel().AddView((android.view.View)(mostCurrent._pnl_setting.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 //BA.debugLineNum = 69;BA.debugLine="If File.Exists(File.DirInternal,\"setting.res\") T";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting.res")) { 
 //BA.debugLineNum = 70;BA.debugLine="setting_lst = File.ReadList(File.DirInternal,\"s";
mostCurrent._setting_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting.res");
 }else {
 //BA.debugLineNum = 72;BA.debugLine="setting_lst.Initialize";
mostCurrent._setting_lst.Initialize();
 //BA.debugLineNum = 73;BA.debugLine="setting_lst.AddAll(Array As String(1,1,3,2))";
mostCurrent._setting_lst.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"1","1","3","2"}));
 //BA.debugLineNum = 74;BA.debugLine="File.WriteList(File.DirInternal,\"setting.res\",s";
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"setting.res",mostCurrent._setting_lst);
 };
 //BA.debugLineNum = 78;BA.debugLine="pnl_texts.Initialize(Activity,\"\")";
mostCurrent._pnl_texts.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 79;BA.debugLine="pnl_setting.AddView(pnl_texts,0,0,PerXToCurrent(";
mostCurrent._pnl_setting.AddView((android.view.View)(mostCurrent._pnl_texts.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (26),mostCurrent.activityBA));
 //BA.debugLineNum = 82;BA.debugLine="Dim lbl(3) As Label";
_lbl = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
{
// A Label array starts as empty slots; each wrapper is created here and initialized in the loop
// below.
int d0 = _lbl.length;
for (int i0 = 0;i0 < d0;i0++) {
_lbl[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
 //BA.debugLineNum = 83;BA.debugLine="For i = 0 To 2";
{
// Styles all three headings alike: green text, size 20, right-aligned and vertically centred, in
// the koodak font.
final int step64 = 1;
final int limit64 = (int) (2);
_i = (int) (0) ;
for (;_i <= limit64 ;_i = _i + step64 ) {
 //BA.debugLineNum = 84;BA.debugLine="lbl(i).Initialize(Activity,\"\")";
_lbl[_i].Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 85;BA.debugLine="lbl(i).TextColor=Colors.green";
_lbl[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
 //BA.debugLineNum = 86;BA.debugLine="lbl(i).TextSize=20";
_lbl[_i].setTextSize((float) (20));
 //BA.debugLineNum = 87;BA.debugLine="lbl(i).Gravity=Gravity.RIGHT+Gravity.CENTER_VER";
_lbl[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 //BA.debugLineNum = 88;BA.debugLine="lbl(i).Typeface=koodak_font";
_lbl[_i].setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
 }
};
 //BA.debugLineNum = 91;BA.debugLine="lbl(0).Text=\"ظاهـر منـو اصلی\"";
_lbl[(int) (0)].setText(BA.ObjectToCharSequence("ظاهـر منـو اصلی"));
 //BA.debugLineNum = 92;BA.debugLine="pnl_texts.AddView(lbl(0),PerXToCurrent(20,Activi";
mostCurrent._pnl_texts.AddView((android.view.View)(_lbl[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA));
 //BA.debugLineNum = 93;BA.debugLine="lbl(0).Height=su.MeasureMultilineTextHeight(lbl(0";
_su = new anywheresoftware.b4a.objects.StringUtils();
// lbl(0)'s height becomes its measured text height plus 1% of the screen height, and that value
// also sizes lbl(1) and lbl(2), so it must be set before they are added. Horizontal offsets use
// PerX and sizes of the radio images use PerY: each radio is a square of 6% of the height, placed
// 2% of the height right of its label and 1.5% below its top.
_lbl[(int) (0)].setHeight((int) (_su.MeasureMultilineTextHeight(_lbl[(int) (0)].getObject(),BA.ObjectToCharSequence(_lbl[(int) (0)].getText()))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
 //BA.debugLineNum = 96;BA.debugLine="txt11.Initialize(Activity,\"radio11\")";
mostCurrent._txt11.Initialize(mostCurrent.activityBA,"radio11");
 //BA.debugLineNum = 97;BA.debugLine="txt11.Text=\"منـو ساده\"";
mostCurrent._txt11.setText(BA.ObjectToCharSequence("منـو ساده"));
 //BA.debugLineNum = 99;BA.debugLine="txt11.TextSize=18";
mostCurrent._txt11.setTextSize((float) (18));
 //BA.debugLineNum = 100;BA.debugLine="txt11.TextColor=Colors.White";
mostCurrent._txt11.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 101;BA.debugLine="txt11.Gravity=Gravity.RIGHT+Gravity.CENTER_VERTI";
mostCurrent._txt11.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 //BA.debugLineNum = 102;BA.debugLine="txt11.Typeface=koodak_font";
mostCurrent._txt11.setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
 //BA.debugLineNum = 103;BA.debugLine="pnl_texts.AddView(txt11,PerXToCurrent(10,Activit";
mostCurrent._pnl_texts.AddView((android.view.View)(mostCurrent._txt11.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_lbl[(int) (0)].getTop()+_lbl[(int) (0)].getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
 //BA.debugLineNum = 106;BA.debugLine="Dim uint_number As Byte=setting_lst.Get(0)";
_uint_number = (byte)(int)(BA.ObjectToNumber(mostCurrent._setting_lst.Get((int) (0))));
 //BA.debugLineNum = 109;BA.debugLine="radio11.Initialize(Activity,\"radio11\")";
mostCurrent._radio11.Initialize(mostCurrent.activityBA,"radio11");
 //BA.debugLineNum = 110;BA.debugLine="radio11.Gravity=Gravity.FILL";
mostCurrent._radio11.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLineNum = 112;BA.debugLine="If uint_number= 1 Then";
if (_uint_number==1) { 
 //BA.debugLineNum = 113;BA.debugLine="radio11.Bitmap= LoadBitmap(File.DirAssets,\"radio";
mostCurrent._radio11.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_1.png").getObject()));
 //BA.debugLineNum = 114;BA.debugLine="radio11_state=True";
_radio11_state = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLineNum = 116;BA.debugLine="radio11.Bitmap= LoadBitmap(File.DirAssets,\"radio";
mostCurrent._radio11.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_0.png").getObject()));
 };
 //BA.debugLineNum = 119;BA.debugLine="pnl_texts.AddView(radio11,txt11.Left+txt11.Width+";
mostCurrent._pnl_texts.AddView((android.view.View)(mostCurrent._radio11.getObject()),(int) (mostCurrent._txt11.getLeft()+mostCurrent._txt11.getWidth()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._txt11.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 //BA.debugLineNum = 122;BA.debugLine="txt22.Initialize(Activity,\"radio22\")";
mostCurrent._txt22.Initialize(mostCurrent.activityBA,"radio22");
 //BA.debugLineNum = 123;BA.debugLine="txt22.Text=\"منـو اسلایدی (حرکت منو به سمت چپ یا ر";
mostCurrent._txt22.setText(BA.ObjectToCharSequence("منـو اسلایدی (حرکت منو به سمت چپ یا راست)"));
 //BA.debugLineNum = 125;BA.debugLine="txt22.TextSize=18";
mostCurrent._txt22.setTextSize((float) (18));
 //BA.debugLineNum = 126;BA.debugLine="txt22.TextColor=Colors.White";
mostCurrent._txt22.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 127;BA.debugLine="txt22.Gravity=Gravity.RIGHT+Gravity.CENTER_VERTIC";
mostCurrent._txt22.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 //BA.debugLineNum = 128;BA.debugLine="txt22.Typeface=koodak_font";
mostCurrent._txt22.setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
 //BA.debugLineNum = 129;BA.debugLine="pnl_texts.AddView(txt22,txt11.Left,txt11.Top+txt1";
mostCurrent._pnl_texts.AddView((android.view.View)(mostCurrent._txt22.getObject()),mostCurrent._txt11.getLeft(),mostCurrent._txt11.getTop()+mostCurrent._txt11.getHeight(),mostCurrent._txt11.getWidth(),mostCurrent._txt11.getHeight());
 //BA.debugLineNum = 131;BA.debugLine="radio22.Initialize(Activity,\"radio22\")";
mostCurrent._radio22.Initialize(mostCurrent.activityBA,"radio22");
 //BA.debugLineNum = 132;BA.debugLine="radio22.Gravity=Gravity.FILL";
mostCurrent._radio22.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLineNum = 133;BA.debugLine="If uint_number= 2 Then";
if (_uint_number==2) { 
 //BA.debugLineNum = 134;BA.debugLine="radio22.Bitmap= LoadBitmap(File.DirAssets,\"radio";
mostCurrent._radio22.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_1.png").getObject()));
 //BA.debugLineNum = 135;BA.debugLine="radio22_state=True";
_radio22_state = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLineNum = 137;BA.debugLine="radio22.Bitmap= LoadBitmap(File.DirAssets,\"radio";
mostCurrent._radio22.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_0.png").getObject()));
 };
 //BA.debugLineNum = 140;BA.debugLine="pnl_texts.AddView(radio22,radio11.Left,txt11.Top+";
mostCurrent._pnl_texts.AddView((android.view.View)(mostCurrent._radio22.getObject()),mostCurrent._radio11.getLeft(),(int) (mostCurrent._txt11.getTop()+mostCurrent._txt11.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),mostCurrent._radio11.getWidth(),mostCurrent._radio11.getHeight());
 //BA.debugLineNum = 144;BA.debugLine="lbl(1).Text=\"نوع حرکت مهره\"";
_lbl[(int) (1)].setText(BA.ObjectToCharSequence("نوع حرکت مهره"));
 //BA.debugLineNum = 145;BA.debugLine="pnl_texts.AddView(lbl(1),PerXToCurrent(20,Activi";
mostCurrent._pnl_texts.AddView((android.view.View)(_lbl[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),(int) (mostCurrent._radio22.getTop()+mostCurrent._radio22.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),_lbl[(int) (0)].getHeight());
 //BA.debugLineNum = 147;BA.debugLine="txt1.Initialize(Activity,\"radio1\")";
mostCurrent._txt1.Initialize(mostCurrent.activityBA,"radio1");
 //BA.debugLineNum = 148;BA.debugLine="txt1.Text=\"حرکت دادن مهره مورد نظر با کشیدن مهره ا";
mostCurrent._txt1.setText(BA.ObjectToCharSequence("حرکت دادن مهره مورد نظر با کشیدن مهره از ستون مبدا به ستون مقصد"));
 //BA.debugLineNum = 150;BA.debugLine="txt1.TextSize=18";
mostCurrent._txt1.setTextSize((float) (18));
 //BA.debugLineNum = 151;BA.debugLine="txt1.TextColor=Colors.White";
mostCurrent._txt1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 152;BA.debugLine="txt1.Gravity=Gravity.RIGHT+Gravity.CENTER_VERTICA";
mostCurrent._txt1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 //BA.debugLineNum = 153;BA.debugLine="txt1.Typeface=koodak_font";
mostCurrent._txt1.setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
 //BA.debugLineNum = 155;BA.debugLine="pnl_texts.AddView(txt1,PerXToCurrent(10,Activity";
mostCurrent._pnl_texts.AddView((android.view.View)(mostCurrent._txt1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_lbl[(int) (1)].getTop()+_lbl[(int) (1)].getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
 //BA.debugLineNum = 158;BA.debugLine="Dim uint_number As Byte=setting_lst.Get(1)";
_uint_number = (byte)(int)(BA.ObjectToNumber(mostCurrent._setting_lst.Get((int) (1))));
 //BA.debugLineNum = 160;BA.debugLine="radio1.Initialize(Activity,\"radio1\")";
mostCurrent._radio1.Initialize(mostCurrent.activityBA,"radio1");
 //BA.debugLineNum = 161;BA.debugLine="radio1.Gravity=Gravity.FILL";
mostCurrent._radio1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLineNum = 162;BA.debugLine="If uint_number= 1 Then";
if (_uint_number==1) { 
 //BA.debugLineNum = 163;BA.debugLine="radio1.Bitmap= LoadBitmap(File.DirAssets,\"radio_";
mostCurrent._radio1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_1.png").getObject()));
 //BA.debugLineNum = 164;BA.debugLine="radio1_state=True";
_radio1_state = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLineNum = 166;BA.debugLine="radio1.Bitmap= LoadBitmap(File.DirAssets,\"radio_";
mostCurrent._radio1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_0.png").getObject()));
 };
 //BA.debugLineNum = 169;BA.debugLine="pnl_texts.AddView(radio1,txt1.Left+txt1.Width+PerY";
mostCurrent._pnl_texts.AddView((android.view.View)(mostCurrent._radio1.getObject()),(int) (mostCurrent._txt1.getLeft()+mostCurrent._txt1.getWidth()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)),(int) (mostCurrent._txt1.getTop()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 //BA.debugLineNum = 172;BA.debugLine="txt2.Initialize(Activity,\"radio2\")";
mostCurrent._txt2.Initialize(mostCurrent.activityBA,"radio2");
 //BA.debugLineNum = 173;BA.debugLine="txt2.Text=\"حرکت دادن مهره مورد نظر با انتخاب ستون";
mostCurrent._txt2.setText(BA.ObjectToCharSequence("حرکت دادن مهره مورد نظر با انتخاب ستون مبدا و ستون مقصد"));
 //BA.debugLineNum = 175;BA.debugLine="txt2.TextSize=18";
mostCurrent._txt2.setTextSize((float) (18));
 //BA.debugLineNum = 176;BA.debugLine="txt2.TextColor=Colors.White";
mostCurrent._txt2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLineNum = 177;BA.debugLine="txt2.Gravity=Gravity.RIGHT+Gravity.CENTER_VERTICA";
mostCurrent._txt2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 //BA.debugLineNum = 178;BA.debugLine="txt2.Typeface=koodak_font";
mostCurrent._txt2.setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
 //BA.debugLineNum = 179;BA.debugLine="pnl_texts.AddView(txt2,txt1.Left,txt1.Top+txt1.He";
mostCurrent._pnl_texts.AddView((android.view.View)(mostCurrent._txt2.getObject()),mostCurrent._txt1.getLeft(),mostCurrent._txt1.getTop()+mostCurrent._txt1.getHeight(),mostCurrent._txt1.getWidth(),mostCurrent._txt1.getHeight());
 //BA.debugLineNum = 181;BA.debugLine="radio2.Initialize(Activity,\"radio2\")";
mostCurrent._radio2.Initialize(mostCurrent.activityBA,"radio2");
 //BA.debugLineNum = 182;BA.debugLine="radio2.Gravity=Gravity.FILL";
mostCurrent._radio2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLineNum = 183;BA.debugLine="If uint_number= 2 Then";
if (_uint_number==2) { 
 //BA.debugLineNum = 184;BA.debugLine="radio2.Bitmap= LoadBitmap(File.DirAssets,\"radio_";
mostCurrent._radio2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_1.png").getObject()));
 //BA.debugLineNum = 185;BA.debugLine="radio2_state=True";
_radio2_state = anywheresoftware.b4a.keywords.Common.True;
 }else {
 //BA.debugLineNum = 187;BA.debugLine="radio2.Bitmap= LoadBitmap(File.DirAssets,\"radio_";
mostCurrent._radio2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_0.png").getObject()));
 };
 //BA.debugLineNum = 190;BA.debugLine="pnl_texts.AddView(radio2,radio1.Left,txt1.Top+txt";
mostCurrent._pnl_texts.AddView((android.view.View)(mostCurrent._radio2.getObject()),mostCurrent._radio1.getLeft(),(int) (mostCurrent._txt1.getTop()+mostCurrent._txt1.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1.5),mostCurrent.activityBA)),mostCurrent._radio1.getWidth(),mostCurrent._radio1.getHeight());
 //BA.debugLineNum = 191;BA.debugLine="pnl_texts.Height=txt2.Top+txt2.Height 		";
mostCurrent._pnl_texts.setHeight((int) (mostCurrent._txt2.getTop()+mostCurrent._txt2.getHeight()));
 //BA.debugLineNum = 195;BA.debugLine="lbl(2).Text=\"گرافیک مهره و پیش زمینه تخته\"";
_lbl[(int) (2)].setText(BA.ObjectToCharSequence("گرافیک مهره و پیش زمینه تخته"));
 //BA.debugLineNum = 196;BA.debugLine="pnl_setting.AddView(lbl(2),PerXToCurrent(20,Activ";
mostCurrent._pnl_setting.AddView((android.view.View)(_lbl[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),mostCurrent._pnl_texts.getTop()+mostCurrent._pnl_texts.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),_lbl[(int) (0)].getHeight());
 //BA.debugLineNum = 198;BA.debugLine="Dim item_width_space As Int=PerYToCurrent(15,Act";
_item_width_space = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA);
 //BA.debugLineNum = 199;BA.debugLine="back_card_number=setting_lst.Get(2)";
_back_card_number = (byte)(BA.ObjectToNumber(mostCurrent._setting_lst.Get((int) (2))));
 //BA.debugLineNum = 200;BA.debugLine="Dim back_card_img_path As String=\"tools/circles_";
_back_card_img_path = "tools/circles_"+BA.NumberToString(_back_card_number)+".png";
 //BA.debugLineNum = 201;BA.debugLine="bmp.Initialize(File.DirAssets,back_card_img_path";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_back_card_img_path);
 //BA.debugLineNum = 204;BA.debugLine="Dim item_height As Int=PerYToCurrent(25,Activity";
_item_height = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA);
 //BA.debugLineNum = 205;BA.debugLine="Dim item_width As Int=func.setwidth(Activity,bmp,";
_item_width = (int) (mostCurrent._func._setwidth(mostCurrent.activityBA,mostCurrent._bmp,(float) (_item_height)));
 //BA.debugLineNum = 206;BA.debugLine="Dim item_height_space As Int=PerYToCurrent(5,Acti";
_item_height_space = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
 //BA.debugLineNum = 207;BA.debugLine="Do While((item_height*2+item_height_space*3)>PerY";
while (((_item_height*2+_item_height_space*3)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA))) {
 //BA.debugLineNum = 208;BA.debugLine="item_height=item_height-DipToCurrent(1)";
_item_height = (int) (_item_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 //BA.debugLineNum = 209;BA.debugLine="item_width=func.setwidth(Activity,bmp,item_heigh";
_item_width = (int) (mostCurrent._func._setwidth(mostCurrent.activityBA,mostCurrent._bmp,(float) (_item_height)));
 }
// The loop only shrinks the images when two images plus three gaps exceed 70% of the height. With
// 25% and 5% the sum is 65%, so on a 1000 px screen 500+150=650 against 700 and the body does not
// run. available_height then becomes (700-500)/3, truncated to 66.
;
 //BA.debugLineNum = 211;BA.debugLine="Dim available_height As Int=PerYToCurrent(70,Acti";
_available_height = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-(_item_height*2));
 //BA.debugLineNum = 212;BA.debugLine="Dim available_height As Int=available_height/3";
_available_height = (int) (_available_height/(double)3);
 //BA.debugLineNum = 213;BA.debugLine="Dim back_card_top As Int=lbl(2).Top+lbl(2).Height";
_back_card_top = (int) (_lbl[(int) (2)].getTop()+_lbl[(int) (2)].getHeight()+_available_height-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA));
 //BA.debugLineNum = 214;BA.debugLine="Dim back_card_left As Int=(PerXToCurrent(100,Acti";
_back_card_left = (int)((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_item_width)/(double)2);
 //BA.debugLineNum = 215;BA.debugLine="Dim setting_frame As Panel";
_setting_frame = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 218;BA.debugLine="setting_frame.Initialize(\"\")";
_setting_frame.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 219;BA.debugLine="setting_frame.SetBackgroundImageNew(LoadBitmap(F";
_setting_frame.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/setting_frame.png").getObject()));
 //BA.debugLineNum = 220;BA.debugLine="pnl_setting.AddView(setting_frame,back_card_left";
mostCurrent._pnl_setting.AddView((android.view.View)(_setting_frame.getObject()),_back_card_left,_back_card_top,_item_width,_item_height);
 //BA.debugLineNum = 223;BA.debugLine="back_card.Initialize(\"\")";
mostCurrent._back_card.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 224;BA.debugLine="back_card.SetBackgroundImageNew(bmp)";
mostCurrent._back_card.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
 //BA.debugLineNum = 225;BA.debugLine="pnl_setting.AddView(back_card,back_card_left,back";
mostCurrent._pnl_setting.AddView((android.view.View)(mostCurrent._back_card.getObject()),_back_card_left,_back_card_top,_item_width,_item_height);
 //BA.debugLineNum = 228;BA.debugLine="back_card_top=back_card_top+item_height+available";
_back_card_top = (int) (_back_card_top+_item_height+_available_height);
 //BA.debugLineNum = 229;BA.debugLine="setting_frame.Initialize(\"\")";
_setting_frame.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 230;BA.debugLine="setting_frame.SetBackgroundImageNew(LoadBitmap(F";
_setting_frame.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/setting_frame.png").getObject()));
 //BA.debugLineNum = 231;BA.debugLine="pnl_setting.AddView(setting_frame,back_card.Left";
mostCurrent._pnl_setting.AddView((android.view.View)(_setting_frame.getObject()),(int) (mostCurrent._back_card.getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_back_card_top-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA)),(int) (_item_width+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)),(int) (_item_height+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
 //BA.debugLineNum = 234;BA.debugLine="background_number=setting_lst.Get(3)";
_background_number = (byte)(BA.ObjectToNumber(mostCurrent._setting_lst.Get((int) (3))));
 //BA.debugLineNum = 235;BA.debugLine="background.Initialize(\"\")";
mostCurrent._background.Initialize(mostCurrent.activityBA,"");
 //BA.debugLineNum = 236;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/table_\"&back";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/table_"+BA.NumberToString(_background_number)+".jpg");
 //BA.debugLineNum = 237;BA.debugLine="background.SetBackgroundImageNew(bmp)";
mostCurrent._background.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
 //BA.debugLineNum = 238;BA.debugLine="pnl_setting.AddView(background,back_card.Left,bac";
mostCurrent._pnl_setting.AddView((android.view.View)(mostCurrent._background.getObject()),mostCurrent._back_card.getLeft(),_back_card_top,_item_width,_item_height);
 //BA.debugLineNum = 241;BA.debugLine="left_flash_back_card.Initialize(Activity,\"left_fl";
mostCurrent._left_flash_back_card.Initialize(mostCurrent.activityBA,"left_flash_back_card");
 //BA.debugLineNum = 242;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/left-flash.p";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/left-flash.png");
 //BA.debugLineNum = 243;BA.debugLine="pnl_setting.AddView(left_flash_back_card,back_car";
mostCurrent._pnl_setting.AddView((android.view.View)(mostCurrent._left_flash_back_card.getObject()),(int) (mostCurrent._back_card.getLeft()-_item_width_space-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._back_card.getTop()+(mostCurrent._back_card.getHeight()-_item_width_space)/(double)2),_item_width_space,_item_width_space);
 //BA.debugLineNum = 245;BA.debugLine="func.btn_style(Activity,left_flash_back_card,bmp,";
mostCurrent._func._btn_style(mostCurrent.activityBA,mostCurrent._left_flash_back_card,mostCurrent._bmp,mostCurrent._func._resize_bitmap(mostCurrent.activityBA,mostCurrent._bmp,(float) (0.92)));
 //BA.debugLineNum = 251;BA.debugLine="right_flash_back_card.Initialize(Activity,\"right_";
mostCurrent._right_flash_back_card.Initialize(mostCurrent.activityBA,"right_flash_back_card");
 //BA.debugLineNum = 252;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/right-flash.";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/right-flash.png");
 //BA.debugLineNum = 253;BA.debugLine="pnl_setting.AddView(right_flash_back_card,back_ca";
mostCurrent._pnl_setting.AddView((android.view.View)(mostCurrent._right_flash_back_card.getObject()),(int) (mostCurrent._back_card.getLeft()+mostCurrent._back_card.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._left_flash_back_card.getTop(),_item_width_space,_item_width_space);
 //BA.debugLineNum = 256;BA.debugLine="func.btn_style(Activity,right_flash_back_card,bmp";
mostCurrent._func._btn_style(mostCurrent.activityBA,mostCurrent._right_flash_back_card,mostCurrent._bmp,mostCurrent._func._resize_bitmap(mostCurrent.activityBA,mostCurrent._bmp,(float) (0.92)));
 //BA.debugLineNum = 263;BA.debugLine="left_flash_background.Initialize(Activity,\"left_f";
mostCurrent._left_flash_background.Initialize(mostCurrent.activityBA,"left_flash_background");
 //BA.debugLineNum = 264;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/left-flash.p";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/left-flash.png");
 //BA.debugLineNum = 265;BA.debugLine="pnl_setting.AddView(left_flash_background,backgro";
mostCurrent._pnl_setting.AddView((android.view.View)(mostCurrent._left_flash_background.getObject()),(int) (mostCurrent._background.getLeft()-_item_width_space-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._background.getTop()+(mostCurrent._background.getHeight()-_item_width_space)/(double)2),_item_width_space,_item_width_space);
 //BA.debugLineNum = 267;BA.debugLine="func.btn_style(Activity,left_flash_background,bmp";
mostCurrent._func._btn_style(mostCurrent.activityBA,mostCurrent._left_flash_background,mostCurrent._bmp,mostCurrent._func._resize_bitmap(mostCurrent.activityBA,mostCurrent._bmp,(float) (0.92)));
 //BA.debugLineNum = 273;BA.debugLine="right_flash_background.Initialize(Activity,\"right_";
mostCurrent._right_flash_background.Initialize(mostCurrent.activityBA,"right_flash_background");
 //BA.debugLineNum = 274;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/right-flash.";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/right-flash.png");
 //BA.debugLineNum = 275;BA.debugLine="pnl_setting.AddView(right_flash_background,backg";
mostCurrent._pnl_setting.AddView((android.view.View)(mostCurrent._right_flash_background.getObject()),(int) (mostCurrent._background.getLeft()+mostCurrent._background.getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),mostCurrent._left_flash_background.getTop(),_item_width_space,_item_width_space);
 //BA.debugLineNum = 278;BA.debugLine="func.btn_style(Activity,right_flash_background,bm";
mostCurrent._func._btn_style(mostCurrent.activityBA,mostCurrent._right_flash_background,mostCurrent._bmp,mostCurrent._func._resize_bitmap(mostCurrent.activityBA,mostCurrent._bmp,(float) (0.92)));
 //BA.debugLineNum = 285;BA.debugLine="Dim double_width As Int=(PerXToCurrent(100,Activi";
_double_width = (int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28*2),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA))/(double)2);
 //BA.debugLineNum = 287;BA.debugLine="Dim btn_cancel,btn_save,btn_temp_cancel,btn_temp";
_btn_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
// The button wrappers start empty; only the helper pair is initialized, and it is added to the
// activity itself rather than to the scrolling panel.
_btn_save = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_temp_cancel = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn_temp_save = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 291;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/setting-butt";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/setting-buttons-cancel.png");
 //BA.debugLineNum = 292;BA.debugLine="btn_temp_cancel.Initialize(Activity,\"btn_cancel\")";
_btn_temp_cancel.Initialize(mostCurrent.activityBA,"btn_cancel");
 //BA.debugLineNum = 293;BA.debugLine="Activity.AddView(btn_temp_cancel,PerXToCurrent(1,";
mostCurrent._activity.AddView((android.view.View)(_btn_temp_cancel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (86),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
 //BA.debugLineNum = 294;BA.debugLine="func.btn_style(Activity,btn_temp_cancel,bmp,func.";
mostCurrent._func._btn_style(mostCurrent.activityBA,_btn_temp_cancel,mostCurrent._bmp,mostCurrent._func._resize_bitmap(mostCurrent.activityBA,mostCurrent._bmp,(float) (0.92)));
 //BA.debugLineNum = 296;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/btn-setting-";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/btn-setting-save.png");
 //BA.debugLineNum = 297;BA.debugLine="Dim double_width As String=(double_width+PerXToCu";
_double_width = (int) (_double_width+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA));
 //BA.debugLineNum = 298;BA.debugLine="btn_temp_save.Initialize(Activity,\"btn_save\")";
_btn_temp_save.Initialize(mostCurrent.activityBA,"btn_save");
 //BA.debugLineNum = 299;BA.debugLine="func.setninepatchdrawable(Activity,btn_temp_save,";
mostCurrent._func._setninepatchdrawable(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn_temp_save.getObject()))),"btn_setting");
 //BA.debugLineNum = 300;BA.debugLine="Activity.AddView(btn_temp_save,btn_temp_cancel.Le";
mostCurrent._activity.AddView((android.view.View)(_btn_temp_save.getObject()),_btn_temp_cancel.getLeft(),(int) (_btn_temp_cancel.getTop()-_btn_temp_cancel.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
 //BA.debugLineNum = 301;BA.debugLine="func.btn_style(Activity,btn_temp_save,bmp,func.re";
mostCurrent._func._btn_style(mostCurrent.activityBA,_btn_temp_save,mostCurrent._bmp,mostCurrent._func._resize_bitmap(mostCurrent.activityBA,mostCurrent._bmp,(float) (0.92)));
 //BA.debugLineNum = 302;BA.debugLine="btn_temp_save.Visible=False";
_btn_temp_save.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 303;BA.debugLine="btn_temp_cancel.Visible=False";
_btn_temp_cancel.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 308;BA.debugLine="pnl_setting.Height=background.Top+background.Heig";
mostCurrent._pnl_setting.setHeight((int) (mostCurrent._background.getTop()+mostCurrent._background.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
 //BA.debugLineNum = 309;BA.debugLine="scr.Panel.Height=pnl_setting.Height+PerYToCurrent";
mostCurrent._scr.getPanel().setHeight((int) (mostCurrent._pnl_setting.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
 };
 //BA.debugLineNum = 312;BA.debugLine="If back_card_number <=1 Then";
if (_back_card_number<=1) { 
 //BA.debugLineNum = 313;BA.debugLine="back_card_number=1";
_back_card_number = (byte) (1);
 //BA.debugLineNum = 314;BA.debugLine="left_flash_back_card.Visible=False";
mostCurrent._left_flash_back_card.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 316;BA.debugLine="If back_card_number >=3 Then";
if (_back_card_number>=3) { 
 //BA.debugLineNum = 317;BA.debugLine="back_card_number=3";
_back_card_number = (byte) (3);
 //BA.debugLineNum = 318;BA.debugLine="right_flash_back_card.Visible=False";
mostCurrent._right_flash_back_card.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 320;BA.debugLine="If background_number <=1 Then";
if (_background_number<=1) { 
 //BA.debugLineNum = 321;BA.debugLine="background_number=1";
_background_number = (byte) (1);
 //BA.debugLineNum = 322;BA.debugLine="left_flash_background.Visible=False";
mostCurrent._left_flash_background.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 323;BA.debugLine="If background_number >=2 Then";
if (_background_number>=2) { 
 //BA.debugLineNum = 324;BA.debugLine="background_number=2";
_background_number = (byte) (2);
 //BA.debugLineNum = 325;BA.debugLine="right_flash_background.Visible=False";
mostCurrent._right_flash_background.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 327;BA.debugLine="pnl_setting.Visible=True";
mostCurrent._pnl_setting.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 342;BA.debugLine="End Sub";
return "";
}
/**
 * Shows a modal message with a single confirm button, then releases the keep-alive wake state,
 * stops the iosv service and finishes this activity.
 */
public static String  _fullcapacity() throws Exception{
 //BA.debugLineNum = 38;BA.debugLine="Sub fullcapacity";
 //BA.debugLineNum = 39;BA.debugLine="Msgbox2(\"اتصال شما با سرور قطع شد و در حال حاضر سر";
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اتصال شما با سرور قطع شد و در حال حاضر سرور مشغول است ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),BA.ObjectToCharSequence("اتصال به سرور"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 //BA.debugLineNum = 41;BA.debugLine="Phone.PhoneWakeState.ReleaseKeepAlive";
new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// Static call that releases the keep-alive wake state held through PhoneWakeState.
anywheresoftware.b4a.phone.Phone.PhoneWakeState.ReleaseKeepAlive();
 //BA.debugLineNum = 42;BA.debugLine="StopService(iosv)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
 //BA.debugLineNum = 43;BA.debugLine="Activity.Finish";
mostCurrent._activity.Finish();
 //BA.debugLineNum = 44;BA.debugLine="End Sub";
return "";
}
/**
 * Handler for the globals event, run by initializeGlobals before each activity_create. It gives
 * every view field a fresh, uninitialized wrapper and resets the four radio flags to false and
 * both image numbers to 0. Because of this, create_setting's IsInitialized check passes for every
 * new instance, and the saved values decide the screen rather than statics left from an earlier
 * one.
 */
public static String  _globals() throws Exception{
 //BA.debugLineNum = 1;BA.debugLine="Sub Globals";
 //BA.debugLineNum = 2;BA.debugLine="Private scr As ScrollView";
mostCurrent._scr = new anywheresoftware.b4a.objects.ScrollViewWrapper();
 //BA.debugLineNum = 3;BA.debugLine="Private pnl_setting As Panel";
mostCurrent._pnl_setting = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 4;BA.debugLine="Dim pnl_texts As Panel";
mostCurrent._pnl_texts = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 5;BA.debugLine="Dim back_card As Panel";
mostCurrent._back_card = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 6;BA.debugLine="Dim background As Panel";
mostCurrent._background = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 8;BA.debugLine="Private txt11,txt22,txt1,txt2 As Label";
mostCurrent._txt11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt22 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txt2 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLineNum = 10;BA.debugLine="Private radio1,radio2 As ImageView";
mostCurrent._radio1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._radio2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 11;BA.debugLine="Dim radio1_state,radio2_state As Boolean";
_radio1_state = false;
// Both move-style flags start false; create_setting sets only the one that matches the saved code.
_radio2_state = false;
 //BA.debugLineNum = 13;BA.debugLine="Private radio11,radio22 As ImageView";
mostCurrent._radio11 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._radio22 = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Dim radio11_state,radio22_state As Boolean";
_radio11_state = false;
// Both menu-style flags start false for the same reason.
_radio22_state = false;
 //BA.debugLineNum = 16;BA.debugLine="Dim left_flash_back_card,right_flash_back_card As";
mostCurrent._left_flash_back_card = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._right_flash_back_card = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 17;BA.debugLine="Dim left_flash_background,right_flash_background A";
mostCurrent._left_flash_background = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._right_flash_background = new anywheresoftware.b4a.objects.ButtonWrapper();
 //BA.debugLineNum = 19;BA.debugLine="Dim back_card_number,background_number As Byte";
_back_card_number = 0;
// Zero is a placeholder here; create_setting replaces both numbers with the saved values.
_background_number = 0;
 //BA.debugLineNum = 20;BA.debugLine="Dim bmp As Bitmap";
mostCurrent._bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
 //BA.debugLineNum = 21;BA.debugLine="Dim koodak_font As Typeface";
mostCurrent._koodak_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
 //BA.debugLineNum = 22;BA.debugLine="Dim setting_lst As List";
mostCurrent._setting_lst = new anywheresoftware.b4a.objects.collections.List();
 //BA.debugLineNum = 31;BA.debugLine="End Sub";
return "";
}
/**
 * Steps the checker image down by one with a floor of 1, then saves. At 2 it becomes 1, shows
 * circles_1.png, makes both arrows visible and then hides the left one; at 1 it drops to 0, is
 * raised back to 1 and redraws the same image.
 */
public static String  _left_flash_back_card_click() throws Exception{
 //BA.debugLineNum = 469;BA.debugLine="Sub left_flash_back_card_Click";
 //BA.debugLineNum = 470;BA.debugLine="back_card_number=back_card_number-1";
_back_card_number = (byte) (_back_card_number-1);
 //BA.debugLineNum = 471;BA.debugLine="If back_card_number < 1 Then";
if (_back_card_number<1) { 
 //BA.debugLineNum = 472;BA.debugLine="back_card_number =1";
_back_card_number = (byte) (1);
 };
 //BA.debugLineNum = 474;BA.debugLine="If back_card_number >= 1 Then";
if (_back_card_number>=1) { 
 //BA.debugLineNum = 475;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/circles_\"&b";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/circles_"+BA.NumberToString(_back_card_number)+".png");
 //BA.debugLineNum = 476;BA.debugLine="back_card.SetBackgroundImageNew(bmp)";
mostCurrent._back_card.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
 //BA.debugLineNum = 477;BA.debugLine="left_flash_back_card.Visible=True";
mostCurrent._left_flash_back_card.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 478;BA.debugLine="right_flash_back_card.Visible=True";
mostCurrent._right_flash_back_card.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 480;BA.debugLine="If back_card_number=1 Then";
if (_back_card_number==1) { 
 //BA.debugLineNum = 481;BA.debugLine="left_flash_back_card.Visible=False";
mostCurrent._left_flash_back_card.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 483;BA.debugLine="btn_save_Click";
_btn_save_click();
 //BA.debugLineNum = 484;BA.debugLine="End Sub";
return "";
}
/**
 * Steps the board image down by one with a floor of 1, then saves. At 2 it becomes 1, shows
 * table_1.jpg, makes both arrows visible and hides the left one; at 1 it drops to 0, returns to 1
 * and redraws table_1.jpg.
 */
public static String  _left_flash_background_click() throws Exception{
 //BA.debugLineNum = 400;BA.debugLine="Sub left_flash_background_Click";
 //BA.debugLineNum = 401;BA.debugLine="background_number=background_number-1";
_background_number = (byte) (_background_number-1);
 //BA.debugLineNum = 402;BA.debugLine="If background_number < 1 Then";
if (_background_number<1) { 
 //BA.debugLineNum = 403;BA.debugLine="background_number =1";
_background_number = (byte) (1);
 };
 //BA.debugLineNum = 405;BA.debugLine="If background_number >= 1 Then";
if (_background_number>=1) { 
 //BA.debugLineNum = 406;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/table_\"&bac";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/table_"+BA.NumberToString(_background_number)+".jpg");
 //BA.debugLineNum = 407;BA.debugLine="background.SetBackgroundImageNew(bmp)";
mostCurrent._background.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
 //BA.debugLineNum = 408;BA.debugLine="left_flash_background.Visible=True";
mostCurrent._left_flash_background.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 409;BA.debugLine="right_flash_background.Visible=True";
mostCurrent._right_flash_background.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 412;BA.debugLine="If background_number=1 Then";
if (_background_number==1) { 
 //BA.debugLineNum = 413;BA.debugLine="left_flash_background.Visible=False";
mostCurrent._left_flash_background.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 415;BA.debugLine="btn_save_Click";
_btn_save_click();
 //BA.debugLineNum = 416;BA.debugLine="End Sub";
return "";
}
/**
 * Handler for the process globals event; the module declares none, so it returns at once.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 25;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 28;BA.debugLine="End Sub";
return "";
}
/**
 * Selects the first move style: sets radio1_state, clears radio2_state, swaps the two images and
 * saves, so the second line of the file becomes 1.
 */
public static String  _radio1_click() throws Exception{
 //BA.debugLineNum = 364;BA.debugLine="Sub radio1_Click";
 //BA.debugLineNum = 365;BA.debugLine="radio1_state=True";
_radio1_state = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 366;BA.debugLine="radio2_state=False";
_radio2_state = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 368;BA.debugLine="radio1.Bitmap= LoadBitmap(File.DirAssets,\"radio_1";
mostCurrent._radio1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_1.png").getObject()));
 //BA.debugLineNum = 369;BA.debugLine="radio2.Bitmap= LoadBitmap(File.DirAssets,\"radio_0";
mostCurrent._radio2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_0.png").getObject()));
 //BA.debugLineNum = 371;BA.debugLine="btn_save_Click";
_btn_save_click();
 //BA.debugLineNum = 372;BA.debugLine="End Sub";
return "";
}
/**
 * Selects the first menu style, raised by both txt11 and radio11: sets radio11_state, clears
 * radio22_state, swaps the images and saves, so the first line becomes 1.
 */
public static String  _radio11_click() throws Exception{
 //BA.debugLineNum = 345;BA.debugLine="Sub radio11_Click";
 //BA.debugLineNum = 346;BA.debugLine="radio11_state=True";
_radio11_state = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 347;BA.debugLine="radio22_state=False";
_radio22_state = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 349;BA.debugLine="radio11.Bitmap= LoadBitmap(File.DirAssets,\"radio_1";
mostCurrent._radio11.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_1.png").getObject()));
 //BA.debugLineNum = 350;BA.debugLine="radio22.Bitmap= LoadBitmap(File.DirAssets,\"radio_0";
mostCurrent._radio22.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_0.png").getObject()));
 //BA.debugLineNum = 352;BA.debugLine="btn_save_Click";
_btn_save_click();
 //BA.debugLineNum = 353;BA.debugLine="End Sub";
return "";
}
/**
 * Selects the second move style; with radio1_state now false, the save writes 2 on the second
 * line.
 */
public static String  _radio2_click() throws Exception{
 //BA.debugLineNum = 376;BA.debugLine="Sub radio2_Click";
 //BA.debugLineNum = 377;BA.debugLine="radio2_state=True";
_radio2_state = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 378;BA.debugLine="radio1_state=False";
_radio1_state = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 380;BA.debugLine="radio2.Bitmap= LoadBitmap(File.DirAssets,\"radio_1";
mostCurrent._radio2.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_1.png").getObject()));
 //BA.debugLineNum = 381;BA.debugLine="radio1.Bitmap= LoadBitmap(File.DirAssets,\"radio_0";
mostCurrent._radio1.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_0.png").getObject()));
 //BA.debugLineNum = 383;BA.debugLine="btn_save_Click";
_btn_save_click();
 //BA.debugLineNum = 384;BA.debugLine="End Sub";
return "";
}
/**
 * Selects the second menu style, raised by txt22 and radio22; with radio11_state false, the save
 * writes 2 on the first line.
 */
public static String  _radio22_click() throws Exception{
 //BA.debugLineNum = 357;BA.debugLine="Sub radio22_Click";
 //BA.debugLineNum = 358;BA.debugLine="radio22_state=True";
_radio22_state = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 359;BA.debugLine="radio11_state=False";
_radio11_state = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 361;BA.debugLine="radio22.Bitmap= LoadBitmap(File.DirAssets,\"radio_1";
mostCurrent._radio22.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_1.png").getObject()));
 //BA.debugLineNum = 362;BA.debugLine="radio11.Bitmap= LoadBitmap(File.DirAssets,\"radio_0";
mostCurrent._radio11.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"radio_0.png").getObject()));
 //BA.debugLineNum = 364;BA.debugLine="btn_save_Click";
_btn_save_click();
 //BA.debugLineNum = 365;BA.debugLine="End Sub";
return "";
}
/**
 * Points iosv._act_name at this class, then queues a send_to_server call on iosv with a message
 * built from func._get_num and main._hashcode. CallSubDelayed2 only queues the call, so this
 * method returns before the message is handed over.
 */
public static String  _recon() throws Exception{
 //BA.debugLineNum = 33;BA.debugLine="Sub Recon";
 //BA.debugLineNum = 34;BA.debugLine="iosv._act_name=Me";
mostCurrent._iosv._act_name = getObject();
 //BA.debugLineNum = 35;BA.debugLine="CallSubDelayed2(iosv,\"send_to_server\",";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,mostCurrent._iosv.getObject(),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode+"status5");
 //BA.debugLineNum = 38;BA.debugLine="End Sub";
return "";
}
/**
 * Steps the checker image up by one with a ceiling of 3, then saves. At 3 it becomes 4, is clamped
 * back to 3, redraws circles_3.png, shows both arrows and then hides the right one; at 2 it
 * becomes 3 with the same end state.
 */
public static String  _right_flash_back_card_click() throws Exception{
 //BA.debugLineNum = 455;BA.debugLine="Sub right_flash_back_card_Click";
 //BA.debugLineNum = 456;BA.debugLine="back_card_number=back_card_number+1";
_back_card_number = (byte) (_back_card_number+1);
 //BA.debugLineNum = 457;BA.debugLine="If back_card_number > 3 Then";
if (_back_card_number>3) { 
 //BA.debugLineNum = 458;BA.debugLine="back_card_number =3";
_back_card_number = (byte) (3);
 };
 //BA.debugLineNum = 460;BA.debugLine="If back_card_number <= 3 Then";
if (_back_card_number<=3) { 
 //BA.debugLineNum = 461;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/circles_\"&b";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/circles_"+BA.NumberToString(_back_card_number)+".png");
 //BA.debugLineNum = 462;BA.debugLine="back_card.SetBackgroundImageNew(bmp)";
mostCurrent._back_card.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
 //BA.debugLineNum = 463;BA.debugLine="left_flash_back_card.Visible=True";
mostCurrent._left_flash_back_card.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 464;BA.debugLine="right_flash_back_card.Visible=True";
mostCurrent._right_flash_back_card.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 466;BA.debugLine="If back_card_number=3 Then";
if (_back_card_number==3) { 
 //BA.debugLineNum = 467;BA.debugLine="right_flash_back_card.Visible=False";
mostCurrent._right_flash_back_card.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 469;BA.debugLine="btn_save_Click";
_btn_save_click();
 //BA.debugLineNum = 471;BA.debugLine="End Sub";
return "";
}
/**
 * Steps the board image up by one with a ceiling of 2, then saves. At 1 it becomes 2, shows
 * table_2.jpg, makes both arrows visible and hides the right one; at 2 it becomes 3, returns to 2
 * and redraws the same image.
 */
public static String  _right_flash_background_click() throws Exception{
 //BA.debugLineNum = 440;BA.debugLine="Sub right_flash_background_Click";
 //BA.debugLineNum = 441;BA.debugLine="background_number=background_number+1";
_background_number = (byte) (_background_number+1);
 //BA.debugLineNum = 442;BA.debugLine="If background_number > 2 Then";
if (_background_number>2) { 
 //BA.debugLineNum = 443;BA.debugLine="background_number =2";
_background_number = (byte) (2);
 };
 //BA.debugLineNum = 445;BA.debugLine="If background_number <= 2 Then";
if (_background_number<=2) { 
 //BA.debugLineNum = 446;BA.debugLine="bmp.Initialize(File.DirAssets,\"tools/table_\"&bac";
mostCurrent._bmp.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tools/table_"+BA.NumberToString(_background_number)+".jpg");
 //BA.debugLineNum = 447;BA.debugLine="background.SetBackgroundImageNew(bmp)";
mostCurrent._background.SetBackgroundImageNew((android.graphics.Bitmap)(mostCurrent._bmp.getObject()));
 //BA.debugLineNum = 448;BA.debugLine="left_flash_background.Visible=True";
mostCurrent._left_flash_background.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 449;BA.debugLine="right_flash_background.Visible=True";
mostCurrent._right_flash_background.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 //BA.debugLineNum = 452;BA.debugLine="If background_number=2 Then";
if (_background_number==2) { 
 //BA.debugLineNum = 453;BA.debugLine="right_flash_background.Visible=False";
mostCurrent._right_flash_background.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
 //BA.debugLineNum = 455;BA.debugLine="btn_save_Click";
_btn_save_click();
 //BA.debugLineNum = 457;BA.debugLine="End Sub";
return "";
}
}
