// Stand-in for the B4A runtime's ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper), written from
// the generated service and activity code of this project. The app has no Starter service, so the
// starter helpers always let the component go ahead; a service that starts gets the delayed sub calls
// (CallSubDelayed) that were kept for it until it ran.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Process-wide set-up of services: nothing is needed here. */
    public static void init() {
    }

    public static class StarterHelper {
        /** The activity may build its layout now. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b4aLayout) {
            return true;
        }

        /** The service may raise Service_Create now. */
        public static boolean startFromServiceCreate(BA processBA, boolean unused) {
            return true;
        }

        /** Handles the start now, then hands the service the delayed calls kept for it. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            BA.runDelayedCalls(processBA.className);
            return true;
        }

        /** A start queued until the starter is ready: with no starter it runs after the current event. */
        public static void addWaitForLayout(Runnable r) {
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
        }

        /** The intent given to Service_Start: the receiver's intent when the service was started by its receiver. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
            else
                iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
            if (foreground && Build.VERSION.SDK_INT >= 26)
                context.startForegroundService(intent);
            else
                context.startService(intent);
        }
    }
}
