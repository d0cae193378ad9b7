package idea.online_backgammon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * iosv's part of a game while the game is in the background: the opponent goes offline and comes back, then
 * makes no move for 50 s; iosv claims the win (ResuulltGame) and the server gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceIdleOpponentTest {
    @Test
    public void opponentIdleFor50sAfterHerReturnLosesTheGame() throws Exception {
        Host host = new Host();
        long g;
        // Closing sara's socket at the end of the try is what the server reports as her going
        // offline.
        try (Player sara = new Player("sara", "sara123")) {
            sara.status(3);
            host.toGame("ali", "ali123");
            sara.await("cc:USID:1002");
            g = main._gameid;
            host.home(); // the game goes to the background
        }
        assertTrue(host.pump(() -> lock_screen_act._oponent_disconnect, 5000)); // outGameid...User 1002 offline
        try (Player sara = new Player("sara", "sara123")) {
            // A new connection for sara, who rejoins game g.
            sara.send("ReconHashCode<h>gameid" + g);
            sara.await("Recon:RequsetSend");
            assertTrue(host.pump(() -> !lock_screen_act._oponent_disconnect, 5000)); // Recon:Userid:1002:ReBack
            String h = main._hashcode, claim = "ResuulltGameHashCode" + h + "gameid" + g + "state1addT";
            // No claim 49 s after her return: it must come at 50 s, not earlier.
            host.advanceLive(49000);
            assertFalse(received("ali").contains(claim));
            host.advanceLive(1000);
            assertTrue(host.pump(() -> received("ali").contains(claim), 5000));
            assertTrue(lock_screen_act._winner);
            // The server's verdict reaches both players and is what lock_screen_act keeps.
            sara.await("ResultGame:" + g + "Userid:1001:winner");
            assertTrue(host.pump(() -> lock_screen_act._new_data.equals("ResultGame:" + g + "Userid:1001:winner"), 5000));
        }
    }
}
