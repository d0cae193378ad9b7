/*
 * Wraps a TelephonyInfo instance to read the IMEI, readiness and operator of up to two SIMs, and
 * to place calls or send SMS through a chosen slot. inintialize must run first, because every
 * getter except the IMEI ones dereferences telephonyInfo without a null check.
 */
package com.telrozo.sh.imei;

import anywheresoftware.b4a.BA;

import com.android.telefonty.TelephonyInfo;
import com.android.telefonty.telephone.SmsUtils;

@BA.Author("Sample-Author")
@BA.ShortName("Persian_Imei")

public class Imei {
    TelephonyInfo telephonyInfo;
    /**
     * These are the slot values passed to sendsms and call: 0 for the first SIM, 1 for the second.
     * They are not final, so they can be reassigned.
     */
    public static int SIM1 = 0;
    public static int SIM2 = 1;
    private BA ba;

    public void inintialize(BA _ba) {
        ba = _ba;
        // TelephonyInfo is obtained from the context of the BA passed in. That BA is kept, because
        // call later needs its context.
        telephonyInfo = TelephonyInfo.getInstance(ba.context);
    }

    public String getimeiSIM1() {
        try {
            // Any exception, including one from a missing inintialize call, is turned into an
            // empty string.
            return telephonyInfo.getImeiSIM1();
        } catch (Exception e) {
            return "";
        }
    }

    public void sendsms(String number, String msg, int slot) {
        // The message goes through the application context rather than the stored BA, so sendsms
        // works even before inintialize. The slot picks the SIM.
        SmsUtils.sendMessage(BA.applicationContext, number, msg, null, 1000000, slot);
    }

    public String getimeiSIM2() {
        try {
            return telephonyInfo.getImeiSIM2();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isSIM1Ready() {
        return telephonyInfo.isSIM1Ready();
    }

    public boolean isSIM2Ready() {
        return telephonyInfo.isSIM2Ready();
    }

    public boolean isDualSIM() {
        return telephonyInfo.isDualSIM();
    }

    public void call(String number, int slot) {
        try {
            // Failures when placing the call are swallowed, so the caller gets no sign that the
            // call failed.
            telephonyInfo.callBack(number, ba.context, slot);
        } catch (Exception e) {
        }
    }

    public String getSim1NetworkOperator() {
        return telephonyInfo.getSim1NetworkOperator();
    }

    public String getSim2NetworkOperator() {
        return telephonyInfo.getSim2NetworkOperator();
    }

    public String getSim1NetworkOperatorName() {
        return telephonyInfo.getSim1NetworkOperatorName();
    }

    public String getSim2NetworkOperatorName() {
        return telephonyInfo.getSim2NetworkOperatorName();
    }

}
