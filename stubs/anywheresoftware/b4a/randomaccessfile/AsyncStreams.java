// Stand-in for the B4A RandomAccessFile library's AsyncStreams (anywheresoftware.b4a.randomaccessfile.
// AsyncStreams), written from its callers in this project: reads an InputStream on a background thread
// and raises <Prefix>_NewData(Buffer() As Byte) for each chunk on the main thread, <Prefix>_Error on an
// IO error and <Prefix>_Terminated at the end of the stream; writes queued bytes on a second thread.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

public class AsyncStreams {
    private static final byte[] STOP = new byte[0];

    private Session session;

    /** Starts reading `in` and writing to `out` (either may be null); events are <eventName>_newdata etc. */
    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) throws IOException {
        Close();
        session = new Session(ba, eventName.toLowerCase(BA.cul), in, out);
        if (in != null)
            new Thread(session.reader(), "B4A AsyncStreams reader").start();
        if (out != null)
            new Thread(session.writer(), "B4A AsyncStreams writer").start();
    }

    /** True from Initialize until Close. */
    public boolean IsInitialized() {
        return session != null;
    }

    /** Queues the bytes for the writing thread; false when there is nothing to write to. */
    public boolean Write(byte[] buffer) {
        Session s = session;
        if (s == null || s.out == null || s.ended)
            return false;
        // The queue here has no limit, so Write never returns false for a full queue. B4A's
        // AsyncStreams refuses the bytes and returns false when its queue is full.
        s.queue.add(buffer.clone());
        return true;
    }

    /** Closes both streams; no event follows. */
    public void Close() throws IOException {
        Session s = session;
        session = null;
        if (s == null)
            return;
        s.ended = true;
        s.queue.add(STOP);
        if (s.in != null)
            s.in.close();
        if (s.out != null)
            s.out.close();
    }

    /** One Initialize: its streams, its write queue and whether it has ended (closed, failed or at end). */
    private class Session {
        final BA ba;
        final String eventName;
        final InputStream in;
        final OutputStream out;
        final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<byte[]>();
        volatile boolean ended;

        Session(BA ba, String eventName, InputStream in, OutputStream out) {
            this.ba = ba;
            this.eventName = eventName;
            this.in = in;
            this.out = out;
        }

        /** Raises the event on the main thread, unless the session was closed meanwhile. */
        void post(final String event, final Exception error, final Object... args) {
            BA.handler.post(new Runnable() {
                public void run() {
                    if (session != Session.this)
                        return;
                    if (error != null)
                        ba.setLastException(error);
                    ba.raiseEvent2(AsyncStreams.this, true, eventName + event, false, args);
                }
            });
        }

        /** Ends the session once, raising the given event unless it was closed. */
        synchronized void end(String event, Exception error) {
            if (ended)
                return;
            ended = true;
            queue.add(STOP);
            post(event, error);
        }

        Runnable reader() {
            return new Runnable() {
                public void run() {
                    byte[] buffer = new byte[8192];
                    try {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (ended)
                                return;
                            if (n > 0)
                                post("_newdata", null, (Object) Arrays.copyOf(buffer, n));
                        }
                        end("_terminated", null);
                    } catch (IOException e) {
                        end("_error", e);
                    }
                }
            };
        }

        Runnable writer() {
            return new Runnable() {
                public void run() {
                    try {
                        while (true) {
                            byte[] data = queue.take();
                            if (data == STOP)
                                return;
                            out.write(data);
                            out.flush();
                        }
                    } catch (InterruptedException e) {
                        // stopped
                    } catch (IOException e) {
                        end("_error", e);
                    }
                }
            };
        }
    }
}
