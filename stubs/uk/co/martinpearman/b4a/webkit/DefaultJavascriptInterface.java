// Stand-in for Martin Pearman's B4A WebViewExtras library's DefaultJavascriptInterface
// (uk.co.martinpearman.b4a.webkit.DefaultJavascriptInterface), written from its caller in this project
// (payment_inapp): the object added to a WebView so that the page's JavaScript can call B4A subs by
// name, as in B4A.CallSub('processHTML', true, html).
package uk.co.martinpearman.b4a.webkit;

import android.webkit.JavascriptInterface;

import anywheresoftware.b4a.BA;

public class DefaultJavascriptInterface {
    private BA ba;

    public void Initialize(BA ba) {
        this.ba = ba;
    }

    /**
     * Calls the sub with one argument. JavaScript calls come on a background thread: with
     * callUIThread the sub is posted to the main thread and null is returned, otherwise it runs here
     * and its result is returned as a string.
     */
    @JavascriptInterface
    public String CallSub(String sub, boolean callUIThread, String arg) {
        if (callUIThread) {
            ba.raiseEventFromUI(this, sub, arg);
            return null;
        }
        Object r = ba.raiseEvent(this, sub, arg);
        return r == null ? null : String.valueOf(r);
    }
}
