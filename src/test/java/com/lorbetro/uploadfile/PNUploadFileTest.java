/*
 * Drives PNUploadFile against a local HTTP server on a free port and checks the event that each
 * upload raises in the caller. The server's /upload context records the request body and answers
 * 200 with a fixed text, and any other path gets the server's own 404. Initialize binds the
 * library to a BA whose subs come from Caller, with the prefix UP, so events reach the _up_
 * methods. The events are delivered through the main looper, so each test polls with awaitEvent
 * before it reads the fields Caller set.
 */
package com.lorbetro.uploadfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PNUploadFileTest {
    /** The B4A caller: its subs receive the library's events by name. */
    public static class Caller {
        /**
         * Whichever handler runs sets these fields; event stays null until one does, and
         * awaitEvent waits on that.
         */
        public String event, text;
        public Object tag;

        public void _up_onfileuploaded(String body, Object tag) {
            event = "uploaded"; text = body; this.tag = tag;
        }

        public void _up_onerror(String message, Object tag) {
            event = "error"; text = message; this.tag = tag;
        }
    }

    private HttpServer server;
    /**
     * The server's handler thread writes this and the test thread reads it, so it is volatile.
     */
    private volatile String received = "";
    private final Caller caller = new Caller();
    private PNUploadFile upload;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            received = body.toString(StandardCharsets.UTF_8);
            byte[] answer = "stored".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        BA processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "idea.online_backgammon", "test");
        BA ba = new BA(processBA, caller, null, "test.caller");
        // The subs are loaded from Caller so that the library can find the event methods by name.
        ba.loadHtSubs(Caller.class);
        upload = new PNUploadFile();
        upload.Initialize(ba, "UP");
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void awaitEvent() throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, ending early once any event is recorded;
        // if none comes, the asserts then fail on a null event.
        for (int i = 0; i < 500 && caller.event == null; i++) {
            // idle() runs the tasks posted to the main looper, which is where the event is
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void postsTheFileAsMultipartAndRaisesUploaded() throws Exception {
        File file = File.createTempFile("avatar", ".txt");
        Files.write(file.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));
        // The method and content type are empty strings here, yet the body still arrives as
        // multipart with the field name uploadedfile.
        upload.StartUpload("", "", file.getPath(), url("/upload"), "uploadedfile", "t1");
        awaitEvent();
        assertEquals("uploaded", caller.event);
        assertEquals("stored", caller.text);
        assertEquals("t1", caller.tag);
        // There is no space between the two parameters, and the filename is the full path, so this
        // pins the exact header text.
        assertTrue(received, received.contains("name=\"uploadedfile\";filename=\"" + file.getPath() + "\""));
        assertTrue(received, received.contains("picture bytes"));
    }

    @Test
    public void missingFileRaisesError() throws Exception {
        upload.StartUpload("POST", null, "/no/such/file.jpg", url("/upload"), "f", "t2");
        awaitEvent();
        assertEquals("error", caller.event);
        // This is the library's fixed Persian text for a file path that does not exist, passed
        // with the caller's tag.
        assertEquals("مسیر فایل اشتباه است", caller.text);
        assertEquals("t2", caller.tag);
    }

    @Test
    public void otherStatusRaisesNotFound() throws Exception {
        File file = File.createTempFile("avatar", ".txt");
        // Any path other than /upload gets the server's default 404, which the library reports as
        // its status line.
        upload.StartUpload("POST", "multipart/form-data", file.getPath(), url("/missing"), "f", "t3");
        awaitEvent();
        assertEquals("error", caller.event);
        assertEquals("404 Not Found", caller.text);
    }
}
