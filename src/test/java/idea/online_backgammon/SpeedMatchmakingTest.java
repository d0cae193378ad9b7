/*
 * Checks speed matchmaking when one opponent is waiting. sara takes status 6 before ali opens the
 * speed search. After ali's own status 6 goes out, 5 s are advanced, which is one list poll. ali
 * then sends spc with sara's id 1002, and sara gets the cc carrying the new game id.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Speed game search (fastonline): sara searches a speed game too, is found, and the speed game starts. */
@RunWith(RobolectricTestRunner.class)
public class SpeedMatchmakingTest {
    @Test
    public void findsSaraAndStartsASpeedGame() throws Exception {
        Host host = new Host();
        // The try block closes sara's connection even when an assertion fails.
        try (Player sara = new Player("sara", "sara123")) {
            sara.status(6);
            host.toMenu("ali", "ali123");
            host.openSearch("بازی سرعتی");
            String h = main._hashcode;
            assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h + "status6"), 5000));
            // 5 s is one poll interval, since 11 polls take 55 s in the CPU fallback test.
            host.advance(5000);
            assertTrue(host.pump(() -> host.current() instanceof game, 10000));
            String hers = sara.await("cc:USID:1002");

            // The poll asks for page 1, 100 users, state 1, and the invite names sara's id.
            assertTrue(received("ali").containsAll(Arrays.asList("GetSpeedUserListHashCode" + h + "p11count100state1",
                    "spcHashCode" + h + "userid1002")));
            assertTrue(hers, hers.contains("GameID:" + main._gameid + "ActiveChat:"));
            assertEquals(true, game._spg);
            assertEquals(false, game._game_with_friend);
            assertEquals("Server", main._server);
            assertEquals(Arrays.asList("1002", "sara"), Arrays.asList(main._userid_oponent, main._username_oponent));
        }
    }
}
