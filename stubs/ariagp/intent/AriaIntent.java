// Stand-in for the AriaIntent B4A library (ariagp.intent.AriaIntent), written from its caller in this
// project (func._opengoogleplaystore): an android.content.Intent with an action, a data uri and a package.
package ariagp.intent;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class AriaIntent extends AbsObjectWrapper<Intent> {

    public void initialize(String action, String uri) {
        setObject(new Intent(action, Uri.parse(uri)));
    }

    public void SetPackage(String packageName) {
        getObject().setPackage(packageName);
    }
}
