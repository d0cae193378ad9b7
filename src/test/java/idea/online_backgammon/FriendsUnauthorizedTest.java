package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * ali's account logs in on another device; the friends list request is then answered GetFriendList:UnAuthorize:
 * the app drops the connection, connects and logs in again, and the list can be opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsUnauthorizedTest {
    @Test
    public void unauthorizedAnswerReconnects() throws Exception {
        Host host = new Host();
        host.login("ali", "ali123");
        try (Player elsewhere = new Player("ali", "ali123")) {
            host.click("لیست دوستان");
            assertTrue(host.pump(() -> String.valueOf(Host.progress()).startsWith("ارتباط با سرور قطع شد."), 10000));
            assertEquals("ارتباط با سرور مجددا وصل شد.", host.until(ShadowToast::getTextOfLatestToast));
            assertEquals(null, Host.progress());
            host.back();
            assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
            host.click("لیست دوستان");
            host.see("مریم");
        }
    }
}
