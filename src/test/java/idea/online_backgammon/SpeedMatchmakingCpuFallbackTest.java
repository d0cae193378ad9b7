package idea.online_backgammon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Speed game search (fastonline) while nobody is online: after 11 polls, 55 s, a speed game against the CPU starts. */
@RunWith(RobolectricTestRunner.class)
public class SpeedMatchmakingCpuFallbackTest {
    @Test
    public void nobodyOnlineFor55SecondsStartsASpeedGameAgainstTheCpu() throws Exception {
        MatchmakingCpuFallbackTest.searchAloneUntilTheCpuGame("بازی سرعتی", "GetSpeedUserList", true);
    }
}
