package idea.online_backgammon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back on the speed search screen after its first poll, the search status is refused five times: the search is given up. */
@RunWith(RobolectricTestRunner.class)
public class SpeedMatchmakingStatusRefusedTest {
    @Test
    public void statusRefusedFiveTimesAfterAReturnEndsTheSpeedSearch() throws Exception {
        MatchmakingStatusRefusedTest.refusedFiveTimesAfterAReturn("بازی سرعتی", "GetSpeedUserList", "status6");
    }
}
