// Stand-in for the web hosts the app fetches from (www.rules-server.example, www.app-server.example,
// avatars.example, pictures.example), which are not part of this project. One plain HTTP server on
// port 80 answers for all of them, where the hosts file (-Djdk.net.hosts.file) points the names:
//   /apps/rules2.txt                               help text with the [a] / [b] / [i]name line marks of help_form
//   /account_tools/app2/account_picture/<name>.jpg a placeholder avatar: a solid colour square made here
//   /apps_data/app2/send.php?...&app=<pkg>-<n>&username=<u>   payment start page naming package and user
//   /apps_data/app2/get.php?id=<payId>             the answer payment_inapp.processHTML reads: payid=0~%%~| (unpaid)
//   /rasha.html...                                 a plain page
// Every purchase stays unpaid; only a test's own call of markPaid(payId) makes get.php answer payid=1~%%~<no>|.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public final class WebServer {
    public static final int PORT = 80;
    static final String RULES = String.join("\n",
            "[a]قوانین تخته نرد",
            "[b]هدف بازی",
            "هر بازیکن پانزده مهره دارد و باید همه را به خانه‌ی خود ببرد و از صفحه بیرون کند.",
            "[i]board",
            "[b]حرکت مهره‌ها",
            "در هر نوبت دو تاس ریخته می‌شود و مهره‌ها به اندازه‌ی عدد تاس‌ها جابه‌جا می‌شوند.",
            "اگر دو تاس یکسان بیاید، هر عدد چهار بار بازی می‌شود.",
            "[b]بازی آنلاین",
            "اگر بیش از ۵۰ ثانیه از بازی خارج شوید، بازی را می‌بازید.",
            "");

    /** A purchase begun on send.php. */
    static final class Purchase {
        String id, app, user;
        boolean paid;
    }

    static final Map<String, Purchase> purchases = new LinkedHashMap<>();
    static final Map<String, byte[]> pictures = new HashMap<>();
    static int nextPayId = 1001;
    static String lastPayId;
    static HttpServer server;

    private WebServer() {
    }

    /** Starts listening on port 80 where the hosts file puts the web hosts; returns once bound. Idempotent. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("www.rules-server.example"), PORT), 0);
        s.createContext("/", WebServer::handle);
        // started from a daemon thread, so its dispatcher thread is a daemon too and does not keep a JVM alive
        Thread t = new Thread(s::start);
        t.setDaemon(true);
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        server = s;
    }

    /** For tests only: marks the purchase paid (and credits the buyer's account on the game stand-in). */
    public static synchronized boolean markPaid(String payId) throws IOException {
        Object r = Servers.onSystemCopy(WebServer.class, "markPaid", payId);
        if (r != Servers.NONE) return (Boolean) r;
        Purchase p = purchases.get(payId);
        if (p == null || p.paid) return false;
        p.paid = true;
        String n = p.app.substring(p.app.lastIndexOf('-') + 1);
        if (n.matches("[0-9]+")) GameServer.addCredit(p.user, Integer.parseInt(n));
        return true;
    }

    /** The id of the last purchase begun on send.php, or null. */
    public static synchronized String lastPayId() throws IOException {
        Object r = Servers.onSystemCopy(WebServer.class, "lastPayId");
        return r != Servers.NONE ? (String) r : lastPayId;
    }

    static void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        Map<String, String> q = query(x.getRequestURI().getRawQuery());
        String pic = "/account_tools/app2/account_picture/";
        if (path.equals("/apps/rules2.txt")) {
            reply(x, 200, "text/plain; charset=utf-8", RULES.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith(pic) && path.endsWith(".jpg")) {
            reply(x, 200, "image/jpeg", picture(path.substring(pic.length(), path.length() - 4)));
        } else if (path.equals("/apps_data/app2/send.php")) {
            String id;
            synchronized (WebServer.class) {
                Purchase p = new Purchase();
                p.id = id = String.valueOf(nextPayId++);
                p.app = q.getOrDefault("app", "");
                p.user = q.getOrDefault("username", "");
                purchases.put(id, p);
                lastPayId = id;
            }
            html(x, "<h3>Payment (stand-in)</h3><p>Package: " + esc(q.getOrDefault("app", "")) + "</p><p>User: "
                    + esc(q.getOrDefault("username", "")) + "</p><p>Cost: " + esc(q.getOrDefault("cost", ""))
                    + "</p><p>Purchase: " + id + "</p><p><a href=\"http://www.app-server.example/apps_data/app2/get.php?id="
                    + id + "\">Continue</a></p>");
        } else if (path.equals("/apps_data/app2/get.php")) {
            String answer;
            synchronized (WebServer.class) {
                Purchase p = purchases.get(q.getOrDefault("id", ""));
                answer = p != null && p.paid ? "payid=1~%%~" + (880000 + Integer.parseInt(p.id)) + "|" : "payid=0~%%~|";
            }
            html(x, "<p>" + answer + "</p>");
        } else if (path.startsWith("/rasha.html")) {
            html(x, "<h3>Rasha (stand-in)</h3><p>No payment is made here.</p>");
        } else {
            reply(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A square JPEG of one colour, chosen from the name. */
    static synchronized byte[] picture(String name) throws IOException {
        byte[] b = pictures.get(name);
        if (b != null) return b;
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 96; y++) for (int i = 0; i < 96; i++) img.setRGB(i, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        b = out.toByteArray();
        pictures.put(name, b);
        return b;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static void html(HttpExchange x, String body) throws IOException {
        reply(x, 200, "text/html; charset=utf-8",
                ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }
}
