/*
 * Checks the total and period leaderboards as ali sees them. Three extra players set their states
 * first. sara and reza each take status 3, and sara invites reza's id 1003 so that the two play
 * each other. neda takes status 6. medals compares the middle pixel of each top-three card's
 * second child with the matching medal image. toast clicks one view and reads the single toast
 * that the click shows.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The total and period ("step") leaderboards for ali: 51 cards, medals for ranks 1-3, the status LED's
 * toast (sara and reza playing each other, neda searching a speed game, the rest offline), the details popup.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopUsersTest {
    static void medals(Host host) throws Exception {
        // The ids are the cards of ranks 1 to 3, in order. Each card is looked up by its user id.
        String[] top = {"1001", "2037", "2036"}; // ali, player37, player36
        for (int rank = 1; rank <= 3; rank++) {
            ViewGroup card = (ViewGroup) host.views(top[rank - 1]).get(0);
            assertEquals(Host.middleOfFile("medal" + rank + ".png"), Host.middle(Host.bitmap(card.getChildAt(1))));
        }
        // Ranks 1 to 3 hold one view more, the medal image.
        assertEquals(8, ((ViewGroup) host.views("2035").get(0)).getChildCount()); // rank 4: one view less
    }

    static void toast(Host host, String led, String text) {
        // Resetting first ensures the assertion reads the toast from this click, not an earlier
        // one.
        ShadowToast.reset();
        host.click(led);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void totalAndStepListsMedalsLedsDetails() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        try (Player sara = new Player("sara", "sara123"); Player reza = new Player("reza", "reza123");
             Player neda = new Player("neda", "neda123")) {
            // Statuses are set before the list opens, so the LEDs show them when it loads.
            sara.status(3);
            reza.status(3);
            sara.send("ccHashCode<h>userid1003");
            reza.await("cc:USID:1003");
            neda.status(6);

            host.click("برترین کاربران");
            host.see("Player37");
            // One title plus four texts per card, which are name, level, game count and rank. That
            // gives 1 + 204 = 205 texts.
            assertEquals(1 + 51 * 4, host.texts().size());
            assertEquals(Arrays.asList("کاربران برتر", "علی", "سطح : 1450", "تعداد بازی : 320", "1", "Player37", "سطح : 1389",
                    "تعداد بازی : 101", "2"), host.texts().subList(0, 9));
            medals(host);
            toast(host, "1", "کاربر آفلاین است.");
            toast(host, "4", "کاربر در حال بازی است.");
            toast(host, "6", "کاربر آنلاین است.");

            // Clicking sara's card opens the details popup. Its texts come after the 205 list
            // texts, at indices 205 to 211.
            host.click("1002");
            host.see("بازی : 275");
            assertEquals(Arrays.asList("سارا", "اصفهان", "سطح دوره : 302", "سطح کل : 1210", "باخت : 125", "برد : 150", "بازی : 275"),
                    host.texts().subList(205, 212));
            host.back();
            // The first back closes the popup and the second leaves the list. The pump then waits
            // for the menu.
            host.back();
            host.pump(() -> host.current() instanceof menu, 5000);

            host.click("برترین های دوره");
            host.see("Player37");
            assertEquals(Arrays.asList("برترین های این دوره", "علی", "سطح : 362", "تعداد بازی : 80", "1"), host.texts().subList(0, 5));
            medals(host);
            host.click("1002");
            host.see("بازی : 68");
            // The period popup shows sara's period games, 31 + 37 = 68, while her total level
            // stays 1210.
            assertEquals(Arrays.asList("سارا", "اصفهان", "سطح دوره : 302", "سطح کل : 1210", "باخت : 31", "برد : 37", "بازی : 68"),
                    host.texts().subList(205, 212));
        }
    }
}
