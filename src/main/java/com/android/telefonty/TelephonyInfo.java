package com.android.telefonty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * The two SIM slots of the device, for Persian_Imei: the slots' device ids, SIM states, the network
 * operator each subscription is on, and calls placed from a chosen slot.
 */
public class TelephonyInfo {
    private static TelephonyInfo instance;
    private final Context context;
    private final TelephonyManager telephonyManager;

    private TelephonyInfo(Context context) {
        // Keeps the application context, so the process-wide instance holds no activity alive.
        this.context = context.getApplicationContext();
        telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Built once per process. The context passed to later calls is ignored.
     */
    public static TelephonyInfo getInstance(Context context) {
        if (instance == null)
            instance = new TelephonyInfo(context);
        return instance;
    }

    /** The device id (IMEI) of a slot; throws without READ_PHONE_STATE. */
    private String deviceId(int slot) {
        return telephonyManager.getImei(slot);
    }

    public String getImeiSIM1() {
        return deviceId(0);
    }

    public String getImeiSIM2() {
        return deviceId(1);
    }

    public boolean isSIM1Ready() {
        return telephonyManager.getSimState(0) == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isSIM2Ready() {
        return telephonyManager.getSimState(1) == TelephonyManager.SIM_STATE_READY;
    }

    public boolean isDualSIM() {
        return telephonyManager.getPhoneCount() > 1;
    }

    /** The subscription in a slot, or SubscriptionManager.INVALID_SUBSCRIPTION_ID when the slot has none. */
    public static int subscriptionId(Context context, int slot) {
        SubscriptionManager sm = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        SubscriptionInfo info = sm.getActiveSubscriptionInfoForSimSlotIndex(slot);
        return info == null ? SubscriptionManager.INVALID_SUBSCRIPTION_ID : info.getSubscriptionId();
    }

    /** The network operator (MCC+MNC) or its name, of the subscription in a slot; "" for an empty slot. */
    private String operator(int slot, boolean name) {
        int subId = subscriptionId(context, slot);
        if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID)
            return "";
        // A manager bound to this subscription, so the operator read is this slot's and not the
        // default subscription's.
        TelephonyManager tm = telephonyManager.createForSubscriptionId(subId);
        return name ? tm.getNetworkOperatorName() : tm.getNetworkOperator();
    }

    public String getSim1NetworkOperator() {
        return operator(0, false);
    }

    public String getSim2NetworkOperator() {
        return operator(1, false);
    }

    public String getSim1NetworkOperatorName() {
        return operator(0, true);
    }

    public String getSim2NetworkOperatorName() {
        return operator(1, true);
    }

    /** Calls the number from the SIM in the slot, through the slot's phone account where the system lists one. */
    public void callBack(String number, Context context, int slot) {
        // Uri.encode escapes characters such as '#' that would otherwise cut the tel: number
        // short.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Uri.encode(number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("com.android.phone.extra.slot", slot);
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        List<PhoneAccountHandle> accounts = telecom.getCallCapablePhoneAccounts();
        // The slot number is used as an index into the call-capable accounts. When the list is
        // shorter, no account is named and the system chooses.
        if (accounts != null && slot < accounts.size())
            intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, accounts.get(slot));
        context.startActivity(intent);
    }
}
