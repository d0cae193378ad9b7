package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.GameServer.received;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/** The server drops the connection during a search: iosv reconnects, logs in again and the search goes on. */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceReconnectTest {
    private static List<String> logins() {
        return received("ali").stream().filter(c -> c.startsWith("LogginUserName:ali")).collect(Collectors.toList());
    }

    @Test
    public void dropDuringTheSearchReconnectsAndTheSearchGoesOn() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.openSearch("بازی معمولی");
        String h = main._hashcode;
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h + "status3")
                && online._tm_send_request.getEnabled(), 5000));

        standin.GameServer.drop("ali");
        // iosv._recon marks the connection as down.
        assertTrue(host.pump(() -> iosv._recon, 5000));
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ارتباط با سرور قطع شد.\nبدون بستن بازی اینترنت خود را بررسی کرده و تا اتصال مجدد به سرور صبور باشید.",
                shadowOf(wait).getMessage().toString());
        assertTrue(wait.isShowing());
        // The search timer stays stopped while the connection is down.
        assertFalse(online._tm_send_request.getEnabled());
        // 1800 ms is still short of the 2 s retry, so only the first login has been sent so far.
        host.advance(1800); // the next try is 2 s after the drop
        assertEquals(1, logins().size());
        // A fresh login gives a new hash, so every command from here on is matched against h2.
        assertTrue(host.pump(() -> !main._hashcode.equals(h), 5000));
        String h2 = main._hashcode;
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h2 + "status3") && online._tm_send_request.getEnabled(), 5000));
        assertEquals("ارتباط با سرور مجددا وصل شد.", ShadowToast.getTextOfLatestToast());
        assertFalse(wait.isShowing());
        assertEquals(2, logins().size());
        // The reconnect sends the same credentials as the first login, unchanged.
        assertEquals(logins().get(0), logins().get(1));
        assertNotEquals(h, h2);
        // A full poll interval on the new session: the list poll must carry h2.
        host.advance(5000);
        assertTrue(host.pump(() -> received("ali").contains("GetUserListHashCode" + h2 + "p11count100state1"), 5000));
    }
}
