/*
 * Sends one request from sara on each of five screens in turn, opening each screen from the menu
 * with the button text at the same index in screens. The two arrays must keep the same length and
 * order. On each screen but the last, reject sends sara the cancel and Back returns to the menu
 * before the next screen opens. On the last screen the loop stops with the dialog still open, and
 * accept starts a friend game against sara's id.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * The request dialog on each of the other screens that carry it (blocked users, online friends, leaderboard,
 * admin messages, help): sara's request shows, ali rejects it and goes back to the menu; on the last he accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRequestOnEachScreenTest {
    @Test
    public void requestAnsweredOnEachScreen() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        String[] screens = {"کاربران بلاک شده", "دوستان آنلاین", "برترین کاربران", "پیام های مدیر", "راهنما و قوانین بازی"};
        List<Class<? extends Activity>> classes = Arrays.asList(blockes.class, in_group.class, top_user.class, admin_message.class,
                help_form.class);
        try (Player sara = new Player("sara", "sara123")) {
            for (int i = 0; i < screens.length; i++) {
                host.open(screens[i], classes.get(i));
                // The screen finishes its own loading, shown by its wait dialog going away, before
                // the request is sent, so the request arrives on a settled screen.
                assertTrue(host.pump(() -> Host.progress() == null, 10000));
                String game = sara.invite(1001);
                host.see("سارا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟");
                // Breaking here leaves the last request's dialog open for the accept after the
                // loop.
                if (i == screens.length - 1)
                    break;
                host.click("reject");
                // The reject has reached the server only when sara gets the cancel that names this
                // request's game id.
                assertNotNull(host.until(() -> sara.poll("rescwwc:GameID:" + game + ".Cancelled")));
                assertTrue(host.pump(() -> Host.progress() == null, 5000));
                host.back();
                assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
            }
            host.click("accept");
            assertTrue(host.pump(() -> host.current() instanceof game, 5000));
            assertTrue(game._game_with_friend);
            assertEquals("1002", main._userid_oponent);
        }
    }
}
