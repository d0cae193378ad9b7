package idea.online_backgammon;

import android.app.Activity;

/**
 * The screen shown while the player is out of a running game (the target of iosv's notifications).
 * Only the state iosv keeps in it is here.
 */
public class lock_screen_act extends Activity {
public static boolean _disconnect = false;
public static boolean _oponent_disconnect = false;
public static boolean _hastesh = false;
public static String _new_data = "";
public static boolean _winner = false;
public static boolean _recon = false;
public static boolean _move_finish = false;

/** Shown over a running game, it is the screen iosv plays the game's part for (its last-run name). */
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	iosv._last_run_activity = "lock_screen_act";
}
public static Class<?> getObject() {
	return lock_screen_act.class;
}
public static String  _process_globals() throws Exception{
_disconnect = false;
_oponent_disconnect = false;
_hastesh = false;
_new_data = "";
_winner = false;
_recon = false;
_move_finish = false;
return "";
}
}
