// Starts the two stand-ins for the outside servers (the game server, standin.GameServer, and the web hosts,
// standin.WebServer) at the address the hosts file gives their names (127.0.0.1). From the command line:
//   java -Djdk.net.hosts.file=hosts -cp <classes> standin.Servers      (from the repository's root)
// Tests call Servers.start().
package standin;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public final class Servers {
    private Servers() {
    }

    /** Starts both stand-ins; returns when both listen. Calling it again does nothing. */
    public static synchronized void start() throws IOException {
        if (onSystemCopy(Servers.class, "start") != NONE) return;
        GameServer.start();
        WebServer.start();
    }

    static final Object NONE = new Object();

    /**
     * Robolectric loads test code, and so these classes, once per sandbox class loader, while the ports exist
     * once per JVM. When this copy of c was not loaded by the system class loader and that loader has its own,
     * the static method runs there and its result is returned, so that one set of servers and state serves all
     * sandboxes; otherwise NONE.
     */
    static Object onSystemCopy(Class<?> c, String method, Object... args) throws IOException {
        ClassLoader sys = ClassLoader.getSystemClassLoader();
        if (c.getClassLoader() == sys) return NONE;
        Class<?> copy;
        try {
            copy = Class.forName(c.getName(), true, sys);
        } catch (ClassNotFoundException e) {
            return NONE;
        }
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) types[i] = args[i].getClass();
        try {
            return copy.getDeclaredMethod(method, types).invoke(null, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof IOException) throw (IOException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in game server on port " + GameServer.PORT + ", web server on port "
                + WebServer.PORT + " (" + GameServer.users.size() + " accounts)");
        Thread.currentThread().join();
    }
}
