/*
 * Manages a news table and a like table through the SQLite wrapper held in _sql1. It inserts news
 * rows, checks whether a news id exists, returns one unread item and marks it read, and deletes
 * rows from like. Callers must run _initialize first, which builds the BA context and then runs
 * _class_globals to create _sql1 and _cur1; queries assume _sql1 is already open on a database.
 * Each database method catches its own exceptions, records them with setLastException and returns
 * an empty string, false or null. _cur1 is shared by the query methods and replaced on each query.
 */
package idea.online_backgammon;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;

public class newsdb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table is shared by all instances and filled from the first instance
     * that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds the BA. Later calls skip this block but still rerun the class
        // globals below, which replaces _sql1 and _cur1 with fresh wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "idea.online_backgammon.newsdb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as an
        // event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", idea.online_backgammon.newsdb.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cur1 = null;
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
public idea.online_backgammon.setting _setting = null;
public idea.online_backgammon.top_user _top_user = null;
public idea.online_backgammon.httputils2service _httputils2service = null;
public String  _add_news(String _id,String _sub,String _com,String _link) throws Exception{
try {
// Values are bound to ? placeholders. The read, link_icon and icon columns are not set here, so
// they take whatever the table gives them.
_sql1.ExecNonQuery2("insert into news(id,subject,comment,link) values(?,?,?,?)", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_id,_sub,_com,_link}));
 } 
catch (Exception e) {
// The error is stored rather than rethrown, so the caller gets "" whether or not the insert
// happened.
ba.setLastException(e);}
return "";
}
public String  _class_globals() throws Exception{
_sql1 = new anywheresoftware.b4a.sql.SQL();
_cur1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
return "";
}
public String  _delete_all_like() throws Exception{
try {
// Removes every row of like.
_sql1.ExecNonQuery("delete from like");
 } 
catch (Exception e) {
ba.setLastException(e);}
return "";
}
public String  _delete_like(String _id) throws Exception{
try {
// The argument named _id is matched against the name column, not an id column.
_sql1.ExecNonQuery2("delete from like where name=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_id}));
 } 
catch (Exception e) {
ba.setLastException(e);}
return "";
}
public boolean  _find_news_id(String _id) throws Exception{
try {
_cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery2("select id from news where id=?", new String[]{_id})));
// True when at least one row has the id. An exception also yields false, the same result as not
// found.
if (_cur1.getRowCount()>0)
 {
return true;
}
else {
return false;
}
 } 
catch (Exception e) {
ba.setLastException(e);return false;}
}
public String  _getpackagename() throws Exception{
// Reads the static packageName field of BA through reflection.
return BA.ObjectToString(new Reflection().GetStaticField("anywheresoftware.b4a.BA","packageName"));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public anywheresoftware.b4a.objects.collections.List  _show_news(String _id) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
String _id2 = "";
try {
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// First tries the requested id, but only while that item is still unread (read='0').
_cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery2("select * from news where id=? AND read='0'", new String[]{_id})));

if (_cur1.getRowCount()>0)
 {
_cur1.setPosition((int) (0));
// The list order is fixed as subject, comment, link, link_icon, icon, and callers index it by
// position.
_l.Add((Object)(_cur1.GetString("subject")));
_l.Add((Object)(_cur1.GetString("comment")));
_l.Add((Object)(_cur1.GetString("link")));
_l.Add((Object)(_cur1.GetString("link_icon")));
_l.Add((Object)(_cur1.GetString("icon")));
// Marks the item read, so a second call with the same id falls through to the fallback branch.
_sql1.ExecNonQuery2("update news set read='1' where id=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_id}));
 
}
else {
// Fallback: takes whichever unread row the cursor returns first, since the query has no ORDER BY.
_cur1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql1.ExecQuery("select * from news where read='0'")));

if (_cur1.getRowCount()>0)
 {
_cur1.setPosition((int) (0));
_id2 = _cur1.GetString("id");
_l.Add((Object)(_cur1.GetString("subject")));
_l.Add((Object)(_cur1.GetString("comment")));
_l.Add((Object)(_cur1.GetString("link")));
_l.Add((Object)(_cur1.GetString("link_icon")));
_l.Add((Object)(_cur1.GetString("icon")));
_sql1.ExecNonQuery2("update news set read='1' where id=?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_id2}));

};};
// Returns an empty list when nothing is unread. For example, if id "5" was already read and no
// other row has read='0', the list is empty. Null is returned only on an exception.
return _l;
 } 
catch (Exception e) {
ba.setLastException(e);return null;}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender, then always reports SubNotFound.
return BA.SubDelegator.SubNotFound;
}
}
