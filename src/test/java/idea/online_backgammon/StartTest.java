/*
 * Checks the login paths from a fresh start. With no saved login, main logs in as a guest whose
 * name ends in the ANDROID_ID set below. After a drop, the same login line is sent again. The
 * logins helper keeps only one user's login commands. Its counts show how many connects each step
 * made: none for the empty field, one per click otherwise, one per start.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The toast shown when the server refuses a login.
     */
    private static final String REFUSED = "ورود ناموفق بود ، نام کاربری یا رمز عبور اشتباه است.";

    private static List<String> logins(String user) {
        return received(user).stream().filter(c -> c.startsWith("LogginUserName:" + user)).collect(Collectors.toList());
    }

    /**
     * A guest is logged in again to the same account after a drop, and the menu leads a guest to the login screen;
     * there an empty field and a wrong password are refused, and a typed login is saved for the next start. A refused
     * saved login opens the login screen.
     */
    @Test
    public void guestAfterADropThenLoginScreenThenSavedLogin() throws Exception {
        standin.Servers.start();
        // This ANDROID_ID gives the guest account "guesta13" that the assertions read.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a13");
        Host host = new Host();
        host.start(main.class);
        assertTrue(host.pump(() -> host.current() instanceof menu, 10000));
        String h = main._hashcode;
        standin.GameServer.drop("guesta13");
        // A second login is complete once status 5 goes out with a hash code that differs from the
        // first one.
        assertTrue(host.pump(() -> received("guesta13").contains("setstatusHashCode" + main._hashcode + "status5") && !main._hashcode.equals(h), 10000));
        assertEquals(2, logins("guesta13").size());
        assertEquals(logins("guesta13").get(0), logins("guesta13").get(1));

        host.open("ورود با حساب کاربری", login.class);
        login.mostCurrent._txt_username.setText("omid");
        host.click("ورود");
        // An empty password is refused on the device. The single omid login counted later shows
        // that this click sent nothing.
        assertEquals("نام کاربری و رمز عبور را وارد کنید.", ShadowToast.getTextOfLatestToast());
        login.mostCurrent._txt_password.setText("omid12");
        host.click("ورود");
        assertTrue(host.pump(() -> REFUSED.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(1, logins("omid").size());
        assertTrue(host.current() instanceof login);
        login.mostCurrent._txt_password.setText("omid123");
        host.click("ورود");
        assertTrue(host.pump(() -> host.current() instanceof menu, 10000));
        // Once logged in with an account, the menu no longer offers the account login entry.
        assertTrue(host.views("ورود با حساب کاربری").isEmpty());

        host.start(main.class);
        assertTrue(host.pump(() -> host.current() instanceof menu && logins("omid").size() == 3, 10000));
        // After the restart, the saved login sends the same line as the typed one. That is login 3
        // against login 2.
        assertEquals(logins("omid").get(1), logins("omid").get(2));
        // A saved wrong password makes the next start end on the login screen instead of the menu.
        Host.saveLogin("omid", "wrong");
        host.start(main.class);
        assertTrue(host.pump(() -> host.current() instanceof login, 10000));
    }
}
