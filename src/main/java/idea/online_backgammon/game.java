/*
 * Runs the match screen: the two players' records, a label for the countdowns, and the reading of
 * the match's text messages, while the iosv service holds the connection, the turn timers and the
 * message counter. Messages come in as strings to _astreams_newdata, from iosv and on resume from
 * what lock_screen_act kept; they are tested by substrings, and game messages are taken only when
 * their id is one past iosv's last. The players' records and match flags are process globals set
 * before the screen starts; a close by the user resets the match state in iosv, main and
 * lock_screen_act and opens the menu. The lifecycle relay matches buy_act's: events reach the
 * static subs through processBA only after the first layout.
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

public class game extends Activity implements B4AActivity{
	/**
	 * The instance the static subs draw on and finish; deferred steps compare against it.
	 */
	public static game mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
	/**
	 * A paused, unfinished instance that the next onCreate finishes.
	 */
	public static WeakReference<Activity> previousOne;
	public static boolean dontPause;
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// The first creation in the process builds the BA that raises events into this class's
		// subs.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.game");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (game).");
				previous.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The layout poll runs again for each new instance.
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5);
		}
	}

	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// The layout is measured only when its width is non-zero; until then the check repeats
			// every 5 ms.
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
	 * A replaced instance skips the create and resume steps.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.game");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		Msgbox.isDismissing = false;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.game", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
		// Globals come before activity_create, so _lbl_timer and _koodak_font exist when the
		// players are drawn.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (game) Create " + (isFirst ? "(first time)" : "") + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create led to another instance, resume is left to it.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (game) Resume **");
		processBA.raiseEvent(null, "activity_resume");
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
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}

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
		return game.class;
	}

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
			// Back is consumed now and the keypress sub runs later; as _activity_keypress returns
			// False, runDirectly then finishes the activity.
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
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[] {intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Nothing is raised before the first layout or for a replaced instance.
		if (_activity == null || this != mostCurrent)
			return;
		Msgbox.dismiss(true);
		if (!dontPause)
			BA.LogInfo("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		else
			BA.LogInfo("** Activity (game) Pause event (activity is not paused). **");
		if (mostCurrent != null)
			processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		if (!dontPause) {
			processBA.setActivityPaused(true);
			mostCurrent = null;
		}
		// Kept only when not finishing, so a close by the user leaves nothing for the next
		// onCreate to finish.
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
		// Before the first layout there is no BA; afterFirstLayout raises resume itself.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
		processBA.runHook("onresume", this, null);
	}

	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}

		public void run() {
			// A later resume of another instance, or a pause in between, makes this message do
			// nothing.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (game) Resume **");
			processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0; i < permissions.length; i++) {
			// Each permission raises its own event with its name and whether it was granted
			// (result 0).
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public idea.online_backgammon.main _main = null;
public idea.online_backgammon.login _login = null;
public idea.online_backgammon.menu _menu = null;
public idea.online_backgammon.func _func = null;
public idea.online_backgammon.buy_act2 _buy_act2 = null;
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
public static void initializeProcessGlobals() {
	try {
		Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
	} catch (Exception e) {
		throw new RuntimeException(e);
	}
}
/**
 * This player's nickname, level, extra text and city; the fields ending in 2 are the opponent's,
 * and _lname2_text also titles the result box.
 */
public static String _lname_text = "";
public static String _level_text = "";
public static String _extra_text = "";
public static String _city_text = "";
public static String _lname2_text = "";
public static String _level2_text = "";
public static String _extra2_text = "";
public static String _city2_text = "";
public static byte _av_ct = (byte) 0;
public static String _av_ct_sm = "";
public static String _av_ct_sm_nw = "";
public static int _cr = 0;
/**
 * Chooses the addF or addT ending of the messages sent to the server.
 */
public static boolean _game_with_friend = false;
/**
 * A speed game: 12 seconds a turn instead of 30.
 */
public static boolean _spg = false;
public static int _reconnect_status = 0;
public static boolean _nobate_me = false;
public static int _connection_broken = 0;
/**
 * The pmid of the last game message taken; -1 until one is.
 */
public static int _max_pm_id = 0;
public static boolean _exit_game = false;
public static boolean _game_pause = false;
/**
 * Chooses which of two command words _send_exit sends; _out_circle_opponent does the same for
 * _are_you_winner.
 */
public static boolean _out_circle_me = false;
public static boolean _out_circle_opponent = false;
public static boolean _start_game = false;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _koodak_font = null;
/**
 * One label shared by the turn countdown, the opponent's return countdown and the time-up text.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lbl_timer = null;

/**
 * Set by the screen that starts a game (the two players' records) and by iosv (connection and
 * turn state). A max_pm_id of -1 means no game message has been received yet.
 */
public static String  _process_globals() throws Exception{
_lname_text = "";
_level_text = "";
_extra_text = "";
_city_text = "";
_lname2_text = "";
_level2_text = "";
_extra2_text = "";
_city2_text = "";
_av_ct = (byte) 0;
_av_ct_sm = "";
_av_ct_sm_nw = "";
_cr = 0;
_game_with_friend = false;
_spg = false;
_reconnect_status = 0;
_nobate_me = false;
_connection_broken = 0;
// Starts at -1, the value for no message yet.
_max_pm_id = (int) (-1);
_exit_game = false;
_game_pause = false;
_out_circle_me = false;
_out_circle_opponent = false;
_start_game = false;
return "";
}
public static String  _globals() throws Exception{
// Empty wrappers; activity_create loads and sets them up.
mostCurrent._koodak_font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._lbl_timer = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Shows the two players it was handed: nickname, level and city, this player on the right and the
 * opponent on the left, and below them the label of the countdowns. The board itself is not part of
 * this project. A turn has 30 seconds, 12 in a speed game.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Must be set before iosv's turn timer runs, as _show_move_timer subtracts from it: a speed game
// gives 12, others 30.
mostCurrent._iosv._move_timer_max_number = (int) (_spg ? 12 : 30);
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"bg.jpg").getObject()));
mostCurrent._koodak_font = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("koodak.ttf")));
// Each player fills half the width: this player from 50% of the width, the opponent from 0.
_show_player(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_lname_text,_level_text,_city_text);
_show_player((int) (0),_lname2_text,_level2_text,_city2_text);
mostCurrent._lbl_timer.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbl_timer.setTextSize((float) (18));
mostCurrent._lbl_timer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lbl_timer.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbl_timer.setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
// The timer label spans the full width at half the height, 80 dip tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbl_timer.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
return "";
}
public static String  _show_player(int _left,String _name,String _level,String _city) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper[] _lbl = null;
// The three lines are the nickname, the level with a fixed prefix, and the city.
String[] _texts = new String[]{_name,"سطح : "+_level,_city};
int _i = 0;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper[(int) (3)];
for (_i = 0;_i <= 2;_i++) {
_lbl[_i] = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl[_i].Initialize(mostCurrent.activityBA,"");
_lbl[_i].setText(BA.ObjectToCharSequence(_texts[_i]));
// The nickname at 22, the level and city at 18.
_lbl[_i].setTextSize((float) (_i==0 ? 22 : 18));
_lbl[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl[_i].setTypeface((android.graphics.Typeface)(mostCurrent._koodak_font.getObject()));
// The lines stack 40 dip apart from 10% of the height; the city, i = 2, starts 80 dip below the
// nickname.
mostCurrent._activity.AddView((android.view.View)(_lbl[_i].getObject()),_left,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)+_i*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
}
return "";
}
/**
 * Back from the background: iosv's answers come here again, and what it kept of the match while the
 * player was away (the opponent's move, the result) is taken.
 */
public static String  _activity_resume() throws Exception{
// Marks game as the running screen in iosv and gives it this class for its calls by name.
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = game.getObject();
// Replays what lock_screen_act kept while away through the same parser; an empty buffer matches
// none of the tests there.
_astreams_newdata(mostCurrent._lock_screen_act._new_data);
return "";
}
/**
 * To the background: iosv plays the game's part (its lock screen relay). Closed: the match is over,
 * so what iosv and the screens read as "no match" is set again, and the menu shows.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only a pause the user did not cause keeps the match going, with iosv told that lock_screen_act
// now runs.
if (_userclosed==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._iosv._last_run_activity = "lock_screen_act";
if (true) return "";
 };
// The turn timer, return countdown and the two opponent timers are stopped, so none of them calls
// back into a finished screen.
mostCurrent._iosv._move_timer_stop();
mostCurrent._iosv._lock_screen_timer_stop();
mostCurrent._iosv._opponent_time_for_move.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._get_last_oponent_move_timer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._cc_get = anywheresoftware.b4a.keywords.Common.False;
// With the counter at 0, the next match's first message must carry id 1.
mostCurrent._iosv._get_message_id = (int) (0);
mostCurrent._main._gameid = (long) (0);
_max_pm_id = (int) (-1);
_exit_game = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lock_screen_act._new_data = "";
mostCurrent._lock_screen_act._oponent_disconnect = anywheresoftware.b4a.keywords.Common.False;
// The menu opens after each close by the user, whether the match was won, lost or left.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._menu.getObject()));
return "";
}
/**
 * Back leaves the match, which the server counts as lost.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back sends the exit; returning False then lets the activity finish, which runs _activity_pause
// with userclosed true.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_send_exit();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _send_exit() throws Exception{
// The message is built from func's number, the command word chosen by _out_circle_me, main's hash
// code, the game id and the addF or addT ending, and is queued to iosv's send_to_server.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+(_out_circle_me ? "Exit" : "Exiit")+"HashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+(_game_with_friend ? "addF" : "addT"));
return "";
}
/**
 * The opponent's messages of this match: each is taken in its order (the number after Text:), a
 * finished move starts this player's turn. The opponent offline starts the countdown of her return,
 * her return stops it. The result of the match is shown, and the match ends.
 */
public static String  _astreams_newdata(String _buffer) throws Exception{
String _n = "";
// The game id as text, which every test below requires; a game id of 0 after a close makes them
// look for game 0.
String _gid = BA.NumberToString(mostCurrent._main._gameid);
// An UnAuthorize answer raises AStream_Error in iosv; the rest of the buffer is still read.
if (_buffer.trim().contains(":UnAuthorize")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
 };
// The candidate message number, read between "Text:" and ",".
_n = mostCurrent._func._custompm(processBA,_buffer,"Text:",",");
// Taken only when it names this game, is numeric and is exactly one past iosv's counter: with 4
// stored only 5 is taken, and a repeated 4 or a 6 is ignored.
if (_buffer.contains("Newmessage:USID:") && _buffer.contains(_gid+"pmid:") && anywheresoftware.b4a.keywords.Common.IsNumber(_n) && (int)(Double.parseDouble(_n))==mostCurrent._iosv._get_message_id+1) { 
mostCurrent._iosv._get_message_id = (int)(Double.parseDouble(_n));
// The pmid is read between "pmid:" and "Text:".
_max_pm_id = (int)(Double.parseDouble(mostCurrent._func._custompm(processBA,_buffer,"pmid:","Text:")));
// The opponent's finished move starts this player's turn timer.
if (_buffer.contains(",finish_move")) { 
mostCurrent._iosv._move_timer_start();};
 };
// The notice must name this game, this user and the opponent; the opponent's move timer stops and
// the return countdown starts.
if (_buffer.contains("outGameid:"+_gid+"Gameruserid:"+mostCurrent._main._userid+":text:User "+mostCurrent._main._userid_oponent+" offline")) { 
mostCurrent._iosv._opponent_time_for_move.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._lock_screen_timer_start();
 };
if (_buffer.contains("Recon:Userid:"+mostCurrent._main._userid_oponent+":ReBack")) { 
mostCurrent._iosv._lock_screen_timer_stop();
mostCurrent._lbl_timer.setText(BA.ObjectToCharSequence(""));
// The turn timer off means it is the opponent's turn; switching the opponent's timer off and on
// restarts it from zero.
if (mostCurrent._iosv._move_timer.getEnabled()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._iosv._opponent_time_for_move.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._iosv._opponent_time_for_move.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 };
// A result or exit notice for this game decides the text: a loss unless the winner named is this
// user.
if ((_buffer.contains("ResultGame:"+_gid) || _buffer.contains("Exit:"+_gid)) && _buffer.contains(":winner")) { 
_n = "شما بازی را باختید.";
if (_buffer.contains("Userid:"+mostCurrent._main._userid+":winner")) { 
_n = "شما برنده بازی شدید.";};
// The asynchronous box raises msgbox_result when answered, which finishes the screen.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence(_n),BA.ObjectToCharSequence("نتیجه بازی با "+_lname2_text),"تایید","","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * The result of the match has been read: the match ends.
 */
public static String  _msgbox_result(int _result) throws Exception{
// Finishing makes the pause a close by the user, so the match state is reset and the menu opens.
mostCurrent._activity.Finish();
return "";
}
public static String  _astream_error() throws Exception{
return "";
}
public static String  _fullcapacity() throws Exception{
// The modal box waits for the answer before iosv is stopped and the screen finishes.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("اتصال شما با سرور قطع شد و در حال حاضر سرور مشغول است ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),BA.ObjectToCharSequence("اتصال به سرور"),"تایید","","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * iosv lost the connection during the game: the screen waits behind the text until it is back.
 */
public static String  _lock_screen_for_reconnect_oponent(String _text) throws Exception{
// The dialog cannot be cancelled by the user; only _lock_screen_hide or _reconnect_faild closes
// it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(_text),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * The argument is not read; the dialog is hidden in each case.
 */
public static String  _lock_screen_hide(boolean _show) throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _reconnect_faild() throws Exception{
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
// The subs below are called by iosv by name.
/**
 * The seconds left for the offline opponent to come back (iosv's lock_screen_timer).
 */
public static String  _show_timer(int _number) throws Exception{
mostCurrent._lbl_timer.setText(BA.ObjectToCharSequence("حریف شما از بازی خارج شد ، تنها "+BA.NumberToString(_number)+" ثانیه برای بازگشت به بازی فرصت دارد."));
return "";
}
/**
 * The offline opponent did not come back in time: the win is claimed as iosv claims it for a player
 * who is away (the opponent idle for 50 s).
 */
public static String  _are_you_winner() throws Exception{
// Sent like _send_exit, with the command word chosen by _out_circle_opponent and state1 before the
// ending.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server","Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+(_out_circle_opponent ? "ResuultGame" : "ResuulltGame")+"HashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"state1"+(_game_with_friend ? "addF" : "addT"));
return "";
}
/**
 * The seconds left of this player's turn (iosv gives the seconds gone, times 10, or 24 in a speed game).
 */
public static String  _show_move_timer(int _number) throws Exception{
// _number is not read: the text shows iosv's maximum less iosv's count, so with 30 and 12 it shows
// 18 seconds.
mostCurrent._lbl_timer.setText(BA.ObjectToCharSequence("نوبت شما است ، تنها "+BA.NumberToString(mostCurrent._iosv._move_timer_max_number-mostCurrent._iosv._move_timer_number)+" ثانیه برای حرکت فرصت دارید."));
return "";
}
/**
 * The turn's time is up: the player leaves the match and loses it.
 */
public static String  _finish_move_timer() throws Exception{
mostCurrent._lbl_timer.setText(BA.ObjectToCharSequence("زمان حرکت شما به پایان رسید."));
// The exit is sent as for Back, so running out of time loses the match.
_send_exit();
return "";
}
/**
 * The opponent made no move for 50 s while the player was in the game.
 */
public static String  _winner() throws Exception{
// Claims the win the same way as when the offline opponent does not come back.
_are_you_winner();
return "";
}
}
