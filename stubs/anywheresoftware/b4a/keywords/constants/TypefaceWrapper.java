// Stand-in for the B4A runtime's TypefaceWrapper: fonts read from the app's assets, each file read
// once and then shared.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import java.io.IOException;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
    private static final HashMap<String, Typeface> cache = new HashMap<String, Typeface>();

    public static Typeface LoadFromAssets(String fileName) throws IOException {
        String key = fileName.toLowerCase(BA.cul);
        Typeface t = cache.get(key);
        if (t == null) {
            t = Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
            cache.put(key, t);
        }
        return t;
    }
}
