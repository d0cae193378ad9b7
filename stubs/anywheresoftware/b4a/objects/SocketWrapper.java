// Stand-in for the B4A Network library's Socket (anywheresoftware.b4a.objects.SocketWrapper), written
// from its callers in this project: a java.net.Socket that connects on a background thread and raises
// <EventName>_Connected(Successful As Boolean) on the main thread.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
    private String eventName;

    /** A new, unconnected socket; a closed socket must be initialized again before it connects. */
    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
        setObject(new Socket());
    }

    /** Connects on a background thread; the result comes as the _connected event. */
    public void Connect(final BA ba, final String host, final int port, final int timeout) throws UnknownHostException {
        final Socket socket = getObject();
        final String event = eventName + "_connected";
        new Thread(new Runnable() {
            public void run() {
                boolean ok;
                Exception error = null;
                try {
                    socket.connect(new InetSocketAddress(host, port), timeout);
                    ok = true;
                } catch (IOException e) {
                    ok = false;
                    error = e;
                }
                final boolean connected = ok;
                final Exception lastError = error;
                BA.handler.post(new Runnable() {
                    public void run() {
                        if (lastError != null)
                            ba.setLastException(lastError);
                        ba.raiseEvent2(SocketWrapper.this, true, event, false, connected);
                    }
                });
            }
        }, "B4A socket connect").start();
    }

    public boolean getConnected() {
        Socket socket = getObjectOrNull();
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public InputStream getInputStream() throws IOException {
        return getObject().getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return getObject().getOutputStream();
    }

    /** Closes the socket; the wrapper is uninitialized afterwards. */
    public void Close() throws IOException {
        Socket socket = getObjectOrNull();
        setObject(null);
        if (socket != null)
            socket.close();
    }
}
