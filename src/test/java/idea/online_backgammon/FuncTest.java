package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

/** func's public calls, made with a module's BA as main, iosv and the screens make them. */
@RunWith(RobolectricTestRunner.class)
public class FuncTest {
    @Test
    public void publicCalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BA ba = new BA(app, null, null, "idea.online_backgammon", "idea.online_backgammon.main");

        // the wire cipher: every code 3 lower, the few that cannot go lower listed by position in the header
        String message = "Hashe3feeh|~MessageID1|~SendMessageHashCodeABCreciverid:12Text:سلام\u0002%%&";
        String coded = func._encrypt(ba, message);
        assertTrue(coded, coded.startsWith("zero68,-E^pe"));
        assertEquals(message, func._decrypt(ba, coded));

        // the saved login: lst_log.res holds both lines coded by _set_string
        List login = new List();
        login.Initialize();
        login.Add(func._set_string(ba, "neda"));
        login.Add(func._set_string(ba, "neda123"));
        File.WriteList(File.getDirInternal(), "lst_log.res", login);
        assertTrue(func._reload_login_inf(ba));
        assertEquals("neda neda123", main._username + " " + main._password);
        assertEquals("ندا", func._get_string(ba, func._set_string(ba, "ندا")));

        assertTrue(func._check_validate_email(ba, "neda@mail.example"));
        assertFalse(func._check_validate_email(ba, "neda.mail.example"));
        assertTrue(func._check_forbidden_words(ba, "سلام دوستان"));
        assertFalse(func._check_forbidden_words(ba, "رهبر"));
        assertFalse(func._check_forbidden_words(ba, "من و رهبر"));
        assertFalse(func._check_forbidden_words(ba, "به نام امام بازی"));
        assertTrue(func._check_forbidden_words(ba, "رهبران"));

        // the host's part: a phone with two SIMs whose IMEIs the app may read
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setPhoneCount(2);
        phone.setImei(0, "356938035643809");
        phone.setImei(1, "356938035643817");
        phone.setDeviceId("356938035643809");
        List sims = func._getdualsim(ba);
        assertEquals("356938035643809 356938035643817", sims.Get(0) + " " + sims.Get(1));
        assertEquals(func._coders(ba, "356938035643809"), func._get_device_id(ba));
        String unique = func._uniqueid(ba);
        assertTrue(unique, unique.matches("[0-9A-F]{32}"));
        assertFalse(func._check_buy(ba)); // nothing writes check.bal

        func._opengoogleplaystore(ba, "idea.online_backgammon");
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=idea.online_backgammon", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }
}
