/*
 * Checks that a purchase marked as paid on the server still ends as an error when the page handed
 * to the bridge is cut before its end mark, and that the low-credit flag stays set. It reuses the
 * buy, load and bridge helpers of BuyCreditTest.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BuyCreditMalformedAnswerTest {
    @Test
    public void aCutAnswerIsAnErrorEvenForAPaidPurchase() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        host.toMenu("sara", "sara123");
        main._low_credit = true;
        host.open("افزایش اعتبار", buy_act.class);
        WebView web = BuyCreditTest.buy(host);
        // Loading the last URL makes the server record the payment whose id lastPayId returns.
        BuyCreditTest.load(web, shadowOf(web).getLastLoadedUrl());
        String id = standin.WebServer.lastPayId();
        assertTrue(standin.WebServer.markPaid(id));
        String answer = BuyCreditTest.load(web, "http://www.app-server.example/apps_data/app2/get.php?id=" + id);
        // The full answer carries the payid, and after it the | mark that the cut removes.
        assertTrue(answer, answer.contains("payid=1~%%~"));
        BuyCreditTest.bridge(web, answer.substring(0, answer.indexOf('|'))); // the page arrived cut before its end mark
        assertTrue(host.pump(() -> host.current() instanceof buy_act, 5000));
        // The app is back on buy_act with the error state, just as for an unpaid purchase.
        assertEquals("error buy", payment_inapp._state);
        assertTrue(main._low_credit);
    }
}
