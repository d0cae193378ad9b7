package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/** A cc:State answer for the chosen user: the search asks the other user of the same list. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakingRetryTest {
    @Test
    public void refusedCandidateIsFollowedByTheOther() throws Exception {
        Host host = new Host();
        // Both players search (status 3), so the list holds two users. Which one is asked first is
        // not fixed, so the test only checks that the two differ.
        try (Player sara = new Player("sara", "sara123"); Player reza = new Player("reza", "reza123")) {
            sara.status(3);
            reza.status(3);
            standin.GameServer.answerOnce("ali", "cc", "cc:State-3"); // the first user asked is no longer searching
            host.toGame("ali", "ali123");
            String h = main._hashcode;
            List<String> sent = received("ali");

            // Only the cc commands: exactly two users were asked, and the refused one was not
            // asked again.
            List<String> asked = sent.stream().filter(c -> c.startsWith("cc")).collect(Collectors.toList());
            assertEquals(2, asked.size());
            assertNotEquals(asked.get(0), asked.get(1));
            // State-3 also puts the search status back before the next user is asked
            assertEquals("setstatusHashCode" + h + "status3", sent.get(sent.indexOf(asked.get(1)) - 1));
            // The second user asked is the one the game is made with.
            assertEquals(asked.get(1), "ccHashCode" + h + "userid" + main._userid_oponent);
            (main._userid_oponent.equals("1002") ? sara : reza).await("cc:USID:" + main._userid_oponent);
        }
    }
}
