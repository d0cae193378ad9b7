/*
 * Helper bound to one root view. It looks up children by resource-name ids through Getid, then
 * sets their text, colors, typefaces and backgrounds, and registers click listeners. Resource
 * lookups and events rely on the BA, Getid and event name stored by the package-private
 * constructor. SetUp or SetUpWithXML must set rootview before any id-based method runs.
 */
package com.dalnobex.recycler.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import com.dalnobex.recycler.utils.EventsClass;
import com.dalnobex.recycler.utils.Getid;

@BA.ShortName("PRViewUtils")
public class ViewUtilsWrapper {
    private View rootview;
    private Getid getid;
    private BA ba;
    private String EventName;



    public ViewUtilsWrapper() {
    }


    ViewUtilsWrapper(BA ba, String EventName) {
        this.ba = ba;
        this.getid = new Getid();
        this.EventName = EventName;
    }

    /**
     * The argument must be a View, otherwise the cast throws ClassCastException.
     */
    public void SetUp(Object rootview) {
        this.rootview = (View) rootview;
    }

    /**
     * The layout is inflated with a null parent, so the layout_ attributes on its root are not
     * applied.
     */
    public void SetUpWithXML(String resName) {
        LayoutInflater inflater = (LayoutInflater) this.ba.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootview = inflater.inflate(getid.getResourceId("layout", resName), null);
    }

    /**
     * Section and position are captured when the listener is registered, not read at click time.
     * The raised event's sender is the listener instance, and its arguments are the clicked view
     * and the id name.
     */
    public void makeOnClicklistener(final String Id, final int section, final int position) {
        rootview.findViewById(getid.getResourceId("id", Id)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ba.raiseEvent(this, EventName + EventsClass.onViewClick, v, Id, section, position);
            }
        });

    }

    public int getIdOfView(Object view) {
        return ((View) view).getId();
    }

    public View getBaseView() {
        return rootview;
    }

    public void setTextForTextview(String id, String text) {
        ((TextView) rootview.findViewById(getid.getResourceId("id", id))).setText(text);

    }

    public String getTextOfTextview(String id) {
        return ((TextView) rootview.findViewById(getid.getResourceId("id", id))).getText().toString();

    }

    /**
     * The typeface argument is an asset path, and the font is loaded from assets again on every
     * call.
     */
    public void setTypFaceForTextview(String id, String typeface) {
        ((TextView) rootview.findViewById(getid.getResourceId("id", id))).setTypeface(Typeface.createFromAsset(this.ba.context.getAssets(), typeface));
    }

    public View getViewById(String Id) {
        return rootview.findViewById(getid.getResourceId("id", Id));
    }
    public void setTextColorForTextview(String Id,int color) {
         ((TextView) rootview.findViewById(getid.getResourceId("id", Id))).setTextColor(color);
    }

    public void setBitmapForImageview(String Id, Bitmap img) {
        ((ImageView) rootview.findViewById(getid.getResourceId("id", Id))).setImageBitmap(img);
    }
    /**
     * Despite the name, this sets the view's background from a drawable resource, not its image
     * content.
     */
    public void setImageDrawableForImageviewById(String Id, String resName) {
        ((ImageView) rootview.findViewById(getid.getResourceId("id", Id))).setBackgroundResource(getid.getResourceId("drawable", resName));
    }
    /**
     * Here the first argument is the view itself, cast to View, not an id name.
     */
    public void setImageDrawableForImageview(Object Id, String resName) {
        ((View) Id).setBackgroundResource(getid.getResourceId("drawable", resName));
    }
}
