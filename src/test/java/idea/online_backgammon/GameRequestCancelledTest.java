/*
 * Checks that a game request its sender has already cancelled with the Result0 message is refused
 * when ali accepts it. Each accept gets the same too-late toast, the queued second request shows
 * only after the first is refused, and at the end no wait dialog is left and the leaderboard is
 * still on top.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Requests cancelled by their senders (as in_group does when its 20 s are over) while ali, on the leaderboard,
 * has sara's shown and reza's queued: accepting either is answered "time is over" and no game starts.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRequestCancelledTest {
    @Test
    public void cancelledRequestsAnsweredTooLate() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.click("برترین کاربران");
        // Waiting for an entry of the list lets the leaderboard finish loading before any request
        // arrives.
        host.see("Player37");
        try (Player sara = new Player("sara", "sara123"); Player reza = new Player("reza", "reza123")) {
            String g1 = sara.invite(1001);
            host.see("سارا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟");
            String g2 = reza.invite(1001);
            // Both cancels go out while sara's dialog is open and reza's is still queued, so
            // neither request has been answered yet.
            sara.send("rescwwcHashCode<h>gameid" + g1 + "Result0");
            reza.send("rescwwcHashCode<h>gameid" + g2 + "Result0");
            // A condition that never holds just runs the looper for half a second, so both cancel
            // messages arrive before the first accept.
            host.pump(() -> false, 500);
            host.click("accept");
            assertEquals("زمان پاسخ به درخواست بازی تمام شده بود.", host.until(ShadowToast::getTextOfLatestToast));
            host.see("رضا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟");
            // Clearing the toast record makes the next until wait for a new toast instead of
            // returning the first one again.
            ShadowToast.reset();
            host.click("accept");
            assertEquals("زمان پاسخ به درخواست بازی تمام شده بود.", host.until(ShadowToast::getTextOfLatestToast));
            assertTrue(host.pump(() -> Host.progress() == null, 5000));
            assertFalse(host.texts().contains("رضا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟"));
            assertTrue(host.current() instanceof top_user);
        }
    }
}
