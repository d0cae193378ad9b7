// Stand-in for the B4A RuntimePermissions library (anywheresoftware.b4a.objects.RuntimePermissions),
// written from its callers in this project: checks a dangerous permission, and asks the current activity
// for it; the answer comes as Activity_PermissionResult(Permission As String, Result As Boolean).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    private static final int REQUEST_CODE = 0xB4A;

    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Raises activity_permissionresult(permission, true) at once when it is granted; otherwise asks the
     * current activity, whose onRequestPermissionsResult raises the event. Without an activity the
     * result is false.
     */
    public void CheckAndRequest(BA ba, String permission) {
        if (Check(permission)) {
            raiseResult(ba, permission, true);
            return;
        }
        Activity activity = ba.activity;
        if (activity == null && ba.sharedProcessBA.activityBA != null) {
            BA activityBA = ba.sharedProcessBA.activityBA.get();
            if (activityBA != null)
                activity = activityBA.activity;
        }
        if (activity == null)
            raiseResult(ba, permission, false);
        else
            activity.requestPermissions(new String[] {permission}, REQUEST_CODE);
    }

    private static void raiseResult(BA ba, String permission, boolean granted) {
        ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {permission, granted});
    }
}
