package com.android.telefonty.telephone;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;

import com.android.telefonty.TelephonyInfo;

import java.util.ArrayList;

/** Sends an SMS from the SIM in a chosen slot, for Persian_Imei. */
public class SmsUtils {
    /**
     * sentIntent is an Intent to broadcast when the message has gone (made a PendingIntent under
     * requestCode), a PendingIntent, or null. A long message goes in parts.
     */
    public static void sendMessage(Context context, String number, String message, Object sentIntent, int requestCode, int slot) {
        // Any other type, null included, sends with no sent report.
        PendingIntent sent = null;
        if (sentIntent instanceof PendingIntent)
            sent = (PendingIntent) sentIntent;
        else if (sentIntent instanceof Intent)
            sent = PendingIntent.getBroadcast(context, requestCode, (Intent) sentIntent, PendingIntent.FLAG_IMMUTABLE);
        // An empty slot falls back to the default SMS manager.
        int subId = TelephonyInfo.subscriptionId(context, slot);
        SmsManager sms = subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID
                ? SmsManager.getDefault() : SmsManager.getSmsManagerForSubscriptionId(subId);
        ArrayList<String> parts = sms.divideMessage(message);
        // Text longer than one SMS is split. The same sent intent is given for every part, so it
        // is sent once per part.
        if (parts.size() > 1) {
            ArrayList<PendingIntent> sentParts = new ArrayList<PendingIntent>();
            for (int i = 0; i < parts.size(); i++)
                sentParts.add(sent);
            sms.sendMultipartTextMessage(number, null, parts, sentParts, null);
        } else {
            sms.sendTextMessage(number, null, message, sent, null);
        }
    }
}
