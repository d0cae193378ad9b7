// Stand-in for Martin Pearman's B4A Picasso library's DefaultTarget
// (uk.co.martinpearman.b4a.squareup.picasso.DefaultTarget), written from its callers in this project:
// a Picasso Target that raises <EventName>_Success(BitmapWrapper, Tag) or <EventName>_Error(Tag).
package uk.co.martinpearman.b4a.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.squareup.picasso.Target;

import java.util.HashSet;

public class DefaultTarget extends AbsObjectWrapper<Target> {
    /** Picasso holds targets weakly: the fetched ones are kept here until their request ends. */
    static final HashSet<Target> pending = new HashSet<Target>();

    /** Each call makes a new target; tag is handed back with the event. */
    public void Initialize(final BA ba, String eventName, final Object tag) {
        final String name = eventName.toLowerCase(BA.cul);
        setObject(new Target() {
            public void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
                pending.remove(this);
                CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
                b.setObject(bitmap);
                ba.raiseEvent(DefaultTarget.this, name + "_success", b, tag);
            }

            public void onBitmapFailed(Drawable errorDrawable) {
                pending.remove(this);
                ba.raiseEvent(DefaultTarget.this, name + "_error", tag);
            }

            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        });
    }
}
