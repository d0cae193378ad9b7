/*
 * Runs the app's launch screen on the B4A runtime. Android lifecycle, key, menu and permission
 * callbacks become named events and hooks on a process-wide BA. The activity-level BA is built
 * only after the first layout pass gives the root view a size. The static mostCurrent marks the
 * live instance, and callbacks and queued runnables return early when it no longer matches, so a
 * replaced instance raises no events. The event subs at the end draw the title, copy asset files,
 * send the first login through iosv and then route on the server's answer to the menu or login
 * screen.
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance whose events are delivered. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set. WaitForLayout, afterFirstLayout, onPause and ResumeMessage
	 * compare against it before acting.
	 */
	public static main mostCurrent;
	/**
	 * Reset in every onCreate so the layout poll runs again for each new instance. It is set true
	 * once the layout size has been pinned.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its FirstTime argument and used to raise SHELL once per
	 * process. It becomes false after the first create.
	 */
	static boolean isFirst = true;
	/**
	 * Guards initializeProcessGlobals so module process globals are reset only once per process.
	 */
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by every later instance.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that paused without finishing, so the next onCreate can finish
	 * it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves mostCurrent set and the activity
	 * marked as not paused.
	 */
	public static boolean dontPause;
	/**
	 * Looked up lazily on the first key press; null means subExists has not been asked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance builds processBA and records the display density. Later
		// instances instead finish the older instance held in previousOne.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.main");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// Stays marked paused until afterFirstLayout or a ResumeMessage clears the flag.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView; Android throws if it is called
		// afterwards.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Drops the previous instance's activity BA until afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The layout poll is posted here only when startFromActivity returns true; waitForLayout
		// is also handed to that call.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5);
		}
	}

	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params
	 * to the measured size and calls afterFirstLayout exactly once.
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
	 * Builds the activity BA and wrapper, then raises activity_create followed by activity_resume.
	 * Process globals and globals must run before activity_create, because _activity_create reads
	 * _uniqueid and uses the _lbl_title made by _globals.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.main");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart from zero for each new activity instance.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another screen, and a new instance may have become current
		// meanwhile. In that case no resume is raised for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// invalidateOptionsMenu is called by reflection on API 11 and later, so the menu is
		// rebuilt with items added during activity_create.
		if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, and items keep the order they were added. While it stays
		// null, onCreateOptionsMenu returns false and no menu is shown.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		try {
			// The action bar home button is enabled only when a handler sub exists. Reflection
			// errors are printed and the menu is still built.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
						getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over menu creation entirely.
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
					if (bmi.addToBar)
						MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so an item named "Save" raises save_click
			// with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow raises activity_actionbarhomeclick and consumes the selection; any other
		// item goes to the default handling.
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
		// The focus event is raised only when the sub exists, which avoids an event on every focus
		// change.
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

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

	public static Class<?> getObject() {
		return main.class;
	}

	/**
	 * Raises activity_keypress. A null or true result consumes the key; a false result on Back
	 * finishes the activity; any other false result lets Android handle the key.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// Example: the sub returns False for Back, so res is false, the Back branch calls
			// finish, and the method returns true.
			if (res == null || res)
				return true;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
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
			// On API 18 and later, Back is consumed at once and the keypress sub runs afterwards
			// from the handler. Its result then only decides whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			// Other keys run synchronously, so a false result can still fall through to
			// super.onKeyDown.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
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
			// The same rule applies as for key presses: null or true consumes the key release.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the newest intent rather than the launching
		// one.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// A pause is ignored for an instance whose layout never completed or that is no longer
		// current.
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		// With dontPause set, the instance stays current and unpaused.
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// Only an instance that is not finishing is remembered, so a later onCreate can finish it.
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

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// A null activityBA means the first layout is still pending; afterFirstLayout will raise
		// resume then, so no second resume is queued here.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	/**
	 * Holds the activity weakly so a queued message does not keep it alive. run does nothing if
	 * another instance became current or this one was collected.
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
			BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// processBA handles the result first; the hook then receives only the two codes, not the
		// data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises the globals event, which is what runs _globals for the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Raises one activity_permissionresult per permission. A grant result of 0 equals
		// PackageManager.PERMISSION_GRANTED, so each event carries the permission name and true
		// when it was granted. Example: two permissions produce two events. grantResults must have
		// at least as many entries as permissions.
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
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
public idea.online_backgammon.setting _setting = null;
public idea.online_backgammon.top_user _top_user = null;
public idea.online_backgammon.httputils2service _httputils2service = null;
/**
 * These process globals are shared with other modules and reset by _process_globals.
 */
public static String _username = "";
public static String _password = "";
public static String _hashcode = "";
public static long _gameid = 0L;
public static String _userid = "";
public static String _userid_oponent = "";
public static String _username_oponent = "";
public static String _server = "";
public static String _form_active = "";
/**
 * Filled by func._uniqueid in activity_create when blank. It serves as the unique serial, and as
 * the guest serial when there is no Android ID.
 */
public static String _uniqueid = "";
public static boolean _guestlogin = false;
public static boolean _test = false;
public static boolean _low_credit = false;
/**
 * Set true while the connecting dialog from _send_login is shown, and false wherever that dialog
 * is hidden.
 */
public static boolean _progrees_wait_show = false;
public static anywheresoftware.b4a.objects.RuntimePermissions _runtimepermission = null;
/**
 * Per-instance title label, created anew by _globals for each activity instance.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;

/**
 * Runs the Process_Globals of every module once per process. Each activity and iosv reach it by
 * reflection before their own globals.
 */
public static void initializeProcessGlobals() {
	if (main.processGlobalsRun == false) {
		// The flag is set before the calls, so a module that throws is not retried. The wrapped
		// RuntimeException propagates to the caller instead.
		main.processGlobalsRun = true;
		try {
			main._process_globals();
			func._process_globals();
			iosv._process_globals();
			game._process_globals();
			lock_screen_act._process_globals();
			admin_message._process_globals();
			blockes._process_globals();
			fastonline._process_globals();
			friends._process_globals();
			help_form._process_globals();
			in_group._process_globals();
			online._process_globals();
			payment_inapp._process_globals();
			buy_act._process_globals();
			setting._process_globals();
			top_user._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
public static String  _process_globals() throws Exception{
_username = "";
_password = "";
_hashcode = "";
_gameid = 0L;
_userid = "";
_userid_oponent = "";
_username_oponent = "";
_server = "";
_form_active = "";
_uniqueid = "";
_guestlogin = false;
_test = false;
_low_credit = false;
_progrees_wait_show = false;
// A fresh RuntimePermissions object is created for the process.
_runtimepermission = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _globals() throws Exception{
// Runs per instance: each new activity gets its own label object before activity_create
// initializes it.
mostCurrent._lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The launcher: clears the kill switch that iosv's Service_Destroy leaves in cls.res, makes this
 * screen the one iosv answers to, puts the files the other screens read into DirInternal and
 * logs in.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// iosv ends the app on every connect while cls.res holds "exit".
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"cls.res","");
mostCurrent._iosv._last_run_activity = "Main";
mostCurrent._iosv._act_name = main.getObject();
// The background comes from bg.jpg in the assets.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
mostCurrent._lbl_title.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_title.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("koodak.ttf"));
mostCurrent._lbl_title.setText(BA.ObjectToCharSequence("تخته نرد آنلاین"));
mostCurrent._lbl_title.setTextSize((float) (30));
mostCurrent._lbl_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lbl_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The label spans the full width at 35% down and is 15% of the height tall. On a 1000 px tall
// screen it sits at y=350 with height 150.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_title.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
// Files are copied before login, so the screens opened by the login answer can read them from
// DirInternal.
_copy_files();
// The unique id is computed only when blank, so one value is kept for the rest of the process.
if (_uniqueid.trim().length()==0) { 
_uniqueid = mostCurrent._func._uniqueid(mostCurrent.activityBA);};
_send_login();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Copies from the assets the files that the other screens read from DirInternal and that no
 * screen writes: the medals of top_user, the payment art and the built-in avatars 0..44. A file
 * missing from the assets is skipped.
 */
public static String  _copy_files() throws Exception{
String[] _names = new String[]{"medal1.png","medal2.png","medal3.png","payment box.png","payment icon.png"};
int _i = 0;
// The avatars folder is created first so the copies into avatars/ have a target directory.
new java.io.File(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"avatars").mkdirs();
// Copies avatars 0 through 44 inclusive, which is 45 files.
for (_i = 0;_i <= 44;_i++) {
_copy_asset("avatars/"+BA.NumberToString(_i)+".png");
}
for (_i = 0;_i <= _names.length-1;_i++) {
_copy_asset(_names[_i]);
}
return "";
}
public static String  _copy_asset(String _name) throws Exception{
try {
// A file already in DirInternal is kept, so a changed asset does not replace an existing copy.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_name,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name);};
 } 
       catch (Exception e) {
			// The failure is recorded as the last exception and not rethrown, so one bad file does
			// not stop the remaining copies.
			processBA.setLastException(e); };
return "";
}
/**
 * Sends the first login through iosv, which connects and delivers it once connected. The command
 * and the serials are those of iosv's own re-login: the saved login of lst_log.res, else a guest
 * login whose serials are all the Android ID, as user "guest"+Android ID with the Android ID as
 * password, which iosv's re-login after a drop sends again.
 */
public static String  _send_login() throws Exception{
String _serial1 = "";
String _serial2 = "";
String _serialunique = "";
anywheresoftware.b4a.objects.collections.List _dualsim = null;
// With a saved login, both serials come from the first two entries of func._getdualsim, which must
// hold at least two items. The unique serial prefers _uniqueid and falls back to the first SIM
// serial.
if (mostCurrent._func._reload_login_inf(mostCurrent.activityBA)) { 
_guestlogin = anywheresoftware.b4a.keywords.Common.False;
_dualsim = mostCurrent._func._getdualsim(mostCurrent.activityBA);
_serial1 = BA.ObjectToString(_dualsim.Get((int) (0)));
_serial2 = BA.ObjectToString(_dualsim.Get((int) (1)));
if (_uniqueid.trim().length()==0) { 
_serialunique = _serial1.trim();
 }else {
_serialunique = _uniqueid;
 };
 }else {
_guestlogin = anywheresoftware.b4a.keywords.Common.True;
// Guest serials come from the Android ID in the system settings.
_serial1 = anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
// Without an Android ID the device's unique id stands in.
if (_serial1==null) { 
_serial1 = _uniqueid;};
_username = "guest"+_serial1.trim();
_password = _serial1.trim();
_serial2 = _serial1;
_serialunique = _serial1;
 };
// The dialog cannot be cancelled; it stays up until a login answer or _recon hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال اتصال به سرور..."),anywheresoftware.b4a.keywords.Common.False);
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.True;
// iosv's target is set again right before sending, so its reply is routed to main.
mostCurrent._iosv._act_name = main.getObject();
// Fields are joined as label followed by value with no separators, ending with the app's version
// code. Example: user guest42 with password 42 gives
// "...LogginUserName:guest42Pass:42serial1:42...".
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"LogginUserName:"+_username+"Pass:"+_password+"serial1:"+_serial1.trim()+"serial2:"+_serial2.trim()+"uniqueID:"+_serialunique.trim()+"version:"+BA.NumberToString(anywheresoftware.b4a.keywords.B4AApplication.getVersionCode())));
return "";
}
/**
 * The login answer: LoginState1LoginHash<hash> keeps the session hash and opens the menu; a ban
 * is shown as a toast and the screen stays; a refused login is shown as a toast and opens login.
 */
public static String  _astreams_newdata(String _buffer) throws Exception{
// Admin messages come in the login answer's write; the menu that this answer opens stores them.
if (_buffer.contains("adminmessage:ID:")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._menu.getObject()),"AStreams_NewData",(Object)(_buffer));};
// The order of checks matters. "LoginState1LoginHash" also contains "LoginState", so success must
// be tested before the ban and refusal branches or a successful login would be treated as refused.
if (_buffer.contains("State1LoginHash")) { 
// The stored hash is the value func._custompm2 reads for the LoginHash key, trimmed.
_hashcode = mostCurrent._func._custompm2(mostCurrent.activityBA,_buffer,"LoginHash").trim();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
// main finishes so that Back from the menu does not return to this launch screen.
mostCurrent._activity.Finish();
return "";
 };
if (_buffer.contains("LoginState-2")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("اکانت شما به دلیل عدم رعایت قوانین بازی ، مسـدود شده است."),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
// Any other LoginState answer counts as a refused login. A buffer without LoginState changes
// nothing here beyond the admin message forwarding.
if (_buffer.contains("LoginState")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ورود ناموفق بود ، نام کاربری یا رمز عبور اشتباه است."),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _astream_error() throws Exception{
// The dialog cannot be cancelled; it stays up until _recon hides it after iosv reconnects.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("ارتباط با سرور قطع شد."+anywheresoftware.b4a.keywords.Common.CRLF+"بدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * iosv logged in again after a broken connection and has set the hash: go on to the menu.
 */
public static String  _recon() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_progrees_wait_show = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * The server is full: iosv has already told the user. Stopping iosv ends the app.
 */
public static String  _fullcapacity() throws Exception{
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
// main finishes along with iosv being stopped.
mostCurrent._activity.Finish();
return "";
}
}
