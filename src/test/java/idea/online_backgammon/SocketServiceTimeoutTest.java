/*
 * Checks how the keepalive timeout and a full server play out after a login. ali reaches the menu,
 * then opens and leaves a normal search so that data arrives after the login. Next the server's
 * keepalive answer is made empty and the clock is stepped until the reconnect fires, which brings
 * a new hash code. Last, the next login is answered with LoginFullCapacity, and the test checks
 * that the app process is killed, both modules are gone and no wake lock is held.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.GameServer.received;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowProcess;

/**
 * No answer to the keepalive within 12 s: iosv reconnects and the screen's recon runs. Then the server is full
 * (LoginFullCapacity) and drops the connection: the screen's FullCapacity tells the user and ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTimeoutTest {
    /**
     * Counts ali's login commands. Each is one connect, so the count is 1 after toMenu, 2 after
     * the timeout reconnect and 3 after the refused attempt.
     */
    private static long logins() {
        return received("ali").stream().filter(c -> c.startsWith("LogginUserName:ali")).count();
    }

    @Test
    public void silentServerMeansReconnectAndAFullOneEndsTheApp() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        // Opening and then leaving a search makes the server send data after the login. The
        // keepalive timer only starts counting after such data.
        host.openSearch("بازی معمولی");
        String h = main._hashcode;
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h + "status3"), 5000));
        host.leaveSearch();

        standin.GameServer.answerOnce("ali", "iAmOnline", ""); // the server stays silent
        while (!iosv._time_out_recieve.getEnabled()) // 10 s after the last data the keepalive goes out
            host.advance(100);
        assertTrue(host.pump(() -> received("ali").contains("iAmOnlineHashCode" + h), 5000));
        // Stepping 11.8 s and then 0.2 s pins the limit. The reconnect flag is still false just
        // before 12 s after the keepalive and true exactly at 12 s.
        host.advance(11800);
        assertEquals(false, iosv._recon);
        host.advance(200);
        assertEquals(true, iosv._recon);
        assertEquals("ارتباط با سرور قطع شد.\nبدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The reconnect ends in a new login, which is seen as a changed hash code. h2 is then the
        // code that the following commands must carry.
        assertTrue(host.pump(() -> !main._hashcode.equals(h), 5000));
        String h2 = main._hashcode;
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h2 + "status5"), 5000));
        assertEquals(2, logins());

        // The third login gets the full-capacity answer, and the drop ends that connection.
        standin.GameServer.answerOnce("ali", "LogginUserName", "MessageID|~LoginFullCapacity");
        standin.GameServer.drop("ali");
        assertTrue(host.pump(() -> iosv._fullcapacity, 5000));
        // The positive button is chosen ahead of time, for the dialog that appears next.
        Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        standin.GameServer.drop("ali"); // a full server closes the connection
        assertTrue(host.pump(() -> ShadowProcess.wasKilled(android.os.Process.myPid()), 5000));
        AlertDialog full = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("اتصال به سرور", shadowOf(full).getTitle().toString());
        assertEquals("اتصال شما با سرور قطع شد و در حال حاضر سرور مشغول است ، لطفا چند دقیقه آینده مجددا اقدام نمایید.",
                shadowOf(full).getMessage().toString());
        // Three logins: the first, the one after the timeout and the one refused as full.
        assertEquals(3, logins());
        assertTrue(selectgame.mostCurrent == null && iosv.mostCurrent == null); // screen finished, service stopped
        assertTrue(ShadowPowerManager.getLatestWakeLock() == null || !ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
