// Stand-in for Martin Pearman's B4A SslError type (uk.co.martinpearman.b4a.net.http.SslError), written
// from its caller in this project (payment_inapp's ReceivedSslError event): wraps android.net.http.SslError.
package uk.co.martinpearman.b4a.net.http;

import anywheresoftware.b4a.AbsObjectWrapper;

public class SslError extends AbsObjectWrapper<android.net.http.SslError> {

    /** One of android.net.http.SslError's SSL_* codes (0 to 5). */
    public int GetPrimaryError() {
        return getObject().getPrimaryError();
    }

    public String GetUrl() {
        return getObject().getUrl();
    }
}
