package idea.online_backgammon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The README's start command: the stand-in servers, then the app from its launcher under Robolectric,
 * with the host's part done by Host; after the login it writes the screen shown to target/screen.png
 * and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        host.start(main.class);
        // Up to 30 s to reach the menu. The result is not checked, so the screenshot shows
        // whatever screen is current.
        host.pump(() -> host.current() instanceof menu, 30000);
        // The condition is never true: this just runs the loop for 500 ms so late layout and
        // images settle.
        host.pump(() -> false, 500);
        // Relative to the working directory the tests run in.
        File png = new File("target/screen.png").getAbsoluteFile();
        host.screenshot(png);
        System.out.println("screen: " + host.current().getClass().getSimpleName() + " (" + png + ")");
        for (String text : host.texts())
            System.out.println("  " + text);
    }
}
