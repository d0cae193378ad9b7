/*
 * Drives the app through login and a game search while no opponent is online, advancing the clock
 * by 5 s eleven times, then checks that a CPU game opens and which commands the server received.
 * The shared static method takes the button label, the poll command and a speed flag, so the
 * normal and speed searches run the same scenario.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Normal game search (online) while nobody is online: after 11 polls, 55 s, a game against the CPU starts. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakingCpuFallbackTest {
    @Test
    public void nobodyOnlineFor55SecondsStartsAGameAgainstTheCpu() throws Exception {
        searchAloneUntilTheCpuGame("بازی معمولی", "GetUserList", false);
    }

    /** Also run by SpeedMatchmakingCpuFallbackTest for the speed search. */
    static void searchAloneUntilTheCpuGame(String button, String poll, boolean speed) throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.openSearch(button);
        // Read after the search opens, so the expected command strings carry this session's hash.
        String h = main._hashcode;
        for (int i = 0; i < 11; i++) {
            host.advance(5000);
            // Before the next advance, waits until the chosen screen's request timer is enabled
            // again or the game screen is showing.
            host.pump(() -> (speed ? fastonline._tm_send_request : online._tm_send_request).getEnabled()
                    || host.current() instanceof game, 5000);
        }
        assertTrue(host.texts().toString(), host.pump(() -> host.current() instanceof game, 5000));

        // Eleven matching polls, 11 × 5000 ms = 55 s.
        assertEquals(11, received("ali").stream().filter(c -> c.equals(poll + "HashCode" + h + "p11count100state1")).count());
        assertTrue(received("ali").containsAll(Arrays.asList("setstatusHashCode" + h + "status2", "MyInfoHashCode" + h)));
        assertEquals(Arrays.asList("CPU", "500"), Arrays.asList(game._lname2_text, game._level2_text));
        assertEquals(speed, game._spg);
        assertEquals(Arrays.asList("علی", "سطح : 1450", "CPU", "سطح : 500"), host.texts());
    }
}
