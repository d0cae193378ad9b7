// Stand-in for Martin Pearman's B4A WebViewExtras library's SslErrorHandler
// (uk.co.martinpearman.b4a.webkit.SslErrorHandler), written from its caller in this project
// (payment_inapp's ReceivedSslError event): wraps android.webkit.SslErrorHandler.
package uk.co.martinpearman.b4a.webkit;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SslErrorHandler extends AbsObjectWrapper<android.webkit.SslErrorHandler> {

    public void Cancel() {
        getObject().cancel();
    }

    public void Proceed() {
        getObject().proceed();
    }
}
