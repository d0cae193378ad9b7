package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The friends list request answered GetFriendList:UnAuthorize: the app drops the connection, connects and logs
 * in again (the screen's recon sends status5), and the list can be opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsUnauthorizedTest {
    @Test
    public void unauthorizedAnswerReconnects() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        // Only ali's next GetFriendList gets the unauthorized answer; later ones are normal.
        standin.GameServer.answerOnce("ali", "GetFriendList", "GetFriendList:UnAuthorize");
        host.click("لیست دوستان");
        // The progress text shows the connection was dropped; up to 10 s allowed.
        assertTrue(host.pump(() -> String.valueOf(Host.progress()).startsWith("ارتباط با سرور قطع شد."), 10000));
        assertEquals("ارتباط با سرور مجددا وصل شد.", host.until(ShadowToast::getTextOfLatestToast));
        // The reconnect must close the progress dialog.
        assertNull(Host.progress());
        // After logging in again the screen sends status5 with an upper-case hex hash code.
        assertTrue(host.pump(() -> standin.GameServer.received("ali").stream().anyMatch(c -> c.matches("setstatusHashCode[0-9A-F]+status5")), 5000));
        host.back();
        assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
        // The second request gets the normal list, ending with maryam.
        host.click("لیست دوستان");
        host.see("مریم");
    }
}
