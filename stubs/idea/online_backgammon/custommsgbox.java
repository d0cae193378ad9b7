// Stand-in for CustomMsgBox, the B4X class compiled into the app's package (the "game request"
// dialog of the list screens): a dimmed overlay over the activity holding a box with a title, a
// message and up to three button panels side by side. Pressing a button panel removes the box and
// calls <eventName>_Click(tag) on the module given, with the pressed panel's tag.
package idea.online_backgammon;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * _initialize must run before _showmessage: it adds the hidden overlay to the activity and sizes
 * the message label to fill the space between the title bar and the button row. A button press
 * hides and detaches the overlay before the callback runs. _showmessage only makes the overlay
 * visible again, so showing the box a second time needs a new _initialize. For example, a width of
 * 300 with three buttons gives 100-pixel slots, and each button panel is drawn 98 pixels wide with
 * a one-pixel gap on either side.
 */
public class custommsgbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "idea.online_backgammon.custommsgbox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _msgpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.LabelWrapper _message = null;
public anywheresoftware.b4a.objects.PanelWrapper _yesbuttonpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _yesbuttoncaption = null;
public anywheresoftware.b4a.objects.PanelWrapper _nobuttonpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _nobuttoncaption = null;
public anywheresoftware.b4a.objects.PanelWrapper _cancelbuttonpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _cancelbuttoncaption = null;
public Object _module = null;
public String _eventname = "";

public String  _class_globals() throws Exception{
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_msgpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_message = new anywheresoftware.b4a.objects.LabelWrapper();
_yesbuttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_yesbuttoncaption = new anywheresoftware.b4a.objects.LabelWrapper();
_nobuttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_nobuttoncaption = new anywheresoftware.b4a.objects.LabelWrapper();
_cancelbuttonpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_cancelbuttoncaption = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Builds the box, hidden, on the activity. Orientation "H" puts the buttons in one row at the
 * bottom of the box: yes, then no, then cancel, as many as numButtons (1 to 3). A null icon shows
 * no icon beside the title.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _vmodule,String _veventname,String _orientation,int _numbuttons,int _width,int _height,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper[] _panels = null;
anywheresoftware.b4a.objects.LabelWrapper[] _captions = null;
android.graphics.Typeface _font = null;
int _titleheight = 0;
int _buttonheight = 0;
int _buttonwidth = 0;
int _i = 0;
innerInitialize(_ba);
_module = _vmodule;
_eventname = _veventname;
_font = anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("koodak.ttf");
_titleheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_buttonheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48));
_backpanel.Initialize(ba,"backpanel");
_backpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
_backpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_activity.AddView((android.view.View)(_backpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_msgpanel.Initialize(ba,"");
_msgpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_backpanel.AddView((android.view.View)(_msgpanel.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_width)/(double)2),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_height)/(double)2),_width,_height);
_title.Initialize(ba,"");
_title.setTypeface(_font);
_title.setTextSize((float) (20));
_title.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_title.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_title.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (110),(int) (160)));
_msgpanel.AddView((android.view.View)(_title.getObject()),(int) (0),(int) (0),_width,_titleheight);
if (_icon.IsInitialized()) { 
anywheresoftware.b4a.objects.ImageViewWrapper _img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_img.setBitmap((android.graphics.Bitmap)(_icon.getObject()));
_msgpanel.AddView((android.view.View)(_img.getObject()),(int) (0),(int) (0),_titleheight,_titleheight);
 };
_message.Initialize(ba,"");
_message.setTypeface(_font);
_message.setTextSize((float) (17));
_message.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_msgpanel.AddView((android.view.View)(_message.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_titleheight,(int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),(int) (_height-_titleheight-_buttonheight));
_panels = new anywheresoftware.b4a.objects.PanelWrapper[]{_yesbuttonpanel,_nobuttonpanel,_cancelbuttonpanel};
_captions = new anywheresoftware.b4a.objects.LabelWrapper[]{_yesbuttoncaption,_nobuttoncaption,_cancelbuttoncaption};
_numbuttons = (int) (Math.max(1,Math.min(3,_numbuttons)));
_buttonwidth = (int) (_width/(double)_numbuttons);
for (_i = 0;_i <= _numbuttons-1;_i++) {
_panels[_i].Initialize(ba,new String[]{"yesbutton","nobutton","cancelbutton"}[_i]);
_panels[_i].setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_msgpanel.AddView((android.view.View)(_panels[_i].getObject()),(int) (_i*_buttonwidth+1),(int) (_height-_buttonheight+1),(int) (_buttonwidth-2),(int) (_buttonheight-2));
_captions[_i].Initialize(ba,"");
_captions[_i].setTypeface(_font);
_captions[_i].setTextSize((float) (17));
_captions[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_captions[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_panels[_i].AddView((android.view.View)(_captions[_i].getObject()),(int) (0),(int) (0),(int) (_buttonwidth-2),(int) (_buttonheight-2));
}
return "";
}
/** Shows the box with the text; "R" aligns it right, "L" left, anything else centres it. */
public String  _showmessage(String _text,String _align) throws Exception{
_message.setText(BA.ObjectToCharSequence(_text));
switch (BA.switchObjectToInt(_align,"R","L")) {
case 0: {
_message.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 break; }
case 1: {
_message.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
 break; }
default: {
_message.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 break; }
}
_backpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_backpanel.BringToFront();
return "";
}
public String  _remove_msgbox() throws Exception{
_backpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_backpanel.RemoveView();
return "";
}
public boolean  _backpanel_visible() throws Exception{
return _backpanel.IsInitialized() && _backpanel.getVisible();
}
/** Touches outside the box are taken by the overlay and do nothing. */
public String  _backpanel_click() throws Exception{
return "";
}
public String  _yesbutton_click() throws Exception{
return _button_pressed(_yesbuttonpanel);
}
public String  _nobutton_click() throws Exception{
return _button_pressed(_nobuttonpanel);
}
public String  _cancelbutton_click() throws Exception{
return _button_pressed(_cancelbuttonpanel);
}
public String  _button_pressed(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
_remove_msgbox();
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,_eventname+"_Click",(Object)(BA.ObjectToString(_pnl.getTag())));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
