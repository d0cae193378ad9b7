package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Normal game search (online): no one found and Back, then sara is found and the game starts. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakingTest {
    @Test
    public void searchGivesUpOnBackThenFindsSaraAndStartsTheGame() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.openSearch("بازی معمولی");
        // The session hash from the login; every command the app sends carries it as "HashCode"
        // plus h, so the expected strings are built from it.
        String h = main._hashcode;
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h + "status3"), 5000));
        assertEquals(Arrays.asList("در حال جستجوی کاربر آنلاین", "(لطفا تا پیدا کردن کاربر آماده بازی صبر کنید)"), host.texts());

        // nobody searches: the poll after 5 s gets GetUserList:State-3 and polls on
        host.advance(5000);
        // Checking the enabled timer together with the poll shows that the State-3 answer left the
        // search polling instead of ending it.
        assertTrue(host.pump(() -> received("ali").contains("GetUserListHashCode" + h + "p11count100state1")
                && online._tm_send_request.getEnabled(), 5000));
        host.leaveSearch();
        // Leaving the search puts the lobby status 2 back.
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h + "status2"), 5000));
        assertNull(ShadowToast.getTextOfLatestToast()); // "no online user" is for a search that ends without Back

        // Try-with-resources closes the second player's socket when the block ends, even if an
        // assertion fails.
        try (Player sara = new Player("sara", "sara123")) {
            sara.status(3);
            host.click("بازی معمولی");
            assertTrue(host.pump(() -> host.current() instanceof online && online._tm_send_request.getEnabled(), 5000));
            // One poll interval: the list answer now names user 1002, and the app asks that user
            // with cc.
            host.advance(5000);
            assertTrue(host.pump(() -> host.current() instanceof game, 10000));
            // The opponent's side of the match: the message the server passes on once the host's
            // cc request has been made.
            String hers = sara.await("cc:USID:1002");

            assertTrue(received("ali").contains("ccHashCode" + h + "userid1002"));
            // The opponent's message must carry this game's id and the host's profile, with user
            // id, name, level, city and picture field.
            assertTrue(hers, hers.contains("GameID:" + main._gameid + "ActiveChat:") && hers.endsWith("First:0.USID:1001USName:aliNkName:علیLevel:1450City:تهرانextra:pic1001First:1"));
            assertEquals("Server", main._server);
            assertEquals("1001", main._userid);
            assertEquals("1002", main._userid_oponent);
            assertEquals("sara", main._username_oponent);
            // The game screen's labels come from both profiles, the host's first and the
            // opponent's second.
            assertEquals(Arrays.asList("علی", "1450", "تهران", "pic1001", "سارا", "1210", "اصفهان", "7"),
                    Arrays.asList(game._lname_text, game._level_text, game._city_text, game._extra_text,
                            game._lname2_text, game._level2_text, game._city2_text, game._extra2_text));
            assertEquals(40, game._cr);
            assertEquals(false, game._spg);
            // The match came from the search, so it is not marked as a game with a friend.
            assertEquals(false, game._game_with_friend);
            assertEquals(Arrays.asList("علی", "سطح : 1450", "تهران", "سارا", "سطح : 1210", "اصفهان"), host.texts());
        }
    }
}
