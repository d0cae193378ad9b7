package idea.online_backgammon;

import anywheresoftware.b4a.BA;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A second player on the game stand-in, over its own socket, coding the messages with the app's func
 * (the protocol's cipher), for the jobs that need another user.
 */
public class Player implements AutoCloseable {
    private final BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "idea.online_backgammon", "player");
    private final Socket socket;
    private final List<String> received = new ArrayList<>();
    private int id;
    public String hash = "";

    public Player(String user, String password) throws Exception {
        standin.Servers.start();
        socket = new Socket("www.game-server.example", 4568);
        // A daemon reader does not keep the JVM alive if a test leaves the player open. It
        // collects messages for poll and await.
        Thread reader = new Thread(this::read);
        reader.setDaemon(true);
        reader.start();
        send("LogginUserName:" + user + "Pass:" + password + "serial1:p1serial2:p2uniqueID:p3version:1");
        String login = await("LoginHash");
        // 9 is the length of "LoginHash". The rest, trimmed, is the hash that send puts in place
        // of <h>.
        hash = login.substring(login.indexOf("LoginHash") + 9).trim();
    }

    /** Sends a command in the clients' envelope; "<h>" in it stands for the session hash. */
    public void send(String command) throws Exception {
        // Message ids start at 1 and grow per player. %%& ends each message.
        String message = "Hashe3feeh|~MessageID" + (++id) + "|~" + command.replace("<h>", hash) + "%%&";
        // The encrypted text goes out as UTF-16LE, the same encoding read() decodes.
        socket.getOutputStream().write(func._encrypt(ba, message).getBytes(StandardCharsets.UTF_16LE));
    }

    private void read() {
        StringBuilder pending = new StringBuilder();
        byte[] buffer = new byte[65536];
        try {
            InputStream in = socket.getInputStream();
            int n;
            // The loop ends when read returns -1, at the server's end of stream.
            while ((n = in.read(buffer)) > 0) {
                // A read may stop mid-message, so text accumulates in pending until the decrypted
                // whole holds a terminator.
                pending.append(new String(buffer, 0, n, StandardCharsets.UTF_16LE));
                String text = func._decrypt(ba, pending.toString());
                int end;
                if ((end = text.lastIndexOf("%%&")) < 0)
                    continue;
                pending.setLength(0);
                synchronized (received) {
                    // Only the text before the last terminator is split, so each entry is one
                    // whole message.
                    for (String m : text.substring(0, end).split("%%&"))
                        received.add(m);
                    // Wakes await, which waits on the same list.
                    received.notifyAll();
                }
            }
        } catch (Exception e) {
            // the socket was closed
        }
    }

    /** Sets the player's status (3: searching a normal game, 6: a speed game, 2: back in the lobby). */
    public void status(int status) throws Exception {
        send("setstatusHashCode<h>status" + status);
        await("setstatus:RequsetSend");
    }

    /** Asks a friend for a game (cwc); returns the game id the server gave the request. */
    public String invite(int userId) throws Exception {
        send("cwcHashCode<h>userid" + userId);
        String ack = await("cwc:GameID:");
        return ack.substring(ack.indexOf("GameID:") + 7);
    }

    /** The first message received (and not yet taken) that contains the text, or null: does not wait. */
    public String poll(String text) {
        synchronized (received) {
            // The match is removed, so two awaits for the same text get two different messages.
            for (int i = 0; i < received.size(); i++)
                if (received.get(i).contains(text))
                    return received.remove(i);
            return null;
        }
    }

    /** The first message received (and not yet taken) that contains the text, waiting up to 10 s. */
    public String await(String text) throws InterruptedException {
        // The deadline is fixed once, so wakeups for other messages only shorten the remaining
        // wait.
        long end = System.currentTimeMillis() + 10000;
        synchronized (received) {
            while (true) {
                String found = poll(text);
                if (found != null)
                    return found;
                long left = end - System.currentTimeMillis();
                if (left <= 0)
                    throw new AssertionError("no message with " + text + " in " + received);
                // wait releases the lock so the reader thread can add messages meanwhile.
                received.wait(left);
            }
        }
    }

    @Override
    public void close() throws Exception {
        socket.close();
    }
}
