package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * On the game screen: the opponent goes offline (her 40 s to come back count down) and comes back, then makes no
 * move for 50 s; the game claims the win (ResuulltGame), shows it when the server gives it, and the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameIdleOpponentTest {
    @Test
    public void opponentIdleFor50sAfterHerReturnLosesTheGame() throws Exception {
        Host host = new Host();
        long g;
        // This connection closes at the end of the block, and that closing is what the server
        // reports to ali as sara going offline.
        try (Player sara = new Player("sara", "sara123")) {
            sara.status(3);
            host.toGame("ali", "ali123");
            sara.await("cc:USID:1002");
            g = main._gameid;
        }
        // Both checks run in the same pass: the countdown must already be below 40, and the
        // message must show the value it has now.
        assertTrue(host.pump(() -> iosv._lock_screen_timer_number < 40 && host.texts().contains( // outGameid...User 1002 offline
                "حریف شما از بازی خارج شد ، تنها " + iosv._lock_screen_timer_number + " ثانیه برای بازگشت به بازی فرصت دارد."), 10000));
        try (Player sara = new Player("sara", "sara123")) {
            sara.send("ReconHashCode<h>gameid" + g);
            sara.await("Recon:RequsetSend");
            // Reconnecting with the same game id must stop the countdown before the idle time is
            // measured.
            assertTrue(host.pump(() -> !iosv._lock_screen_timer.getEnabled(), 5000)); // Recon:Userid:1002:ReBack
            String claim = "ResuulltGameHashCode" + main._hashcode + "gameid" + g + "state1addT";
            // Armed before the clock moves, so the result dialog is answered as soon as it shows.
            // Server data opens that dialog, not a click.
            Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
            host.advanceLive(49000);
            // At 49 s there is still no claim. It goes out only once the full 50 s have passed.
            assertFalse(received("ali").contains(claim));
            host.advanceLive(1000);
            assertTrue(host.pump(() -> host.current() instanceof menu, 10000));
            assertTrue(received("ali").contains(claim));
            assertEquals("شما برنده بازی شدید.", Host.answered.toString());
            sara.await("ResultGame:" + g + "Userid:1001:winner");
        }
    }
}
