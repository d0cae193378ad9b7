// Stand-in for the B4A Notification object (anywheresoftware.b4a.objects.NotificationWrapper), written
// from its callers in this project: a status-bar notification built with android.app.Notification.Builder
// on a notification channel, its icon named from the app's R.drawable, opening an activity when tapped.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Object> {
    private static final String CHANNEL_SOUND = "b4a_notifications";
    private static final String CHANNEL_SILENT = "b4a_notifications_silent";

    private int icon;
    private boolean sound;
    private boolean vibrate;
    private boolean light;
    private boolean autoCancel;
    private boolean onGoing;
    private CharSequence title;
    private CharSequence body;
    private PendingIntent contentIntent;

    /** A new notification: sound, vibration and light on, not auto-cancelled, not ongoing. */
    public void Initialize() {
        setObject(new Object());
        icon = 0;
        sound = vibrate = light = true;
        autoCancel = onGoing = false;
        title = body = "";
        contentIntent = null;
    }

    /** The small icon, a drawable of the app named without extension (e.g. "icon"). */
    public void setIcon(String name) {
        Context ctx = BA.applicationContext;
        icon = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
    }

    public void setSound(boolean value) {
        sound = value;
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    public void setLight(boolean value) {
        light = value;
    }

    public void setAutoCancel(boolean value) {
        autoCancel = value;
    }

    public void setOnGoingEvent(boolean value) {
        onGoing = value;
    }

    /**
     * Title, text and the activity opened on a tap: a module's class (its getObject()), or its name;
     * an empty name opens nothing.
     */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
        this.title = title;
        this.body = body;
        Class<?> cls = null;
        if (activity instanceof Class)
            cls = (Class<?>) activity;
        else if (activity instanceof String && ((String) activity).length() > 0)
            cls = Class.forName(BA.packageName + "." + ((String) activity).toLowerCase(BA.cul));
        if (cls == null) {
            contentIntent = null;
            return;
        }
        Intent intent = new Intent(ba.context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        contentIntent = PendingIntent.getActivity(ba.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Shows (or replaces) the notification with this id. */
    @SuppressWarnings("deprecation")
    public void Notify(int id) {
        NotificationManager nm = manager();
        String channel = sound ? CHANNEL_SOUND : CHANNEL_SILENT;
        if (nm.getNotificationChannel(channel) == null) {
            NotificationChannel c = new NotificationChannel(channel, "Notifications",
                    sound ? NotificationManager.IMPORTANCE_DEFAULT : NotificationManager.IMPORTANCE_LOW);
            if (!sound)
                c.setSound(null, null);
            nm.createNotificationChannel(c);
        }
        int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0)
                | (light ? Notification.DEFAULT_LIGHTS : 0);
        Notification.Builder b = new Notification.Builder(BA.applicationContext, channel)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(autoCancel)
                .setOngoing(onGoing)
                .setDefaults(defaults);
        if (contentIntent != null)
            b.setContentIntent(contentIntent);
        Notification n = b.build();
        setObject(n);
        nm.notify(id, n);
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
