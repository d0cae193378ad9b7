package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * iosv's relay while the game is in the background and the connection drops: the opponent's finished move, fetched
 * after the reconnect together with her presence message, starts the turn's timer and its notification; her claim of
 * the win brings the lost-game notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceRelayAfterDropTest {
    @Test
    public void moveFetchedAfterADropStartsTheTurnAndTheOpponentsWinIsNotified() throws Exception {
        Host host = new Host();
        try (Player sara = new Player("sara", "sara123")) {
            sara.status(3);
            host.toGame("ali", "ali123");
            sara.await("cc:USID:1002");
            long g = main._gameid;
            game._max_pm_id = 0; // the board's part (not in this project): no game message taken yet
            host.home();
            standin.GameServer.drop("ali");
            assertTrue(host.pump(() -> iosv._recon, 5000));
            // The server must count ali as gone before sara writes, so both messages are kept for
            // him.
            sara.await("outGameid:" + g); // the server has seen ali go
            sara.send("SendMessageHashCode<h>reciverid:1001gameid:" + g + "Text:)~harif haminja hastam~~(");
            // The chat line is pmid 1 and the move pmid 2.
            sara.send("SendMessageHashCode<h>reciverid:1001gameid:" + g + "Text:1,dice=3-5,finish_move");
            sara.await("outGameid:" + g); // kept for ali, who is away
            // one fetch brings both messages: the move's own number starts the turn
            assertTrue(host.pump(() -> iosv._move_timer.getEnabled(), 10000));
            assertTrue(lock_screen_act._new_data, lock_screen_act._new_data.contains("pmid:2Text:1,dice=3-5,finish_move"));
            String h = main._hashcode;
            // The turn notice uses id 1, which the result notice later replaces.
            assertEquals("نوبت شما است: تنها 30 ثانیه برای بازگشت به بازی فرصت دارید.", Host.notification(1));
            // The fetch starts at pmid0 because _max_pm_id was set to 0, and the Recon puts ali
            // back in game g.
            assertTrue(host.pump(() -> received("ali").containsAll(java.util.Arrays.asList(
                    "GetMessageHashCode" + h + "p11count200pmid0", "ReconHashCode" + h + "gameid" + g)), 5000));

            // sara claims the win with state1, which is ali's loss.
            sara.send("ResultGameHashCode<h>gameid" + g + "state1");
            assertTrue(host.pump(() -> String.valueOf(Host.notification(1)).startsWith("نتیجه بازی"), 5000));
            assertEquals("نتیجه بازی با سارا: شما بیش از 50 ثانیه از بازی خارج شدید و بازی را باختید.", Host.notification(1));
            // The loss stops the turn timer and leaves _winner false.
            assertFalse(iosv._move_timer.getEnabled());
            assertFalse(lock_screen_act._winner);
            sara.await("ResultGame:" + g + "Userid:1002:winner");
        }
    }

}
