/*
 * Drives the credit purchase with the test doing the WebView's network part: pages are fetched
 * with URL.openStream, the WebViewClient is told of each load, and the get.php HTML is handed to
 * the JavaScript bridge as the page script would hand it. The test covers the package list, the
 * help e-mail, an unpaid return, a return marked paid on the server, and giving up with back.
 * payment_inapp._state and main._low_credit carry each outcome that the asserts read.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class BuyCreditTest {
    /** Opens the payment of 100 credits from the package chooser and taps buy, answering the notice about the receipt e-mail. */
    static WebView buy(Host host) {
        host.open("100 اعتبار بازی: 420,000 تومان", payment_inapp.class);
        ((ViewGroup) payment_inapp.mostCurrent._payment_box.getObject()).getChildAt(1).performClick(); // the buy area
        // The notice must be answered before the payment page loads; pump then waits up to 5000 ms
        // for a loaded URL.
        Host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        WebView web = payment_inapp.mostCurrent._vwpayment.getObject();
        assertTrue(host.pump(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        return web;
    }

    /** The browser's part under Robolectric, where the WebView loads nothing: fetches the page and tells the client. */
    static String load(WebView web, String url) throws Exception {
        ShadowWebView shadow = shadowOf(web);
        // The client hears of the navigation before the fetch and of the finished page after it;
        // its return value is ignored, so the page is fetched whatever it decides.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, url);
        String page;
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read as UTF-8 and returned, so callers can search it or pass it on
            // to the bridge.
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadow.getWebViewClient().onPageFinished(web, url);
        return page;
    }

    /** What the script run on get.php does: hands the page's HTML to the bridge named B4A. */
    static void bridge(WebView web, String html) {
        ((DefaultJavascriptInterface) shadowOf(web).getJavascriptInterface("B4A")).CallSub("processHTML", true, html);
    }

    /** Pays (or not) on the send.php page and returns to get.php, as the bank's gateway would. */
    static void pay(Host host, WebView web, boolean paid) throws Exception {
        String start = load(web, shadowOf(web).getLastLoadedUrl());
        // Finds the link back to get.php in the send.php page: group 1 is the whole link, and
        // group 2 is the numeric id used to mark the payment.
        Matcher next = Pattern.compile("href=\"([^\"]*get\\.php\\?id=([0-9]+))\"").matcher(start);
        assertTrue(start, next.find());
        if (paid)
            assertTrue(standin.WebServer.markPaid(next.group(2)));
        bridge(web, load(web, next.group(1)));
        // Both outcomes return to buy_act, so only the asserts after pay tell them apart.
        assertTrue(host.pump(() -> host.current() instanceof buy_act, 5000));
    }

    @Test
    public void unpaidIsAnErrorOnlyAMarkedPurchaseIsAcceptedAndBackGivesUp() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.open("افزایش اعتبار", buy_act.class);
        assertEquals(Arrays.asList("20 اعتبار بازی: 95,000 تومان", "50 اعتبار بازی: 220,000 تومان",
                "100 اعتبار بازی: 420,000 تومان", "150 اعتبار بازی: 600,000 تومان"), host.texts());
        host.open("100 اعتبار بازی: 420,000 تومان", payment_inapp.class);
        assertEquals(Arrays.asList("افزایش 100 اعتبار بازی", "420,000  تومان"), host.texts());
        ((ViewGroup) payment_inapp.mostCurrent._payment_box.getObject()).getChildAt(2).performClick(); // the help area
        assertTrue(host.pump(() -> host.outside.size() == 1, 2000));
        Intent report = host.outside.get(0);
        assertEquals("[support@mail.example]", Arrays.toString(report.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("مشکل در افزایش اعتبار (تخته نرد آنلاین):ali", report.getStringExtra(Intent.EXTRA_SUBJECT));
        host.back();
        assertTrue(host.pump(() -> host.current() instanceof buy_act, 5000));

        WebView web = buy(host);
        // Only the fixed prefix up to rnd= is checked; the random value after it changes on each
        // load.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(
                "http://www.app-server.example/apps_data/app2/send.php?cost=95000&app=idea.online_backgammon-100&username=ali&market=PlayStore&rnd="));
        pay(host, web, false);
        assertEquals("error buy", payment_inapp._state);

        main._low_credit = true; // as the game leaves it when the credit runs out
        pay(host, buy(host), true);
        assertEquals("accepted this buy", payment_inapp._state);
        // The test only requires the accepted purchase's _peygiri to exceed 880000.
        assertTrue(String.valueOf(payment_inapp._peygiri), payment_inapp._peygiri > 880000);
        // The paid purchase clears the flag that was set just before it.
        assertFalse(main._low_credit);

        // A third purchase is started and abandoned with back; answering yes to the give-up
        // question returns to buy_act with error buy.
        buy(host);
        host.back();
        Host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(host.pump(() -> host.current() instanceof buy_act, 5000));
        assertEquals("آیا از خرید اعتبار منصرف شدید ؟", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("error buy", payment_inapp._state);
        // A second back leaves the package list for the menu.
        host.back();
        assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
    }
}
