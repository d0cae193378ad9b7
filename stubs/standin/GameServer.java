// Stand-in for the game server at www.game-server.example, TCP 4568 (iosv's _cltsock.Connect), which is not part of
// this project. It speaks the protocol of ../shared/gaps/app.md §2 as iosv and the screens read it: UTF-16LE,
// the shift cipher of func._encrypt/_decrypt with its "zero...-" header, "%%&" after every message, the
// "Hashe3feeh|~MessageID<id>|~" envelope from clients, and the reply texts and field orders of the screens'
// AStreams_NewData parsers. Plain and in memory: accounts come from stubs/standin/users.txt plus generated ones,
// admin messages from admin_messages.txt beside it; changes (friends, blocks, results) are kept while it runs.
// Listens where the hosts file puts www.game-server.example.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.ToIntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GameServer {
    public static final int PORT = 4568;
    static final String END = "%%&";
    /** The message terminator as it looks on the wire ("%%&" shifted by -3). */
    static final String END_ENC = "\"\"#";
    static final String[] CITIES = {"تهران", "اصفهان", "شیراز", "تبریز", "مشهد", "کرج", "قم", "اهواز", "رشت", "یزد"};

    /** An account. Week and period ("step") figures start from the file's general ones at fixed ratios. */
    static final class User {
        int id, level, games, wins, credit;
        int weekLevel, weekGames, weekWins, stepLevel, stepGames, stepWins;
        String name, pass, nick, city, extra;
        boolean guest;
        final Set<Integer> friends = new LinkedHashSet<>(), blocked = new LinkedHashSet<>();

        void derive() {
            weekLevel = level / 10; weekGames = games / 10; weekWins = wins / 10;
            stepLevel = level / 4; stepGames = games / 4; stepWins = wins / 4;
        }
    }

    /** A game between two players (or a pending friend invite while b has not answered). */
    static final class Game {
        long id;
        User a, b; // a plays first
        boolean started, over;
        int lastPmid;
        final List<Object[]> messages = new ArrayList<>(); // {pmid, from User, to User, text}
    }

    /** One connected client. */
    static final class Session {
        final Socket socket;
        final OutputStream out;
        User user;
        String hash;

        Session(Socket s) throws IOException { socket = s; out = s.getOutputStream(); }
    }

    static final Map<Integer, User> users = new TreeMap<>();
    static final Map<String, Session> byHash = new HashMap<>();
    static final Map<Integer, Session> online = new TreeMap<>(); // user id -> current session
    static final Map<Integer, Integer> status = new HashMap<>(); // user id -> 2,3,4,5,6 while online
    static final Map<Long, Game> games = new HashMap<>();
    static final Map<String, List<String>> adminMessages = new HashMap<>(); // user name -> messages not sent yet
    static final SecureRandom random = new SecureRandom();
    static long nextGameId = 70001;
    static int nextGuestId = 5001;
    static ServerSocket server;

    private GameServer() {
    }

    /** Loads the accounts and starts listening; returns once the socket is bound. Idempotent. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        loadUsers();
        ServerSocket ss = new ServerSocket(PORT, 50, InetAddress.getByName("www.game-server.example"));
        server = ss;
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = ss.accept();
                    Thread c = new Thread(() -> serve(s), "standin-game-client");
                    c.setDaemon(true);
                    c.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-game-accept");
        t.setDaemon(true);
        t.start();
    }

    // ------------------------------------------------------------------ accounts

    /**
     * users.txt from -Dstandin.users, or stubs/standin/users.txt seen from the repository or from app/; the admin
     * messages from admin_messages.txt beside it.
     */
    static void loadUsers() throws IOException {
        String p = System.getProperty("standin.users");
        File f = null;
        for (String c : new String[] {p, "stubs/standin/users.txt", "../stubs/standin/users.txt"}) {
            if (c != null && new File(c).isFile()) { f = new File(c); break; }
        }
        if (f == null) throw new IOException("standin: users.txt not found (set -Dstandin.users=<file>)");
        for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] v = line.split("\\|", -1);
            User u = new User();
            u.id = Integer.parseInt(v[0]); u.name = v[1]; u.pass = v[2]; u.nick = v[3]; u.city = v[4];
            u.level = Integer.parseInt(v[5]); u.games = Integer.parseInt(v[6]); u.wins = Integer.parseInt(v[7]);
            u.credit = Integer.parseInt(v[8]); u.extra = v[9];
            for (String id : v[10].split(",")) if (!id.isEmpty()) u.friends.add(Integer.parseInt(id.trim()));
            for (String id : v[11].split(",")) if (!id.isEmpty()) u.blocked.add(Integer.parseInt(id.trim()));
            u.derive();
            users.put(u.id, u);
        }
        for (String line : Files.readAllLines(new File(f.getParentFile(), "admin_messages.txt").toPath(), StandardCharsets.UTF_8)) {
            String[] v = line.split("\\|", -1);
            if (!line.isBlank() && !line.startsWith("#"))
                adminMessages.computeIfAbsent(v[0], k -> new ArrayList<>()).add("adminmessage:ID:" + v[1] + "Message:" + v[2] + "Date:" + v[3]);
        }
        // enough further players for full top lists (51 entries), the same on every start
        for (int k = 1; k <= 60; k++) {
            User u = new User();
            u.id = 2000 + k; u.name = "player" + k; u.pass = "pass" + k; u.nick = "Player" + k;
            u.city = CITIES[k % CITIES.length];
            u.level = 20 + (k * 37) % 1400; u.games = 20 + (k * 13) % 400; u.wins = u.games * (30 + k % 40) / 100;
            u.credit = 10; u.extra = k % 5 == 0 ? "X" : String.valueOf(1 + k % 44);
            u.friends.add(2000 + (k % 60) + 1);
            u.friends.add(2000 + ((k + 1) % 60) + 1);
            u.blocked.add(2000 + ((k + 2) % 60) + 1);
            u.blocked.add(2000 + ((k + 3) % 60) + 1);
            u.derive();
            users.put(u.id, u);
        }
    }

    /** Adds credit to an account (used by the web stand-in when a test marks a purchase paid). */
    public static synchronized boolean addCredit(String userName, int amount) {
        for (User u : users.values()) {
            if (u.name.equalsIgnoreCase(userName)) { u.credit += amount; return true; }
        }
        return false;
    }

    // ------------------------------------------------------------------ wire format

    /** func._encrypt applied to msg + "%%&", as UTF-16LE bytes. */
    static byte[] encode(String msg) {
        String s = msg + END;
        StringBuilder head = new StringBuilder("zero"), body = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c - 3 <= 0) { body.append(c); head.append(i + 1).append(','); } else body.append((char) (c - 3));
        }
        return (head.append('-').append(body)).toString().getBytes(StandardCharsets.UTF_16LE);
    }

    /** Reverses func._encrypt for one message (without its terminator): strips "zero<positions>-", adds 3. */
    static String decode(String chunk) {
        Set<Integer> kept = new HashSet<>();
        Matcher m = Pattern.compile("^zero([0-9,]*)-").matcher(chunk);
        if (m.find()) {
            for (String p : m.group(1).split(",")) if (!p.isEmpty()) kept.add(Integer.parseInt(p));
            chunk = chunk.substring(m.end());
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chunk.length(); i++) {
            char c = chunk.charAt(i);
            sb.append(kept.contains(i + 1) ? c : (char) (c + 3));
        }
        return sb.toString();
    }

    static void send(Session s, String msg) {
        if (s == null) return;
        byte[] b = encode(msg);
        synchronized (s) {
            try {
                if (s.user != null && split.remove(s.user.name)) { // tests only: two writes, cut mid-message
                    int half = b.length / 4 * 2;
                    s.out.write(b, 0, half);
                    s.out.flush();
                    Thread.sleep(300);
                    s.out.write(b, half, b.length - half);
                } else {
                    s.out.write(b);
                }
                s.out.flush();
            } catch (IOException | InterruptedException e) {
                // the reading thread notices the closed socket
            }
        }
    }

    /** Reads UTF-16LE units, cuts messages at the encrypted terminator and handles each one. */
    static void serve(Socket socket) {
        Session s;
        try {
            socket.setTcpNoDelay(true);
            s = new Session(socket);
        } catch (IOException e) {
            return;
        }
        StringBuilder text = new StringBuilder();
        byte[] buf = new byte[8192];
        int carry = -1;
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buf)) > 0) {
                int i = 0;
                if (carry >= 0) { text.append((char) (carry | (buf[0] & 0xff) << 8)); i = 1; carry = -1; }
                for (; i + 1 < n; i += 2) text.append((char) ((buf[i] & 0xff) | (buf[i + 1] & 0xff) << 8));
                if (i < n) carry = buf[i] & 0xff;
                int e;
                while ((e = text.indexOf(END_ENC)) >= 0) {
                    String msg = decode(text.substring(0, e));
                    text.delete(0, e + END_ENC.length());
                    synchronized (GameServer.class) {
                        handle(s, msg);
                    }
                }
            }
        } catch (IOException e) {
            // connection ended
        }
        synchronized (GameServer.class) {
            closed(s);
        }
    }

    // ------------------------------------------------------------------ for tests only

    static final Map<String, List<String>> log = new HashMap<>(); // user name -> commands received
    static final Map<String, Session> lastSession = new HashMap<>(); // user name -> connection last used
    static final List<String[]> answers = new ArrayList<>(); // {user, command, reply}
    static final Set<String> split = java.util.Collections.synchronizedSet(new HashSet<>());

    /** Logs the command under its user and answers it from answers if one is set; true when answered so. */
    static boolean testHooks(Session s, String cmd) {
        String user = cmd.contains("UserName:") && cmd.contains("Pass:") ? between(cmd, "UserName:", "Pass:")
                : s.user == null ? "" : s.user.name;
        log.computeIfAbsent(user, k -> new ArrayList<>()).add(cmd);
        lastSession.put(user, s);
        for (String[] a : answers) {
            if (a[0].equals(user) && cmd.startsWith(a[1])) {
                answers.remove(a);
                if (!a[2].isEmpty()) send(s, a[2]);
                return true;
            }
        }
        return false;
    }

    /** Tests only: the commands (without the envelope) the user's connections have sent, in order. */
    @SuppressWarnings("unchecked")
    public static synchronized List<String> received(String user) {
        Object r = onSystem("received", user);
        if (r != Servers.NONE) return (List<String>) r;
        return new ArrayList<>(log.getOrDefault(user, new ArrayList<>()));
    }

    /** Tests only: the user's next command that starts with command gets reply ("": none) instead of its answer. */
    public static synchronized void answerOnce(String user, String command, String reply) {
        if (onSystem("answerOnce", user, command, reply) != Servers.NONE) return;
        answers.add(new String[] {user, command, reply});
    }

    /** Tests only: closes the connection the user last sent from, as a server that drops it. */
    public static synchronized void drop(String user) throws IOException {
        if (onSystem("drop", user) != Servers.NONE) return;
        lastSession.get(user).socket.close();
    }

    /** Tests only: the next message to the user goes out in two writes, the second 300 ms after the first. */
    public static void splitNext(String user) {
        if (onSystem("splitNext", user) == Servers.NONE) split.add(user);
    }

    /** The test hooks run on the servers' copy of this class (see Servers.onSystemCopy). */
    static Object onSystem(String method, Object... args) {
        try {
            Object r = Servers.onSystemCopy(GameServer.class, method, args);
            return r == null ? "" : r; // null: a void hook ran there
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    // ------------------------------------------------------------------ commands

    static final Pattern ENVELOPE = Pattern.compile("^Hashe3feeh\\|~MessageID([0-9]*)\\|~(.*)$", Pattern.DOTALL);

    static void handle(Session s, String msg) {
        String mid = "", cmd = msg;
        Matcher m = ENVELOPE.matcher(msg);
        if (m.find()) { mid = m.group(1); cmd = m.group(2); }
        if (testHooks(s, cmd)) return;
        if (cmd.startsWith("LogginUserName:") || cmd.startsWith("LoginUserName:")) { login(s, mid, cmd); return; }
        int h = cmd.indexOf("HashCode");
        if (h < 0) { send(s, "Syntax Error."); return; }
        String name = cmd.substring(0, h);
        int p = h + "HashCode".length(), q = p;
        while (q < cmd.length() && (Character.isDigit(cmd.charAt(q)) || (cmd.charAt(q) >= 'A' && cmd.charAt(q) <= 'Z'))) q++;
        String hash = cmd.substring(p, q), args = cmd.substring(q);
        Session owner = byHash.get(hash);
        if (owner == null || owner.user == null) { send(s, "You Must Be Login."); return; }
        if (owner != s) { send(s, "You Must Be Login."); return; } // a hash belongs to its own connection
        User u = s.user;
        switch (name) {
            case "iAmOnline": send(s, "MessageID" + mid + "|~iAmOnline:1"); break;
            case "setstatus": status.put(u.id, (int) num(args, "status")); send(s, "setstatus:RequsetSend"); break;
            case "GetUserList": send(s, userList(u, args.contains("state2") ? 0 : 3)); break;
            case "GetSpeedUserList": send(s, userList(u, 6)); break;
            case "MyInfo":
                send(s, "MyInfo:USName:" + u.name + "NkName:" + u.nick + "Level:" + u.level + "City:" + u.city
                        + "extra:" + u.extra + "USID:" + u.id + "\\.");
                break;
            case "cc": match(s, (int) num(args, "userid"), 3); break;
            case "spc": match(s, (int) num(args, "userid"), 6); break;
            case "cwc": invite(s, (int) num(args, "userid")); break;
            case "rescwwc": answer(s, num(args, "gameid"), num(args, "Result")); break;
            case "GetFriendList": send(s, list("GetFriendList", u.friends)); break;
            case "GetBlockList": send(s, list("GetBlockList", u.blocked)); break;
            case "RemoveFriend": {
                boolean done = u.friends.remove((int) num(args, "userid"));
                send(s, done ? "RemoveFriend:Removed" : "RemoveFriend:State-3");
                break;
            }
            case "SetBlockUser": {
                int id = (int) num(args, "userid");
                boolean done = users.containsKey(id) && id != u.id && u.blocked.add(id);
                if (done) u.friends.remove(id);
                send(s, done ? "SetBlockUser:added" : "SetBlockUser:State-3");
                for (Game g : games.values()) // a request from the blocked user ends with the block
                    if (!g.started && !g.over && g.a.id == id && g.b == u) cancel(g, null);
                break;
            }
            case "RemoveBlockUser": {
                boolean done = u.blocked.remove((int) num(args, "userid"));
                send(s, done ? "RemoveBlockUser:Removed" : "RemoveBlockUser:State-3");
                break;
            }
            case "UserInfo": {
                User o = users.get((int) num(args, "userid"));
                send(s, o == null ? "Not Found." : userInfo(u, o));
                break;
            }
            case "GetTopUserList": send(s, top("GetTopUserList", u, x -> x.level, x -> x.games, args, false)); break;
            case "GetTopUserWeekList": send(s, top("GetTopUserWeekList", u, x -> x.weekLevel, x -> x.weekGames, args, true)); break;
            case "GetTopUserStepList": send(s, top("GetTopUserStepList", u, x -> x.stepLevel, x -> x.stepGames, args, false)); break;
            case "SendMessage": relay(s, args); break;
            case "GetMessage": messages(s, (int) num(args, "pmid")); break;
            case "Recon": recon(s, num(args, "gameid")); break;
            case "Exit":
            case "Exiit": finish(s, "Exit", num(args, "gameid"), false); break;
            case "ResultGame":
            case "ResuultGame":
            case "ResuulltGame": finish(s, "ResultGame", num(args, "gameid"), args.contains("state1")); break;
            default: send(s, "Syntax Error.");
        }
    }

    /** The number that follows key in the arguments, or -1. */
    static long num(String args, String key) {
        Matcher m = Pattern.compile(Pattern.quote(key) + "(-?[0-9]+)").matcher(args);
        return m.find() ? Long.parseLong(m.group(1)) : -1;
    }

    /** "LogginUserName:<u>Pass:<p>serial1:..." or "LoginUserName:<u>Pass:<p>". */
    static void login(Session s, String mid, String cmd) {
        String name = between(cmd, "UserName:", "Pass:");
        String rest = cmd.substring(cmd.indexOf("Pass:") + 5);
        String pass = rest.contains("serial1:") ? rest.substring(0, rest.indexOf("serial1:")) : rest;
        // a guest (an empty user name, or main's "guest"+Android ID) keeps one account per device
        if (name.isEmpty()) name = "guest" + between(cmd + "serial2:", "serial1:", "serial2:");
        User u = null;
        for (User x : users.values()) if (x.name.equalsIgnoreCase(name)) u = x;
        if (u == null && name.toLowerCase().startsWith("guest")) {
            u = new User();
            u.id = nextGuestId++;
            u.name = name;
            u.pass = pass; u.nick = "Guest" + (u.id - 5000); u.city = "null"; u.extra = "X"; u.guest = true;
            u.derive();
            users.put(u.id, u);
        }
        if (u == null || !(u.guest || u.pass.equals(pass))) {
            send(s, "MessageID" + mid + "|~LoginState-1");
            return;
        }
        Session old = online.get(u.id);
        if (old != null && old != s) byHash.remove(old.hash);
        if (s.hash != null) byHash.remove(s.hash);
        StringBuilder h = new StringBuilder();
        for (int i = 0; i < 16; i++) h.append("0123456789ABCDEF".charAt(random.nextInt(16)));
        s.hash = h.toString();
        s.user = u;
        byHash.put(s.hash, s);
        online.put(u.id, s);
        status.put(u.id, 2);
        // the user's admin messages go in the login answer's write, so they reach the screen that sent the login
        List<String> news = adminMessages.remove(u.name);
        send(s, "MessageID" + mid + "|~LoginState1LoginHash" + s.hash + END
                + (news == null ? "adminmessage:State-3" : String.join(END, news)));
    }

    static String between(String s, String a, String b) {
        int i = s.indexOf(a);
        if (i < 0) return "";
        i += a.length();
        int j = s.indexOf(b, i);
        return j < 0 ? s.substring(i) : s.substring(i, j);
    }

    /** The client went away: the opponent of a running game is told. */
    static void closed(Session s) {
        try {
            s.socket.close();
        } catch (IOException e) {
            // already closed
        }
        if (s.user == null || online.get(s.user.id) != s) return;
        online.remove(s.user.id);
        status.remove(s.user.id);
        byHash.remove(s.hash);
        Game g = gameOf(s.user);
        if (g != null) {
            User o = g.a == s.user ? g.b : g.a;
            send(online.get(o.id), "outGameid:" + g.id + "Gameruserid:" + o.id + ":text:User " + s.user.id + " offline");
        }
    }

    static int statusOf(User u) {
        Integer st = status.get(u.id);
        return st == null ? 1 : st;
    }

    static boolean blockedEither(User a, User b) {
        return a.blocked.contains(b.id) || b.blocked.contains(a.id);
    }

    /** A list record: NkName, weekly Level, City, extra, USID last. */
    static String record(User u) {
        return "NkName:" + u.nick + "Level:" + u.weekLevel + "City:" + u.city + "extra:" + u.extra + "USID:" + u.id;
    }

    static String list(String cmd, Set<Integer> ids) {
        List<String> r = new ArrayList<>();
        for (int id : ids) if (users.containsKey(id)) r.add(record(users.get(id)));
        return r.isEmpty() ? cmd + ":State-3" : cmd + ":" + String.join(".", r);
    }

    /** wanted 3/6: other players searching a normal/speed game; 0: the player's online friends. */
    static String userList(User me, int wanted) {
        List<String> r = new ArrayList<>();
        for (Session o : online.values()) {
            User u = o.user;
            if (u == me || blockedEither(me, u)) continue;
            if (wanted == 0 ? me.friends.contains(u.id) : statusOf(u) == wanted) r.add(record(u));
        }
        return r.isEmpty() ? "GetUserList:State-3" : "GetUserList:" + String.join(".", r);
    }

    static String userInfo(User me, User o) {
        return "UserInfo:USName:" + o.name + "NkName:" + o.nick + "LevelGeneral:" + o.level + "Level:" + o.weekLevel
                + "LevelWeek:" + o.stepLevel + "City:" + o.city + "extra:" + o.extra + "USID:" + o.id
                + "status:" + statusOf(o) + "TotalGeneral:" + o.games + "WinGeneral:" + o.wins
                + "total:" + o.weekGames + "win:" + o.weekWins + "state:" + (me.friends.contains(o.id) ? 1 : 0)
                + "totalweek:" + o.stepGames + "winweek:" + o.stepWins + ".";
    }

    static String top(String cmd, User me, ToIntFunction<User> level, ToIntFunction<User> total, String args,
            boolean withRank) {
        List<User> all = new ArrayList<>();
        for (User u : users.values()) if (!u.guest) all.add(u);
        all.sort(Comparator.comparingInt(level).reversed().thenComparingInt(u -> u.id));
        long count = num(args, "count");
        List<String> r = new ArrayList<>();
        for (User u : all) {
            if (r.size() >= (count < 0 ? 51 : count)) break;
            r.add("NkName:" + u.nick + "Level:" + level.applyAsInt(u) + "City:" + u.city + "Status:" + statusOf(u)
                    + "total:" + total.applyAsInt(u) + "extra:" + u.extra + "USID:" + u.id);
        }
        if (r.isEmpty()) return cmd + ":State-3";
        if (withRank) r.add(String.valueOf(me.guest || level.applyAsInt(me) <= 0 ? 0 : all.indexOf(me) + 1));
        return cmd + ":" + String.join(".", r);
    }

    // ------------------------------------------------------------------ games

    /** The record a player gets about himself when a game starts. */
    static String own(User u, Game g, int first) {
        return "USID:" + u.id + "USName:" + u.name + "NkName:" + u.nick + "Level:" + u.level + "City:" + u.city
                + "extra:" + u.extra + "GameID:" + g.id + "ActiveChat:0ActiveChatStamp:0Now:"
                + System.currentTimeMillis() / 1000 + "Credit:" + u.credit + "First:" + first;
    }

    /** The record a player gets about the opponent. */
    static String other(User u, int first) {
        return "USID:" + u.id + "USName:" + u.name + "NkName:" + u.nick + "Level:" + u.level + "City:" + u.city
                + "extra:" + u.extra + "First:" + first;
    }

    /** Starts g: each player gets "<prefix>:<own record>.<opponent record>", a with First:1. */
    static void begin(Game g, String prefix) {
        g.started = true;
        status.put(g.a.id, 4);
        status.put(g.b.id, 4);
        send(online.get(g.a.id), prefix + ":" + own(g.a, g, 1) + "." + other(g.b, 0));
        send(online.get(g.b.id), prefix + ":" + own(g.b, g, 0) + "." + other(g.a, 1));
    }

    static Game newGame(User a, User b) {
        Game g = new Game();
        g.id = nextGameId++;
        g.a = a;
        g.b = b;
        games.put(g.id, g);
        return g;
    }

    /** The running game of a player, or null. */
    static Game gameOf(User u) {
        for (Game g : games.values()) if (g.started && !g.over && (g.a == u || g.b == u)) return g;
        return null;
    }

    /** cc / spc: both must be searching (status 3 normal, 6 speed); replies always start with "cc:". */
    static void match(Session s, int userId, int wanted) {
        User o = users.get(userId);
        if (o == null || o == s.user || !online.containsKey(userId) || statusOf(o) != wanted || blockedEither(s.user, o)) {
            send(s, "cc:State-1");
            return;
        }
        begin(newGame(s.user, o), "cc");
    }

    /** cwc: an invite to a friend; the friend gets "cwc:USID:...GameID:<g>", the inviter "cwc:GameID:<g>". */
    static void invite(Session s, int userId) {
        User me = s.user, o = users.get(userId);
        if (o == null || !online.containsKey(userId)) { send(s, "cwc:State-1"); return; }
        if (o.blocked.contains(me.id)) { send(s, "cwc:State-8"); return; }
        if (!o.friends.contains(me.id)) { send(s, "cwc:State-9"); return; }
        if (statusOf(o) == 4) { send(s, "The Uuser Is Busy."); return; }
        Game g = newGame(me, o);
        send(online.get(o.id), "cwc:USID:" + me.id + "USName:" + me.name + "NkName:" + me.nick + "Level:" + me.level
                + "City:" + me.city + "extra:" + me.extra + "GameID:" + g.id);
        send(s, "cwc:GameID:" + g.id);
    }

    /**
     * rescwwc: the invited player's answer (Result1 accept, Result0 reject), or the inviter's Result0 when its
     * 20 s are over. A request that ends unplayed is cancelled to both sides: the invited one's next queued
     * request may then show.
     */
    static void answer(Session s, long gameId, long result) {
        Game g = games.get(gameId);
        if (g != null && g.a == s.user && !g.started && !g.over) cancel(g, s);
        if (g == null || g.started || g.over || g.b != s.user) { send(s, "rescwwc:State-1"); return; }
        if (result == 1 && online.containsKey(g.a.id)) { begin(g, "rescwwc"); return; }
        send(s, result == 1 ? "rescwwc:State-1" : "Response Sent.");
        cancel(g, null);
    }

    /** Ends a pending invite: "rescwwc:GameID:<g>.Cancelled" to both players but the one given. */
    static void cancel(Game g, Session not) {
        g.over = true;
        for (User u : new User[] {g.a, g.b})
            if (online.get(u.id) != not) send(online.get(u.id), "rescwwc:GameID:" + g.id + ".Cancelled");
    }

    /** SendMessage: kept with a new pmid and relayed to the opponent as Newmessage. */
    static void relay(Session s, String args) {
        long gid = num(args, "gameid:");
        Game g = games.get(gid);
        String text = args.contains("Text:") ? args.substring(args.indexOf("Text:") + 5) : "";
        if (g == null || !g.started || g.over || (g.a != s.user && g.b != s.user)) return;
        User to = g.a == s.user ? g.b : g.a;
        int pmid = ++g.lastPmid;
        g.messages.add(new Object[] {pmid, s.user, to, text});
        Session t = online.get(to.id);
        if (t == null) {
            send(s, "outGameid:" + g.id + "Gameruserid:" + s.user.id + ":text:User " + to.id + " offline");
            return;
        }
        send(t, newMessage(g, pmid, s.user, text));
    }

    static String newMessage(Game g, int pmid, User from, String text) {
        return "Newmessage:USID:" + from.id + "gameid:" + g.id + "pmid:" + pmid + "Text:" + text;
    }

    /** GetMessage: the messages to this player in the running game after pmid. */
    static void messages(Session s, int after) {
        Game g = gameOf(s.user);
        List<String> r = new ArrayList<>();
        if (g != null) {
            for (Object[] m : g.messages) {
                if (m[2] == s.user && (int) m[0] > after) r.add(newMessage(g, (int) m[0], (User) m[1], (String) m[3]));
            }
        }
        send(s, r.isEmpty() ? "GetMessage:State-3" : "GetMessage:USID:" + s.user.id + "." + String.join(".", r));
    }

    /** Recon: back in a running game after a reconnect; the opponent is told. */
    static void recon(Session s, long gameId) {
        Game g = games.get(gameId);
        if (g == null || !g.started || g.over || (g.a != s.user && g.b != s.user)) { send(s, "ReconState-3"); return; }
        status.put(s.user.id, 4);
        send(s, "Recon:RequsetSend");
        User o = g.a == s.user ? g.b : g.a;
        send(online.get(o.id), "Recon:Userid:" + s.user.id + ":ReBack");
    }

    /** Exit (the sender leaves and loses) or ResultGame (state1: the sender wins): both players are told. */
    static void finish(Session s, String cmd, long gameId, boolean senderWins) {
        Game g = games.get(gameId);
        if (g == null || !g.started || g.over || (g.a != s.user && g.b != s.user)) { send(s, cmd + ":State-3"); return; }
        User o = g.a == s.user ? g.b : g.a;
        User winner = senderWins ? s.user : o, loser = senderWins ? o : s.user;
        g.over = true;
        for (User u : new User[] {winner, loser}) {
            u.games++; u.weekGames++; u.stepGames++;
            if (u == winner) { u.wins++; u.weekWins++; u.stepWins++; u.level += 10; u.weekLevel += 10; u.stepLevel += 10; }
            if (online.containsKey(u.id)) status.put(u.id, 2);
        }
        String msg = cmd + ":" + g.id + "Userid:" + winner.id + ":winner";
        send(online.get(winner.id), msg);
        send(online.get(loser.id), msg);
    }
}
