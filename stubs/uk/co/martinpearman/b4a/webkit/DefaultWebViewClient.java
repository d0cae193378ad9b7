// Stand-in for Martin Pearman's B4A WebViewExtras library's DefaultWebViewClient
// (uk.co.martinpearman.b4a.webkit.DefaultWebViewClient), written from its caller in this project
// (payment_inapp): an android.webkit.WebViewClient that raises <EventName>_OverrideUrl(Url) (the sub's
// boolean result says whether the load is overridden), <EventName>_PageFinished(Url) and
// <EventName>_ReceivedSslError(SslErrorHandler, SslError).
package uk.co.martinpearman.b4a.webkit;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class DefaultWebViewClient extends AbsObjectWrapper<WebViewClient> {

    public void Initialize(final BA ba, String eventName) {
        final String name = eventName.toLowerCase(BA.cul);
        setObject(new WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Object r = ba.raiseEvent(DefaultWebViewClient.this, name + "_overrideurl", url);
                return r != null && (Boolean) r;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                ba.raiseEvent(DefaultWebViewClient.this, name + "_pagefinished", url);
            }

            @Override
            public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                SslErrorHandler h = new SslErrorHandler();
                h.setObject(handler);
                uk.co.martinpearman.b4a.net.http.SslError e = new uk.co.martinpearman.b4a.net.http.SslError();
                e.setObject(error);
                ba.raiseEvent(DefaultWebViewClient.this, name + "_receivedsslerror", h, e);
            }
        });
    }
}
