/*
 * Walks ali through five requests on the friends list, each answered in a different way. The test
 * checks that sara or reza gets the cancel for each of the first four, and that the fifth starts a
 * friend game. Only one request dialog shows at a time: reza's request, sent while sara's dialog
 * is open, appears only after sara's is rejected.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Game requests from sara and reza (second players) to ali on his friends list: the dialog, a second request
 * queued behind the first, reject, Back, no answer in 15 s, block and accept.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRequestTest {
    /**
     * Fails unless the player receives, within 10 s, the cancel message carrying this game id;
     * until keeps calling poll until it returns something.
     */
    static void cancelled(Host host, Player player, String game) {
        assertNotNull(host.until(() -> player.poll("rescwwc:GameID:" + game + ".Cancelled")));
    }

    @Test
    public void requestsRejectedBackTimedOutBlockedAccepted() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.click("لیست دوستان");
        host.see("مریم");
        try (Player sara = new Player("sara", "sara123"); Player reza = new Player("reza", "reza123")) {
            String g1 = sara.invite(1001);
            host.see("سارا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟");
            String g2 = reza.invite(1001);
            // Runs the looper for 300 ms with a condition that never holds, so reza's request has
            // time to arrive before the check that it opened no second dialog.
            host.pump(() -> false, 300);
            assertFalse(host.texts().contains("رضا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟"));

            host.click("reject");
            cancelled(host, sara, g1);
            host.see("رضا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟"); // the queued one
            // Back on the request dialog counts as a refusal, so reza gets the same cancel that
            // reject sent to sara.
            host.back();
            cancelled(host, reza, g2);
            // Waits until no wait dialog shows and reza's dialog is gone, so the next request
            // starts from an idle friends list.
            assertTrue(host.pump(() -> Host.progress() == null && !host.texts().contains("رضا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟"), 5000));

            String g3 = sara.invite(1001);
            host.see("سارا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟");
            // Moves the looper clock 15 s in 100 ms steps without any tap, so the request's own
            // timer refuses it.
            host.advance(15000);
            assertEquals("درخواست بازی سارا بصورت اتوماتیک رد شد.", ShadowToast.getTextOfLatestToast());
            cancelled(host, sara, g3);

            String g4 = reza.invite(1001);
            host.see("رضا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟");
            host.click("block");
            cancelled(host, reza, g4);
            // Blocking also removes reza from the friends list, so no text on the screen contains
            // his name.
            assertTrue(host.pump(() -> !host.texts().contains("رضا"), 5000)); // no longer a friend

            sara.invite(1001);
            host.see("سارا به شما درخواست بازی داده است. آیا تمایل به بازی دارید ؟");
            host.click("accept");
            assertTrue(host.pump(() -> host.current() instanceof game, 5000));
            assertTrue(game._game_with_friend);
            assertEquals("Client", main._server);
            assertEquals("1002", main._userid_oponent);
            assertTrue(host.until(() -> sara.poll("rescwwc:USID:1002USName:sara")).contains("First:1."));
        }
    }
}
