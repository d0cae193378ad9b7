/*
 * Runs the main menu as an Android activity that hands each lifecycle step to a process-wide BA
 * runtime object, which raises lowercase events such as activity_create, activity_resume and the
 * btn_*_click handlers at the bottom. Creation happens in two phases: onCreate installs an empty
 * BALayout, WaitForLayout polls until that layout has a width, and then afterFirstLayout builds
 * the activity BA, runs the globals and raises create and resume. The static mostCurrent points to
 * the live instance, and every static handler reads it, so it must be set before events fire; a
 * real pause clears it. The handlers build a scrolling column of buttons that each start another
 * screen, and they react to server text passed to _astreams_newdata.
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

public class menu extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and set to null in onPause unless dontPause is true; every
	 * static handler below reaches views and other modules through it, so they need it to be
	 * non-null.
	 */
	public static menu mostCurrent;
	/**
	 * This flag is shared by all instances and reset in each onCreate, so WaitForLayout runs the
	 * create sequence once per created instance and stops polling after that.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and is passed to
	 * that event as its firsttime argument.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by later instances, so anything kept
	 * in it outlives a single activity.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that paused without finishing; the next onCreate finishes it
	 * so that only one menu stays alive, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
	 * mostCurrent set.
	 */
	public static boolean dontPause;
	/**
	 * Lazily cached answer to whether an activity_keypress handler exists; null means the runtime
	 * has not been asked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first instance in the process builds processBA and loads its handler table from
		// this class; a later instance instead finishes any other instance that is still alive.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.menu");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (menu).");
				previous.finish();
			}
		}
		// Events are held as paused until afterFirstLayout, so no handler runs before the views
		// and globals exist.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Android requires requestFeature before setContentView, which is why the window setup
		// comes before the layout is installed.
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// No activity BA is shared from here until afterFirstLayout stores a weak reference to the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// Only when startFromActivity returns true is the layout wait posted here; otherwise
		// waitForLayout has been handed to that helper, and creation goes on only when the helper
		// runs it.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5);
		}
	}

	/**
	 * Re-posts itself every 5 ms while the layout's width is still 0. It stops without doing
	 * anything if creation already ran or no instance is current.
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
			// Copies the measured pixel size into the layout params, so the layout keeps that size
			// from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	/**
	 * The order matters: the activity BA and wrapper come first, then main's process globals, then
	 * this class's globals, then activity_create, then resume. If another instance has become
	 * mostCurrent, nothing is done.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.menu");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// Resets the view id counter, so ids for views made by this activity start again from
		// zero.
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		// Only in the runtime's shell mode are the SHELL and CREATE events raised and the wrapper
		// reinitialized.
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.menu", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// _globals must run before activity_create, because it creates the scroll view and font
		// wrappers that activity_create fills.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (menu) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If a handler run during activity_create has moved mostCurrent away from this instance,
		// resume is not raised here.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (menu) Resume **");
		processBA.raiseEvent(null, "activity_resume");
		// Calls invalidateOptionsMenu through reflection on API 11 and later, so
		// onCreateOptionsMenu runs again and sees items added during activity_create.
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
		// The list is created on first use; onCreateOptionsMenu turns each stored item into a
		// platform MenuItem.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}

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
		// A hook that returns true takes over menu creation. With no stored items, false is
		// returned and no menu is shown.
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
			// The event name is lowercased with BA.cul so that the click raises <name>_click in
			// the same lowercase form the handlers use.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// android.R.id.home is the action-bar home button; it becomes the
		// activity_actionbarhomeclick event.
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
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}

	/**
	 * Raises eventName_click with the item's title as the sender, and always reports the click as
	 * consumed.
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

	public static Class<?> getObject() {
		return menu.class;
	}

	/**
	 * Raises activity_keypress. A null or true result means the handler consumed the key. A false
	 * result for Back finishes the activity; for any other key it lets default handling run.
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted to the handler and reported as consumed at once,
			// so activity_keypress runs after onKeyDown returns. Other keys run synchronously and
			// their result decides the return value.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Works like onKeyDown for activity_keyup, with the existence check cached the same way
		// but no special case for Back.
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
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the activity.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only an instance that finished afterFirstLayout and is still current raises
		// activity_pause; its userclosed argument is isFinishing.
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (menu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (menu) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// A menu that pauses without finishing is remembered, so the next onCreate can finish it.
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
		if (activityBA != null) {
			// The resume event is posted only once activityBA exists; the first resume after
			// creation comes from afterFirstLayout instead.
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	/**
	 * Holds the instance only weakly and drops the event if mostCurrent is null or is another
	 * instance by the time it runs.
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
			BA.LogInfo("** Activity (menu) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	/**
	 * Raises the globals event, which runs _globals below.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// Compares each result with 0, the platform's granted value, and raises one
			// activity_permissionresult per permission.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public idea.online_backgammon.main _main = null;
public idea.online_backgammon.login _login = null;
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
 * Looks up the package's main class by name and invokes its static initializeProcessGlobals; any
 * failure is rethrown as RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
public anywheresoftware.b4a.objects.ScrollViewWrapper _scr = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _koodak_font = null;
/**
 * Running y offset in pixels where _add_button places the next button.
 */
public static int _btn_top = 0;

public static String  _globals() throws Exception{
// Runs before each activity_create, so each created instance gets new view wrappers and a zero
// offset.
mostCurrent._scr = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._koodak_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_btn_top = 0;
return "";
}
/**
 * The main menu: one button for each screen it leads to, in a scroll view over the background.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Background and font come from assets; the scroll view fills the screen, and the buttons stack
// inside its panel starting 20dip from the top.
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
mostCurrent._koodak_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("koodak.ttf")));
mostCurrent._scr.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scr.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_btn_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));
_add_button("btn_selectgame","شروع بازی");
_add_button("btn_in_group","دوستان آنلاین");
_add_button("btn_friends","لیست دوستان");
_add_button("btn_blockes","کاربران بلاک شده");
_add_button("btn_top_total","برترین کاربران");
_add_button("btn_top_week","برترین های هفته");
_add_button("btn_top_step","برترین های دوره");
_add_button("btn_admin_message","پیام های مدیر");
_add_button("btn_help_form","راهنما و قوانین بازی");
_add_button("btn_setting","تنظیمات");
_add_button("btn_payment","افزایش اعتبار");
// The login button is added only when _main._guestlogin is true.
if (mostCurrent._main._guestlogin) { 
_add_button("btn_login","ورود با حساب کاربری");};
// The panel is 10dip taller than the last offset. At density 1, eleven buttons give 20 + 11 × 64 =
// 724 and a panel 734 tall; the last button spans 660 to 716. With the login button the panel is
// 798.
mostCurrent._scr.getPanel().setHeight((int) (_btn_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
/**
 * The button is initialized with the event prefix, so its click raises <eventname>_click. It sits
 * at 15% of the width, is 70% wide and 56dip tall; the offset then moves 64dip, leaving an 8dip
 * gap. The font and scroll view from activity_create must exist first.
 */
public static String  _add_button(String _eventname,String _text) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.Initialize(mostCurrent.activityBA,_eventname);
_btn.setText(BA.ObjectToCharSequence(_text));
_btn.setTextSize((float) (20));
_btn.setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
mostCurrent._scr.getPanel().AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),_btn_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_btn_top = (int) (_btn_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
return "";
}
/**
 * Each time the menu shows, iosv's answers come here again.
 */
public static String  _activity_resume() throws Exception{
// Records this screen's name and class on iosv each time it resumes.
mostCurrent._iosv._last_run_activity = "menu";
mostCurrent._iosv._act_name = menu.getObject();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btn_selectgame_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._selectgame.getObject()));
return "";
}
public static String  _btn_in_group_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._in_group.getObject()));
return "";
}
public static String  _btn_friends_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._friends.getObject()));
return "";
}
public static String  _btn_blockes_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._blockes.getObject()));
return "";
}
public static String  _btn_top_total_click() throws Exception{
// The three top-user buttons open the same activity and differ only in the type written here,
// which must be set before StartActivity.
mostCurrent._top_user._top_user_type = "total";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._top_user.getObject()));
return "";
}
public static String  _btn_top_week_click() throws Exception{
mostCurrent._top_user._top_user_type = "week";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._top_user.getObject()));
return "";
}
public static String  _btn_top_step_click() throws Exception{
mostCurrent._top_user._top_user_type = "step";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._top_user.getObject()));
return "";
}
public static String  _btn_admin_message_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._admin_message.getObject()));
return "";
}
public static String  _btn_help_form_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._help_form.getObject()));
return "";
}
public static String  _btn_setting_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._setting.getObject()));
return "";
}
public static String  _btn_payment_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._buy_act.getObject()));
return "";
}
public static String  _btn_login_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
return "";
}
/**
 * Checks run in order. ":UnAuthorize" anywhere calls iosv's AStream_Error and returns. An exact
 * "You Must Be Login." opens main and finishes this menu, then checking goes on. An admin message
 * is stored last.
 */
public static String  _astreams_newdata(String _buffer) throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
int _id = 0;
if (_buffer.trim().contains(":UnAuthorize")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
return "";
 };
if ((_buffer).equals("You Must Be Login.")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._activity.Finish();
 };
// An admin message, adminmessage:ID:<id>Message:<title~%text[~%link]>Date:<date~%time>, goes into the user's
// database with the insert of admin_message._add (which needs the inbox open); the inbox marks the ids from the
// lowest stored as new the next time it opens.
if (_buffer.contains("adminmessage:ID:")) { 
// The text between "ID:" and "Message:" is parsed as a double and truncated; for example "12"
// gives 12, and non-numeric text throws NumberFormatException.
_id = (int)(Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"ID:","Message:")));
// The per-user database, named after _main._username, is first copied from the db.db asset if it
// does not exist yet.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._username+".db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"db.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._username+".db");};
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._main._username+".db",anywheresoftware.b4a.keywords.Common.False);
// The message is the text between "Message:" and "Date:"; the date comes from _custompm2, given
// only the "Date:" marker.
_sql1.ExecNonQuery2("insert into admin_message(id,message,date) values(?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_id),(Object)(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"Message:","Date:")),(Object)(mostCurrent._func._custompm2(mostCurrent.activityBA,_buffer,"Date:"))}));
// _new_item keeps the smallest id seen, with 0 meaning none: ids 15 and then 9 leave 9, and a
// later 20 leaves it at 9.
if (mostCurrent._admin_message._new_item==0 || _id<mostCurrent._admin_message._new_item) { 
mostCurrent._admin_message._new_item = _id;};
 };
return "";
}
public static String  _astream_error() throws Exception{
// The dialog is not cancelable (False), so it stays until _recon hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("ارتباط با سرور قطع شد."+anywheresoftware.b4a.keywords.Common.CRLF+"بدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید."),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the dialog, points iosv's _act_name back at this screen, and queues send_to_server with a
 * message built from _func._get_num and _main._hashcode.
 */
public static String  _recon() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._iosv._act_name = menu.getObject();
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode+"status5"));
return "";
}
public static String  _fullcapacity() throws Exception{
// After the message box, this stops the iosv service and closes the menu.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اتصال شما با سرور قطع شد و در حال حاضر سرور مشغول است ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),BA.ObjectToCharSequence("اتصال به سرور"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
}
