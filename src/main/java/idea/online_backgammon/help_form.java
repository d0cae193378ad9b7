/*
 * Downloads a rules text file over HTTP into internal storage and, once the body is saved, turns
 * its lines into a scrolling help page of images, red titles, orange subtitles and black
 * paragraphs; it also takes part in the game-request exchange while it is on screen. The lifecycle
 * methods build a BA runtime, wait for the first layout and then raise the globals,
 * activity_create and activity_resume events that reach the static underscore methods, which reach
 * the live instance through mostCurrent. The download path is _activity_create,
 * _hc_responsesuccess, _response_streamfinish, _show_help, then _sc. Incoming server text goes
 * through _astreams_newdata, which queues requests in a list, shows one at a time with
 * _show_request_start_game, sends the user's choice from _msgbox_accept_game_request_click and
 * moves on with _delete_request or starts the game activity.
 */
package idea.online_backgammon;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Instance state lives in fields, but the event handlers below are static and reach the screen
 * through mostCurrent, so they act on whichever instance is current when they run.
 */
public class help_form extends Activity implements B4AActivity{
	/**
	 * The instance that owns the screen; set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set.
	 */
	public static help_form mostCurrent;
	/**
	 * Keeps WaitForLayout from calling afterFirstLayout more than once per onCreate; onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first afterFirstLayout of the process finishes, and passed as the FirstTime
	 * argument of activity_create.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate when still null, so it outlives individual instances of
	 * this activity.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the runtime paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
	public Common __c = null;
public OkHttpClientWrapper _hc = null;
public File.OutputStreamWrapper _target = null;
public PanelWrapper _pnl_help = null;
public ScrollViewWrapper _scvmain = null;
/**
 * True while the rules download is pending; _activity_resume re-shows the wait dialog while it is
 * set and both HTTP callbacks clear it.
 */
public static boolean _progrees_wait_show = false;
/**
 * Running top offset, in pixels, where _sc places the next view inside the scroll panel; its final
 * value becomes the panel height.
 */
public static int _panelheight = 0;
/**
 * Lines of the downloaded file in order, ending with the null added by the last ReadLine in
 * _show_help.
 */
public List _lst = null;
public static String _text = "";
public StringUtils _strutil = null;
/**
 * Height shared between the _art_ methods, which write it, and _sc, which overwrites it with a
 * fresh measurement.
 */
public static float _ht = 0f;
public CanvasWrapper.BitmapWrapper _bitmap1 = null;
/**
 * Base text size set to 18 in _activity_create; _sc uses it as is for body text, plus 2 for
 * subtitles and plus 4 for titles.
 */
public static int _text_size_title = 0;
public TypefaceWrapper _text_font = null;
public custommsgbox _mymsgbox = null;
/**
 * Runs the 15 second auto-reject of a shown game request; stopped when the user answers.
 */
public Timer _send_res_game_req_timer = null;
public Timer _recive_res_game_req_timer = null;
/**
 * Initialized with a 2000 ms interval in _activity_create and disabled when a start-game result
 * arrives.
 */
public Timer _tm_exit = null;
/**
 * While true, _show_request_start_game returns without showing anything; a start-game result sets
 * it to false.
 */
public static boolean _back_btn = false;
/**
 * Pending start-game request messages; a request stays here until _delete_request removes the
 * entry whose GameID matches main._gameid.
 */
public List _list_requests_start_game = null;
/**
 * Set once the user answers a request; while true, newly arriving requests are only queued, and
 * _delete_request or a start-game result clears it.
 */
public static boolean _wait_for_start_game = false;
/**
 * While false, a Cancelled message for the current game removes the request; the fields set it to
 * false in _globals.
 */
public static boolean _wait_for_recive_request_result = false;
public static String _str_name = "";
/**
 * USID of the request being shown, sent to the server when the user picks block.
 */
public static String _block_userid = "";
public static boolean _run_act = false;
public static String _request_username = "";
public dateutils _dateutils = null;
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
public in_group _in_group = null;
public lock_screen_act _lock_screen_act = null;
public payment_inapp _payment_inapp = null;
public selectgame _selectgame = null;
public setting _setting = null;
public top_user _top_user = null;
public httputils2service _httputils2service = null;
/**
 * Polls every 5 ms until the layout has been measured, then fixes its layout params to the
 * measured size and runs afterFirstLayout once.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        // A later post can still arrive after the work is done, or after the activity went away;
        // both cases stop here.
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        // A width of 0 means the layout has not been measured yet, so the check is posted again
        // instead of creating views with no size.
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
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads its subs and records the
		// device scale; later creations finish the instance left in previousOne instead.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.help_form");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (help_form).");
				p.finish();
			}
		}
        // The runtime counts as paused until afterFirstLayout has raised the create and resume
        // events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView, so the title and full-screen
		// flags are set before the layout is attached.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        // No activity runtime is published until afterFirstLayout builds a new one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted only when startFromActivity returns true; otherwise wl is
        // handed to that call and is not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Builds the activity runtime, resets the globals, then raises activity_create and
	 * activity_resume; it returns early if another instance became current while waiting for
	 * layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.help_form");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity runtime.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.help_form", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals and _globals must run before activity_create, because
        // _activity_create uses the wrappers that _globals creates, such as _hc and _tm_exit.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (help_form) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create can lead to another instance becoming current; in
		// that case resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (help_form) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt by reflection on API 11 and later so items added during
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
	 * Menu items are collected here and turned into real menu entries in onCreateOptionsMenu.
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
		return help_form.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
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
     * Runs activity_keypress either posted, for the back key, or directly for other keys.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result means the event consumed the key; false on the back key
            // finishes the activity, and false on any other key lets Android handle it.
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
		// Replacing the stored intent makes later getIntent calls return the newest one.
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
            BA.LogInfo("** Activity (help_form) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (help_form) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered so the next onCreate can finish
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
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null during the first creation, where afterFirstLayout raises resume
        // itself; otherwise resume is posted to run after the current message.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was built for is still current when the post
     * runs.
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
            BA.LogInfo("** Activity (help_form) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Result codes go to the runtime first, then to hooks with only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raising globals runs _globals, which recreates the per-activity wrappers and resets the
		// static flags.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission raises activity_permissionresult on its own; a grant result of 0 is
        // reported as true and any other value as false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
public static void initializeProcessGlobals() {
             try {
                // Calls main.initializeProcessGlobals by reflection; any failure there is rethrown
                // unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
	}

/**
 * Marks this activity as the current one in iosv, prepares the font, shows a non-cancelable wait
 * dialog and starts the rules download with task id 1. The HTTP client's events go to
 * _hc_responsesuccess and _hc_responseerror through the HC prefix.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
OkHttpClientWrapper.OkHttpRequest _request = null;
mostCurrent._iosv._last_run_activity = "help_form";
mostCurrent._iosv._act_name = getObject();
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._hc.Initialize("HC");
mostCurrent._text_font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("koodak.ttf"));
_text_size_title = (int) (18);
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا کمی صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
// The output is opened with append set to False, so each visit replaces rules2.txt rather than
// adding to it.
mostCurrent._target = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rules2.txt",anywheresoftware.b4a.keywords.Common.False);
_request = new OkHttpClientWrapper.OkHttpRequest();
// the random query parameter keeps the download from being served out of a cache
_request.InitializeGet("http://www.rules-server.example/apps/rules2.txt?a="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Rnd((int) (-20000),(int) (50000))));
mostCurrent._hc.Execute(processBA,_request,(int) (1));
mostCurrent._tm_exit.Initialize(processBA,"tm_exit",(long) (2000));
return "";
}
/**
 * Back closes an open request dialog and sends a reject, consuming the key; with no dialog it
 * finishes the activity and returns False, so runDirectly also calls finish. Other keys return
 * False and reach Android's default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._mymsgbox._remove_msgbox();
_msgbox_accept_game_request_click("reject");
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Nothing has to be saved on pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * A lost-connection state takes priority: its dialog is shown and nothing else runs. Otherwise the
 * wait dialog comes back if the download or a game start is still pending.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._iosv._recon==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("ارتباط با سرور قطع شد.\nبدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید."),anywheresoftware.b4a.keywords.Common.False);
if (true) return "";};
if (_progrees_wait_show==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا کمی صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);};
if (_wait_for_start_game==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا کمی صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Lays out body text right-aligned and returns its height. The measured multiline height is scaled
 * by the line-height ratio from before and after setLineSpacing; for example 120 px measured with
 * line heights 40 then 44 gives 132. The result is also left in the static _ht and applied as the
 * label height.
 */
public static float  _art_normal(String _mytext,anywheresoftware.b4a.objects.LabelWrapper _label1,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _a,int _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _lineheight1 = 0f;
float _lineheight2 = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_label1.setText(BA.ObjectToCharSequence(_mytext));
_label1.setTextSize((float) (_b));
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_label1.setLeft(_label1.getLeft());
_label1.setTypeface((android.graphics.Typeface)(_a.getObject()));
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_label1.getObject()),BA.ObjectToCharSequence(_mytext)));
_r.Target = _label1.getObject();
_lineheight1 = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = _label1.getObject();
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.0),"java.lang.float");
_r.Target = _label1.getObject();
_lineheight2 = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
// scale the measured height by the change in line height after the spacing was set
_ht = (float) ((_ht*_lineheight2)/(double)_lineheight1);
_label1.setHeight((int) (_ht));
if (true) return _ht;
return 0f;
}
/**
 * Same steps as _art_normal, used by _sc for subtitle lines.
 */
public static float  _art_subtitle(String _mytext,anywheresoftware.b4a.objects.LabelWrapper _label1,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _a,int _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _lineheight1 = 0f;
float _lineheight2 = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_label1.setText(BA.ObjectToCharSequence(_mytext));
_label1.setTextSize((float) (_b));
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_label1.setLeft(_label1.getLeft());
_label1.setTypeface((android.graphics.Typeface)(_a.getObject()));
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_label1.getObject()),BA.ObjectToCharSequence(_mytext)));
_r.Target = _label1.getObject();
_lineheight1 = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = _label1.getObject();
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.0),"java.lang.float");
_r.Target = _label1.getObject();
_lineheight2 = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_ht = (float) ((_ht*_lineheight2)/(double)_lineheight1);
_label1.setHeight((int) (_ht));
if (true) return _ht;
return 0f;
}
/**
 * Same steps as _art_normal but centered, used by _sc for title lines.
 */
public static float  _art_titr(String _mytext,anywheresoftware.b4a.objects.LabelWrapper _label1,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _a,int _b) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
float _lineheight1 = 0f;
float _lineheight2 = 0f;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_label1.setText(BA.ObjectToCharSequence(_mytext));
_label1.setTextSize((float) (_b));
_label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_label1.setLeft(_label1.getLeft());
_label1.setTypeface((android.graphics.Typeface)(_a.getObject()));
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_label1.getObject()),BA.ObjectToCharSequence(_mytext)));
_r.Target = _label1.getObject();
_lineheight1 = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = _label1.getObject();
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.0),"java.lang.float");
_r.Target = _label1.getObject();
_lineheight2 = (float)(BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_ht = (float) ((_ht*_lineheight2)/(double)_lineheight1);
_label1.setHeight((int) (_ht));
if (true) return _ht;
return 0f;
}
/**
 * Routes a server message by the marker it contains, checked in order: unauthorized, incoming
 * request, block confirmation, cancellation of the current game, then start-game result or state
 * replies.
 */
public static String  _astreams_newdata(String _buffer) throws Exception{
String[] _set = null;
if (_buffer.contains(":UnAuthorize")) { 
// An unauthorized reply is handed to iosv's AStream_Error and nothing else is processed.
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._iosv.getObject(),"AStream_Error");
if (true) return "";
 };
if (_buffer.contains("cwc:USID:")) { 
// The list may not exist yet if no request has arrived, so it is initialized on first use.
if (mostCurrent._list_requests_start_game.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._list_requests_start_game.Initialize();
 };
mostCurrent._list_requests_start_game.Add((Object)(_buffer));
// a request that arrives while another one is shown or a game is starting waits in the list
if (mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True || _wait_for_start_game==anywheresoftware.b4a.keywords.Common.True) { 
 }else {
_show_request_start_game(_buffer);
 };
 }else if(_buffer.contains("SetBlockUser:added") || _buffer.contains("SetBlockUser:State-3")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
 }else if(_buffer.contains("rescwwc:GameID:"+BA.NumberToString(mostCurrent._main._gameid)+".Cancelled")) { 
if (_wait_for_recive_request_result==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
 };
 }else { 
// A start-game result: everything after the rescwwc: marker is split on dots, part 0 holding this
// player's details and part 1 the opponent's.
if(_buffer.contains("rescwwc:USID:")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_back_btn = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
final String _cnt = mostCurrent._func._custompm2(mostCurrent.activityBA,_buffer,"rescwwc:");
_set = new String[(int) (1)];
java.util.Arrays.fill(_set,"");
_set = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_cnt);
// First: 1 makes this device the Server and 0 the Client; any other value leaves main._server as
// it was, and then neither branch below runs.
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_set[(int) (0)],"First:").equals("1")) { 
mostCurrent._main._server = "Server";
 };
if (mostCurrent._func._custompm2(mostCurrent.activityBA,_set[(int) (0)],"First:").equals("0")) { 
mostCurrent._main._server = "Client";
 };
// Each field is taken with _custompm using the marker before it and the marker after it; the
// numeric ones go through Double.parseDouble, which throws on text that is not a number.
mostCurrent._main._gameid = (long) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"GameID:","ActiveChat:")));
mostCurrent._main._userid = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"USID:","USName:");
mostCurrent._game._lname_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"NkName:","Level:");
mostCurrent._game._level_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"Level:","City:");
mostCurrent._game._extra_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"extra:","GameID:");
mostCurrent._game._av_ct = (byte) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"ActiveChat:","ActiveChatStamp:")));
mostCurrent._game._av_ct_sm = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"ActiveChatStamp:","Now:");
mostCurrent._game._av_ct_sm_nw = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"Now:","Credit:");
mostCurrent._game._cr = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"Credit:","First:")));
mostCurrent._game._city_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (0)],"City:","extra:");
// Every timer of this screen is stopped before leaving so none fires after the game activity
// starts.
if (mostCurrent._send_res_game_req_timer.IsInitialized()) { 
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
mostCurrent._recive_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
if (mostCurrent._tm_exit.IsInitialized()) { 
mostCurrent._tm_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);};
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
// Both branches copy the opponent's details from part 1, mark the game as played with a friend,
// start the game activity and finish this one.
if (mostCurrent._main._server.equals("Server")) { 
mostCurrent._main._userid_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"City:","extra:");
mostCurrent._main._form_active = "game";
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = mostCurrent._game.getObject();
mostCurrent._game._game_with_friend = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game._spg = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
if (mostCurrent._main._server.equals("Client")) { 
mostCurrent._main._userid_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_set[(int) (1)],"City:","extra:");
mostCurrent._main._form_active = "game";
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = mostCurrent._game.getObject();
mostCurrent._game._game_with_friend = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._game._spg = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._game.getObject()));
mostCurrent._activity.Finish();
if (true) return "";
 };
 };
// State-1 also shows a toast before the request is dropped; State-3 drops it silently.
if(_buffer.contains("rescwwc:State-1") || _buffer.contains("rescwwc:State-3")) { 
if (_buffer.contains("rescwwc:State-1")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زمان پاسخ به درخواست بازی تمام شده بود."),anywheresoftware.b4a.keywords.Common.True);};
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_delete_request();
 };
 };
return "";
}
/**
 * Drops the request for main._gameid and shows the next queued one. It returns at once while a
 * request dialog is visible. Example: entries for GameID:7 and GameID:9 with main._gameid 7 remove
 * the first and show the GameID:9 one, which makes 9 the current game id.
 */
public static String  _delete_request() throws Exception{
int _i = 0;
if (mostCurrent._mymsgbox.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && mostCurrent._mymsgbox._backpanel_visible()==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent._list_requests_start_game.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
{
final int step2 = 1;
// With an empty list the limit is -1 and the loop body never runs.
final int limit2 = (int) (mostCurrent._list_requests_start_game.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if (BA.ObjectToString(mostCurrent._list_requests_start_game.Get(_i)).contains("GameID:"+BA.NumberToString(mostCurrent._main._gameid))) { 
mostCurrent._list_requests_start_game.RemoveAt(_i);
// Only the first matching entry is removed.
if (true) break;
 };
 }
};
if (mostCurrent._list_requests_start_game.getSize()>0) { 
_show_request_start_game(BA.ObjectToString(mostCurrent._list_requests_start_game.Get((int) (0))));
 };
return "";
}
/**
 * Tells the user the server is busy, releases the keep-alive wake state, stops the iosv service
 * and closes this screen.
 */
public static String  _fullcapacity() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اتصال شما با سرور قطع شد و در حال حاضر سرور مشغول است ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),BA.ObjectToCharSequence("اتصال به سرور"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
new Phone.PhoneWakeState();
Phone.PhoneWakeState.ReleaseKeepAlive();
anywheresoftware.b4a.keywords.Common.StopService(processBA,mostCurrent._iosv.getObject());
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs through initializeGlobals on each creation, before activity_create, so every instance
 * starts with fresh wrappers, an empty request list and all wait flags false.
 */
public static String  _globals() throws Exception{
mostCurrent._hc = new OkHttpClientWrapper();
mostCurrent._target = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnl_help = new PanelWrapper();
mostCurrent._scvmain = new ScrollViewWrapper();
_panelheight = 0;
mostCurrent._lst = new List();
mostCurrent._text = "";
mostCurrent._strutil = new StringUtils();
_ht = 0f;
mostCurrent._bitmap1 = new CanvasWrapper.BitmapWrapper();
_text_size_title = 0;
mostCurrent._text_font = new TypefaceWrapper();
mostCurrent._mymsgbox = new custommsgbox();
mostCurrent._send_res_game_req_timer = new Timer();
mostCurrent._recive_res_game_req_timer = new Timer();
mostCurrent._tm_exit = new Timer();
_back_btn = false;
mostCurrent._list_requests_start_game = new List();
_wait_for_start_game = false;
_wait_for_recive_request_result = false;
_run_act = false;
_str_name = "";
_block_userid = "";
_request_username = "";
return "";
}
/**
 * A failed download only drops the wait dialog; no help page is built and no message is shown.
 */
public static String  _hc_responseerror(String _response,int _statuscode,int _taskid) throws Exception{
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
// The body is not read here; it is streamed into the target file and _response_streamfinish is
// raised with the same task id.
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.False;
// raises Response_StreamFinish once the body has been written to target
_response.GetAsynchronously(processBA,"Response",mostCurrent._target.getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
return "";
}
/**
 * One-based substring of _j characters starting at _f. _mid of [a]Rules with 1 and 3 gives [a].
 * Out-of-range arguments, such as on an empty line, return an empty string and record the
 * exception.
 */
public static String  _mid(String _data,int _f,int _j) throws Exception{
try { 
if (true) return _data.substring((int) (_f-1),(int) (_f+_j-1));
 }
catch (Exception e7) {
processBA.setLastException(e7); 
if (true) return "";
 };
return "";
}
/**
 * Maps the tag of the pressed button to a server message: accept sends Result 1 and reject Result
 * 0 for main._gameid, while block sends the stored _block_userid. Messages are queued to iosv's
 * send_to_server with CallSubDelayed2. The waiting flag and dialog are set first, so requests
 * arriving meanwhile are only queued; the auto-reject timer is stopped.
 */
public static String  _msgbox_accept_game_request_click(String _btn) throws Exception{
_wait_for_start_game = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
// switchObjectToInt gives the index of the matching value, so any other tag sends nothing but
// still leaves the waiting flag and dialog in place.
switch (BA.switchObjectToInt(_btn,"accept","reject","block")) {
case 0: {
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+""+"rescwwcHashCode"+mostCurrent._main._hashcode+""+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+""+"Result"+BA.NumberToString(1)));
 break; }
case 1: {
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+""+"rescwwcHashCode"+mostCurrent._main._hashcode+""+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+""+"Result"+BA.NumberToString(0)));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+""+"SetBlockUserHashCode"+mostCurrent._main._hashcode+""+"userid"+_block_userid));
 break; }
}
;
mostCurrent._request_username = "";
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Queues a status message for the server through iosv's send_to_server, with this activity
 * recorded as current in iosv.
 */
public static String  _recon() throws Exception{
mostCurrent._iosv._act_name = getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+""+"setstatusHashCode"+mostCurrent._main._hashcode+""+"status5"));
return "";
}
/**
 * Only task 1, the rules download, leads to the help page; a failed stream hides the dialog and
 * shows an error message box instead.
 */
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
switch (BA.switchObjectToInt(_taskid,(int) (1))) {
case 0: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_show_help();
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("دیتای دریافت شده از سرور خراب است.\nلطفا مجددا تلاش نمایید."),BA.ObjectToCharSequence("خطا در دیتای دریافتی"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 };
return "";
}
/**
 * Builds the scroll view inside pnl_help from _lst, stacking one view per line and moving
 * _panelheight down after each. Image lines name a jpg under learn in the assets; other lines
 * become labels styled by their tag. The inner panel starts 500 px high and is resized to the
 * final offset at the end.
 */
public static String  _sc() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _txt = null;
anywheresoftware.b4a.objects.ImageViewWrapper _im = null;
mostCurrent._scvmain.Initialize(mostCurrent.activityBA,(int) (500));
mostCurrent._pnl_help.AddView((android.view.View)(mostCurrent._scvmain.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnl_help.getHeight());
_panelheight = (int) (0);
_i = (int) (0);
_txt = new anywheresoftware.b4a.objects.LabelWrapper();
_im = new anywheresoftware.b4a.objects.ImageViewWrapper();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_text = BA.ObjectToString(mostCurrent._lst.Get(_i));
_text = _text.trim();
// the list ends with the null returned by the last ReadLine
if (_text.equals("null")) { 
if (true) break;};
// line prefixes: [i] image, [a] title, [b] subtitle, anything else normal text
if (_mid(_text,(int) (1),(int) (3)).equals("[i]")) { 
_im.Initialize(mostCurrent.activityBA,"Imageview1");
mostCurrent._bitmap1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"learn/"+_mid(_text,(int) (4),(_text).length()-(int) (3))+".jpg");
_im.setBitmap((android.graphics.Bitmap)(mostCurrent._bitmap1.getObject()));
// Images are 80 percent of the screen width, with the height computed by _setheight for that
// width, and centered: on a 1080 px wide screen the width is 864 and the left edge (1080 - 864) /
// 2 = 108.
final String _yu = BA.NumberToString(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA));
final String _hu = BA.NumberToString(mostCurrent._func._setheight(mostCurrent.activityBA,mostCurrent._bitmap1,(double)(Double.parseDouble(_yu))));
mostCurrent._scvmain.getPanel().AddView((android.view.View)(_im.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Double.parseDouble(_yu))/(double)2),_panelheight,(int) (Double.parseDouble(_yu)),(int) (Double.parseDouble(_hu)));
_im.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The next view starts 2 dip below the bottom of the image.
_panelheight = (int) (_im.getTop()+_im.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else {
// Initializing _txt again creates a new label for this line; the 50 dip height is replaced by the
// _art_ call.
_txt.Initialize(mostCurrent.activityBA,"lblTest");
mostCurrent._scvmain.getPanel().AddView((android.view.View)(_txt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_panelheight,(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_txt.setTextSize((float) (18));
// A tag is also accepted after one leading character: for x[a]Rules the text from the fifth
// character, Rules, is kept, while [a]Rules keeps text from the fourth.
if (_mid(_text,(int) (2),(int) (3)).equals("[a]")) { 
_text = _mid(_text,(int) (5),(_text).length()-4);
_txt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_ht = _art_titr(_text,_txt,mostCurrent._text_font,(int) (_text_size_title+4));
// The height from the _art_ call is dropped and the label text measured again; the offset grows by
// that height plus 5 and 2 dip, so with a 2 px dip a 60 px label moves _panelheight from 0 to 74.
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txt.getObject()),BA.ObjectToCharSequence(_txt.getText())));
_ht = (float) (_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_panelheight = (int) (_panelheight+_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if (_mid(_text,(int) (1),(int) (3)).equals("[a]")) { 
_text = _mid(_text,(int) (4),(_text).length()-3);
_txt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_ht = _art_titr(_text,_txt,mostCurrent._text_font,(int) (_text_size_title+4));
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txt.getObject()),BA.ObjectToCharSequence(_txt.getText())));
_ht = (float) (_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_panelheight = (int) (_panelheight+_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if (_mid(_text,(int) (1),(int) (3)).equals("[b]")) { 
_text = _mid(_text,(int) (4),(_text).length()-3);
// Subtitles are drawn in an orange tone and sized 2 above the base size.
_txt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));
_ht = _art_subtitle(_text,_txt,mostCurrent._text_font,(int) (_text_size_title+2));
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txt.getObject()),BA.ObjectToCharSequence(_txt.getText())));
_ht = (float) (_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_panelheight = (int) (_panelheight+_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }else if (_mid(_text,(int) (2),(int) (3)).equals("[b]")) { 
_text = _mid(_text,(int) (5),(_text).length()-4);
_txt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (39)));
_ht = _art_subtitle(_text,_txt,mostCurrent._text_font,(int) (_text_size_title+2));
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txt.getObject()),BA.ObjectToCharSequence(_txt.getText())));
_ht = (float) (_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_panelheight = (int) (_panelheight+_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
 else {
// Lines without a recognised tag are body text in black at the base size.
_txt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_ht = _art_normal(_text,_txt,mostCurrent._text_font,_text_size_title);
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight((android.widget.TextView)(_txt.getObject()),BA.ObjectToCharSequence(_txt.getText())));
_ht = (float) (_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_panelheight = (int) (_panelheight+_ht+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
 };
 }
};
// The inner panel height sets how far the scroll view can scroll.
mostCurrent._scvmain.getPanel().setHeight(_panelheight);
return "";
}
/**
 * Fires when a request dialog stayed unanswered for 15 seconds: it disables itself so it fires
 * only once, closes the dialog, sends a reject and tells the user which request was declined.
 */
public static String  _send_res_game_req_timer_tick() throws Exception{
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mymsgbox._remove_msgbox();
_msgbox_accept_game_request_click("reject");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("درخواست بازی "+_str_name+" بصورت اتوماتیک رد شد."),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Only the first call reads rules2.txt and builds the page; later calls reuse the panel and only
 * scroll back to the top and bring it to the front.
 */
public static String  _show_help() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _r = null;
String _line = "";
if (mostCurrent._pnl_help.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._pnl_help.Initialize(mostCurrent.activityBA,"pnl_help");
mostCurrent._pnl_help.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnl_help.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnl_help.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lst.Initialize();
_r = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_r.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"rules2.txt").getObject()));
// The first line is added only when it exists; the loop then adds each further line, including the
// final null, so an empty file leaves _lst empty and _sc adds no views.
_line = _r.ReadLine();
if (_line!= null) { 
mostCurrent._lst.Add((Object)(_line));};
while (_line!= null) {
_line = _r.ReadLine();
mostCurrent._lst.Add((Object)(_line));
 }
;
_r.Close();
_sc();
 };
mostCurrent._scvmain.setScrollPosition((int) (0));
mostCurrent._pnl_help.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_help.BringToFront();
return "";
}
/**
 * Shows the accept, reject and block dialog for one request message unless _back_btn is set. It
 * stores the sender's USID for blocking and makes the request's GameID the current main._gameid,
 * which _delete_request later matches.
 */
public static String  _show_request_start_game(String _msg) throws Exception{
String _setting = "";
String[] _title_str = null;
int _i = 0;
if (_back_btn==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return "";};
// Everything after the first colon is kept: for cwc:USID:... the colon is at index 3, so _mid
// starts at character 5 and takes the rest of the string.
_i = _msg.indexOf(":");
_setting = mostCurrent._func._mid(mostCurrent.activityBA,_msg,_i+2,_msg.length()-(_i+1));
_title_str = anywheresoftware.b4a.keywords.Common.Regex.Split("\\.",_setting);
_block_userid = mostCurrent._func._custompm(mostCurrent.activityBA,_title_str[(int) (0)],"USID:","USName:");
mostCurrent._main._gameid = (long) (Double.parseDouble(mostCurrent._func._custompm2(mostCurrent.activityBA,_title_str[(int) (0)],"GameID:")));
_str_name = mostCurrent._func._custompm(mostCurrent.activityBA,_title_str[(int) (0)],"NkName:","Level:");
// Button clicks raise msgbox_accept_game_request events, whose handler receives the tag set on the
// pressed button panel.
mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"msgbox_accept_game_request","H",(int) (3),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),(CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence("درخواست بازی"));
mostCurrent._mymsgbox._yesbuttoncaption.setText(BA.ObjectToCharSequence("بلاکش میکنم"));
mostCurrent._mymsgbox._yesbuttonpanel.setTag((Object)("block"));
mostCurrent._mymsgbox._cancelbuttoncaption.setText(BA.ObjectToCharSequence("میپذیرم"));
mostCurrent._mymsgbox._cancelbuttonpanel.setTag((Object)("accept"));
mostCurrent._mymsgbox._nobuttoncaption.setText(BA.ObjectToCharSequence("رد میکنم"));
mostCurrent._mymsgbox._nobuttonpanel.setTag((Object)("reject"));
mostCurrent._mymsgbox._showmessage(_str_name+" به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟","R");
// an unanswered request is rejected automatically after 15 seconds
mostCurrent._send_res_game_req_timer.Initialize(processBA,"send_res_game_req_timer",(long) (15000));
mostCurrent._send_res_game_req_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
