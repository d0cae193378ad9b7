package idea.online_backgammon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import com.rootsoft.imageprocessing.RSImageEffects;
import com.rootsoft.imageprocessing.RSImageProcessing;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget;
import uk.co.martinpearman.b4a.squareup.picasso.Picasso;

/**
 * The Activity plus the BA runtime plumbing: lifecycle callbacks forward to processBA hooks and
 * raise the activity_* events, whose handlers are the static _activity_* subs in this class.
 */
public class top_user extends Activity implements B4AActivity{
	/**
	 * The instance the static subs work on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set, so it is null between a pause and the next resume.
	 */
	public static top_user mostCurrent;
	/**
	 * True once WaitForLayout has seen the layout with a nonzero width; onCreate resets it so each
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create; only the first instance created in the
	 * process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process, created by the first onCreate and kept across instances; it raises the
	 * activity events and runs the hooks.
	 */
	public static BA processBA;
	/**
	 * Built in afterFirstLayout, so it is null until the first layout pass; onResume uses that to
	 * skip its resume message.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing; a later onCreate finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but leaves the activity marked running and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached result of looking up activity_keypress, filled on the first key press;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public static byte _receive_information_number = (byte)0;
public TypefaceWrapper _yekan = null;
public ScrollViewWrapper _scrollview1 = null;
/**
 * Raw player records from the last list reply, one per dot-separated item; in week mode the last
 * item holds the viewer's own rank instead of a player.
 */
public List _user_list = null;
/**
 * Number of full three-card rows placed so far; _ilastrecord2 counts the cards in the current row
 * and returns to 0 after the third.
 */
public static int _ilastrecord = 0;
public static int _ilastrecord2 = 0;
/**
 * Picks which list to request and how to rank and describe it; any value other than the three
 * names leaves the title empty and sends no request.
 */
public static String _top_user_type = "";
/**
 * Bitmaps loaded once in activity_create at card size and shared by every card: frame strip,
 * default avatar (_bmp2), three status lights and the rank balloon (_bp).
 */
public CanvasWrapper.BitmapWrapper _bmp1 = null;
public CanvasWrapper.BitmapWrapper _bmp2 = null;
public CanvasWrapper.BitmapWrapper _led_off = null;
public CanvasWrapper.BitmapWrapper _led_on = null;
public CanvasWrapper.BitmapWrapper _led_bussy = null;
public CanvasWrapper.BitmapWrapper _bp = null;
public CanvasWrapper.BitmapWrapper _bmp = null;
/**
 * Only initialized and added in week mode; _add_to_scroll shows it with the viewer's rank.
 */
public LabelWrapper _rank_information = null;
public static boolean _send_get_user_list_request = false;
/**
 * Set while an unblock request is in flight so activity_resume can show its progress dialog again;
 * cleared when the RemoveBlockUser reply arrives.
 */
public static boolean _request_delete_user_of_blocke = false;
/**
 * Holds either the user id of the last game requester, used by the block choice, or the id chosen
 * for unblocking; whichever sub ran last sets it.
 */
public static String _block_userid = "";
public static String _str_name = "";
public static String _request_username = "";
/**
 * Scroll offset saved before an unblock and restored after the list is rebuilt.
 */
public static int _scroll_position = 0;
/**
 * Scratch height written by _art_comment and reused by the empty-list label.
 */
public static float _ht = 0f;
public StringUtils _strutil = null;
/**
 * Layout cursor shared by two layouts: activity_create sets a 2% side margin, a 15 dip top and the
 * width between the margins for the empty-list label, and _add_to_scroll reuses _lft and _tp as
 * the position of the next card.
 */
public static int _lft = 0;
public static int _tp = 0;
public static int _wd = 0;
public custommsgbox _mymsgbox = null;

/**
 * Auto-reject timer started by _show_request_start_game. The receive timer and _tm_exit are only
 * stopped in this file; _tm_exit is created in activity_create with a 2000 ms interval but is not
 * enabled here.
 */
public Timer _send_res_game_req_timer = null;
public Timer _recive_res_game_req_timer = null;
/**
 * When true, _show_request_start_game shows nothing; a game-start reply clears it.
 */
public static boolean _back_btn = false;
public Timer _tm_exit = null;
/**
 * Pending incoming game requests as raw messages; the head is the one shown, and _delete_request
 * removes the finished one by game id.
 */
public List _list_requests_start_game = null;
/**
 * True from the moment the user answers a request until a follow-up reply clears it; while it is
 * true, new requests are only queued.
 */
public static boolean _wait_for_start_game = false;
/**
 * Only read here: when true, a cancellation reply for the current game leaves the queue untouched.
 */
public static boolean _wait_for_recive_request_result = false;
public static boolean _run_act = false;
/**
 * Full-screen transparent overlay holding the details panel and its labels; tapping it or pressing
 * back hides it.
 */
public PanelWrapper _pnl_user_details_lock = null;
public PanelWrapper _pnl_user_details = null;
public ImageViewWrapper _pnl_user_details_img = null;
public LabelWrapper _pnl_user_details_name = null;
public LabelWrapper _pnl_user_details_city = null;
public LabelWrapper _pnl_user_details_level = null;
public LabelWrapper _pnl_user_details_level_weekly = null;
public LabelWrapper _pnl_user_details_total = null;
public LabelWrapper _pnl_user_details_win = null;
public LabelWrapper _pnl_user_details_lose = null;
/**
 * Cache of UserInfo replies, each stored as "<userid>>>" plus the raw message, searched by
 * _panel_clip_click before asking the server.
 */
public List _inf = null;
/**
 * Title bar label at the top of the screen; its height positions the views below it.
 */
public LabelWrapper _tag = null;
/**
 * Module references; this file uses only the iosv, main, game and func fields: iosv for sending
 * and service state, main for the session hash, game id and opponent, game for the data the game
 * screen shows, and func for parsing.
 */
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
public help_form _help_form = null;
public in_group _in_group = null;
public lock_screen_act _lock_screen_act = null;
public payment_inapp _payment_inapp = null;
public selectgame _selectgame = null;
public setting _setting = null;
public httputils2service _httputils2service = null;

/**
 * Lays out the title, the weekly banner and the scroll view, sends the list request and preloads
 * bitmaps; the list itself is drawn later, when the reply reaches _astreams_newdata.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The iosv module's last_run_activity and act_name fields point at this activity before any
// request goes out.
mostCurrent._iosv._last_run_activity = "top_user";
mostCurrent._iosv._act_name = getObject();
mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"bg.jpg").getObject());
// Loaded from assets once per create and set on every label in this activity.
mostCurrent._yekan = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("koodak.ttf"));
mostCurrent._tag.Initialize(mostCurrent.activityBA,"");
mostCurrent._tag.setTypeface(mostCurrent._yekan.getObject());
// Only one of these three checks can match; the total-list title text is reused by the weekly
// fallback in _add_to_scroll.
if ((_top_user_type).equals("total")) { 
mostCurrent._tag.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0628\u0631\u062a\u0631"));};
if ((_top_user_type).equals("week")) { 
mostCurrent._tag.setText(BA.ObjectToCharSequence("\u0628\u0631\u062a\u0631\u06cc\u0646 \u0647\u0627\u06cc \u0627\u06cc\u0646 \u0647\u0641\u062a\u0647"));};
if ((_top_user_type).equals("step")) { 
mostCurrent._tag.setText(BA.ObjectToCharSequence("\u0628\u0631\u062a\u0631\u06cc\u0646 \u0647\u0627\u06cc \u0627\u06cc\u0646 \u062f\u0648\u0631\u0647"));};
mostCurrent._tag.setGravity(Gravity.CENTER);
mostCurrent._tag.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"title_bar.png").getObject());
mostCurrent._tag.setTextColor(Colors.Yellow);
mostCurrent._tag.setTextSize((float) (22));
// Added at 10% of the screen height first, then resized to the measured text height plus 2% of the
// screen height; later views take their top from this getHeight.
mostCurrent._activity.AddView((View)(mostCurrent._tag.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._tag.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._tag.getObject(),BA.ObjectToCharSequence(mostCurrent._tag.getText()))+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
if ((_top_user_type).equals("week")) { 
mostCurrent._rank_information.Initialize(mostCurrent.activityBA,"");
mostCurrent._rank_information.setVisible(Common.False);
mostCurrent._rank_information.setTypeface(mostCurrent._yekan.getObject());
mostCurrent._rank_information.setGravity(Gravity.CENTER);
mostCurrent._rank_information.setTextSize((float) (18));
mostCurrent._rank_information.setTextColor(Colors.Red);
mostCurrent._rank_information.setColor(Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
// placeholder text, only used to measure the label height
mostCurrent._rank_information.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0646\u0641\u0631 45 \u0647\u0633\u062a\u06cc\u062f \u060c \u0641\u0631\u0635\u062a \u0631\u0627 \u0627\u0632 \u062f\u0633\u062a \u0646\u062f\u0647\u06cc\u062f \u062a\u0627 \u0628\u0631\u0627\u06cc \u0634\u0631\u06a9\u062a \u062f\u0631 \u0642\u0631\u0639\u0647 \u06a9\u0634\u06cc \u0622\u062e\u0631 \u0647\u0641\u062a\u0647 \u062c\u0632 51 \u0646\u0641\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0627\u0634\u06cc\u062f."));
mostCurrent._activity.AddView((View)(mostCurrent._rank_information.getObject()),(int) (0),mostCurrent._tag.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._rank_information.setHeight((int) (mostCurrent._strutil.MeasureMultilineTextHeight(mostCurrent._rank_information.getObject(),BA.ObjectToCharSequence(mostCurrent._rank_information.getText()))+Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
// The banner keeps the height measured for the long sample, so this shorter text, shown only while
// the list loads, does not shrink it before the rank message arrives.
mostCurrent._rank_information.setText(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."));
 };
// Margins for the empty-list label: 2% of the width on each side and 15 dip from the top; on a
// 1080 px wide screen _lft is about 22 px and _wd about 1036 px.
_lft = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
_tp = Common.DipToCurrent((int) (15));
_wd = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_lft*2));
// The inner panel starts with height 0 and grows as cards are added.
mostCurrent._scrollview1.Initialize2(mostCurrent.activityBA,(int) (0),"ScrollView1");
// In week mode the scroll view starts under the banner, otherwise under the title; in both cases
// it fills the rest of the screen height.
if ((_top_user_type).equals("week")) { 
mostCurrent._activity.AddView((View)(mostCurrent._scrollview1.getObject()),(int) (0),mostCurrent._rank_information.getTop()+mostCurrent._rank_information.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._rank_information.getTop()+mostCurrent._rank_information.getHeight()));
 }else {
mostCurrent._activity.AddView((View)(mostCurrent._scrollview1.getObject()),(int) (0),mostCurrent._tag.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tag.getHeight());
 };
mostCurrent._iosv._act_name = getObject();
// The three requests differ only in the command name; each carries a fresh message id from
// _get_num, the session hash from main and a count of 51, the same 51 the weekly rank message
// compares against.
if ((_top_user_type).equals("total")) { 
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetTopUserListHashCode"+mostCurrent._main._hashcode+"p11count"+BA.NumberToString(51)));
 };
if ((_top_user_type).equals("week")) { 
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetTopUserWeekListHashCode"+mostCurrent._main._hashcode+"p11count"+BA.NumberToString(51)));
 };
if ((_top_user_type).equals("step")) { 
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"GetTopUserStepListHashCode"+mostCurrent._main._hashcode+"p11count"+BA.NumberToString(51)));
 };
// Not cancelable; it stays up until the reply is processed, and _add_to_scroll hides it when its
// loop ends.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0644\u06cc\u0633\u062a \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0628\u0631\u062a\u0631..."),Common.False);
// Each bitmap is sampled to the size it is drawn at on a card: the frame at 26.66 by 10 percent of
// the width, the default avatar at 16.66 square, the status lights at 4 and the balloon at 6.
mostCurrent._bmp1.InitializeSample(File.getDirAssets(),"top_user_label.png",Common.PerXToCurrent((float) (26.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._bmp2.InitializeSample(File.getDirInternal(),"avatars/0.png",Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA));
mostCurrent._led_off.InitializeSample(File.getDirAssets(),"led_off.png",Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._led_on.InitializeSample(File.getDirAssets(),"led_on.png",Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._led_bussy.InitializeSample(File.getDirAssets(),"dices/12.png",Common.PerXToCurrent((float) (4),mostCurrent.activityBA),Common.PerXToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._bp.InitializeSample(File.getDirAssets(),"top_user_balon.png",Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (6),mostCurrent.activityBA));
// Interval 2000 ms; nothing in this file enables it.
mostCurrent._tm_exit.Initialize(processBA,"tm_exit",(long) (2000));
return "";
}
/**
 * Back key handling in a fixed order: an open details overlay closes first, then a visible game
 * request box is removed and answered as a rejection, and only then does the activity finish.
 * Returns true when the key was used up; the false returned after Finish lets HandleKeyDelayed
 * finish the activity as well.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnl_user_details_lock.IsInitialized() && mostCurrent._pnl_user_details_lock.getVisible()) { 
mostCurrent._pnl_user_details_lock.setVisible(Common.False);
return true;
 };
if (mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible()) { 
mostCurrent._mymsgbox._remove_msgbox();
// Removing the box alone would leave the requester waiting, so the rejection is sent as if the
// reject button had been pressed.
_msgbox_accept_game_request_click("reject");
return true;
 };
mostCurrent._activity.Finish();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Shows again the progress dialog that matches work still in flight when the activity comes back.
 */
public static String  _activity_resume() throws Exception{
// When iosv's _recon flag is set its message takes priority and the other checks are skipped.
if (mostCurrent._iosv._recon) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f.\n\u0628\u062f\u0648\u0646 \u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0627 \u0627\u062a\u0635\u0627\u0644 \u0645\u062c\u062f\u062f \u0628\u0647 \u0633\u0631\u0648\u0631 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f."),Common.False);
return "";
 };
if (_request_delete_user_of_blocke) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0628\u0644\u0627\u06a9 \u0634\u062f\u0647 \u0647\u0627"),Common.False);
 };
if (_wait_for_start_game) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
 };
return "";
}
/**
 * Starts a fresh resumable build; the call returns to the caller at the build's first Sleep, and
 * the rest runs later from the message queue. With parent null, the state machine reaches
 * everything through mostCurrent.
 */
public static void  _add_to_scroll() throws Exception{
ResumableSub_add_to_scroll rsub = new ResumableSub_add_to_scroll(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the card build: each case is one step, state names the next step, and
 * catchState names where an exception jumps. The handler at state 111 covers the whole build; the
 * one at state 31 covers only reading the weekly rank.
 */
public static class ResumableSub_add_to_scroll extends BA.ResumableSub {
public ResumableSub_add_to_scroll(top_user parent) {
this.parent = parent;
}
top_user parent;
Picasso _picasso = null;
DefaultTarget _target1 = null;
/**
 * _level_temp is the rank shown on the current card; _score_temp and _total_temp hold the level
 * and game count of the card that last set the rank, _score2_temp and _total2_temp those of the
 * card being compared.
 */
int _level_temp = 0;
int _score_temp = 0;
int _score2_temp = 0;
int _total_temp = 0;
int _total2_temp = 0;
int _total_n = 0;
String _user_data = "";
PanelWrapper _panel_clip = null;
PanelWrapper _panel_clip2 = null;
LabelWrapper _name = null;
LabelWrapper _level = null;
LabelWrapper _total = null;
byte _status = (byte)0;
ImageViewWrapper _icon = null;
ImageViewWrapper _frame = null;
ImageViewWrapper _balon = null;
ImageViewWrapper _medal = null;
ImageViewWrapper _led = null;
LabelWrapper _lbl_rank = null;
String _extra = "";
/**
 * Set when the weekly rank item cannot be read; the weekly list is then ranked and drawn like the
 * total list.
 */
boolean _error_been = false;
/**
 * Index of the last record to draw, inclusive.
 */
byte _mx = (byte)0;
/**
 * The viewer's own weekly rank; stays 0 outside week mode.
 */
int _rank = 0;
int _i = 0;
String _g = "";
String _l = "";
/**
 * Step and bound of the record loop, kept as fields because the loop spans several resumes.
 */
int step51;
int limit51;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Cases keep running until one returns, either at the end (state -1) or at a Sleep that
    // resumes the machine later.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// From here on any exception is recorded and jumps to state 111, which ends the build without
// passing through state 109 and its ProgressDialogHide.
this.state = 112;
this.catchState = 111;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 111;
_picasso = new Picasso();
_target1 = new DefaultTarget();
_level_temp = 0;
_score_temp = 0;
_score2_temp = 0;
_total_temp = 0;
_total2_temp = 0;
_total_n = 0;
_user_data = "";
// Removing the old cards and zeroing both row counters lets the same build run again after an
// unblock without stacking cards.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_ilastrecord = 0;
_ilastrecord2 = 0;
_panel_clip = new PanelWrapper();
_panel_clip2 = new PanelWrapper();
_name = new LabelWrapper();
_level = new LabelWrapper();
_total = new LabelWrapper();
_status = (byte)0;
_icon = new ImageViewWrapper();
_frame = new ImageViewWrapper();
_balon = new ImageViewWrapper();
_medal = new ImageViewWrapper();
_led = new ImageViewWrapper();
_lbl_rank = new LabelWrapper();
_extra = "";
mostCurrent._scrollview1.getPanel().setColor(Colors.Transparent);
// First card column: 68.34% plus the 26.66% card width ends at 95%, leaving a 5% right margin.
_lft = Common.PerXToCurrent((float) (68.34),mostCurrent.activityBA);
break;

case 4:
this.state = 9;
if ((_top_user_type).equals("week")) { 
this.state = 6;
}else {
this.state = 8;
}break;

case 6:
this.state = 9;
// Week mode starts the first row 2% of the width from the top, the other lists 3%.
_tp = Common.PerXToCurrent((float) (2),mostCurrent.activityBA);
break;

case 8:
this.state = 9;
_tp = Common.PerXToCurrent((float) (3),mostCurrent.activityBA);
break;

case 9:
this.state = 10;
_error_been = Common.False;
_mx = (byte)(0);
_rank = (int) (0);
break;

case 10:
this.state = 33;
if (!(_top_user_type).equals("week")) { 
this.state = 12;
}else {
this.state = 14;
}break;

case 12:
this.state = 33;
// Outside week mode every record is a player.
_mx = (byte) (mostCurrent._user_list.getSize()-1);
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 32;
// Only the rank read below is covered; a bad rank item jumps to state 31.
this.catchState = 31;
this.state = 17;
break;

case 17:
this.state = 18;
this.catchState = 31;
mostCurrent._rank_information.setVisible(Common.True);
// the last entry of the weekly list holds the player's own rank
_mx = (byte) (mostCurrent._user_list.getSize()-2);
// ObjectToNumber throws if the last item is not a number, which sends control to the fallback at
// state 31.
_rank = (int) (BA.ObjectToNumber(mostCurrent._user_list.Get(mostCurrent._user_list.getSize()-1)));
break;

case 18:
this.state = 29;
// Three outcomes: a rank above 51 gets the red message with the number, 1 to 51 turns the text
// green with a different message, and 0 or below gets a fixed message without a number.
if (_rank>0) { 
this.state = 20;
}else {
this.state = 28;
}break;

case 20:
this.state = 21;
break;

case 21:
this.state = 26;
if (_rank>51) { 
this.state = 23;
}else {
this.state = 25;
}break;

case 23:
this.state = 26;
mostCurrent._rank_information.setText(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0646\u0641\u0631 "+BA.NumberToString(_rank)+" \u0647\u0633\u062a\u06cc\u062f \u060c \u0641\u0631\u0635\u062a \u0631\u0627 \u0627\u0632 \u062f\u0633\u062a \u0646\u062f\u0647\u06cc\u062f \u062a\u0627 \u0628\u0631\u0627\u06cc \u0634\u0631\u06a9\u062a \u062f\u0631 \u0642\u0631\u0639\u0647 \u06a9\u0634\u06cc \u0622\u062e\u0631 \u0647\u0641\u062a\u0647 \u062c\u0632 51 \u0646\u0641\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0627\u0634\u06cc\u062f."));
break;

case 25:
this.state = 26;
// Only this branch changes the color; the banner was created red.
mostCurrent._rank_information.setTextColor(Colors.Green);
mostCurrent._rank_information.setText(BA.ObjectToCharSequence("\u062a\u0628\u0631\u06cc\u06a9 \u060c \u0634\u0645\u0627 \u0646\u0641\u0631 "+BA.NumberToString(_rank)+" \u0647\u0633\u062a\u06cc\u062f \u060c \u0633\u0639\u06cc \u06a9\u0646\u06cc\u062f \u0628\u0631\u0627\u06cc \u0634\u0631\u06a9\u062a \u062f\u0631 \u0642\u0631\u0639\u0647 \u06a9\u0634\u06cc \u067e\u0627\u06cc\u0627\u0646 \u0647\u0641\u062a\u0647 \u062c\u0632 51 \u0646\u0641\u0631 \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u0628\u0627\u0642\u06cc \u0628\u0645\u0627\u0646\u06cc\u062f."));
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
mostCurrent._rank_information.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u0647\u0641\u062a\u0647 \u0634\u0645\u0627 0 \u0627\u0633\u062a. \u0628\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u067e\u06cc\u0631\u0648\u0632 \u0634\u0648\u06cc\u062f \u062a\u0627 \u0628\u0631\u0627\u06cc \u0634\u0631\u06a9\u062a \u062f\u0631 \u0642\u0631\u0639\u0647 \u06a9\u0634\u06cc \u0622\u062e\u0631 \u0647\u0641\u062a\u0647 \u062c\u0632 51 \u0646\u0641\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0628\u0627\u0634\u06cc\u062f."));
break;

case 29:
this.state = 32;
break;

case 31:
// Fallback when the rank cannot be read: the title switches to the total-list title, the banner
// hides, every record is drawn, and the scroll view moves up to sit under the title in the freed
// space.
this.state = 32;
this.catchState = 111;
mostCurrent._tag.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0628\u0631\u062a\u0631"));
_error_been = Common.True;
mostCurrent._rank_information.setVisible(Common.False);
_mx = (byte) (mostCurrent._user_list.getSize()-1);
mostCurrent._scrollview1.SetLayout((int) (0),mostCurrent._tag.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._tag.getHeight());
break;

case 32:
this.state = 33;
this.catchState = 111;
break;

case 33:
this.state = 109;
this.step51 = 1;
// _i runs from 0 to _mx inclusive; state 113 tests the bound and state 114 adds the step after
// each card. With 51 player records that is _i = 0 to 50.
this.limit51 = _mx;
_i = (int) (0) ;
this.state = 113;
break;

case 35:
this.state = 36;
break;

case 36:
this.state = 41;
// Every fourth record (_i = 0, 4, 8, ...) the build sleeps for 0 ms, handing the UI thread back so
// a long list does not freeze the screen; it resumes at state 115, which goes straight to state
// 41.
if (_i%4==0) { 
this.state = 38;
}break;

case 38:
this.state = 41;
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 115;
return;

case 41:
this.state = 42;
// Each record is a marker-delimited string read with func._custompm, which takes the text between
// two markers; the USID value goes into the card's tag, where the click handlers read it back as
// the user id.
_user_data = BA.ObjectToString(mostCurrent._user_list.Get(_i));
_panel_clip.Initialize(mostCurrent.activityBA,"panel_clip");
_name.Initialize(mostCurrent.activityBA,"");
_level.Initialize(mostCurrent.activityBA,"");
_total.Initialize(mostCurrent.activityBA,"");
_name.setTextColor(Colors.Black);
_level.setTextColor(Colors.Black);
_total.setTextColor(Colors.Black);
_name.setGravity(Gravity.CENTER);
_level.setGravity(Gravity.CENTER);
_total.setGravity(Gravity.CENTER);
_panel_clip.setTag((Object)(mostCurrent._func._custompm2(mostCurrent.activityBA,_user_data,"USID:")));
_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"NkName:","Level:")));
_extra = mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"extra:","USID:");
_level.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"Level:","City:")));
// A non-numeric game count or status throws here and ends the build through state 111.
_total_n = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"total:","extra:")));
// Status picks the light bitmap below and is stored on the light so led_click can report it.
_status = (byte) (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_user_data,"Status:","total:")));
break;

case 42:
this.state = 47;
// A level of "0" is handled like a blank one.
if (_level.getText().trim().length()==0 || (_level.getText()).equals("0")) { 
this.state = 44;
}break;

case 44:
this.state = 47;
// a record without a level ends the list
this.state = 109;
break;

case 47:
this.state = 48;
break;

case 48:
this.state = 64;
// In week mode without an error the rank is just the position in the list; otherwise it is
// computed from level and game count.
if ((_top_user_type).equals("week") && _error_been==Common.False) { 
this.state = 63;
}else {
this.state = 50;
}break;

case 50:
this.state = 51;
break;

case 51:
this.state = 54;
// The first card always gets rank 1 and becomes the reference.
if (_i==0) { 
this.state = 53;
}break;

case 53:
this.state = 54;
_level_temp = (int) (_level_temp+1);
_score_temp = (int) (Double.parseDouble(_level.getText()));
_total_temp = _total_n;
break;

case 54:
this.state = 61;
if (_i>0) { 
this.state = 56;
}break;

case 56:
this.state = 57;
_score2_temp = (int) (Double.parseDouble(_level.getText()));
_total2_temp = _total_n;
break;

case 57:
this.state = 60;
// Rank goes up only when the level drops, or the level ties and the game count is higher; a full
// tie keeps the same rank. Levels 50, 50, 50, 40 with game counts 10, 12, 12, 12 give ranks 1, 2,
// 2, 3.
if (_score2_temp<_score_temp || (_score2_temp==_score_temp && _total2_temp>_total_temp)) { 
this.state = 59;
}break;

case 59:
this.state = 60;
_score_temp = _score2_temp;
_total_temp = _total2_temp;
_level_temp = (int) (_level_temp+1);
break;

case 60:
this.state = 61;
break;

case 61:
this.state = 64;
break;

case 63:
this.state = 64;
_level_temp = (int) (_level_temp+1);
break;

case 64:
this.state = 65;
_name.setTypeface(mostCurrent._yekan.getObject());
_name.setTextSize((float) (14));
_level.setTypeface(mostCurrent._yekan.getObject());
_level.setTextSize((float) (14));
_total.setTypeface(mostCurrent._yekan.getObject());
_total.setTextSize((float) (14));
_icon.Initialize(mostCurrent.activityBA,"");
_icon.setGravity(Gravity.FILL);
// The default avatar goes in first and stays when extra gives no picture.
_icon.setBitmap(mostCurrent._bmp2.getObject());
break;

case 65:
this.state = 82;
// A usable extra is non-empty, not "null" in any letter case, has no "!" as the piece _mid(extra,
// 1, 1) returns, and is not "X" or "XX"; anything else keeps the default avatar.
if (_extra!= null && _extra.trim().length()!=0 && _extra.toLowerCase().equals("null") == false
        && !(mostCurrent._func._mid(mostCurrent.activityBA,_extra,(int) (1),(int) (1))).equals("!") && !(_extra).equals("X") && !(_extra).equals("XX")) { 
this.state = 69;
}else {
this.state = 67;
}break;

case 67:
this.state = 82;
break;

case 69:
this.state = 70;
break;

case 70:
// Numbers 1 to 44 load the matching file from the avatars folder in internal storage, sampled to
// card size; other numbers and text are fetched by URL.
this.state = 81;
// numeric extras are built-in avatars, anything else is an uploaded picture
if (Common.IsNumber(_extra) && Double.parseDouble(_extra)>=1 && Double.parseDouble(_extra)<=44) { 
this.state = 72;
}else {
this.state = 74;
}break;

case 72:
this.state = 81;
_icon.setBitmap(Common.LoadBitmapSample(File.getDirInternal(),"avatars/"+_extra+".png",Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA)).getObject());
break;

case 74:
this.state = 75;
break;

case 75:
this.state = 80;
// One image loader per build, initialized on the first card that needs a remote picture.
if (_picasso.IsInitialized()==Common.False) { 
this.state = 77;
}break;

case 77:
this.state = 80;
_picasso.Initialize(processBA);
break;

case 80:
this.state = 81;
// The target is bound to this card's icon; Picasso fetches in the background and Target1_success
// rounds the corners of the result onto the icon, so the default avatar shows until it arrives.
_target1.Initialize(processBA,"Target1",(ImageView)(_icon.getObject()));
_picasso.LoadUrl("http://pictures.example/account_tools/app2/account_picture/"+_extra+".jpg").Fetch(_target1.getObject());
break;

case 81:
this.state = 82;
break;

case 82:
this.state = 83;
// Each card is a square panel 26.66% of the width on a side, placed at the current cursor; the
// icon sits 5% in from its left edge at the top.
mostCurrent._scrollview1.getPanel().AddView((View)(_panel_clip.getObject()),_lft,_tp,Common.PerXToCurrent((float) (26.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (26.66),mostCurrent.activityBA));
_panel_clip.AddView((View)(_icon.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA));
break;

case 83:
this.state = 86;
// Medals appear only for ranks 1 to 3 and not in a normal weekly list; the file is "medal" plus
// the rank number, sized to 80% of the icon.
if (!((_top_user_type).equals("week") && _error_been==Common.False) && _level_temp<=3) { 
this.state = 85;
}break;

case 85:
this.state = 86;
_medal.Initialize(mostCurrent.activityBA,"");
_medal.setGravity(Gravity.FILL);
_medal.setBitmap(Common.LoadBitmapSample(File.getDirInternal(),"medal"+BA.NumberToString(_level_temp)+".png",(int) (_icon.getWidth()*0.8),(int) (_icon.getHeight()*0.8)).getObject());
_panel_clip.AddView((View)(_medal.getObject()),(int) (0),(int) (0),(int) (_icon.getWidth()*0.8),(int) (_icon.getHeight()*0.8));
break;

case 86:
this.state = 87;
_frame.Initialize(mostCurrent.activityBA,"");
_frame.setGravity(Gravity.FILL);
_frame.setBitmap(mostCurrent._bmp1.getObject());
// The frame strip starts right under the 16.66% icon and is 10% tall, so icon plus strip fill the
// 26.66% card.
_panel_clip.AddView((View)(_frame.getObject()),(int) (0),Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (26.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_balon.Initialize(mostCurrent.activityBA,"");
_balon.setGravity(Gravity.FILL);
_balon.setBitmap(mostCurrent._bp.getObject());
// The balloon sits at the top right, 18.66% in; the rank label is later laid over it at the same
// bounds.
_panel_clip.AddView((View)(_balon.getObject()),Common.PerXToCurrent((float) (18.66),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_panel_clip.AddView((View)(_name.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_frame.getTop()+Common.PerXToCurrent((float) (0.5),mostCurrent.activityBA)),Common.PerXToCurrent((float) (22.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
// Event name led, so tapping the light runs _led_click.
_led.Initialize(mostCurrent.activityBA,"led");
_led.setTag((Object)(_status));
break;

case 87:
this.state = 92;
// Status 1 gets the off light, 2, 3, 5 and 6 the on light, and 4 the busy light; any other value
// leaves the light without a bitmap.
if (_status==1) { 
this.state = 89;
}break;

case 89:
this.state = 92;
_led.setBitmap(mostCurrent._led_off.getObject());
break;

case 92:
this.state = 93;
break;

case 93:
this.state = 98;
if (_status==2 || _status==3 || _status==5 || _status==6) { 
this.state = 95;
}break;

case 95:
this.state = 98;
_led.setBitmap(mostCurrent._led_on.getObject());
break;

case 98:
this.state = 99;
break;

case 99:
this.state = 104;
if (_status==4) { 
this.state = 101;
}break;

case 101:
this.state = 104;
_led.setBitmap(mostCurrent._led_bussy.getObject());
break;

case 104:
this.state = 105;
_led.setGravity(Gravity.FILL);
_panel_clip.AddView((View)(_led.getObject()),Common.PerXToCurrent((float) (22),mostCurrent.activityBA),_name.getTop(),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
// The level value gets its label prefix only now, after the checks above used the bare number.
_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d : "+_level.getText()));
_panel_clip.AddView((View)(_level.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_name.getTop()+_name.getHeight()),Common.PerXToCurrent((float) (22.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_total.setText(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u0628\u0627\u0632\u06cc : "+BA.NumberToString(_total_n)));
_panel_clip.AddView((View)(_total.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (_level.getTop()+_level.getHeight()),Common.PerXToCurrent((float) (22.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
_lbl_rank.Initialize(mostCurrent.activityBA,"");
_lbl_rank.setGravity(Gravity.CENTER);
_lbl_rank.setText(BA.ObjectToCharSequence(Integer.valueOf(_level_temp)));
_lbl_rank.setTextSize((float) (16));
_lbl_rank.setTextColor(Colors.Black);
_g = BA.NumberToString(Common.DipToCurrent((int) (10)));
_l = _g;
_lbl_rank.setTypeface(mostCurrent._yekan.getObject());
_panel_clip.AddView((View)(_lbl_rank.getObject()),_balon.getLeft(),_balon.getTop(),_balon.getWidth(),_balon.getHeight());
// cards are laid out right to left, three per row
_lft = (int) (_lft-Common.PerXToCurrent((float) (26.66),mostCurrent.activityBA)-Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
// The column step is the 26.66% card plus a 5% gap, 31.66% in all, so the three columns start at
// 68.34%, 36.68% and 5.02% of the width.
_ilastrecord2 = (int) (_ilastrecord2+1);
break;

case 105:
this.state = 108;
// After the third card the cursor returns to the right column and moves down one card plus gap.
if (_ilastrecord2==3) { 
this.state = 107;
}break;

case 107:
this.state = 108;
_lft = Common.PerXToCurrent((float) (68.34),mostCurrent.activityBA);
_tp = (int) (_tp+Common.PerXToCurrent((float) (26.66),mostCurrent.activityBA)+Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
_ilastrecord2 = (int) (0);
_ilastrecord = (int) (_ilastrecord+1);
break;

case 108:
this.state = 114;
// Recomputed after every card so the scroll range always ends 5% below the newest card.
mostCurrent._scrollview1.getPanel().setHeight((int) (_panel_clip.getTop()+Common.PerXToCurrent((float) (26.66),mostCurrent.activityBA)+Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
break;

case 109:
this.state = 112;
// Reached when the loop finishes or a blank level ends it early.
Common.ProgressDialogHide();
break;

case 111:
this.state = 112;
this.catchState = 0;
break;

case 112:
this.state = -1;
this.catchState = 0;
break;

case 113:
this.state = 109;
if ((this.step51 > 0 && _i <= this.limit51) || (this.step51 < 0 && _i >= this.limit51)) this.state = 35;
break;

case 114:
this.state = 113;
_i = _i + this.step51;
break;

case 115:
this.state = 41;
break;
        }
        }
        catch (Exception e) {
            // With catchState 0 the exception goes to the caller; otherwise the state jumps to the
            // handler and the exception is stored with setLastException.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Sets up a label for a text and returns its height after extra line spacing. The height measured
 * before the spacing change is scaled by the ratio of the new line height to the old: 60 px
 * measured at a 20 px line height becomes 90 px when the line height grows to 30 px. The result is
 * also stored in _ht and set as the label's height; _wdt is used as the text size.
 */
public static float  _art_comment(String _comment,LabelWrapper _return_label,TypefaceWrapper _font,int _wdt,int _pos) throws Exception{
Reflection _r = null;
float _h = 0f;
_r = new Reflection();
_return_label.setText(BA.ObjectToCharSequence(_comment));
_return_label.setTextSize((float) (_wdt));
_return_label.setGravity(_pos);
_return_label.setLeft(_return_label.getLeft());
_return_label.setTypeface(_font.getObject());
_ht = (float) (mostCurrent._strutil.MeasureMultilineTextHeight(_return_label.getObject(),BA.ObjectToCharSequence(_comment)));
_r.Target = (Object)(_return_label.getObject());
// Line height read before the spacing change, as the divisor of the ratio below.
_h = (float) (BA.ObjectToNumber(_r.RunMethod("getLineHeight")));
_r.Target = (Object)(_return_label.getObject());
// Set through reflection: extra spacing 0.1 and multiplier 1.5, both passed as floats.
_r.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_r.Target = (Object)(_return_label.getObject());
// scale the measured height by the line height ratio after the new spacing
_ht = (float) ((double) ((float) BA.ObjectToNumber(_r.RunMethod("getLineHeight")) * _ht) / (double) _h);
_return_label.setHeight((int) (_ht));
return _ht;
}
/**
 * Shows the connection-lost progress message, non-cancelable; it stays until a later sub hides the
 * dialog.
 */
public static String  _astream_error() throws Exception{
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f.\n\u0628\u062f\u0648\u0646 \u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0627 \u0627\u062a\u0635\u0627\u0644 \u0645\u062c\u062f\u062f \u0628\u0647 \u0633\u0631\u0648\u0631 \u0635\u0628\u0648\u0631 \u0628\u0627\u0634\u06cc\u062f."),Common.False);
return "";
}
/**
 * Entry point for each server message; starts a resumable handler that runs until it returns or
 * sleeps.
 */
public static void  _astreams_newdata(String _buffer) throws Exception{
ResumableSub_AStreams_NewData rsub = new ResumableSub_AStreams_NewData(null,_buffer);
rsub.resume(processBA, null);
}
/**
 * Checks the message against each known reply in a fixed order and handles the first match; most
 * branches end the handler right after. The generic ":UnAuthorize" test comes first, and the
 * list-data test comes last, after the list State-3 test, since both contain the same command
 * prefix.
 */
public static class ResumableSub_AStreams_NewData extends BA.ResumableSub {
public ResumableSub_AStreams_NewData(top_user parent,String _buffer) {
this.parent = parent;
this._buffer = _buffer;
}
top_user parent;
String _buffer;
int _usid = 0;
int _total = 0;
int _win = 0;
String _city = "";
String _str_main = "";
/**
 * Dot-split parts of a game-start reply: item 0 is the viewer, item 1 the opponent.
 */
String[] _user_information = null;
String _username_to_string = "";
String _user_data = "";
String _str2 = "";
int _i = 0;
LabelWrapper _lbl = null;
int _pos = 0;
/**
 * Dot-split player records of a list reply.
 */
String[] _str = null;
int step134;
int limit134;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// Any message containing ":UnAuthorize" is handed to iosv's AStream_Error and handling stops.
if (_buffer.contains(":UnAuthorize")) { 
this.state = 3;
}break;

case 3:
this.state = 4;
Common.CallSubNew(processBA,(Object)(mostCurrent._iosv.getObject()),"AStream_Error");
return;

case 4:
this.state = 42;
// A parse failure inside the UserInfo branch jumps to state 41 and falls through to the remaining
// checks without caching.
this.catchState = 41;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 41;
break;

case 7:
this.state = 39;
if (_buffer.contains("UserInfo:USName:")) { 
this.state = 9;
}break;

case 9:
this.state = 10;
_usid = (int) (0);
_total = (int) (0);
_win = (int) (0);
_city = "";
// City sits between City: and extra:; a blank or "null" value gets a fixed placeholder instead.
_city = mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"City:","extra:");
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"NkName:","LevelGeneral:")));
break;

case 10:
this.state = 17;
if (_city.trim().length()!=0 && _city.toLowerCase().equals("null") == false) { 
this.state = 14;
}else {
this.state = 12;
}break;

case 12:
this.state = 17;
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
break;

case 14:
this.state = 17;
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence(_city));
break;

case 17:
this.state = 18;
_usid = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"USID:","status:")));
break;

case 18:
this.state = 21;
// Each list type reads different markers: total uses the general counts, week the plain total and
// win fields, and step the weekly counts; only one of the three blocks runs.
if ((_top_user_type).equals("total")) { 
this.state = 20;
}break;

case 20:
this.state = 21;
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"LevelWeek:","City:")));
_total = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"TotalGeneral:","WinGeneral:")));
_win = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"WinGeneral:","total:")));
break;

case 21:
this.state = 24;
if ((_top_user_type).equals("week")) { 
this.state = 23;
}break;

case 23:
this.state = 24;
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u0647\u0641\u062a\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"Level:","LevelWeek:")));
_total = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"total:","win:")));
_win = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"win:","state:")));
break;

case 24:
this.state = 27;
if ((_top_user_type).equals("step")) { 
this.state = 26;
}break;

case 26:
this.state = 27;
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"LevelWeek:","City:")));
_total = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"totalweek:","winweek:")));
_win = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_buffer,"winweek:",".")));
break;

case 27:
this.state = 32;
// Games are raised to at least the wins so losses never go negative: 8 games with 10 wins shows 10
// games, 10 wins and 0 losses.
if (_total<_win) { 
this.state = 29;
}break;

case 29:
this.state = 32;
_total = _win;
break;

case 32:
this.state = 33;
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc : "+BA.NumberToString(_total)));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f : "+BA.NumberToString(_win)));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a : "+BA.NumberToString((_total-_win))));
break;

case 33:
this.state = 38;
// The cache is created on the first UserInfo reply.
if (mostCurrent._inf.IsInitialized()==Common.False) { 
this.state = 35;
}break;

case 35:
this.state = 38;
mostCurrent._inf.Initialize();
break;

case 38:
this.state = 39;
// cache the details so a later click on the same user needs no request
mostCurrent._inf.Add((Object)(BA.NumberToString(_usid)+">>"+_buffer));
return;

case 39:
this.state = 42;
break;

case 41:
this.state = 42;
this.catchState = 0;
break;

case 42:
this.state = 57;
this.catchState = 0;
// An incoming game request is always queued first; it is shown only when no request box is open
// and no answer is pending, otherwise _delete_request shows it later from the queue.
if (_buffer.contains("cwc:USID:")) { 
this.state = 44;
}break;

case 44:
this.state = 45;
break;

case 45:
this.state = 50;
if (mostCurrent._list_requests_start_game.IsInitialized()==Common.False) { 
this.state = 47;
}break;

case 47:
this.state = 50;
mostCurrent._list_requests_start_game.Initialize();
break;

case 50:
this.state = 51;
mostCurrent._list_requests_start_game.Add((Object)(_buffer));
break;

case 51:
this.state = 56;
if ((mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible()) || _wait_for_start_game) { 
this.state = 53;
}break;

case 53:
this.state = 56;
return;

case 56:
this.state = 57;
_show_request_start_game(_buffer);
return;

case 57:
this.state = 60;
// After a block is confirmed the dialog closes and the next queued request, if any, is shown.
if (_buffer.contains("SetBlockUser:added") || _buffer.contains("SetBlockUser:State-3")) { 
this.state = 59;
}break;

case 59:
this.state = 60;
Common.ProgressDialogHide();
_delete_request();
return;

case 60:
this.state = 69;
// Cancellation of the game currently shown; unless _wait_for_recive_request_result is set, the
// dialog closes and the next queued request is shown.
if (_buffer.contains("rescwwc:GameID:"+BA.NumberToString(mostCurrent._main._gameid)+".Cancelled")) { 
this.state = 62;
}break;

case 62:
this.state = 63;
break;

case 63:
this.state = 68;
if (_wait_for_recive_request_result) { 
this.state = 65;
}else {
this.state = 67;
}break;

case 65:
this.state = 68;
break;

case 67:
this.state = 68;
Common.ProgressDialogHide();
_delete_request();
break;

case 68:
this.state = 69;
return;

case 69:
this.state = 109;
// Game start: the rescwwc: part, read with _custompm2, splits on dots into the viewer's record and
// the opponent's. First:1 makes this side the server, First:0 the client; any other value keeps
// main's previous role.
if (_buffer.contains("rescwwc:USID:")) { 
this.state = 71;
}break;

case 71:
this.state = 72;
Common.ProgressDialogHide();
// Clearing _back_btn and stopping every timer keeps a late tick from acting after the switch to
// the game screen.
_back_btn = Common.False;
mostCurrent._tm_exit.setEnabled(Common.False);
_str_main = mostCurrent._func._custompm2(mostCurrent.activityBA,_buffer,"rescwwc:");
_user_information = new String[(int) (0)];
Arrays.fill(_user_information,"");
_user_information = Regex.Split("\\.",_str_main);
break;

case 72:
this.state = 77;
if ((mostCurrent._func._custompm2(mostCurrent.activityBA,_user_information[(int) (0)],"First:")).equals("1")) { 
this.state = 74;
}break;

case 74:
this.state = 77;
mostCurrent._main._server = "Server";
break;

case 77:
this.state = 78;
break;

case 78:
this.state = 83;
if ((mostCurrent._func._custompm2(mostCurrent.activityBA,_user_information[(int) (0)],"First:")).equals("0")) { 
this.state = 80;
}break;

case 80:
this.state = 83;
mostCurrent._main._server = "Client";
break;

case 83:
this.state = 84;
// The viewer's own game id, user id, name, level, picture, chat state, credit and city come from
// item 0.
mostCurrent._main._gameid = (long) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"GameID:","ActiveChat:")));
mostCurrent._main._userid = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"USID:","USName:");
mostCurrent._game._lname_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"NkName:","Level:");
mostCurrent._game._level_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"Level:","City:");
mostCurrent._game._extra_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"extra:","GameID:");
mostCurrent._game._av_ct = (byte) (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"ActiveChat:","ActiveChatStamp:")));
mostCurrent._game._av_ct_sm = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"ActiveChatStamp:","Now:");
mostCurrent._game._av_ct_sm_nw = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"Now:","Credit:");
mostCurrent._game._cr = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"Credit:","First:")));
mostCurrent._game._city_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (0)],"City:","extra:");
break;

case 84:
this.state = 89;
if (mostCurrent._send_res_game_req_timer.IsInitialized()) { 
this.state = 86;
}break;

case 86:
this.state = 89;
mostCurrent._send_res_game_req_timer.setEnabled(Common.False);
break;

case 89:
this.state = 90;
break;

case 90:
this.state = 95;
if (mostCurrent._recive_res_game_req_timer.IsInitialized()) { 
this.state = 92;
}break;

case 92:
this.state = 95;
mostCurrent._recive_res_game_req_timer.setEnabled(Common.False);
break;

case 95:
this.state = 96;
break;

case 96:
this.state = 101;
if (mostCurrent._tm_exit.IsInitialized()) { 
this.state = 98;
}break;

case 98:
this.state = 101;
mostCurrent._tm_exit.setEnabled(Common.False);
break;

case 101:
this.state = 102;
_wait_for_start_game = Common.False;
break;

case 102:
this.state = 105;
// The two role branches do the same work: copy the opponent from item 1, mark the game as active,
// start the game activity and finish this one.
if ((mostCurrent._main._server).equals("Server")) { 
this.state = 104;
}break;

case 104:
this.state = 105;
mostCurrent._main._userid_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"City:","extra:");
mostCurrent._main._form_active = "game";
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = game.getObject();
mostCurrent._game._game_with_friend = Common.True;
mostCurrent._game._spg = Common.False;
Common.StartActivity(processBA,(Object)(game.getObject()));
mostCurrent._activity.Finish();
return;

case 105:
this.state = 108;
if ((mostCurrent._main._server).equals("Client")) { 
this.state = 107;
}break;

case 107:
this.state = 108;
mostCurrent._main._userid_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"USID:","USName:");
mostCurrent._main._username_oponent = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"USName:","NkName:");
mostCurrent._game._lname2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"NkName:","Level:");
mostCurrent._game._level2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"Level:","City:");
mostCurrent._game._extra2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"extra:","First:");
mostCurrent._game._city2_text = mostCurrent._func._custompm(mostCurrent.activityBA,_user_information[(int) (1)],"City:","extra:");
mostCurrent._main._form_active = "game";
mostCurrent._iosv._last_run_activity = "game";
mostCurrent._iosv._act_name = game.getObject();
mostCurrent._game._game_with_friend = Common.True;
mostCurrent._game._spg = Common.False;
Common.StartActivity(processBA,(Object)(game.getObject()));
mostCurrent._activity.Finish();
return;

case 108:
this.state = 109;
break;

case 109:
this.state = 118;
// State-1 also shows a toast; both State-1 and State-3 close the dialog and move on to the next
// queued request.
if (_buffer.contains("rescwwc:State-1") || _buffer.contains("rescwwc:State-3")) { 
this.state = 111;
}break;

case 111:
this.state = 112;
break;

case 112:
this.state = 117;
if (_buffer.contains("rescwwc:State-1")) { 
this.state = 114;
}break;

case 114:
this.state = 117;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u067e\u0627\u0633\u062e \u0628\u0647 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06cc \u062a\u0645\u0627\u0645 \u0634\u062f\u0647 \u0628\u0648\u062f."),Common.True);
break;

case 117:
this.state = 118;
Common.ProgressDialogHide();
_delete_request();
return;

case 118:
this.state = 123;
// Ignored without further checks.
if ((_buffer).equals("Syntax Error.")) { 
this.state = 120;
}break;

case 120:
this.state = 123;
return;

case 123:
this.state = 124;
break;

case 124:
this.state = 127;
if (_buffer.contains("GetTopUserList:UnAuthorize") || _buffer.contains("GetTopUserWeekList:UnAuthorize") || _buffer.contains("GetTopUserStepList:UnAuthorize")) { 
this.state = 126;
}break;

case 126:
this.state = 127;
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f."),Common.False);
mostCurrent._activity.Finish();
return;

case 127:
this.state = 128;
_username_to_string = "";
_user_data = "";
break;

case 128:
this.state = 149;
// Unblock reply: the matching user is removed from _user_list and the grid is rebuilt.
if (_buffer.contains("RemoveBlockUser:Removed") || _buffer.contains("RemoveBlockUser:State-3")) { 
this.state = 130;
}break;

case 130:
this.state = 131;
_request_delete_user_of_blocke = Common.False;
_str2 = "";
break;

case 131:
this.state = 138;
this.step134 = 1;
this.limit134 = (int) (mostCurrent._user_list.getSize()-1);
_i = (int) (0) ;
this.state = 178;
break;

case 133:
this.state = 134;
_user_data = BA.ObjectToString(mostCurrent._user_list.Get(_i));
_str2 = mostCurrent._func._custompm2(mostCurrent.activityBA,_user_data,"USID:");
break;

case 134:
this.state = 137;
// On the first match the entry is removed and the loop is left at once, so the index shift after
// RemoveAt never matters and only one entry goes.
if ((_str2).equals(_block_userid)) { 
this.state = 136;
}break;

case 136:
this.state = 137;
mostCurrent._user_list.RemoveAt(_i);
this.state = 138;
break;

case 137:
this.state = 179;
break;

case 138:
this.state = 139;
// Cards and row counters are reset here whether or not a match was found.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_ilastrecord = (int) (0);
_ilastrecord2 = (int) (0);
break;

case 139:
this.state = 148;
// If the list is now empty a toast shows, and the activity finishes unless the request box is
// visible.
if (mostCurrent._user_list.getSize()==0) { 
this.state = 141;
}break;

case 141:
this.state = 142;
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0628\u0644\u0627\u06a9 \u0634\u062f\u0647 \u0627\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f."),Common.True);
break;

case 142:
this.state = 147;
// The condition reduces to: not (box initialized and visible).
if (!(mostCurrent._mymsgbox.IsInitialized() && (mostCurrent._mymsgbox.IsInitialized()==Common.False || mostCurrent._mymsgbox._backpanel_visible()))) { 
this.state = 144;
}break;

case 144:
this.state = 147;
mostCurrent._activity.Finish();
break;

case 147:
this.state = 148;
return;

case 148:
this.state = 149;
// _add_to_scroll runs up to its first Sleep, then this handler sleeps too and, at state 180,
// restores the saved scroll offset and hides the dialog.
_add_to_scroll();
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 180;
return;

case 149:
this.state = 152;
// Clears the pending username and stops.
if ((_buffer).equals("Not Found.")) { 
this.state = 151;
}break;

case 151:
this.state = 152;
_request_username = "";
return;

case 152:
this.state = 155;
// Session gone: a toast, then back to the main activity, closing this one.
if ((_buffer).equals("You Must Be Login.")) { 
this.state = 154;
}break;

case 154:
this.state = 155;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u0644\u0627\u06af\u06cc\u0646 \u06a9\u0646\u06cc\u062f."),Common.True);
Common.StartActivity(processBA,(Object)(main.getObject()));
mostCurrent._activity.Finish();
return;

case 155:
this.state = 162;
// List error State-3: with no cards on screen a centered empty-list label is shown; with cards
// already drawn nothing changes.
if (_buffer.contains("GetTopUserList:State-3") || _buffer.contains("GetTopUserWeekList:State-3") || _buffer.contains("GetTopUserStepList:State-3")) { 
this.state = 157;
}break;

case 157:
this.state = 158;
Common.ProgressDialogHide();
break;

case 158:
this.state = 161;
if (mostCurrent._scrollview1.getPanel().getNumberOfViews()==0) { 
this.state = 160;
}break;

case 160:
this.state = 161;
mostCurrent._scrollview1.getPanel().RemoveAllViews();
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextColor(Colors.White);
_lbl.setText(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u0631\u06a9\u0648\u0631\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a."));
_lbl.setTextSize((float) (17));
_lbl.setTypeface(mostCurrent._yekan.getObject());
_lbl.setGravity(Gravity.CENTER);
// Placed with the margins from activity_create, then resized by _art_comment and centered: with a
// 1500 px panel and a 90 px label its top is (1500 - 90) / 2 = 705.
mostCurrent._scrollview1.getPanel().AddView((View)(_lbl.getObject()),_lft,_tp,_wd,Common.DipToCurrent((int) (20)));
_ht = _art_comment(_lbl.getText(),_lbl,mostCurrent._yekan,(int) (_lbl.getTextSize()),_lbl.getGravity());
_lbl.setHeight((int) (_ht));
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._scrollview1.getHeight());
_lbl.setTop((int) ((mostCurrent._scrollview1.getPanel().getHeight()-_ht)/(double)2));
break;

case 161:
this.state = 162;
return;

case 162:
this.state = 177;
// List data: the part after the first colon, as returned by func._mid, splits on dots into one
// record per player.
if (_buffer.contains("GetTopUserList:") || _buffer.contains("GetTopUserWeekList:") || _buffer.contains("GetTopUserStepList:")) { 
this.state = 164;
}break;

case 164:
this.state = 165;
Common.ProgressDialogHide();
_str_main = "";
_pos = (int) (0);
_pos = (int) (_buffer.indexOf(":")+1);
_str_main = mostCurrent._func._mid(mostCurrent.activityBA,_buffer,_pos+1,(int) (_buffer.length()-_pos));
_str = new String[(int) (0)];
Arrays.fill(_str,"");
_str = Regex.Split("\\.",_str_main);
break;

case 165:
this.state = 172;
// The list is created on first use and cleared on later replies, so a repeated reply replaces the
// records instead of adding to them.
if (mostCurrent._user_list.IsInitialized()==Common.False) { 
this.state = 167;
}else {
this.state = 169;
}break;

case 167:
this.state = 172;
mostCurrent._user_list.Initialize();
break;

case 169:
this.state = 172;
mostCurrent._user_list.Clear();
break;

case 172:
this.state = 173;
mostCurrent._user_list.AddAll(Common.ArrayToList(_str));
break;

case 173:
this.state = 176;
// An empty split ends with a toast and no grid.
if (mostCurrent._user_list.getSize()==0) { 
this.state = 175;
}break;

case 175:
this.state = 176;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u0631\u06a9\u0648\u0631\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a."),Common.True);
Common.ProgressDialogHide();
return;

case 176:
this.state = 177;
_add_to_scroll();
return;

case 177:
this.state = -1;
break;

case 178:
this.state = 138;
// Loop bound check for the unblock search; state 179 adds the step.
if ((this.step134 > 0 && _i <= this.limit134) || (this.step134 < 0 && _i >= this.limit134)) this.state = 133;
break;

case 179:
this.state = 178;
_i = _i + this.step134;
break;

case 180:
this.state = 149;
mostCurrent._scrollview1.setScrollPosition(_scroll_position);
Common.ProgressDialogHide();
return;
        }
        }
        catch (Exception e) {
            // Only the UserInfo branch sets a handler; outside it catchState is 0 and exceptions
            // reach the caller.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Builds the details overlay once per instance; later calls find the lock panel initialized and do
 * nothing. The panel is 76% of the width wide and 32% of the width tall, 15% from the left and
 * vertically centered: on a 1080 by 1920 screen that is about 821 by 346 px with its top near 787.
 * The picture sits in a 28% square at the left; name and city stack beside it, then the period and
 * overall levels side by side, then losses, wins and games in three columns.
 */
public static String  _create_pnl_user_details() throws Exception{
if (mostCurrent._pnl_user_details_lock.IsInitialized()==Common.False) { 
// Event name pnl_user_details_lock routes taps on the overlay to _pnl_user_details_lock_click,
// which hides it.
mostCurrent._pnl_user_details_lock.Initialize(mostCurrent.activityBA,"pnl_user_details_lock");
mostCurrent._pnl_user_details_lock.setColor(Colors.Transparent);
mostCurrent._activity.AddView((View)(mostCurrent._pnl_user_details_lock.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnl_user_details.Initialize(mostCurrent.activityBA,"");
// The panel background is a nine-patch set through func.
mostCurrent._func._setninepatchdrawable(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._pnl_user_details.getObject())),"detail_frame");
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details.getObject()),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (32),mostCurrent.activityBA))/(double)2),Common.PerXToCurrent((float) (76),mostCurrent.activityBA),Common.PerXToCurrent((float) (32),mostCurrent.activityBA));
mostCurrent._pnl_user_details_img.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_img.setGravity(Gravity.FILL);
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details_img.getObject()),mostCurrent._pnl_user_details.getLeft()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pnl_user_details.getTop()+Common.PerXToCurrent((float) (2),mostCurrent.activityBA),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
mostCurrent._pnl_user_details_name.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_name.setTextSize((float) (18));
mostCurrent._pnl_user_details_name.setGravity(Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details_name.getObject()),mostCurrent._pnl_user_details.getLeft()+Common.PerXToCurrent((float) (31),mostCurrent.activityBA),mostCurrent._pnl_user_details.getTop()+Common.PerXToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (39),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_city.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_city.setTextSize((float) (18));
mostCurrent._pnl_user_details_city.setGravity(Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details_city.getObject()),mostCurrent._pnl_user_details.getLeft()+Common.PerXToCurrent((float) (31),mostCurrent.activityBA),(int) (mostCurrent._pnl_user_details_name.getTop()+mostCurrent._pnl_user_details_name.getHeight()),Common.PerXToCurrent((float) (39),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_level_weekly.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_level_weekly.setTextSize((float) (16));
mostCurrent._pnl_user_details_level_weekly.setGravity(Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details_level_weekly.getObject()),mostCurrent._pnl_user_details.getLeft()+Common.PerXToCurrent((float) (31),mostCurrent.activityBA),(int) (mostCurrent._pnl_user_details_city.getTop()+mostCurrent._pnl_user_details_city.getHeight()),Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_level.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_level.setTextSize((float) (16));
mostCurrent._pnl_user_details_level.setGravity(Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details_level.getObject()),mostCurrent._pnl_user_details.getLeft()+Common.PerXToCurrent((float) (50.5),mostCurrent.activityBA),(int) (mostCurrent._pnl_user_details_city.getTop()+mostCurrent._pnl_user_details_city.getHeight()),Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
mostCurrent._pnl_user_details_lose.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_lose.setTextSize((float) (16));
mostCurrent._pnl_user_details_lose.setGravity(Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details_lose.getObject()),mostCurrent._pnl_user_details.getLeft()+Common.PerXToCurrent((float) (31),mostCurrent.activityBA),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_win.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_win.setTextSize((float) (16));
mostCurrent._pnl_user_details_win.setGravity(Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details_win.getObject()),mostCurrent._pnl_user_details.getLeft()+Common.PerXToCurrent((float) (44),mostCurrent.activityBA),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_total.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnl_user_details_total.setTextSize((float) (16));
mostCurrent._pnl_user_details_total.setGravity(Gravity.CENTER);
mostCurrent._pnl_user_details_lock.AddView((View)(mostCurrent._pnl_user_details_total.getObject()),mostCurrent._pnl_user_details.getLeft()+Common.PerXToCurrent((float) (57),mostCurrent.activityBA),(int) (mostCurrent._pnl_user_details_level.getTop()+mostCurrent._pnl_user_details_level.getHeight()),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnl_user_details_name.setTypeface(mostCurrent._yekan.getObject());
mostCurrent._pnl_user_details_city.setTypeface(mostCurrent._yekan.getObject());
mostCurrent._pnl_user_details_level.setTypeface(mostCurrent._yekan.getObject());
mostCurrent._pnl_user_details_level_weekly.setTypeface(mostCurrent._yekan.getObject());
mostCurrent._pnl_user_details_total.setTypeface(mostCurrent._yekan.getObject());
mostCurrent._pnl_user_details_win.setTypeface(mostCurrent._yekan.getObject());
mostCurrent._pnl_user_details_lose.setTypeface(mostCurrent._yekan.getObject());
 };
return "";
}
/**
 * Finishes the current request and shows the next. Nothing happens while the box is still visible;
 * otherwise the wait flag clears, the first queued message containing the current game id is
 * removed, and the new head of the queue, if any, is shown.
 */
public static String  _delete_request() throws Exception{
int _i = 0;
String _str = "";
if (mostCurrent._mymsgbox.IsInitialized() && mostCurrent._mymsgbox._backpanel_visible()) { 
return "";
 };
_wait_for_start_game = Common.False;
if (mostCurrent._list_requests_start_game.IsInitialized()==Common.False) { 
return "";
 };
{
final int step5 = 1;
final int limit5 = (int) (mostCurrent._list_requests_start_game.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_str = BA.ObjectToString(mostCurrent._list_requests_start_game.Get(_i));
if (_str.contains("GameID:"+BA.NumberToString(mostCurrent._main._gameid))) { 
mostCurrent._list_requests_start_game.RemoveAt(_i);
break;
 };
 }
};
if (mostCurrent._list_requests_start_game.getSize()>0) { 
_show_request_start_game(BA.ObjectToString(mostCurrent._list_requests_start_game.Get((int) (0))));};
return "";
}
/**
 * Modal message box first; after it closes the keep-alive is released, the iosv service is stopped
 * and this activity closes.
 */
public static String  _fullcapacity() throws Exception{
Phone.PhoneWakeState _powerstate = null;
Common.Msgbox2(BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0634\u0645\u0627 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0642\u0637\u0639 \u0634\u062f \u0648 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0633\u0631\u0648\u0631 \u0645\u0634\u063a\u0648\u0644 \u0627\u0633\u062a \u060c \u0644\u0637\u0641\u0627 \u0686\u0646\u062f \u062f\u0642\u06cc\u0642\u0647 \u0622\u06cc\u0646\u062f\u0647 \u0645\u062c\u062f\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0646\u0645\u0627\u06cc\u06cc\u062f."),BA.ObjectToCharSequence("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631"),"\u062a\u0627\u06cc\u06cc\u062f","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
_powerstate = new Phone.PhoneWakeState();
_powerstate.ReleaseKeepAlive();
Common.StopService(processBA,(Object)(mostCurrent._iosv.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Gives each instance fresh wrappers and resets the static flags; initializeGlobals raises it
 * before activity_create, so every field used there already exists.
 */
public static String  _globals() throws Exception{
_receive_information_number = (byte)(0);
mostCurrent._yekan = new TypefaceWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._user_list = new List();
_ilastrecord = 0;
_ilastrecord2 = 0;
mostCurrent._bmp1 = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmp2 = new CanvasWrapper.BitmapWrapper();
mostCurrent._led_off = new CanvasWrapper.BitmapWrapper();
mostCurrent._led_on = new CanvasWrapper.BitmapWrapper();
mostCurrent._led_bussy = new CanvasWrapper.BitmapWrapper();
mostCurrent._bp = new CanvasWrapper.BitmapWrapper();
mostCurrent._bmp = new CanvasWrapper.BitmapWrapper();
_send_get_user_list_request = Common.False;
_request_delete_user_of_blocke = Common.False;
_block_userid = "";
_str_name = "";
_request_username = "";
_scroll_position = (int) (0);
mostCurrent._rank_information = new LabelWrapper();
_ht = (float) (0);
mostCurrent._strutil = new StringUtils();
_lft = 0;
_tp = 0;
_wd = 0;
mostCurrent._mymsgbox = new custommsgbox();
mostCurrent._send_res_game_req_timer = new Timer();
mostCurrent._recive_res_game_req_timer = new Timer();
mostCurrent._tm_exit = new Timer();
mostCurrent._list_requests_start_game = new List();
_back_btn = Common.False;
_wait_for_start_game = Common.False;
_wait_for_recive_request_result = Common.False;
_run_act = Common.False;
_str_name = "";
_block_userid = "";
_request_username = "";
mostCurrent._pnl_user_details_lock = new PanelWrapper();
mostCurrent._pnl_user_details = new PanelWrapper();
mostCurrent._pnl_user_details_img = new ImageViewWrapper();
mostCurrent._pnl_user_details_name = new LabelWrapper();
mostCurrent._pnl_user_details_city = new LabelWrapper();
mostCurrent._pnl_user_details_level = new LabelWrapper();
mostCurrent._pnl_user_details_level_weekly = new LabelWrapper();
mostCurrent._pnl_user_details_total = new LabelWrapper();
mostCurrent._pnl_user_details_win = new LabelWrapper();
mostCurrent._pnl_user_details_lose = new LabelWrapper();
mostCurrent._inf = new List();
mostCurrent._tag = new LabelWrapper();
return "";
}
/**
 * Rounds the corners of the bitmap with the given radius and puts the result into the image view.
 */
public static String  _image2_roundcorners(ImageViewWrapper _original_iv, CanvasWrapper.BitmapWrapper _original, int _target_w, int _target_h, int _raduis) throws Exception{
RSImageEffects _fx = null;
RSImageProcessing _rs = null;
_fx = new RSImageEffects();
_rs = new RSImageProcessing();
_rs.Initialize();
_original_iv.setBitmap(_fx.RoundCorner(_original.getObject(),_raduis));
return "";
}
/**
 * The sender is the tapped light; its tag holds the status stored by _add_to_scroll, and the toast
 * follows the same groups as the light bitmap: 1, then 2, 3, 5 and 6, then 4. Other values show
 * nothing.
 */
public static String  _led_click() throws Exception{
ImageViewWrapper _led = null;
byte _status = (byte)0;
_led = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Sender(mostCurrent.activityBA)));
_status = (byte) (int) (BA.ObjectToNumber(_led.getTag()));
if (_status==1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0622\u0641\u0644\u0627\u06cc\u0646 \u0627\u0633\u062a."),Common.False);
 };
if (_status==2 || _status==3 || _status==5 || _status==6) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u0622\u0646\u0644\u0627\u06cc\u0646 \u0627\u0633\u062a."),Common.False);
 };
if (_status==4) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u0627\u0631\u0628\u0631 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0627\u0632\u06cc \u0627\u0633\u062a."),Common.False);
 };
return "";
}
/**
 * Answer to the request box, also called with "reject" by the back key and the auto-reject timer.
 * Each choice sets the wait flag and a progress dialog before sending: accept sends result 1 for
 * the current game id, reject sends result 0, and block sends a block request for the requester in
 * _block_userid. The auto-reject timer stops in every case.
 */
public static String  _msgbox_accept_game_request_click(String _res) throws Exception{
_wait_for_start_game = Common.True;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f..."),Common.False);
// switchObjectToInt gives the index of the matching string; any other text matches no case and
// sends nothing.
switch (BA.switchObjectToInt(_res,"accept","reject","block")) {
case 0: {
mostCurrent._iosv._act_name = getObject();
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"Result"+BA.NumberToString(1)));
 break; }
case 1: {
mostCurrent._iosv._act_name = getObject();
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"rescwwcHashCode"+mostCurrent._main._hashcode+"gameid"+BA.NumberToString(mostCurrent._main._gameid)+"Result"+BA.NumberToString(0)));
 break; }
case 2: {
// Unlike the other two choices, this one leaves iosv's act_name as it is.
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"SetBlockUserHashCode"+mostCurrent._main._hashcode+"userid"+_block_userid));
 break; }
}
;
_request_username = "";
mostCurrent._send_res_game_req_timer.setEnabled(Common.False);
return "";
}
/**
 * Opens the details overlay for the tapped card. The card's tag holds the user id and its first
 * child view is the avatar, whose bitmap is copied. A cached UserInfo reply fills the labels at
 * once; without one, placeholders are shown and a UserInfo request goes out, whose reply fills
 * them in _astreams_newdata.
 */
public static String  _panel_clip_click() throws Exception{
int _i = 0;
String _data = "";
PanelWrapper _pnl = null;
ImageViewWrapper _img = null;
String _city = "";
String _tag = "";
boolean _found = false;
int _total = 0;
int _win = 0;
_create_pnl_user_details();
mostCurrent._pnl_user_details_lock.BringToFront();
mostCurrent._pnl_user_details_lock.setVisible(Common.True);
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_tag = BA.ObjectToString(_pnl.getTag());
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_pnl.GetView((int) (0)).getObject()));
mostCurrent._pnl_user_details_img.setBitmap(_img.getBitmap());
// cached entries are stored as "<userid>>>" followed by the raw server message
if (mostCurrent._inf.IsInitialized() && mostCurrent._inf.getSize()>0) { 
{
final int step16 = 1;
final int limit16 = (int) (mostCurrent._inf.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
_data = BA.ObjectToString(mostCurrent._inf.Get(_i));
// A cache entry matches when the piece _mid takes from its start equals the id plus ">>": for id
// 17 those four characters must be "17>>", so an entry for 170 does not match.
if ((mostCurrent._func._mid(mostCurrent.activityBA,_data,(int) (1),_tag.length()+2)).equals(_tag+">>")) { 
_found = Common.True;
break;};
 }
};
 };
if (mostCurrent._inf.IsInitialized() && _found) { 
// A parse failure is recorded with setLastException and leaves the labels as far as they were
// filled.
try {
if (_found) { 
_city = mostCurrent._func._custompm(mostCurrent.activityBA,_data,"City:","extra:");
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence(mostCurrent._func._custompm(mostCurrent.activityBA,_data,"NkName:","LevelGeneral:")));
if (_city.trim().length()!=0 && _city.toLowerCase().equals("null") == false) { 
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence(_city));
 }else {
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
 };
Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_data,"USID:","status:"));
if ((_top_user_type).equals("total")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_data,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_data,"LevelWeek:","City:")));
_total = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_data,"TotalGeneral:","WinGeneral:")));
_win = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_data,"WinGeneral:","total:")));
 };
if ((_top_user_type).equals("week")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_data,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u0647\u0641\u062a\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_data,"Level:","LevelWeek:")));
_total = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_data,"total:","win:")));
_win = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_data,"win:","state:")));
 };
if ((_top_user_type).equals("step")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_data,"LevelGeneral:","Level:")));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : "+mostCurrent._func._custompm(mostCurrent.activityBA,_data,"LevelWeek:","City:")));
_total = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_data,"totalweek:","winweek:")));
_win = (int) (Double.parseDouble(mostCurrent._func._custompm(mostCurrent.activityBA,_data,"winweek:",".")));
 };
// Same rule as in the UserInfo reply: games never show fewer than wins.
if (_total<_win) { 
_total = _win;};
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc : "+BA.NumberToString(_total)));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f : "+BA.NumberToString(_win)));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a : "+BA.NumberToString((_total-_win))));
 }else {
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence("..."));
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
if ((_top_user_type).equals("total")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : ..."));
 };
if ((_top_user_type).equals("week")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u0647\u0641\u062a\u0647 : ..."));
 };
if ((_top_user_type).equals("step")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : ..."));
 };
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc : ..."));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f : ..."));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a : ..."));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 };
 }else {
mostCurrent._pnl_user_details_name.setText(BA.ObjectToCharSequence("..."));
mostCurrent._pnl_user_details_city.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 : \u0646\u0627\u0645\u0634\u062e\u0635"));
if ((_top_user_type).equals("total")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : ..."));
 };
if ((_top_user_type).equals("week")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u0647\u0641\u062a\u0647 : ..."));
 };
if ((_top_user_type).equals("step")) { 
mostCurrent._pnl_user_details_level.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u06a9\u0644 : ..."));
mostCurrent._pnl_user_details_level_weekly.setText(BA.ObjectToCharSequence("\u0633\u0637\u062d \u062f\u0648\u0631\u0647 : ..."));
 };
mostCurrent._pnl_user_details_total.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc : ..."));
mostCurrent._pnl_user_details_win.setText(BA.ObjectToCharSequence("\u0628\u0631\u062f : ..."));
mostCurrent._pnl_user_details_lose.setText(BA.ObjectToCharSequence("\u0628\u0627\u062e\u062a : ..."));
// Unlike the other sends in this file, this one uses CallSubNew2 rather than CallSubDelayed2.
Common.CallSubNew2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"UserInfoHashCode"+mostCurrent._main._hashcode+"userid"+_tag));
 };
return "";
}
/**
 * Any tap on the overlay hides it; its views stay for the next card tap.
 */
public static String  _pnl_user_details_lock_click() throws Exception{
mostCurrent._pnl_user_details_lock.setVisible(Common.False);
return "";
}
/**
 * With an empty type, activity_create shows no title text and sends no list request.
 */
public static String  _process_globals() throws Exception{
_top_user_type = "";
return "";
}
/**
 * Tells the server through iosv that this user's status is 5, naming this activity as the current
 * one.
 */
public static String  _recon() throws Exception{
mostCurrent._iosv._act_name = getObject();
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"setstatusHashCode"+mostCurrent._main._hashcode+"status"+BA.NumberToString(5)));
return "";
}
/**
 * Asks for confirmation in a modal box and acts only on the positive answer. The tapped panel's
 * tag gives the user id and its first child's tag the name; the scroll offset is saved for the
 * rebuild, and the unblock request goes out, answered in the RemoveBlockUser branch of
 * _astreams_newdata.
 */
public static String  _select_friend_click() throws Exception{
PanelWrapper _p = null;
int _res = 0;
_p = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_res = Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0628\u0644\u0627\u06a9 \u0647\u0627 \u062d\u0630\u0641 \u0634\u0648\u062f \u061f"),BA.ObjectToCharSequence("\u062d\u0630\u0641"),"\u0628\u0644\u06cc","\u062e\u06cc\u0631","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_res!=DialogResponse.POSITIVE) { 
return "";};
_block_userid = BA.ObjectToString(_p.getTag());
_str_name = BA.ObjectToString(_p.GetView((int) (0)).getTag());
_request_delete_user_of_blocke = Common.True;
_scroll_position = mostCurrent._scrollview1.getScrollPosition();
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0630\u0641 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0628\u0644\u0627\u06a9 \u0647\u0627"),Common.False);
mostCurrent._iosv._act_name = getObject();
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._iosv.getObject()),"send_to_server",(Object)("Hashe3feeh|~"+"MessageID"+mostCurrent._func._get_num(mostCurrent.activityBA)+"RemoveBlockUserHashCode"+mostCurrent._main._hashcode+"userid"+_block_userid));
return "";
}
/**
 * Fires 15 seconds after a request box opened without an answer: the box is removed, the request
 * rejected and a toast names the requester from _str_name.
 */
public static String  _send_res_game_req_timer_tick() throws Exception{
mostCurrent._send_res_game_req_timer.setEnabled(Common.False);
mostCurrent._mymsgbox._remove_msgbox();
_msgbox_accept_game_request_click("reject");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06cc "+_str_name+" \u0628\u0635\u0648\u0631\u062a \u0627\u062a\u0648\u0645\u0627\u062a\u06cc\u06a9 \u0631\u062f \u0634\u062f."),Common.True);
return "";
}
/**
 * Shows the request box for a raw request message. The text after the first colon splits on dots,
 * and item 0 supplies the requester's id, the game id and the name. The three buttons are tagged
 * block, accept and reject, the values _msgbox_accept_game_request_click switches on.
 */
public static String  _show_request_start_game(String _data) throws Exception{
String _data2 = "";
int _pos = 0;
String[] _g = null;
if (_back_btn==Common.True) { 
return "";};
_g = new String[(int) (0)];
Arrays.fill(_g,"");
_pos = (int) (_data.indexOf(":")+1);
_data2 = mostCurrent._func._mid(mostCurrent.activityBA,_data,_pos+1,(int) (_data.length()-_pos));
_g = Regex.Split("\\.",_data2);
// The requester's id goes to _block_userid so the block button can use it.
_block_userid = mostCurrent._func._custompm(mostCurrent.activityBA,_g[(int) (0)],"USID:","USName:");
// The game id in main now refers to this request; later replies and _delete_request match against
// it.
mostCurrent._main._gameid = (long) (Double.parseDouble(mostCurrent._func._custompm2(mostCurrent.activityBA,_g[(int) (0)],"GameID:")));
_str_name = mostCurrent._func._custompm(mostCurrent.activityBA,_g[(int) (0)],"NkName:","Level:");
mostCurrent._mymsgbox._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"msgbox_accept_game_request","H",3,Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.DipToCurrent((int) (200)),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))));
mostCurrent._mymsgbox._title.setText(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06cc"));
mostCurrent._mymsgbox._yesbuttoncaption.setText(BA.ObjectToCharSequence("\u0628\u0644\u0627\u06a9\u0634 \u0645\u06cc\u06a9\u0646\u0645"));
mostCurrent._mymsgbox._yesbuttonpanel.setTag((Object)("block"));
mostCurrent._mymsgbox._cancelbuttoncaption.setText(BA.ObjectToCharSequence("\u0645\u06cc\u067e\u0630\u06cc\u0631\u0645"));
mostCurrent._mymsgbox._cancelbuttonpanel.setTag((Object)("accept"));
mostCurrent._mymsgbox._nobuttoncaption.setText(BA.ObjectToCharSequence("\u0631\u062f \u0645\u06cc\u06a9\u0646\u0645"));
mostCurrent._mymsgbox._nobuttonpanel.setTag((Object)("reject"));
mostCurrent._mymsgbox._showmessage(_str_name+" \u0628\u0647 \u0634\u0645\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06cc \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0622\u06cc\u0627 \u062a\u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0627\u0632\u06cc \u062f\u0627\u0631\u06cc\u062f \u061f","R");
// the request is rejected automatically after 15 seconds
mostCurrent._send_res_game_req_timer.Initialize(processBA,"send_res_game_req_timer",(long) (15000));
// Initializing again for each request restarts the full 15 second wait.
mostCurrent._send_res_game_req_timer.setEnabled(Common.True);
return "";
}
/**
 * Success event of the Target1 image target: the downloaded bitmap goes into the card icon with 7
 * dip rounded corners.
 */
public static String  _target1_success(CanvasWrapper.BitmapWrapper _b, Object _iv) throws Exception{
_image2_roundcorners((ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_iv)),_b,Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA),Common.PerXToCurrent((float) (16.66),mostCurrent.activityBA),Common.DipToCurrent((int) (7)));
return "";
}

	/**
	 * Activity start for the BA runtime: the process object is created once, an older paused
	 * instance is finished, the window goes full screen without a title, and the layout waits for
	 * its first measure before activity_create is raised.
	 */
	@Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // First instance in the process: create processBA, load the sub table and record the
        // screen density.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "idea.online_backgammon", "idea.online_backgammon.top_user");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {			
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (top_user).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared so nothing uses the previous instance's activity BA until afterFirstLayout sets
        // a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes its size in the layout params and
	 * continues in afterFirstLayout; it stops early if that already ran or there is no current
	 * instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
	 * Runs once per instance after the first layout: builds activityBA, runs the process and
	 * activity globals, raises activity_create with isFirst and then activity_resume. The checks
	 * against mostCurrent stop the work if a newer instance took over meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "idea.online_backgammon", "idea.online_backgammon.top_user");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "idea.online_backgammon.top_user", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (top_user) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (top_user) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and up so the menu is rebuilt.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Menu items collect here and become real items in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, via reflection, only when
            // activity_actionbarhomeclick exists.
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
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Each item raises its lower-cased event name plus _click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises activity_actionbarhomeclick.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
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
       // Raised only when the handler exists.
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
		return top_user.class;
	}
	/**
	 * A hook can consume the key first. With activity_keypress present, back on API 18 and up is
	 * posted to the handler and reported handled at once; other keys run activity_keypress
	 * directly and fall back to the default handling when it returns false.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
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
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * null or true from activity_keypress means handled; false for back finishes the activity,
		 * false for other keys passes the key on.
		 */
		public boolean runDirectly(int keyCode) {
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
     * Same pattern for key up with activity_keyup, without a back-key special case.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	 * Stores the new intent so later getIntent calls see it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips the work for an instance that has no _activity yet or is no longer current. Dismisses
     * message boxes, raises activity_pause with whether the activity is finishing and, unless
     * dontPause, marks the activity paused and clears mostCurrent. A pause that is not a finish
     * records this instance in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (top_user) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (top_user) Pause event (activity is not paused). **");
        if (top_user.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            top_user.mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a later onCreate has no old instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * mostCurrent points back at this instance; the resume event is posted only once activityBA
     * exists, because afterFirstLayout raises the first one itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance that posted it is still the current one when it
     * runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			top_user mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (top_user) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results go to processBA first, then to the onactivityresult hook with only the request and
	 * result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Calls main's initializeProcessGlobals by reflection and rethrows any failure as a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Raises activity_permissionresult once per permission; a grant result of 0 is
     * PackageManager.PERMISSION_GRANTED and is sent as true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
}
