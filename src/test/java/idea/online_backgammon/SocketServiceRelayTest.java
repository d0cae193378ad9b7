package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game in the background: iosv's relay brings the opponent's move as the "your turn" notification, whose tap
 * returns to the match; there the turn's seconds run out, the match is lost and the menu shows; a second search
 * starts a second match, which Back leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceRelayTest {
    @Test
    public void opponentsMoveInTheBackgroundIsNotifiedItsTapReturnsToTheMatchThenASecondMatch() throws Exception {
        Host host = new Host();
        try (Player sara = new Player("sara", "sara123")) {
            sara.status(3);
            host.toGame("ali", "ali123");
            sara.await("cc:USID:1002");
            long g = main._gameid;
            String h = main._hashcode;
            host.home();
            sara.send("SendMessageHashCode<h>reciverid:1001gameid:" + g + "Text:1,dice=3-5,finish_move");
            // With the game in the background, the move shows as notification 1.
            assertTrue(host.pump(() -> Host.notification(1) != null, 5000));
            assertTrue(Host.notification(1), Host.notification(1).startsWith("نوبت شما است: تنها "));

            Host.tap(1);
            assertTrue(host.pump(() -> iosv._get_message_id == 1, 5000)); // back on the match, which takes the move
            assertTrue(host.current() instanceof game);
            // The text counts down from 30 by the seconds _move_timer_number has counted; for
            // example, 5 counted shows 25.
            assertTrue(host.pump(() -> iosv._move_timer_number > 0 // the countdown goes on on the game screen
                    && host.texts().contains("نوبت شما است ، تنها " + (30 - iosv._move_timer_number) + " ثانیه برای حرکت فرصت دارید."), 5000));
            // The loss dialog's positive button is chosen in advance, which leads back to the
            // menu.
            Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
            // Letting the 30 s run out loses the match and sends Exiit for game g.
            host.advanceLive(30000);
            assertTrue(host.pump(() -> host.current() instanceof menu, 10000));
            assertEquals("شما بازی را باختید.", Host.answered.toString());
            assertTrue(received("ali").contains("ExiitHashCode" + h + "gameid" + g + "addT"));

            sara.status(3);
            host.search();
            // A new search gets a new game id.
            assertNotEquals(g, main._gameid);
            long g2 = main._gameid;
            host.back();
            assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
            // Leaving the second match with Back gives sara the win by Exit.
            sara.await("Exit:" + g2 + "Userid:1002:winner");
        }
    }
}
