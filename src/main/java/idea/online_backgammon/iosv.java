/*
 * Keeps one TCP connection to the game server open for the whole app and relays traffic between
 * that socket and whichever screen is active. Outgoing text gets a %%& terminator, is encrypted by
 * func and written as UTF-16LE. Incoming buffers go through the same steps in reverse, are
 * rejoined when a message was split across reads, cut at %%& and either handed to the module in
 * _act_name or used to drive game state directly. Timers do the rest: a send/receive pair detects
 * a dead link, recon_timer and relogin_timer rebuild the connection and session after
 * AStream_Error, and move, opponent and lock-screen timers enforce turn limits while the player is
 * away. All of this lives in static fields, so _process_globals must run before service_create,
 * and every handler that reaches mostCurrent needs a live service instance.
 */
package idea.online_backgammon;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Android service whose instance methods only adapt lifecycle callbacks to named subs in
 * processBA. The work itself is done by the static methods below, which share the static fields
 * and reach sibling modules through mostCurrent.
 */
public class iosv extends Service{
	/**
	 * Lets a broadcast start the service. The received intent travels inside the service's start
	 * intent under the b4a_internal_intent extra, and a null intent starts the service with no
	 * extra.
	 */
	public static class iosv_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (iosv) OnReceive **");
			Intent in = new Intent(context, iosv.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. The static handlers reach main, game, func and the
     * other modules through it, so they throw a NullPointerException if they run while no instance
     * exists.
     */
    static iosv mostCurrent;
	/**
	 * Created once per process in the first onCreate and reused by later instances. It holds the
	 * sub table used to raise events such as service_create and the timer ticks.
	 */
	public static BA processBA;
    private ServiceHelper _service;
     public Common __c = null;
/**
 * Set to true when the server answers a reconnect with LoginState-2 away from the login screen. It
 * is cleared only in _service_destroy and _process_globals.
 */
public static boolean  _account_blocked = false;
public static SocketWrapper  _cltsock = null;
public static AsyncStreams  _astreams = null;
public dateutils  _dateutils = null;
public static httpjob  _job1 = null;
/**
 * Tick limit for the move timer. Each one-second move_timer tick adds one to _move_timer_number,
 * and the turn ends once the count reaches this value.
 */
public static int  _move_timer_max_number = 0;
/**
 * Starting value, in seconds, of the lock-screen countdown. _process_globals sets it to 40, so the
 * countdown runs for 40 one-second ticks.
 */
public static int  _recon_time = 0;
/**
 * Last message passed to _send_to_server, other than iAmOnline probes. Client_Connected resends it
 * when a new connection is not part of a reconnect, so the message that caused the connect still
 * goes out.
 */
public static String  _backup_str = "";
/**
 * Module that receives forwarded messages and error callbacks by sub name through CallSub;
 * _service_destroy sets it to Null.
 */
public static Object  _act_name = null;
/**
 * True from AStream_Error until Client_Connected starts the re-login. While it is set,
 * _send_to_server records the backup and returns without writing.
 */
public static boolean  _is_disconnect = false;
/**
 * True while a reconnect is in progress. AStream_NewData uses it to decide whether a login reply
 * completes the reconnect.
 */
public static boolean  _recon = false;
/**
 * Set when the server reports full capacity outside a running game. The next AStream_Error then
 * tells the activity FullCapacity and does not reconnect.
 */
public static boolean  _fullcapacity = false;
/**
 * Set for the same reply during a running game. The next AStream_Error then only schedules a
 * reconnect through _astream_error2.
 */
public static boolean  _half_fullcapacity = false;
public static Timer  _lock_screen_timer = null;
public static Timer  _recon_timer = null;
public static Timer  _move_timer = null;
public static Timer  _relogin_timer = null;
public static NotificationWrapper  _notif = null;
/**
 * True while a turn notification is showing. Move timer ticks use it so that only the first notice
 * plays a sound.
 */
public static boolean  _show_notif = false;
/**
 * Set once a cc:USID: message has been forwarded. After that, a later cc: or setstatus: part ends
 * processing of its buffer.
 */
public static boolean  _cc_get = false;
public static Timer  _time_out_send = null;
public static Timer  _time_out_recieve = null;
public static int  _lock_screen_timer_number = 0;
public static int  _move_timer_number = 0;
public static String  _log_text = "";
/**
 * Name of the last run activity. It is compared with exact strings such as game, lock_screen_act,
 * online, fastonline, login and Main to choose how each message is handled.
 */
public static String  _last_run_activity = "";
/**
 * True when the last decoded buffer did not end with the %%& delimiter. In that case the last
 * element of _msg_split is a fragment waiting for the next buffer.
 */
public static boolean  _broken = false;
/**
 * Parts of the last buffer, split on %%&. They are kept between calls so a fragment at the end can
 * be joined to the next buffer.
 */
public static String[] _msg_split = null;
public static byte[] _result_byte = null;
/**
 * Holds exit after _service_destroy. While it does, _send_to_server, AStream_NewData and
 * Client_Connected call _service_destroy again.
 */
public static String  _cls = "";
/**
 * Fires after 50 seconds without the opponent's move being seen. Handlers restart it from zero by
 * disabling and then enabling it.
 */
public static Timer  _opponent_time_for_move = null;
/**
 * Every 400 ms sends the next entry of _sender_message_list. It is disabled at the start of each
 * tick and re-enabled only after a send.
 */
public static Timer  _sender_message_timer = null;
/**
 * Every 10 seconds asks the opponent to resend message number _get_message_id+1.
 */
public static Timer  _get_last_oponent_move_timer = null;
/**
 * Queue of outgoing game messages, with _sender_message_position as the index of the next one to
 * send. Sent entries stay in the list and the index only moves forward until _service_destroy
 * clears both.
 */
public static List  _sender_message_list = null;
public static int  _sender_message_position = 0;
public static int  _first_message_id = 0;
public static int  _get_message_id = 0;
public static Timer  _check_tm = null;
/**
 * Counts service_create calls; _service_destroy resets it to 0.
 */
public static int  _ext = 0;
public main _main = null;
public login _login = null;
public menu _menu = null;
public func _func = null;
public buy_act2 _buy_act2 = null;
public game _game = null;
public admin_message _admin_message = null;
public starter _starter = null;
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
public in_group _in_group = null;
public lock_screen_act _lock_screen_act = null;
public payment_inapp _payment_inapp = null;
public selectgame _selectgame = null;
public setting _setting = null;
public top_user _top_user = null;
public httputils2service _httputils2service = null;
/**
 * Fallback returned by getAndroidID when the secure setting cannot be read or is empty.
 */
private String initialVal = "";

/**
 * Class object that other modules use as the CallSub target for this service.
 */
public static Class<?> getObject() {
    return iosv.class;
}

@Override
public void onCreate() {
    super.onCreate();
    mostCurrent = this;
    // Only the first creation in a process builds processBA, loads the process globals of every
    // module and maps sub names to methods. Later instances reuse all of it.
    if (processBA == null) {
        processBA = new BA(this, null, null, "idea.online_backgammon", "idea.online_backgammon.iosv");
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "SHELL", false);
        }
        try {
            // Runs main.initializeProcessGlobals by reflection, so _process_globals has created
            // the sockets and timers before any handler uses them. Any failure is rethrown and
            // stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", (Class<?>[]) null).invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
    }
    // Each instance gets its own helper and becomes processBA.service, replacing the one left by
    // an earlier instance.
    _service = new ServiceHelper(this);
    processBA.service = this;
    if (BA.isShellModeRuntimeCheck(processBA)) {
        processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.iosv", processBA, _service, Common.Density);
    }
    // service_create is raised here only when the starter helper allows it now. Otherwise the
    // deferred runnable in onStartCommand raises it later.
    if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (iosv) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
    processBA.runHook("oncreate", this, null);
}

@Override
public void onStart(Intent intent, int startId) {
    // Old-style start callback, routed through onStartCommand so both paths raise the same events.
    onStartCommand(intent, 0, 0);
}

@Override
public int onStartCommand(final Intent intent, int flags, int startId) {
    // When the starter helper is not ready, the start is deferred. The queued runnable raises
    // service_create first and service_start second, so that order holds even for a delayed start.
    if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
        public void run() {
            handleStart(intent);
        }
    })) {
        ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (iosv) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
    }
    processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
    // START_NOT_STICKY means that if Android kills the process, the service is not recreated until
    // something starts it again.
    return android.app.Service.START_NOT_STICKY;
}

@Override
public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
}

private void handleStart(Intent intent) {
    BA.LogInfo("** Service (iosv) Start **");
    // Looks up the Service_Start sub. If it declares a parameter, it receives the start intent
    // wrapped in an IntentWrapper; otherwise it is called with no arguments. Nothing happens when
    // the sub does not exist.
    Method startEvent = processBA.htSubs.get("service_start");
    if (startEvent != null) {
        if (startEvent.getParameterTypes().length > 0) {
            IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
            processBA.raiseEvent(null, "service_start", iw);
        }
        else {
            processBA.raiseEvent(null, "service_start");
        }
    }
}

@Override
public void onDestroy() {
    super.onDestroy();
    BA.LogInfo("** Service (iosv) Destroy **");
    // Raises service_destroy before clearing mostCurrent, so the sub can still reach other
    // modules. After this point, static handlers that use mostCurrent fail.
    processBA.raiseEvent(null, "service_destroy");
    processBA.service = null;
    mostCurrent = null;
    processBA.setActivityPaused(true);
    processBA.runHook("ondestroy", this, null);
}

/**
 * Handles a dropped connection. It is raised as AStream_Error and also called by
 * AStream_Terminated, by the receive timeout and by failed login sends. It stops the opponent
 * clock and the timeouts and closes the stream and socket. Then it either defers to
 * _astream_error2, reports full capacity and stops, or marks the link down and arms recon_timer to
 * retry every 2 seconds.
 */
public static String _astream_error() throws Exception{
_opponent_time_for_move.setEnabled(Common.False);
// Each stop and close has its own try, so a failure in one still lets the others run; errors are
// only recorded as the last exception.
try { 
_time_out_send.setEnabled(Common.False);
_time_out_recieve.setEnabled(Common.False);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
try { 
_astreams.Close();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
 };
try { 
_cltsock.Close();
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
 };
// A full-capacity reply during a game skips the activity callback and goes straight to a
// reconnect.
if (_half_fullcapacity) { 
_astream_error2();
if (true) return "";
 };
// The activity hears AStream_Error before the full-capacity check, so it sees that call even when
// FullCapacity follows and no reconnect is scheduled.
Common.CallSubNew(processBA,_act_name,"AStream_Error");
if (_fullcapacity) { 
Common.CallSubNew(processBA,_act_name,"FullCapacity");
if (true) return "";
 };
_is_disconnect = Common.True;
// Reconnect status 1 is set here. AStream_NewData later sets 2 when Recon:RequsetSend arrives, and
// 3 or 5 on the matching ReconState replies.
mostCurrent._game._reconnect_status = (int) (1);
// A running move timer means it was the player's turn. The game is flagged with _nobate_me and the
// turn clock stops during the outage.
if (_move_timer.IsInitialized() && _move_timer.getEnabled()) { 
mostCurrent._game._nobate_me = Common.True;
_move_timer.setEnabled(Common.False);
 };
if (_lock_screen_timer.getEnabled()==Common.True) { 
_lock_screen_timer.setEnabled(Common.False);
 };
// On the lock screen and in the game, the break is counted in the game's _connection_broken. The
// game screen also shows a waiting lock message.
if ((_last_run_activity).equals("lock_screen_act")) { 
mostCurrent._lock_screen_act._disconnect = Common.True;
mostCurrent._game._connection_broken = (int) (mostCurrent._game._connection_broken+1);
 };
if ((_last_run_activity).equals("game")) { 
Common.CallSubNew2(processBA,game.getObject(),"lock_screen_for_reconnect_oponent","لطفا بدون بستن بازی اینترنت دستگاه را چک کرده و تا اتصال مجدد به سرور صبر کنید.");
mostCurrent._game._connection_broken = (int) (mostCurrent._game._connection_broken+1);
 };
// Without stored credentials a reconnect cannot log in again. If func cannot reload them, the user
// is told and no retry is armed.
if (mostCurrent._main._username.trim().length()==0 || mostCurrent._main._password.trim().length()==0) { 
if (mostCurrent._func._reload_login_inf(processBA)==Common.False) { 
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با سرور قطع شد ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),Common.False);
if (_recon_timer.IsInitialized()) { 
_recon_timer.setEnabled(Common.False);};
if (true) return "";
 };
 };
// The retry timer is created on first use with a 2000 ms interval. Its tick calls _connect when
// func reports a network.
if (_recon_timer.IsInitialized()==Common.False) { 
_recon_timer.Initialize(processBA,"recon_timer",(long) (2000));};
_recon_timer.setEnabled(Common.True);
_recon = Common.True;
return "";
}
/**
 * Reconnect path for full capacity during a game. It marks the link down and arms the 2-second
 * recon timer without telling the activity.
 */
public static String  _astream_error2() throws Exception{
_is_disconnect = Common.True;
if (_recon_timer.IsInitialized()==Common.False) { 
_recon_timer.Initialize(processBA,"recon_timer",(long) (2000));};
_recon_timer.setEnabled(Common.True);
_recon = Common.True;
return "";
}
/**
 * Receives each buffer read by AsyncStreams. It decodes the bytes as UTF-16LE, decrypts them,
 * strips CR LF pairs and resets the keep-alive timers. Protocol replies are then checked in a
 * fixed order, and the first match returns. Anything left is split into %%&-terminated parts and
 * routed by the last run activity.
 */
public static String  _astream_newdata(byte[] _buffer) throws Exception{
String _res = "";
// Once _service_destroy has set _cls to exit, the service is torn down again before the buffer is
// used.
if (_cls.equals("exit")) { 
Common.LogImpl("222609923","بخاطر خطا در  AStream_NewData خارج شد.",Colors.Red);
_service_destroy();
 };
_res = Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF-16LE");
// CR LF pairs are removed from the decrypted text; a lone CR or LF stays.
_res = mostCurrent._func._decrypt(processBA,_res).replace(BA.ObjectToString(Common.Chr((int) (13)))+BA.ObjectToString(Common.Chr((int) (10))),"");
// Keep-alive: any data cancels the pending receive timeout and, once logged in with a non-empty
// hash code, restarts the 10-second send timer. If no data follows the iAmOnline probe within 12
// seconds, time_out_recieve fires and calls _astream_error.
_time_out_recieve.setEnabled(Common.False);
_time_out_send.setEnabled(Common.False);
if (mostCurrent._main._hashcode.trim().length()>0) { 
_time_out_send.setEnabled(Common.True);};
// LoginFullCapacity during a running game only sets _half_fullcapacity. Elsewhere it sets
// _fullcapacity and, on the Main screen, shows a toast and hides the progress dialog. Either flag
// changes what the next AStream_Error does.
if (_res.contains("MessageID") && _res.contains("LoginFullCapacity%%&")) { 
if ((_last_run_activity).equals("game") && mostCurrent._main._gameid!=0) { 
_half_fullcapacity = Common.True;
if (true) return "";
 };
if ((_last_run_activity).equals("Main")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("در حال حاضر سرور مشغول است ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),Common.False);
 };
_fullcapacity = Common.True;
if ((_last_run_activity).equals("Main")) { 
Common.ProgressDialogHide();
 };
if (true) return "";
 };
// LoginState-2 during a reconnect, away from the login screen, ends the reconnect, marks the
// account blocked and passes the reply to the activity.
if (_recon==Common.True && _res.contains("LoginState-2") && (_last_run_activity).equals("login")==Common.False) { 
_recon = Common.False;
_relogin_timer.setEnabled(Common.False);
_account_blocked = Common.True;
Common.CallSubDelayed2(processBA,_act_name,"AStreams_NewData",_res.trim());
if (true) return "";
 };
// Both branches are empty, so these replies fall through to the checks below.
if (_res.contains("Login") && _res.contains("State1LoginHash")) { 
 }else if(_res.contains("Login") && _res.contains("LoginState-25")) { 
 };
// Any other login state during a reconnect arms the 2-second relogin timer, which sends the
// username and password again. If there are no credentials and func cannot reload them, the method
// stops instead.
if (_recon==Common.True && _res.contains("MessageID") && _res.contains("LoginState") && _res.contains("State1LoginHash")==Common.False) { 
if (mostCurrent._main._username.trim().length()==0 || mostCurrent._main._password.trim().length()==0) { 
if (mostCurrent._func._reload_login_inf(processBA)==Common.False) { 
if (_relogin_timer.IsInitialized()) { 
_relogin_timer.setEnabled(Common.False);};
if (true) return "";
 };
 };
if (_relogin_timer.IsInitialized()==Common.False) { 
_relogin_timer.Initialize(processBA,"reLogin_timer",(long) (2000));};
_relogin_timer.setEnabled(Common.True);
if (true) return "";
 };
if (_recon==Common.True && (_last_run_activity).equals("game") && _res.contains("Login") && _res.contains("State1LoginHash")) { 
 };
// A login hash during a reconnect completes it: the new hash is stored and the opponent clock
// restarts. The game is then resynced with a ReconHashCode request when no message id is known
// (_max_pm_id is -1), or otherwise with a GetMessage request of count 200 from _max_pm_id.
if (_recon==Common.True && _res.contains("Login") && _res.contains("State1LoginHash")) { 
mostCurrent._main._hashcode = mostCurrent._func._custompm(processBA,_res,"LoginHash","%%&");
_recon = Common.False;
Common.ProgressDialogHide();
_opponent_time_for_move.setEnabled(Common.False);
_opponent_time_for_move.setEnabled(Common.True);
mostCurrent._lock_screen_act._disconnect = Common.False;
if (mostCurrent._main._gameid>0 && mostCurrent._game._max_pm_id==-1 && (_last_run_activity).equals("game")) { 
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"ReconHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid));
 };
if (mostCurrent._main._gameid>0 && mostCurrent._game._max_pm_id>-1) { 
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"GetMessageHashCode"+mostCurrent._main._hashcode+"p1"+BA.NumberToString(1)+"count"+BA.NumberToString(200)+"pmid"+BA.NumberToString(mostCurrent._game._max_pm_id));
 };
// Outside the game screen the reconnect is announced and the activity's recon sub is called. The
// game screen waits for the Recon replies below instead.
if ((_last_run_activity).equals("game")==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با سرور مجددا وصل شد."),Common.False);
Common.CallSubNew(processBA,_act_name,"recon");
 };
if (true) return "";
 };
// In the game or on the lock screen, GetMessage:State-3 and GetMessage:U both ask the server to
// rejoin the game. State-3 then stops, while GetMessage:U continues to the part loop below.
if (_res.contains("GetMessage:State-3")) { 
if ((_last_run_activity).equals("game") || (_last_run_activity).equals("lock_screen_act")) { 
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"ReconHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid));
 };
if (true) return "";
 };
if (_res.contains("GetMessage:U")) { 
if ((_last_run_activity).equals("game") || (_last_run_activity).equals("lock_screen_act")) { 
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"ReconHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid));
 };
 };
// Recon:RequsetSend sets reconnect status 2. The game screen stops the countdown, drops its lock
// overlay and announces the reconnect; the lock screen only records it.
if (_res.contains("Recon:RequsetSend")) { 
mostCurrent._game._reconnect_status = (int) (2);
if ((_last_run_activity).equals("lock_screen_act")) { 
mostCurrent._lock_screen_act._recon = Common.True;};
if ((_last_run_activity).equals("game")) { 
_lock_screen_timer_stop();
Common.CallSubNew2(processBA,game.getObject(),"lock_screen_hide",(Object)(Common.False));
Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با سرور مجددا وصل شد."),Common.False);
 };
if (true) return "";
 };
// ReconState-3 or ReconState-5 records that status and, in the game, calls Reconnect_Faild.
if (_res.contains("ReconState-3") || _res.contains("ReconState-5")) { 
if (_res.contains("ReconState-3")) { 
mostCurrent._game._reconnect_status = (int) (3);};
if (_res.contains("ReconState-5")) { 
mostCurrent._game._reconnect_status = (int) (5);};
if ((_last_run_activity).equals("game")) { 
Common.CallSubNew(processBA,game.getObject(),"Reconnect_Faild");
 };
if (true) return "";
 };
// A message cut off at the end of the previous buffer is prepended to this one
if (_broken) { 
// Example: a previous buffer A%%&B%%&C left C as its last part; when the next buffer is D%%&, the
// text becomes CD%%&.
_res = _msg_split[_msg_split.length-1]+_res;
_broken = Common.False;
 };
// Compares the three characters that _mid returns from position length-2 with the delimiter;
// anything else means the last part is incomplete.
if ((mostCurrent._func._mid(processBA,_res,(int) (_res.length()-2),(int) (3))).equals("%%&")) { 
 }else {
_broken = Common.True;
 };
_msg_split = Regex.Split("%%&",_res);
{
final int step67 = 1;
final int limit67 = (int) (_msg_split.length-1);
// The step is always 1, so the loop visits every index from 0 to the last part. When _broken is
// set, the last index is skipped and stays in _msg_split.
for (int _m = (int) (0) ; (step67 > 0 && _m <= limit67) || (step67 < 0 && _m >= limit67); _m = ((int)(0 + _m + step67)) ) {
// The unfinished last part is kept for the next buffer
if (_broken==Common.False || (_broken==Common.True && _m<_msg_split.length-1)) { 
// Parts that contain both MessageID and iAmOnline:1 are dropped here.
if (_msg_split[_m].contains("MessageID") && _msg_split[_m].contains("iAmOnline:1")) { 
 }else {
// A game message that carries hasti, outgameid and Recon, with no # or @ and not a resend,
// restarts the 50-second opponent clock.
if ((_msg_split[_m].contains("Newmessage:USID:") || _msg_split[_m].contains("GetMessage:U")) && _msg_split[_m].contains(BA.NumberToString(mostCurrent._main._gameid)+"pmid:") && _msg_split[_m].contains("Text:") && _msg_split[_m].contains("#")==Common.False && _msg_split[_m].contains("@")==Common.False && _msg_split[_m].contains("Text:resend,")==Common.False && _msg_split[_m].contains("hasti") && _msg_split[_m].contains("outgameid") && _msg_split[_m].contains("Recon")) { 
_opponent_time_for_move.setEnabled(Common.False);
_opponent_time_for_move.setEnabled(Common.True);
 };
// Lock-screen mode: the player is away from the board, so the service follows the game itself. It
// watches for the opponent going offline or coming back, for the opponent's finished move and for
// the game result.
if ((_last_run_activity).equals("lock_screen_act")) { 
if (mostCurrent._game._exit_game==Common.False) { 
// Tests the whole buffer, not just this part, for the offline notice that names this game, this
// user and the opponent.
if (_res.contains("outGameid:"+BA.NumberToString(mostCurrent._main._gameid)+"Gameruserid:"+mostCurrent._main._userid+":text:User "+mostCurrent._main._userid_oponent+" offline")) { 
_opponent_time_for_move.setEnabled(Common.False);
mostCurrent._lock_screen_act._oponent_disconnect = Common.True;
 };
 };
// When the opponent is back, the flag is cleared and the lock countdown stops; unless it is the
// player's turn, the opponent clock restarts.
if (_res.contains("Recon:Userid:"+mostCurrent._main._userid_oponent+":ReBack")) { 
mostCurrent._lock_screen_act._oponent_disconnect = Common.False;
if (_lock_screen_timer.IsInitialized()) { 
_lock_screen_timer.setEnabled(Common.False);};
if (_move_timer.getEnabled()==Common.False) { 
_opponent_time_for_move.setEnabled(Common.False);
_opponent_time_for_move.setEnabled(Common.True);
 };
 };
if ((_msg_split[_m].contains("Newmessage:USID:") || _msg_split[_m].contains("GetMessage:U")) && _msg_split[_m].contains(BA.NumberToString(mostCurrent._main._gameid)+"pmid:") && _msg_split[_m].contains("Text:") && _msg_split[_m].contains(")~harif haminja hastam~~(")) { 
mostCurrent._lock_screen_act._hastesh = Common.True;
 };
// An opponent's finished move makes it the player's turn. For GetMessage:U the buffer is split on
// dots, and only the item whose Text number is _get_message_id+1 is taken (for example Text:5,
// when the id is 4). A direct message is taken when its Text differs from the one last stored.
// Either way, the taken part goes into _new_data and the move timer starts.
if ((_msg_split[_m].contains("Newmessage:USID:") || _msg_split[_m].contains("GetMessage:U")) && _msg_split[_m].contains(BA.NumberToString(mostCurrent._main._gameid)+"pmid:") && _msg_split[_m].contains("Text:") && _msg_split[_m].contains(",finish_move")) { 
if (_msg_split[_m].contains("GetMessage:U")) { 
Arrays.fill(new String[0] /*String*/,"");
String[] _items = Regex.Split("\\.",_res);
{
final int step88 = 1;
final int limit88 = (int) (_items.length-1);
for (int _i = (int) (0) ; (step88 > 0 && _i <= limit88) || (step88 < 0 && _i >= limit88); _i = ((int)(0 + _i + step88)) ) {
if (_items[_i].contains("Newmessage:USID:") && _items[_i].contains(BA.NumberToString(mostCurrent._main._gameid)+"pmid:") && _items[_i].contains("Text:") && _items[_i].contains(",finish_move")) { 
if (mostCurrent._func._custompm2(processBA,mostCurrent._lock_screen_act._new_data,"Text:").equals(mostCurrent._func._custompm2(processBA,_items[_i],"Text:"))==Common.False) { 
// Double.parseDouble throws NumberFormatException if the text between Text: and the first comma is
// not a number, and the exception leaves this method.
int _pn = (int)(Double.parseDouble(mostCurrent._func._custompm(processBA,_items[_i],"Text:",",")));
if (_pn==_get_message_id+1) { 
mostCurrent._lock_screen_act._new_data = _items[_i];
_move_timer_start();
if (true) break;
 }else {
 };
 };
 };
 };
 };
 }else {
if (mostCurrent._func._custompm2(processBA,mostCurrent._lock_screen_act._new_data,"Text:").equals(mostCurrent._func._custompm2(processBA,_msg_split[_m],"Text:"))==Common.False) { 
mostCurrent._lock_screen_act._new_data = _msg_split[_m];
_move_timer_start();
// Returns right after starting the timer, so later parts of this buffer are not examined.
if (true) return "";
 };
 };
 };
// The result checks look at the whole buffer. Each match stores the current part in _new_data and
// stops the move timer.
if (_res.contains("ResultGame:") && _res.contains(BA.NumberToString(mostCurrent._main._gameid)) && _res.contains("Userid:0") && _res.contains(":winner")) { 
mostCurrent._lock_screen_act._new_data = _msg_split[_m];
_move_timer_stop();
 }else {
if (_res.contains("Exit:") && _res.contains(BA.NumberToString(mostCurrent._main._gameid)) && _res.contains("Userid:") && _res.contains(mostCurrent._main._userid+":winner")) { 
mostCurrent._lock_screen_act._new_data = _msg_split[_m];
_move_timer_stop();
 };
 };
if (_res.contains("ResultGame:") && _res.contains(BA.NumberToString(mostCurrent._main._gameid)) && _res.contains("Userid:"+mostCurrent._main._userid) && _res.contains(":winner")) { 
mostCurrent._lock_screen_act._new_data = _msg_split[_m];
_move_timer_stop();
 }else {
if (_res.contains("Exit:") && _res.contains(BA.NumberToString(mostCurrent._main._gameid)) && _res.contains("Userid:") && _res.contains(mostCurrent._main._userid+":winner")) { 
mostCurrent._lock_screen_act._new_data = _msg_split[_m];
_move_timer_stop();
 };
 };
// When the opponent is named as winner, the player lost while away. The opponent clock stops and
// notification 1 is replaced with a loss notice that opens the lock screen.
if (_res.contains("ResultGame:") && _res.contains(BA.NumberToString(mostCurrent._main._gameid)) && _res.contains("Userid:"+mostCurrent._main._userid_oponent) && _res.contains(":winner")) { 
_show_notif = Common.True;
if (mostCurrent._main._test) { 
Common.LogImpl("222610142","0. loser",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("0. loser"),Common.True);
 };
mostCurrent._lock_screen_act._winner = Common.False;
_opponent_time_for_move.setEnabled(Common.False);
mostCurrent._lock_screen_act._new_data = _msg_split[_m];
_move_timer_stop();
_notif.Initialize();
try { 
_notif.Cancel((int) (1));
 } 
       catch (Exception e115) {
			processBA.setLastException(e115);
 };
_notif.setIcon("icon");
_notif.setAutoCancel(Common.True);
_notif.setSound(Common.True);
_notif.setOnGoingEvent(Common.True);
_notif.SetInfoNew(processBA,BA.ObjectToCharSequence("نتیجه بازی با "+mostCurrent._game._lname2_text),BA.ObjectToCharSequence("شما بیش از 50 ثانیه از بازی خارج شدید و بازی را باختید."),lock_screen_act.getObject());
_notif.Notify((int) (1));
 };
// In lock-screen mode the method returns after the first part it handles, even if more parts
// follow.
if (true) return "";
 }else {
// On the game screen with no game id, parts are not forwarded.
if ((_last_run_activity).equals("game") && mostCurrent._main._gameid==0) { 
if (true) return "";
 };
// After a cc:USID: has been forwarded, any later cc: or setstatus: part ends processing of this
// buffer.
if (_cc_get==Common.True && (_msg_split[_m].contains("cc:") || _msg_split[_m].contains("setstatus:"))) { 
if (true) return "";
 };
// Outside the online and fastonline screens, a dice or source/destination move restarts the
// 10-second resend timer and the 50-second opponent clock. The part then goes to the activity
// synchronously, unless the lock screen is showing.
if ((_last_run_activity).equals("online")==Common.False && (_last_run_activity).equals("fastonline")==Common.False) { 
if (_msg_split[_m].contains("dice=") || (_msg_split[_m].contains("source=") && _msg_split[_m].contains(",destination="))) { 
_get_last_oponent_move_timer.setEnabled(Common.False);
_get_last_oponent_move_timer.setEnabled(Common.True);
_opponent_time_for_move.setEnabled(Common.False);
_opponent_time_for_move.setEnabled(Common.True);
 };
if (_msg_split[_m].contains("adminmessage:State-3") || _msg_split[_m].contains("adminmessage:State-28")) { 
 }else if (_msg_split[_m].contains("adminmessage:ID:")) { 
 };
if ((_last_run_activity).equals("lock_screen_act")==Common.False) { 
Common.CallSubNew2(processBA,_act_name,"AStreams_NewData",(Object)(_msg_split[_m].trim()));
 };
 }else if (_msg_split[_m].contains("cc:USID:")) { 
// On the online and fastonline screens the first cc:USID: is delivered with CallSubDelayed2, which
// queues the call until the target can run it; other parts are delivered at once.
_cc_get = Common.True;
Common.CallSubDelayed2(processBA,_act_name,"AStreams_NewData",_msg_split[_m].trim());
 }else {
Common.CallSubNew2(processBA,_act_name,"AStreams_NewData",(Object)(_msg_split[_m].trim()));
 };
// If the online or fastonline screen is paused when cc:USID: arrives, its request timer is stopped
// and the screen is brought back to the front.
if ((_last_run_activity).equals("online")) { 
if (Common.IsPaused(processBA,online.getObject()) && _msg_split[_m].contains("cc:USID:")) { 
_cc_get = Common.True;
mostCurrent._online._tm_send_request.setEnabled(Common.False);
if (mostCurrent._main._test) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(">> Hamineeeeeeeeeeeeeeee <<"),Common.True);};
Common.StartActivity(processBA,online.getObject());
 };
 };
if ((_last_run_activity).equals("fastonline")) { 
if (Common.IsPaused(processBA,fastonline.getObject()) && _msg_split[_m].contains("cc:USID:")) { 
_cc_get = Common.True;
mostCurrent._fastonline._tm_send_request.setEnabled(Common.False);
if (mostCurrent._main._test) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(">> Hamineeeeeeeeeeeeeeee <<"),Common.True);};
Common.StartActivity(processBA,fastonline.getObject());
 };
 };
if ((_last_run_activity).equals("game")) { 
if (Common.IsPaused(processBA,game.getObject()) && _msg_split[_m].contains("Newmessage:USID:") && _msg_split[_m].contains(BA.NumberToString(mostCurrent._main._gameid)+"pmid:") && _msg_split[_m].contains("Text:") && _msg_split[_m].contains("Text:#")==Common.False && _msg_split[_m].contains("Text:@")) { 
 };
 };
 };
 };
 };
 }
};
return "";
}
/**
 * The end of the stream is handled exactly like a stream error.
 */
public static String  _astream_terminated() throws Exception{
_astream_error();
return "";
}
/**
 * The check timer only turns itself off.
 */
public static String  _check_tm_tick() throws Exception{
_check_tm.setEnabled(Common.False);
return "";
}
/**
 * Raised with the result of the Client socket's Connect. On success it wraps the socket in
 * AsyncStreams with the AStream event prefix. It then either resends _backup_str for a first
 * connection or, after a drop, logs in again with credentials and device serials. On failure it
 * closes both ends and either reports the failed connect or re-arms the recon timer.
 */
public static String  _client_connected(boolean _connected) throws Exception{
String _jobserial1 = "";
String _jobserial2 = "";
String _jserialunique = "";
List _dualsim = null;
if (_cls.equals("exit")) { 
_service_destroy();
 };
if (_connected) { 
try { 
Common.LogImpl("222478858","Client_Connected",0);
try { 
_astreams.Initialize(processBA,(java.io.InputStream)(_cltsock.getInputStream()),(java.io.OutputStream)(_cltsock.getOutputStream()),"AStream");
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
 };
if (_is_disconnect==Common.False) { 
try { 
// Resending the backup delivers the message that was pending when the connect began, such as the
// one _send_to_server could not write for lack of a socket. If the send throws, the error path
// starts a reconnect.
_send_to_server(_backup_str);
} 
catch (Exception e10) {
			processBA.setLastException(e10);
_astream_error();
if (true) return "";
 };
 }else {
// Cleared before logging in, because _send_to_server drops everything while the flag is set.
_is_disconnect = Common.False;
if (mostCurrent._main._username.trim().length()==0 || mostCurrent._main._password.trim().length()==0) { 
if (mostCurrent._func._reload_login_inf(processBA)==Common.False) { 
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با سرور قطع شد ، لطفا چند دقیقه آینده مجددا اقدام نمایید."),Common.False);
if (_recon_timer.IsInitialized()) { 
_recon_timer.setEnabled(Common.False);};
if (true) return "";
 };
 };
try { 
// Serials come from func._getdualsim: item 0 is serial1 and item 1 is serial2. uniqueID is the
// stored main._uniqueid, or serial1 when that is blank. Guest logins use the android_id setting
// for all three.
_dualsim = new List();
_dualsim = mostCurrent._func._getdualsim(processBA);
_jobserial1 = BA.ObjectToString(_dualsim.Get((int) (0)));
_jobserial2 = BA.ObjectToString(_dualsim.Get((int) (1)));
_jserialunique = _jobserial1;
if (mostCurrent._main._uniqueid.trim().length()==0) { 
_jserialunique = _jobserial1.trim();
 }else {
_jserialunique = mostCurrent._main._uniqueid;
 };
if (mostCurrent._main._guestlogin) { 
_jobserial1 = Phone.GetSettings("android_id");
_jobserial2 = _jobserial1;
_jserialunique = _jobserial1;
 };
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"LogginUserName:"+mostCurrent._main._username+"Pass:"+mostCurrent._main._password+"serial1:"+_jobserial1.trim()+"serial2:"+_jobserial2.trim()+"uniqueID:"+_jserialunique.trim()+"version:"+BA.NumberToString(B4AApplication.getVersionCode()));
 } 
       catch (Exception e49) {
			processBA.setLastException(e49);
_astream_error();
if (true) return "";
 };
 };
 } 
       catch (Exception e52) {
			// Any other failure on the connected path destroys the service.
			processBA.setLastException(e52);
_service_destroy();
if (true) return "";
 };
 }else {
try { 
_astreams.Close();
 } 
       catch (Exception e56) {
			processBA.setLastException(e56);
 };
try { 
_cltsock.Close();
 } 
       catch (Exception e61) {
			processBA.setLastException(e61);
 };
// A failed first connect hides the progress dialog and tells the user. During a reconnect, the
// recon timer is re-armed to try again in 2 seconds.
if (_is_disconnect==Common.False) { 
Common.ProgressDialogHide();
mostCurrent._main._progrees_wait_show = Common.False;
Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط با سرور برقرار نشد ! لطفا مجددا تلاش نمایید."),Common.False);
 }else {
_recon_timer.setEnabled(Common.True);
 };
 };
return "";
}
public static String  _cnt() throws Exception{
return "";
}
/**
 * Opens a new socket connection. If cls.res in internal storage reads exit, the service is
 * destroyed first; a missing file only records an exception. Both old ends are closed and the
 * capacity flags are cleared, so the next login reply decides them again. Connect runs
 * asynchronously with a 10000 ms timeout and reports through Client_Connected.
 */
public static String  _connect() throws Exception{
try { 
if (File.ReadString(File.getDirInternal(),"cls.res").equals("exit")) { 
_service_destroy();};
 } 
       catch (Exception e4) {
			processBA.setLastException(e4); };
try { 
_astreams.Close();
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
try { 
_cltsock.Close();
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
 };
_fullcapacity = Common.False;
_half_fullcapacity = Common.False;
// The Client event prefix routes the connect result to _client_connected.
if (_cltsock.IsInitialized()==Common.False) { 
_cltsock.Initialize("Client");};
if (_cltsock.getConnected()==Common.False) { 
_cltsock.Connect(processBA,"www.game-server.example",(int) (4568),(int) (10000));
 };
if (_recon==Common.True) { 
if (_cltsock.getConnected()==Common.True) { 
_recon_timer.setEnabled(Common.True);
 };
 };
return "";
}
/**
 * Stops the send-queue, resend, reconnect, lock-screen, move and relogin timers and closes the
 * connection. The opponent clock and the keep-alive timers keep their current state.
 */
public static String  _disconnect() throws Exception{
if (_sender_message_timer.IsInitialized()) { 
_sender_message_timer.setEnabled(Common.False);};
if (_get_last_oponent_move_timer.IsInitialized()) { 
_get_last_oponent_move_timer.setEnabled(Common.False);};
if (_recon_timer.IsInitialized()) { 
_recon_timer.setEnabled(Common.False);};
if (_lock_screen_timer.IsInitialized()) { 
_lock_screen_timer.setEnabled(Common.False);};
if (_move_timer.IsInitialized()) { 
_move_timer.setEnabled(Common.False);};
if (_relogin_timer.IsInitialized()) { 
_relogin_timer.setEnabled(Common.False);};
try { 
_astreams.Close();
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
 };
try { 
_cltsock.Close();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
 };
return "";
}
/**
 * Repeats every 10 seconds while enabled, asking the opponent through a SendMessage to resend
 * message _get_message_id+1. It skips the request on the lock screen, when there is no game and
 * while the game is paused.
 */
public static String  _get_last_oponent_move_timer_tick() throws Exception{
if ((_last_run_activity).equals("lock_screen_act")) { 
if (true) return "";};
if (mostCurrent._main._gameid==0 || mostCurrent._game._game_pause==Common.True) { 
if (true) return "";};
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"SendMessageHashCode"+mostCurrent._main._hashcode+"reciverid:"+mostCurrent._main._userid_oponent+"gameid:"+BA.NumberToString(mostCurrent._main._gameid)+"Text:resend,"+BA.NumberToString(_get_message_id+1));
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
return "";
}
/**
 * Starts the one-second lock countdown at _recon_time, 40 by default, and hides any progress
 * dialog.
 */
public static String  _lock_screen_timer_start() throws Exception{
if (_lock_screen_timer.IsInitialized()==Common.False) { 
_lock_screen_timer.Initialize(processBA,"lock_screen_timer",(long) (1000));};
_lock_screen_timer_number = _recon_time;
_lock_screen_timer.setEnabled(Common.True);
Common.ProgressDialogHide();
return "";
}
/**
 * Stopping the countdown also clears the lock screen's _hastesh flag.
 */
public static String  _lock_screen_timer_stop() throws Exception{
mostCurrent._lock_screen_act._hastesh = Common.False;
if (_lock_screen_timer.IsInitialized()) { 
_lock_screen_timer.setEnabled(Common.False);};
return "";
}
/**
 * Counts down once per second and shows the value in the game. At 0 or below it stops and lets the
 * game decide through are_you_winner; starting from 40, that happens on the 40th tick.
 */
public static String  _lock_screen_timer_tick() throws Exception{
_lock_screen_timer_number = (int) (_lock_screen_timer_number-1);
if ((_last_run_activity).equals("game")) { 
Common.CallSubNew2(processBA,game.getObject(),"show_timer",(Object)(_lock_screen_timer_number));};
if (_lock_screen_timer_number<=0) { 
_lock_screen_timer.setEnabled(Common.False);
if ((_last_run_activity).equals("game")) { 
Common.CallSubNew(processBA,game.getObject(),"are_you_winner");};
 };
return "";
}
/**
 * Starts the player's turn clock only when it is idle and its count is not above 0, so a second
 * finished-move message does not restart a running turn. Starting it stops the opponent clock and
 * the resend timer. On the lock screen it also posts notification 1 with the remaining seconds,
 * _move_timer_max_number minus _move_timer_number.
 */
public static String  _move_timer_start() throws Exception{
String _user_inf = "";
if (_move_timer.IsInitialized()==Common.False) { 
_move_timer.Initialize(processBA,"move_timer",(long) (1000));};
if (_move_timer.getEnabled()==Common.False && _move_timer_number<=0) { 
_move_timer_number = (int) (0);
_move_timer.setEnabled(Common.True);
_opponent_time_for_move.setEnabled(Common.False);
_get_last_oponent_move_timer.setEnabled(Common.False);
if ((_last_run_activity).equals("lock_screen_act")) { 
_notif.Initialize();
_show_notif = Common.True;
try { 
_notif.Cancel((int) (1));
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
 };
_notif.setIcon("icon");
_notif.setAutoCancel(Common.True);
_notif.setSound(Common.True);
_user_inf = "تنها "+BA.NumberToString((_move_timer_max_number-_move_timer_number))+" ثانیه برای بازگشت به بازی فرصت دارید.";
_notif.setOnGoingEvent(Common.True);
_notif.SetInfoNew(processBA,BA.ObjectToCharSequence("نوبت شما است"),BA.ObjectToCharSequence(_user_inf),lock_screen_act.getObject());
_notif.Notify((int) (1));
 };
 };
return "";
}
/**
 * Ends the player's turn: the count resets and notification 1 is removed. The running state is
 * read before the timer is disabled, so the opponent clock and resend timer restart only when a
 * turn was in progress.
 */
public static String  _move_timer_stop() throws Exception{
try { 
_move_timer_number = (int) (0);
_show_notif = Common.False;
try { 
_notif.Cancel((int) (1));
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
 };
if (_move_timer.getEnabled()) { 
_get_last_oponent_move_timer.setEnabled(Common.False);
_get_last_oponent_move_timer.setEnabled(Common.True);
_opponent_time_for_move.setEnabled(Common.False);
_opponent_time_for_move.setEnabled(Common.True);
 };
if (_move_timer.IsInitialized()) { 
_move_timer.setEnabled(Common.False);};
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
 };
return "";
}
/**
 * Each tick creates a new resumable state machine with no parent and runs it until it finishes or
 * waits on Sleep.
 */
public static void  _move_timer_tick() throws Exception{
ResumableSub_move_timer_Tick rsub = new ResumableSub_move_timer_Tick(null);
rsub.resume(processBA, null);
}
/**
 * State machine form of the move timer tick. state picks the next block, and catchState names the
 * block that takes over when a block throws. A return from resume pauses the sub until Sleep
 * resumes it at state 84.
 */
public static class ResumableSub_move_timer_Tick extends BA.ResumableSub {
public ResumableSub_move_timer_Tick(iosv parent) {
this.parent = parent;
}
iosv parent;
String _user_inf = "";
String _output = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            // State -1 means the sub has finished.
            case -1:
{
return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 83;
this.catchState = 82;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 82;
if (true) break;

// On the lock screen, a disconnect of either side stops the turn clock, though this tick still
// counts.
case 4:
this.state = 11;
if ((iosv._last_run_activity).equals("lock_screen_act")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
if (iosv.mostCurrent._lock_screen_act._disconnect || iosv.mostCurrent._lock_screen_act._oponent_disconnect) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
iosv._move_timer.setEnabled(Common.False);
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

// One tick is one second of the player's turn.
case 11:
this.state = 12;
iosv._move_timer_number = iosv._move_timer_number+1;
 if (true) break;

case 12:
this.state = 21;
if ((iosv._last_run_activity).equals("game")) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
if (true) break;

// The game shows the elapsed count scaled by 24 when _spg is set and by 10 otherwise; for example,
// count 3 shows 72 or 30.
case 15:
this.state = 20;
if (iosv.mostCurrent._game._spg) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
Common.CallSubNew2(processBA,game.getObject(),"show_move_timer",(Object)(iosv._move_timer_number*24));
 if (true) break;

case 19:
this.state = 20;
Common.CallSubNew2(processBA,game.getObject(),"show_move_timer",(Object)(iosv._move_timer_number*10));
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

// On the lock screen, notification 1 is posted on every tick with the remaining seconds; other
// screens cancel it if it is showing.
case 21:
this.state = 46;
if ((iosv._last_run_activity).equals("lock_screen_act")) { 
this.state = 23;
}else {
this.state = 35;
}if (true) break;

case 23:
this.state = 24;
iosv._notif.Initialize();
iosv._notif.setIcon("icon");
 if (true) break;

// Sound plays only on the first notice, while _show_notif is still false. Later ticks post
// silently with vibration off.
case 24:
this.state = 29;
if (iosv._show_notif==Common.False) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
iosv._show_notif = Common.True;
iosv._notif.setSound(Common.True);
 if (true) break;

case 28:
this.state = 29;
iosv._notif.setVibrate(Common.False);
iosv._notif.setSound(Common.False);
 if (true) break;

case 29:
this.state = 30;
iosv._notif.setAutoCancel(Common.True);
_user_inf = "";
_user_inf = "تنها "+BA.NumberToString((iosv._move_timer_max_number-iosv._move_timer_number))+" ثانیه برای بازگشت به بازی فرصت دایید.";
iosv._notif.SetInfoNew(processBA,BA.ObjectToCharSequence("نوبت شما است"),BA.ObjectToCharSequence(_user_inf),lock_screen_act.getObject());
iosv._notif.Notify((int) (1));
if (true) break;

case 30:
this.state = 33;
if (iosv._show_notif==Common.False) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
 if (true) break;

case 33:
this.state = 46;
 if (true) break;

case 35:
this.state = 36;
if (true) break;

case 36:
this.state = 45;
if (iosv._show_notif==Common.True) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
iosv._show_notif = Common.False;
if (true) break;

// An error while cancelling the notification goes to block 43, which resumes the normal flow; any
// other error goes to 82 and ends the tick.
case 39:
this.state = 44;
this.catchState = 43;
this.state = 41;
if (true) break;

case 41:
this.state = 44;
this.catchState = 43;
iosv._notif.Cancel((int) (1));
 if (true) break;

case 43:
this.state = 44;
this.catchState = 82;
if (true) break;

case 44:
this.state = 45;
this.catchState = 82;
 if (true) break;

case 45:
this.state = 46;
 if (true) break;

// Time is up once the count reaches the limit: the notification is cancelled and both the opponent
// clock and this timer stop.
case 46:
this.state = 80;
if (iosv._move_timer_number>=iosv._move_timer_max_number) { 
this.state = 48;
}if (true) break;

case 48:
this.state = 49;
iosv._show_notif = Common.False;
if (true) break;

case 49:
this.state = 54;
this.catchState = 53;
this.state = 51;
if (true) break;

case 51:
this.state = 54;
this.catchState = 53;
iosv._notif.Cancel((int) (1));
 if (true) break;

case 53:
this.state = 54;
this.catchState = 82;
if (true) break;

case 54:
this.state = 55;
this.catchState = 82;
iosv._opponent_time_for_move.setEnabled(Common.False);
iosv._move_timer.setEnabled(Common.False);
if (true) break;

case 55:
this.state = 58;
if ((iosv._last_run_activity).equals("game")) { 
this.state = 57;
}if (true) break;

// On the game screen, _exit_game is set and finish_move_timer is queued with CallSubDelayed.
case 57:
this.state = 58;
iosv.mostCurrent._game._exit_game = Common.True;
Common.CallSubDelayed(processBA,game.getObject(),"finish_move_timer");
 if (true) break;

case 58:
this.state = 79;
if ((iosv._last_run_activity).equals("lock_screen_act")) { 
this.state = 60;
}if (true) break;

// On the lock screen the service itself sends finish_time_move to the opponent, waits one second
// and then sends the exit request.
case 60:
this.state = 61;
_output = "finish_time_move";
iosv._send_to_server("Hashe3feeh|~MessageID"+iosv.mostCurrent._func._get_num(processBA)+"SendMessageHashCode"+iosv.mostCurrent._main._hashcode+"reciverid:"+iosv.mostCurrent._main._userid_oponent+"gameid:"+BA.NumberToString(iosv.mostCurrent._main._gameid)+"Text:"+_output);
// Sleep returns control to the caller. The sub resumes at state 84 after 1000 ms, which leads back
// to block 61.
Common.Sleep(processBA,this,(int) (1000));
this.state = 84;
return;
case 84:
this.state = 61;
if (true) break;

// The exit message uses ExiitHashCode when _out_circle_me is false and ExitHashCode when it is
// true. Its suffix is addF when _game_with_friend is set and addT otherwise.
case 61:
this.state = 78;
if (iosv.mostCurrent._game._out_circle_me==Common.False) { 
this.state = 63;
}else {
this.state = 71;
}if (true) break;

case 63:
this.state = 64;
if (true) break;

case 64:
this.state = 69;
if (iosv.mostCurrent._game._game_with_friend) { 
this.state = 66;
}else {
this.state = 68;
}if (true) break;

case 66:
this.state = 69;
iosv._send_to_server("Hashe3feeh|~MessageID"+iosv.mostCurrent._func._get_num(processBA)+"ExiitHashCode"+iosv.mostCurrent._main._hashcode+"gameid"+BA.NumberToString(iosv.mostCurrent._main._gameid)+"addF");
 if (true) break;

case 68:
this.state = 69;
iosv._send_to_server("Hashe3feeh|~MessageID"+iosv.mostCurrent._func._get_num(processBA)+"ExiitHashCode"+iosv.mostCurrent._main._hashcode+"gameid"+BA.NumberToString(iosv.mostCurrent._main._gameid)+"addT");
 if (true) break;

case 69:
this.state = 78;
if (true) break;

case 71:
this.state = 72;
if (true) break;

case 72:
this.state = 77;
if (iosv.mostCurrent._game._game_with_friend) { 
this.state = 74;
}else {
this.state = 76;
}if (true) break;

case 74:
this.state = 77;
iosv._send_to_server("Hashe3feeh|~MessageID"+iosv.mostCurrent._func._get_num(processBA)+"ExitHashCode"+iosv.mostCurrent._main._hashcode+"gameid"+BA.NumberToString(iosv.mostCurrent._main._gameid)+"addF");
 if (true) break;

case 76:
this.state = 77;
iosv._send_to_server("Hashe3feeh|~MessageID"+iosv.mostCurrent._func._get_num(processBA)+"ExitHashCode"+iosv.mostCurrent._main._hashcode+"gameid"+BA.NumberToString(iosv.mostCurrent._main._gameid)+"addT");
 if (true) break;

case 77:
this.state = 78;
if (true) break;

// Marks the lock screen's move as finished once the exit request is sent.
case 78:
this.state = 79;
iosv.mostCurrent._lock_screen_act._move_finish = Common.True;
 if (true) break;

case 79:
this.state = 80;
 if (true) break;

case 80:
this.state = 83;
 if (true) break;

// Error landing block: it ends the sub with catching turned off.
case 82:
this.state = 83;
this.catchState = 0;
 if (true) break;

case 83:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e0) {
            // catchState 0 means there is no handler, so the exception leaves resume. Otherwise
            // the named block runs next and the error is recorded.
            if (catchState == 0)
                throw e0;
            else {
                state = catchState;
                processBA.setLastException(e0);
            }
        }
    }
}
}
/**
 * Fires when the opponent has not moved for 50 seconds, and stops itself and the resend timer. On
 * the lock screen the service sends the result claim and marks the player as winner. The claim is
 * spelled ResuulltGameHashCode or ResuultGameHashCode according to _out_circle_opponent, with addF
 * or addT according to _game_with_friend. On the game screen it queues the game's winner sub
 * instead.
 */
public static String  _opponent_time_for_move_tick() throws Exception{
_get_last_oponent_move_timer.setEnabled(Common.False);
_opponent_time_for_move.setEnabled(Common.False);
if ((_last_run_activity).equals("lock_screen_act")) { 
if (mostCurrent._game._out_circle_opponent==Common.False) { 
if (mostCurrent._game._game_with_friend) { 
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"ResuulltGameHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"state1addF");
 }else {
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"ResuulltGameHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"state1addT");
 };
 }else {
if (mostCurrent._game._game_with_friend) { 
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"ResuultGameHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"state1addF");
 }else {
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"ResuultGameHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"state1addT");
 };
 };
mostCurrent._lock_screen_act._winner = Common.True;
 };
if ((_last_run_activity).equals("game")) { 
Common.CallSubDelayed(processBA,game.getObject(),"winner");
 };
return "";
}
/**
 * Creates every shared object and resets every counter. It runs from main.initializeProcessGlobals
 * during the first onCreate, before service_create, so the timers and sockets exist when handlers
 * first test IsInitialized.
 */
public static String  _process_globals() throws Exception{
_account_blocked = false;
_cltsock = new SocketWrapper();
_astreams = new AsyncStreams();
_job1 = new httpjob();
_move_timer_max_number = 0;
_recon_time = (int) (40);
_backup_str = "";
_act_name = new Object();
_is_disconnect = false;
_recon = false;
_fullcapacity = false;
_half_fullcapacity = false;
_lock_screen_timer = new Timer();
_recon_timer = new Timer();
_move_timer = new Timer();
_relogin_timer = new Timer();
_notif = new NotificationWrapper();
_show_notif = false;
_cc_get = false;
_time_out_send = new Timer();
_time_out_recieve = new Timer();
_lock_screen_timer_number = 0;
_move_timer_number = 0;
_log_text = "";
_last_run_activity = "";
_broken = false;
_msg_split = new String[(int) (0)];
Arrays.fill(_msg_split,"");
_result_byte = new byte[(int) (0)];
_cls = "";
_opponent_time_for_move = new Timer();
_sender_message_timer = new Timer();
_get_last_oponent_move_timer = new Timer();
_sender_message_list = new List();
_sender_message_position = 0;
_first_message_id = 0;
_get_message_id = 0;
_check_tm = new Timer();
_ext = 0;
return "";
}
/**
 * Disables itself first, so one tick makes one attempt. With a network it calls _connect, and a
 * failed connect re-arms the timer through Client_Connected; without a network it re-arms at once
 * to check again in 2 seconds.
 */
public static String  _recon_timer_tick() throws Exception{
_recon_timer.setEnabled(Common.False);
if (mostCurrent._func._isconnected(processBA)) { 
_connect();
 }else {
_recon_timer.setEnabled(Common.True);
 };
return "";
}
/**
 * One-shot timer: it sends the login with username and password once.
 */
public static String  _relogin_timer_tick() throws Exception{
_relogin_timer.setEnabled(Common.False);
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"LoginUserName:"+mostCurrent._main._username+"Pass:"+mostCurrent._main._password);
return "";
}
/**
 * Sends one message and records it as _backup_str unless it is an iAmOnline probe. The message is
 * dropped while the link is marked down or while an existing socket is not connected. When there
 * is no socket yet, it starts a connect and lets Client_Connected resend the backup. Otherwise the
 * text gets a %%& terminator, is encrypted and is written as UTF-16LE bytes; for example, X
 * becomes X%%& before encryption.
 */
public static String  _send_to_server(String _str_) throws Exception{
if (_cls.equals("exit")) { 
_service_destroy();
 };
try { 
if (_str_.contains("|~iAmOnlineHashCode")==Common.False) { 
_backup_str = _str_;};
if (_is_disconnect==Common.True) { 
Common.LogImpl("222413321","11",Colors.Red);
if (true) return "";};
if (_cltsock.IsInitialized()==Common.False) { 
Common.LogImpl("222413326","12",Colors.Red);
_connect();
if (true) return "";
 };
if (_cltsock.IsInitialized()==Common.True && _cltsock.getConnected()==Common.False) { 
Common.LogImpl("222413332","13",Colors.Red);
if (true) return "";
 };
// A connected socket without streams gets them here before the write.
if (_astreams.IsInitialized()==Common.False) { 
if (_cltsock.getConnected()==Common.False) { 
Common.LogImpl("222413343","5",Colors.Red);
_connect();
if (true) return "";
 }else {
Common.LogImpl("222413340","4",Colors.Red);
_astreams.Initialize(processBA,(java.io.InputStream)(_cltsock.getInputStream()),(java.io.OutputStream)(_cltsock.getOutputStream()),"AStream");
 };
 };
// An empty string writes nothing, though it still replaced _backup_str.
if (_str_.length()>0) { 
_str_ = _str_+"%%&";
_str_ = mostCurrent._func._encrypt(processBA,_str_);
byte[] _bytes = _str_.getBytes("UTF-16LE");
_astreams.Write(_bytes);
 };
 } 
       catch (Exception e39) {
			// Write errors are only recorded; the user is warned when the socket is no longer
			// connected.
			processBA.setLastException(e39);
if (_cltsock.getConnected()==Common.False) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("انگار ارتباط با سرور قطع شده است."),Common.False);
 };
 };
return "";
}
/**
 * Sends the queued message at _sender_message_position, one per 400 ms tick. The timer is disabled
 * first, so each early return (no game, empty list, or position past the end) leaves it off until
 * something enables it again, as time_out_send_tick does.
 */
public static String  _sender_message_timer_tick() throws Exception{
String _message = "";
String _old_hashe = "";
try { 
_sender_message_timer.setEnabled(Common.False);
if (mostCurrent._main._gameid==0) { 
if (true) return "";};
if (_sender_message_list.IsInitialized()==Common.False) { 
_sender_message_list.Initialize();};
if (_sender_message_list.getSize()==0) { 
if (true) return "";};
if (_sender_message_position>_sender_message_list.getSize()-1) { 
if (true) return "";};
_message = BA.ObjectToString(_sender_message_list.Get(_sender_message_position));
if (_message.contains("SendMessageHashCode")) { 
_old_hashe = "";
_old_hashe = mostCurrent._func._custompm(processBA,_message,"SendMessageHashCode","reciverid:");
// A queued message still carries the hash code of an earlier login
if (mostCurrent._main._hashcode.equals(_old_hashe)==Common.False) { 
// Example: SendMessageHashCodeOLDreciverid:7 becomes SendMessageHashCodeNEWreciverid:7 when the
// current hash is NEW.
_message = _message.replace("HashCode"+_old_hashe+"reciverid:","HashCode"+mostCurrent._main._hashcode+"reciverid:");
 };
 };
_send_to_server(_message);
// The position advances whenever _send_to_server returns, including when it did not write the
// message because the link was down.
_sender_message_position = (int) (_sender_message_position+1);
if (_sender_message_timer.getEnabled()==Common.False) { 
_sender_message_timer.setEnabled(Common.True);};
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
 };
return "";
}
/**
 * Runs once per service creation. It clears notification 1 and creates each missing timer with its
 * interval: 10 s send timeout, 12 s receive timeout, 400 ms queue, 10 s resend and 50 s opponent
 * clock, all left disabled. It then closes any leftover connection.
 */
public static String  _service_create() throws Exception{
_ext = (int) (_ext+1);
try { 
_notif.Cancel((int) (1));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
 };
if (_time_out_send.IsInitialized()==Common.False) { 
_time_out_send.Initialize(processBA,"time_out_send",(long) (10*1000));
 };
if (_time_out_recieve.IsInitialized()==Common.False) { 
_time_out_recieve.Initialize(processBA,"time_out_recieve",(long) (12*1000));
 };
if (_sender_message_timer.IsInitialized()==Common.False) { 
_sender_message_timer.Initialize(processBA,"sender_message_timer",(long) (400));
 };
if (_get_last_oponent_move_timer.IsInitialized()==Common.False) { 
_get_last_oponent_move_timer.Initialize(processBA,"get_last_oponent_move_timer",(long) (10*1000));
 };
if (_opponent_time_for_move.IsInitialized()==Common.False) { 
_opponent_time_for_move.Initialize(processBA,"opponent_time_for_move",(long) (50*1000));
 };
try { 
_astreams.Close();
 } 
       catch (Exception e22) {
			processBA.setLastException(e22);
 };
try { 
_cltsock.Close();
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
 };
return "";
}
/**
 * Tears down the whole app. It resets the shared state, writes exit to cls.res and sets _cls,
 * stops every timer, releases the HTTP job, closes the connection, releases the keep-alive wake
 * lock and exits the application. Each risky step has its own try, so teardown continues past
 * failures.
 */
public static String  _service_destroy() throws Exception{
Phone.PhoneWakeState _p = null;
_backup_str = "";
_act_name = Common.Null;
_is_disconnect = Common.False;
_recon = Common.False;
_fullcapacity = Common.False;
_half_fullcapacity = Common.False;
_show_notif = Common.False;
_cc_get = Common.False;
_lock_screen_timer_number = (int) (0);
_move_timer_number = (int) (0);
_log_text = "";
_last_run_activity = "";
_broken = Common.False;
_cls = BA.ObjectToString(Common.False);
if (_sender_message_list.IsInitialized()==Common.True) { 
_sender_message_list.Clear();};
_sender_message_position = (int) (0);
_first_message_id = (int) (0);
_get_message_id = (int) (0);
_ext = (int) (0);
mostCurrent._main._low_credit = Common.False;
mostCurrent._game._start_game = Common.False;
try { 
_stopforeground();
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
 };
// Writing exit to a file lets _connect see it as well, whereas _process_globals resets _cls to an
// empty string.
File.WriteString(File.getDirInternal(),"cls.res","exit");
_cls = "exit";
_cc_get = Common.False;
if (_sender_message_timer.IsInitialized()) { 
_sender_message_timer.setEnabled(Common.False);};
if (_get_last_oponent_move_timer.IsInitialized()) { 
_get_last_oponent_move_timer.setEnabled(Common.False);};
if (_recon_timer.IsInitialized()) { 
_recon_timer.setEnabled(Common.False);};
if (_lock_screen_timer.IsInitialized()) { 
_lock_screen_timer.setEnabled(Common.False);};
if (_move_timer.IsInitialized()) { 
_move_timer.setEnabled(Common.False);};
if (_relogin_timer.IsInitialized()) { 
_relogin_timer.setEnabled(Common.False);};
if (_opponent_time_for_move.IsInitialized()) { 
_opponent_time_for_move.setEnabled(Common.False);};
if (_check_tm.IsInitialized()) { 
_check_tm.setEnabled(Common.False);};
if (_time_out_send.IsInitialized()) { 
_time_out_send.setEnabled(Common.False);};
if (_time_out_recieve.IsInitialized()) { 
_time_out_recieve.setEnabled(Common.False);};
_account_blocked = Common.False;
try { 
_job1._release();
 } 
       catch (Exception e53) {
			processBA.setLastException(e53);
 };
try { 
_astreams.Close();
 } 
       catch (Exception e58) {
			processBA.setLastException(e58);
 };
try { 
_cltsock.Close();
 } 
       catch (Exception e63) {
			processBA.setLastException(e63);
 };
try { 
_p = new Phone.PhoneWakeState();
_p.ReleaseKeepAlive();
 } 
       catch (Exception e67) {
			processBA.setLastException(e67);
 };
Common.ExitApplication();
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
Common.LogImpl("221954561","iosv >> Service_TaskRemoved <<",0);
return "";
}
/**
 * Posts a silent notification 1 with the given text that opens the given activity. Every
 * notification in this service uses id 1, so each one replaces the previous one.
 */
public static String  _startforeground(String _text,Object _activity) throws Exception{
try { 
_notif.Initialize();
_notif.setIcon("icon");
_notif.setSound(Common.False);
_notif.setVibrate(Common.False);
_notif.setLight(Common.False);
_notif.SetInfoNew(processBA,BA.ObjectToCharSequence("تخته نرد آنلاین"),BA.ObjectToCharSequence(_text),_activity);
_notif.Notify((int) (1));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7); };
return "";
}
/**
 * Cancels notification 1 and only records a failure.
 */
public static String  _stopforeground() throws Exception{
try { 
_notif.Cancel((int) (1));
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
 };
return "";
}
/**
 * Receive timeout: if 12 seconds pass after an iAmOnline probe with no data in between, the link
 * is treated as broken.
 */
public static String  _time_out_recieve_tick() throws Exception{
_time_out_recieve.setEnabled(Common.False);
_astream_error();
return "";
}
/**
 * Send timeout, 10 seconds after the last data. It kicks the send queue, arms the 12-second
 * receive timeout and sends the iAmOnline probe. It disables itself, and the next incoming buffer
 * re-arms it.
 */
public static String  _time_out_send_tick() throws Exception{
if (_sender_message_timer.getEnabled()==Common.False) { 
_sender_message_timer.setEnabled(Common.True);};
_time_out_send.setEnabled(Common.False);
_time_out_recieve.setEnabled(Common.False);
_time_out_recieve.setEnabled(Common.True);
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"iAmOnlineHashCode"+mostCurrent._main._hashcode);
return "";
}
/**
 * Sends a login message, then treats the link as broken if the socket is not connected and no
 * reconnect is under way.
 */
public static String  _time_out_tick() throws Exception{
_send_to_server("Hashe3feeh|~MessageID"+mostCurrent._func._get_num(processBA)+"LoginUserName:"+mostCurrent._main._username+"Pass:"+mostCurrent._main._password);
if (_is_disconnect==Common.False && _cltsock.getConnected()==Common.False) { 
_astream_error();
 };
return "";
}

/**
 * Reads Settings.Secure.ANDROID_ID and returns initialVal when the read throws or yields null or
 * an empty string.
 */
public String getAndroidID() {
    String ANDROID_ID = initialVal;
    try {
        ANDROID_ID = Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    } catch (Exception e) {
        e.printStackTrace();
    }
    return (ANDROID_ID == null || ANDROID_ID.length() == 0) ? initialVal : ANDROID_ID;
}
/**
 * Returning null means no client can bind to this service.
 */
@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
