// Stand-in for the B4A runtime's Msgbox (anywheresoftware.b4a.Msgbox), written from its callers in this
// project: the dialogs that Common shows, closed when their activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
    /** True while the dialogs are being closed because the activity pauses. */
    public static boolean isDismissing;

    private static final ArrayList<WeakReference<Dialog>> dialogs = new ArrayList<WeakReference<Dialog>>();
    private static final ArrayList<Boolean> isProgress = new ArrayList<Boolean>();

    /** Remembers a dialog shown by Common (message boxes and the progress dialog). */
    public static void track(Dialog dialog, boolean progress) {
        dialogs.add(new WeakReference<Dialog>(dialog));
        isProgress.add(progress);
    }

    /** Closes the open message boxes, and the progress dialog too when asked. */
    public static void dismiss(boolean includeProgress) {
        isDismissing = true;
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i).get();
            if (d != null && isProgress.get(i) && !includeProgress)
                continue;
            dialogs.remove(i);
            isProgress.remove(i);
            if (d != null && d.isShowing())
                d.dismiss();
        }
    }
}
