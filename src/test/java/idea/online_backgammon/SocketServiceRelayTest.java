package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * iosv's part of a game while the lock screen shows: the opponent's finished move, fetched after a reconnect,
 * starts the turn's timer and its notification; her claim of the win brings the lost-game notification.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceRelayTest {
    @Test
    public void finishedMoveStartsTheTurnAndTheOpponentsWinIsNotified() throws Exception {
        Host host = new Host();
        try (Player sara = new Player("sara", "sara123")) {
            sara.status(3);
            host.toGame("ali", "ali123");
            sara.await("cc:USID:1002");
            long g = main._gameid;
            // the board's part (not in this project): no game message taken yet, 30 s a turn
            game._max_pm_id = 0;
            iosv._move_timer_max_number = 30;
            host.start(lock_screen_act.class); // shows over the game (what opens it is not in this project)

            sara.send("SendMessageHashCode<h>reciverid:1001gameid:" + g + "Text:1,dice=3-5,finish_move");
            assertTrue(host.pump(() -> received("sara").stream().anyMatch(c -> c.startsWith("SendMessage")), 5000));
            host.pump(() -> false, 500);
            assertFalse(iosv._move_timer.getEnabled()); // the move as it is pushed leaves the lock screen as it is
            standin.GameServer.drop("ali");
            assertTrue(host.pump(() -> iosv._move_timer.getEnabled(), 10000));
            String h = main._hashcode;
            assertEquals("نوبت شما است: تنها 30 ثانیه برای بازگشت به بازی فرصت دارید.", Host.notification(1));
            assertTrue(host.pump(() -> received("ali").containsAll(java.util.Arrays.asList(
                    "GetMessageHashCode" + h + "p11count200pmid0", "ReconHashCode" + h + "gameid" + g)), 5000));

            sara.send("ResultGameHashCode<h>gameid" + g + "state1");
            assertTrue(host.pump(() -> String.valueOf(Host.notification(1)).startsWith("نتیجه بازی"), 5000));
            assertEquals("نتیجه بازی با سارا: شما بیش از 50 ثانیه از بازی خارج شدید و بازی را باختید.", Host.notification(1));
            assertFalse(iosv._move_timer.getEnabled());
            assertFalse(lock_screen_act._winner);
            sara.await("ResultGame:" + g + "Userid:1002:winner");
        }
    }
}
