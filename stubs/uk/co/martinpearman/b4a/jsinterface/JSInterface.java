// Stand-in for Martin Pearman's B4A JSInterface library (uk.co.martinpearman.b4a.jsinterface.JSInterface),
// written from its caller in this project (payment_inapp): gives a WebView's page an object that calls
// B4A subs by name, and runs JavaScript in the page.
package uk.co.martinpearman.b4a.jsinterface;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;
import uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface;

public class JSInterface {

    /** The page can call B4A subs through interfaceName.CallSub(sub, callUIThread, arg). */
    public static void addJSInterface(BA ba, WebView webView, String interfaceName) {
        DefaultJavascriptInterface iface = new DefaultJavascriptInterface();
        iface.Initialize(ba);
        webView.addJavascriptInterface(iface, interfaceName);
    }

    /** Runs the JavaScript in the page shown by webView. */
    public static void execJS(WebView webView, String javascript) {
        webView.evaluateJavascript(javascript, null);
    }
}
