// Stand-in for CustomListView, the B4X class compiled into the app's package (admin_message's list
// of message cards): a vertical scroll view holding panels one under the other, with a gap of
// dividerHeight in the given color between them.
package idea.online_backgammon;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "idea.online_backgammon.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.collections.List _values = null;
public int _dividerheight = 0;
public Object _callback = null;
public String _eventname = "";

public String  _class_globals() throws Exception{
_sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_values = new anywheresoftware.b4a.objects.collections.List();
_dividerheight = 0;
return "";
}
public String  _initialize(BA _ba,Object _vcallback,String _veventname,int _vdividerheight,int _color) throws Exception{
innerInitialize(_ba);
_callback = _vcallback;
_eventname = _veventname;
_dividerheight = _vdividerheight;
_sv.Initialize(ba,(int) (0));
_sv.getPanel().setColor(_color);
_items.Initialize();
_values.Initialize();
return "";
}
/** The scroll view, to be added to a parent by the caller. */
public anywheresoftware.b4a.objects.PanelWrapper  _asview() throws Exception{
return (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_sv.getObject()));
}
/** Adds the panel under the last item, as wide as the list and itemHeight high. */
public String  _add(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
int _top = 0;
_top = _sv.getPanel().getHeight();
if (_items.getSize()>0) { 
_top = (int) (_top+_dividerheight);};
_sv.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,_sv.getWidth(),_itemheight);
_items.Add((Object)(_pnl.getObject()));
_values.Add(_value);
_sv.getPanel().setHeight((int) (_top+_itemheight));
return "";
}
public String  _clear() throws Exception{
_sv.getPanel().RemoveAllViews();
_sv.getPanel().setHeight((int) (0));
_items.Clear();
_values.Clear();
return "";
}
public int  _getsize() throws Exception{
return _items.getSize();
}
public String  _setscrollposition(int _position) throws Exception{
_sv.setScrollPosition(_position);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
