/*
 * Checks the Imei helper against a Robolectric phone with two slots: per-slot IMEIs, SIM states,
 * operator data per subscription, and sending an SMS or placing a call through a chosen slot. The
 * @Before method builds that phone: slot 0 is ready with subscription 11, slot 1 is absent with
 * subscription 12, and each subscription has its own TelephonyManager carrying an operator code
 * and name. Imei reads all of this through the BA passed to inintialize, so the setup finishes
 * before that call.
 */
package com.telrozo.sh.imei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class ImeiTest {
    private Application app;
    private Imei imei;

    @Before
    public void twoSims() {
        app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        ShadowTelephonyManager shadow = shadowOf(tm);
        shadow.setPhoneCount(2);
        shadow.setImei(0, "356938035643809");
        shadow.setImei(1, "356938035643817");
        shadow.setSimState(0, TelephonyManager.SIM_STATE_READY);
        // Slot 1 is absent, so isSIM2Ready can be checked false while its IMEI and operator data
        // still read.
        shadow.setSimState(1, TelephonyManager.SIM_STATE_ABSENT);
        // This maps subscription ids 11 and 12 to slots 0 and 1; the SMS test relies on slot 1
        // resolving to id 12.
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).buildSubscriptionInfo());
        operator(tm, 11, "43211", "MCI");
        operator(tm, 12, "43235", "Irancell");
        imei = new Imei();
        imei.inintialize(new BA(app, null, null, "idea.online_backgammon", "test"));
    }

    private static void operator(TelephonyManager tm, int subId, String code, String name) {
        // Each subscription gets its own shadowed manager, returned for its id, so each slot
        // reports its own operator code and name.
        TelephonyManager forSub = Shadow.newInstanceOf(TelephonyManager.class);
        shadowOf(tm).setTelephonyManagerForSubscriptionId(subId, forSub);
        shadowOf(forSub).setNetworkOperator(code);
        shadowOf(forSub).setNetworkOperatorName(name);
    }

    @Test
    public void readsBothSlots() {
        assertEquals("356938035643809", imei.getimeiSIM1());
        assertEquals("356938035643817", imei.getimeiSIM2());
        assertTrue(imei.isDualSIM());
        assertTrue(imei.isSIM1Ready());
        assertFalse(imei.isSIM2Ready());
        assertEquals("43211", imei.getSim1NetworkOperator());
        assertEquals("Irancell", imei.getSim2NetworkOperatorName());
    }

    @Test
    public void sendsSmsFromTheChosenSlot() {
        // Imei.SIM2 selects slot 1, whose subscription is 12; the manager for 11 must have sent
        // nothing.
        imei.sendsms("09120000000", "salam", Imei.SIM2);
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getSmsManagerForSubscriptionId(12)).getLastSentTextMessageParams();
        assertEquals("09120000000", sent.getDestinationAddress());
        assertEquals("salam", sent.getText());
        assertEquals(null, shadowOf(SmsManager.getSmsManagerForSubscriptionId(11)).getLastSentTextMessageParams());
    }

    @Test
    public void callsFromTheChosenSlot() {
        imei.call("09120000000", Imei.SIM2);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:09120000000", call.getDataString());
        // The slot reaches the call intent as an int extra, 1 for SIM2; -1 is only the default
        // used if the extra is missing.
        assertEquals(1, call.getIntExtra("com.android.phone.extra.slot", -1));
    }
}
