/*
 * Walks the friend-invite flow from the menu's online-friends screen. invite clicks the friend's
 * row, checks the waiting dialog, and takes the cwc request the Player receives, returning the
 * game id it carries. The friend answers by quoting that id back, with Result0 to refuse or
 * Result1 to accept. An invite left unanswered ends after 20 s of simulated time with the same
 * refusal toast and a Cancelled message to the friend. After Back to the menu and in again, an
 * accepted invite opens a friend game.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * ali's online friends: none at first, then sara (a second player) after a refresh; invites that sara rejects,
 * lets run out (20 s), and after Back to the menu and in again, accepts: the game starts on both.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineFriendsTest {
    static String invite(Host host, Player friend) {
        host.click("1002:سارا");
        assertEquals("منتظر پاسخ درخواست بازی با سارا بمانید ...", Host.progress());
        String request = host.until(() -> friend.poll("cwc:USID:1001USName:aliNkName:علی"));
        // Adding 7 skips the seven characters of "GameID:", so "…GameID:55" gives "55", along with
        // anything the message has after the id.
        return request.substring(request.indexOf("GameID:") + 7);
    }

    @Test
    public void inviteRejectedTimedOutThenAccepted() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.click("دوستان آنلاین");
        // No friend is online yet: the second player logs in only in the next block.
        assertEquals("دوست آنلاینی یافت نشد.", host.until(ShadowToast::getTextOfLatestToast));

        try (Player sara = new Player("sara", "sara123")) {
            // The refresh button is clicked directly on in_group's current instance, since it has
            // no text for host.click to find.
            in_group.mostCurrent._refresh.getObject().performClick();
            host.see("سارا");
            assertEquals(Arrays.asList("دوستان آنلاین", "سارا", "سطح هفته : 121"), host.texts());

            String game1 = invite(host, sara);
            // Clearing the toasts makes sure that the refusal toast checked next comes from this
            // answer.
            ShadowToast.reset();
            // send puts the second player's own session hash in place of "<h>".
            sara.send("rescwwcHashCode<h>gameid" + game1 + "Result0");
            assertEquals("سارا درخواست بازی شما را رد کرد.", host.until(ShadowToast::getTextOfLatestToast));

            String game2 = invite(host, sara);
            ShadowToast.reset();
            assertTrue(host.pump(() -> game2.equals(String.valueOf(main._gameid)), 5000)); // the 20 s run from the server's answer
            // With no answer after 20 s, the app gives up the request. It shows the refusal toast,
            // and the friend is sent a Cancelled notice for game2.
            host.advance(20000);
            assertEquals("سارا درخواست بازی شما را رد کرد.", ShadowToast.getTextOfLatestToast());
            assertNotNull(host.until(() -> sara.poll("rescwwc:GameID:" + game2 + ".Cancelled")));

            // Leaving and reopening the friends screen checks that inviting still works after the
            // screen was left.
            host.back();
            assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
            host.click("دوستان آنلاین");
            host.see("سارا");
            String game3 = invite(host, sara);
            sara.send("rescwwcHashCode<h>gameid" + game3 + "Result1");
            assertTrue(host.pump(() -> host.current() instanceof game, 5000));
            // Unlike a search match, an accepted invite marks the game as played with a friend,
            // under the id from the third invite.
            assertTrue(game._game_with_friend);
            assertEquals(game3, String.valueOf(main._gameid));
            assertEquals("Server", main._server);
            assertEquals("1002", main._userid_oponent);
            assertTrue(host.until(() -> sara.poll("rescwwc:USID:1002USName:sara")).contains("First:0."));
        }
    }
}
