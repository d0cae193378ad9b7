/*
 * Checks the week leaderboard, which adds a rank banner under its title. With that banner the list
 * holds 2 + 51 * 4 = 206 texts, and the details popup starts at index 206. A second login as
 * player1, ranked 65 and so outside the 51 shown, gets the other banner text.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The week's leaderboard: the own-rank banner for ali (rank 1) and player1 (rank 65, outside the 51), details. */
@RunWith(RobolectricTestRunner.class)
public class TopUsersWeekTest {
    @Test
    public void weekListRankBannerInsideAndOutsideTheTop51() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.click("برترین های هفته");
        host.see("Player37");
        assertEquals(Arrays.asList("برترین های این هفته",
                "تبریک ، شما نفر 1 هستید ، سعی کنید برای شرکت در قرعه کشی پایان هفته جز 51 نفر این لیست باقی بمانید.",
                "علی", "سطح : 145", "تعداد بازی : 32", "1"), host.texts().subList(0, 6));
        // The title, the banner, and four texts for each of the 51 cards.
        assertEquals(2 + 51 * 4, host.texts().size());
        host.click("1002");
        host.see("بازی : 27");
        assertEquals(Arrays.asList("سارا", "اصفهان", "سطح هفته : 121", "سطح کل : 1210", "باخت : 12", "برد : 15", "بازی : 27"),
                host.texts().subList(206, 213));

        // A second toMenu switches the account, so that the banner is computed for player1.
        host.toMenu("player1", "pass1");
        host.click("برترین های هفته");
        host.see("Player37");
        assertEquals("شما نفر 65 هستید ، فرصت را از دست ندهید تا برای شرکت در قرعه کشی آخر هفته جز 51 نفر این بخش باشید.",
                host.texts().get(1));
    }
}
