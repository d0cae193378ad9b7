package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static void saveLogin(String user, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BA ba = new BA(app, null, null, "idea.online_backgammon", "test");
        List login = new List();
        login.Initialize();
        login.Add(func._set_string(ba, user));
        login.Add(func._set_string(ba, password));
        File.WriteList(app.getFilesDir().getPath(), "lst_log.res", login);
    }

    @Test
    public void refusedLoginStaysThenSavedLoginReachesTheMenu() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        saveLogin("ali", "wrong");
        host.start(main.class);
        assertTrue(host.pump(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("ورود ناموفق بود ، نام کاربری یا رمز عبور اشتباه است.", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof main);
        assertEquals("", main._hashcode);

        saveLogin("ali", "ali123");
        host.start(main.class);
        assertTrue(host.pump(() -> host.current() instanceof menu, 10000));
        assertTrue(main._hashcode, main._hashcode.matches("[0-9A-F]{16}"));
        assertEquals("ali", main._username);
    }
}
