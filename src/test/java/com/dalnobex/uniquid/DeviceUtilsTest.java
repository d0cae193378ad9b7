/*
 * Checks under Robolectric that DeviceUtils.GetUniqueID returns 32 upper-case hex digits, gives
 * the same value on repeated calls, and gives a different value once the secure ANDROID_ID setting
 * changes.
 */
package com.dalnobex.uniquid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {
    @Test
    public void uniqueIdIsAStableMd5ThatFollowsAndroidId() {
        Application app = RuntimeEnvironment.getApplication();
        new BA(app, null, null, "idea.online_backgammon", "test");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        DeviceUtils utils = new DeviceUtils();
        String id = utils.GetUniqueID();
        // Exactly 32 characters from 0-9 and A-F, the length of an MD5 digest in hex; the id
        // itself is the failure message.
        assertTrue(id, id.matches("[0-9A-F]{32}"));
        assertEquals(id, utils.GetUniqueID());

        // Only the setting changes; the same DeviceUtils instance must then return a new id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "d4e5f6");
        assertNotEquals(id, utils.GetUniqueID());
    }
}
