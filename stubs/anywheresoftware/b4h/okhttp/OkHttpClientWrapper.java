// Stand-in for the B4A OkHttp library (anywheresoftware.b4h.okhttp.OkHttpClientWrapper and its nested
// OkHttpRequest, OkHttpResponse), written from its callers in this project and handing on to okhttp3:
// requests run on okhttp's threads and raise <EventName>_ResponseSuccess(Response, TaskId) or
// <EventName>_ResponseError(Reason, StatusCode, TaskId) on the main thread.
package anywheresoftware.b4h.okhttp;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpClientWrapper extends AbsObjectWrapper<OkHttpClient> {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new OkHttpClient());
    }

    /** Sends the request in the background; the answer comes as an event carrying taskId. */
    public boolean Execute(final BA ba, OkHttpRequest request, final int taskId) {
        final String event = eventName;
        final Object sender = this;
        getObject().newCall(request.getObject().build()).enqueue(new Callback() {
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    OkHttpResponse r = new OkHttpResponse();
                    r.setObject(response);
                    ba.raiseEventFromDifferentThread(sender, null, 0, event + "_responsesuccess", false, new Object[]{r, taskId});
                } else {
                    String reason;
                    try {
                        reason = response.body().string();
                    } finally {
                        response.close();
                    }
                    ba.raiseEventFromDifferentThread(sender, null, 0, event + "_responseerror", false, new Object[]{reason, response.code(), taskId});
                }
            }

            public void onFailure(Call call, IOException e) {
                ba.raiseEventFromDifferentThread(sender, null, 0, event + "_responseerror", false, new Object[]{e.toString(), -1, taskId});
            }
        });
        return true;
    }

    public static class OkHttpRequest extends AbsObjectWrapper<Request.Builder> {
        public void InitializeGet(String url) {
            setObject(new Request.Builder().url(url).get());
        }
    }

    public static class OkHttpResponse extends AbsObjectWrapper<Response> {
        /**
         * Copies the body into `out` on a background thread, then raises <eventName>_StreamFinish
         * (Success As Boolean, TaskId As Int) on the main thread.
         */
        public boolean GetAsynchronously(final BA ba, String eventName, final OutputStream out,
                                         final boolean closeWhenDone, final int taskId) throws IOException {
            final Response response = getObject();
            final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
            final Object sender = this;
            new Thread(new Runnable() {
                public void run() {
                    boolean success = true;
                    try {
                        InputStream in = response.body().byteStream();
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1)
                            out.write(buffer, 0, n);
                        out.flush();
                    } catch (final IOException e) {
                        success = false;
                        BA.handler.post(new Runnable() {
                            public void run() {
                                ba.setLastException(e);
                            }
                        });
                    } finally {
                        response.close();
                        if (closeWhenDone) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                success = false;
                            }
                        }
                    }
                    ba.raiseEventFromDifferentThread(sender, null, 0, event, false, new Object[]{success, taskId});
                }
            }, "B4A OkHttp stream").start();
            return true;
        }
    }
}
