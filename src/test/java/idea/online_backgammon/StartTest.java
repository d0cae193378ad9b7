package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void refusedLoginStaysThenSavedLoginReachesTheMenu() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        Host.saveLogin("ali", "wrong");
        host.start(main.class);
        assertTrue(host.pump(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("ورود ناموفق بود ، نام کاربری یا رمز عبور اشتباه است.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof main);
        assertEquals("", main._hashcode);

        Host.saveLogin("ali", "ali123");
        host.start(main.class);
        assertTrue(host.pump(() -> host.current() instanceof menu, 10000));
        assertTrue(main._hashcode, main._hashcode.matches("[0-9A-F]{16}"));
        assertEquals("ali", main._username);
    }
}
