// Stand-in for Martin Pearman's B4A WebViewExtras library (uk.co.martinpearman.b4a.webkit.WebViewExtras),
// written from its caller in this project (payment_inapp): settings, client, JavaScript interfaces and
// loading of an android.webkit.WebView.
package uk.co.martinpearman.b4a.webkit;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;

public class WebViewExtras extends AbsObjectWrapper<WebView> {

    public void Initialize(WebView webView) {
        setObject(webView);
    }

    public void setJavaScriptEnabled(boolean enabled) {
        getObject().getSettings().setJavaScriptEnabled(enabled);
    }

    /** client is DefaultWebViewClient.getObject(). */
    public void SetWebViewClient(Object client) {
        getObject().setWebViewClient((WebViewClient) client);
    }

    /**
     * Makes the object's @JavascriptInterface methods callable from the page's JavaScript as name.
     * Given a WebView there is no interface object to add (payment_inapp.java:805 passes one to an
     * extras object it never initialized, right after JSInterface.addJSInterface gave that WebView
     * its interface): nothing is done then.
     */
    public void AddJavascriptInterface(Object iface, String name) {
        if (iface instanceof WebView)
            return;
        getObject().addJavascriptInterface(iface, name);
    }

    public void LoadUrl(String url) {
        getObject().loadUrl(url);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
