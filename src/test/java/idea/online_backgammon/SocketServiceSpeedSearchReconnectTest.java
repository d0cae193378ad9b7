package idea.online_backgammon;

import static org.junit.Assert.assertTrue;
import static standin.GameServer.received;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server drops the connection during a speed game search: after the reconnect the search polls again. */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceSpeedSearchReconnectTest {
    @Test
    public void dropDuringTheSpeedSearchReconnectsAndTheSearchGoesOn() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.openSearch("بازی سرعتی");
        String h = main._hashcode;
        host.advance(5000); // the first poll: from here on only the server's replies start the search timer again
        assertTrue(host.pump(() -> received("ali").contains("GetSpeedUserListHashCode" + h + "p11count100state1")
                && fastonline._tm_send_request.getEnabled(), 5000));

        standin.GameServer.drop("ali");
        assertTrue(host.pump(() -> iosv._recon && !fastonline._tm_send_request.getEnabled(), 5000));
        host.advance(2000);
        assertTrue(host.pump(() -> !main._hashcode.equals(h), 5000));
        String h2 = main._hashcode;
        assertTrue(host.pump(() -> received("ali").contains("setstatusHashCode" + h2 + "status6")
                && fastonline._tm_send_request.getEnabled(), 5000));
        host.advance(5000);
        assertTrue(host.pump(() -> received("ali").contains("GetSpeedUserListHashCode" + h2 + "p11count100state1"), 5000));
    }
}
