package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The socket service iosv: it connects for main's first command and sends it once connected, puts a message
 * that came in two reads back together, and after 10 s without data asks the server whether it is still there.
 */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest {
    @Test
    public void connectsForTheLoginJoinsASplitAnswerAndKeepsAlive() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        standin.GameServer.splitNext("ali"); // the login's answer comes in two writes, 300 ms apart
        Host.saveLogin("ali", "ali123");
        host.start(main.class);
        // _broken shows iosv held a partial message. The last piece of _msg_split is what it kept
        // for the next read.
        assertTrue(host.pump(() -> iosv._broken, 10000));
        String part = iosv._msg_split[iosv._msg_split.length - 1];
        assertTrue(host.current() instanceof main);
        // Still on main with no hash while the answer is only half received.
        assertEquals("", main._hashcode);
        assertTrue(host.pump(() -> host.current() instanceof menu, 10000));
        String h = main._hashcode;
        // The kept piece starts with its message id, and its text after "|~" lies within the login
        // answer.
        assertTrue(part, part.startsWith("MessageID") && ("|~LoginState1LoginHash" + h).contains(part.substring(part.indexOf("|~"))));
        List<String> login = received("ali");
        // Exactly one command: the login, sent once connected and not repeated while waiting.
        assertEquals(1, login.size());
        assertTrue(login.get(0), login.get(0).startsWith("LogginUserName:aliPass:ali123serial1:"));

        // the keepalive waits for data after the login: a search and Back bring some
        host.openSearch("بازی معمولی");
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h + "status3"), 5000));
        host.leaveSearch();
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h + "status2"), 5000));
        int before = received("ali").size();
        // 10 s with no data brings one iAmOnline right after the last command. Its wait timer
        // stops once the server answers.
        host.advance(10000);
        assertTrue(host.pump(() -> received("ali").contains("iAmOnlineHashCode" + h) && !iosv._time_out_recieve.getEnabled(), 5000));
        List<String> sent = received("ali");
        assertEquals("iAmOnlineHashCode" + h, sent.get(before));
        // The login is still the first command and was never sent again.
        assertEquals(login, sent.subList(0, 1));
        assertEquals(1, sent.stream().filter(c -> c.startsWith("Loggin")).count()); // no reconnect
    }
}
