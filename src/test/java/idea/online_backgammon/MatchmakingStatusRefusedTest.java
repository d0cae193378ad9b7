package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back on the search screen after its first poll, the search status is refused five times: the search is given up. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakingStatusRefusedTest {
    @Test
    public void statusRefusedFiveTimesAfterAReturnEndsTheSearch() throws Exception {
        refusedFiveTimesAfterAReturn("بازی معمولی", "GetUserList", "status3");
    }

    /** Also run by SpeedMatchmakingStatusRefusedTest for the speed search. */
    static void refusedFiveTimesAfterAReturn(String button, String poll, String status) throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.openSearch(button);
        String h = main._hashcode;
        host.advance(5000); // the first poll: the search timer is not started again on return
        assertTrue(host.pump(() -> received("ali").contains(poll + "HashCode" + h + "p11count100state1"), 5000));
        host.home();
        for (int i = 0; i < 5; i++)
            standin.GameServer.answerOnce("ali", "setstatus", "setstatus:State-1");
        host.comeBack();
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h + "status2"), 5000));
        assertEquals(6, received("ali").stream().filter(c -> c.equals("setstatusHashCode" + h + status)).count());
        assertTrue(host.pump(() -> host.current() instanceof selectgame, 5000));
    }
}
