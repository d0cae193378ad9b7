package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** ali's friends (sara, reza, maryam): cards, details, remove and block after the question, the empty list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsTest {
    static Bitmap avatar(Host host, String userId) {
        // The first view tagged with the user id is the avatar.
        return Host.bitmap(host.views(userId).get(0));
    }

    @Test
    public void friendsCardsDetailsRemoveBlockAndEmptyList() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.click("لیست دوستان");
        host.see("مریم");
        assertEquals(Arrays.asList("لیست دوستان", "سارا", "سطح هفته : 121", "رضا", "سطح هفته : 98", "مریم", "سطح هفته : 76"),
                host.texts());
        // avatars: sara's extra 7 is the built-in avatars/7.png, reza's X the default, maryam's picture comes
        // from the web stand-in (96 px) with its corners cut round
        assertEquals(Host.middleOfFile("avatars/7.png"), Host.middle(avatar(host, "1002")));
        // An avatar that does not resolve falls back to avatars/0.png.
        assertEquals(Host.middleOfFile("avatars/0.png"), Host.middle(avatar(host, "1003")));
        // Maryam's picture loads later; a width of 96 shows it has replaced the default.
        assertTrue(host.pump(() -> avatar(host, "1004").getWidth() == 96, 5000));
        // Alpha 0 at the corner: the rounding leaves the corners transparent.
        assertEquals(0, avatar(host, "1004").getPixel(0, 0) >>> 24);

        host.click("1002");
        host.see("بازی : 275");
        assertEquals(Arrays.asList("سارا", "اصفهان", "سطح دوره : 302", "سطح کل : 1210", "باخت : 125", "برد : 150", "بازی : 275"),
                host.texts().subList(7, 14));
        host.back();
        assertTrue(host.pump(() -> host.texts().size() == 7, 2000));

        Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        // The views tagged "id:name" come in order: 0 removes, 1 blocks.
        host.views("1003:رضا").get(0).performClick(); // remove
        assertEquals("آیا این کاربر از لیست دوستان حذف شود ؟", Host.answered);
        assertTrue(host.pump(() -> !host.texts().contains("رضا"), 5000));
        Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        host.views("1004:مریم").get(1).performClick(); // block
        assertEquals("آیا این کاربر بلاک شود ؟", Host.answered);
        assertTrue(host.pump(() -> !host.texts().contains("مریم"), 5000));
        assertEquals(Arrays.asList("لیست دوستان", "سارا", "سطح هفته : 121"), host.texts());
        host.home(); // back from the home screen, no wait dialog of the answered remove or block shows again
        host.comeBack();
        // No progress dialog may be left after coming back.
        assertEquals(null, Host.progress());

        // the last friend removed: the screen closes; opened again it shows the empty-list text
        Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        // Removing the last friend closes the screen with a toast instead of an empty list.
        host.views("1002:سارا").get(0).performClick();
        assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
        assertEquals("کاربری در لیست دوستان یافت نشد.", ShadowToast.getTextOfLatestToast());
        host.click("لیست دوستان");
        host.see("هنوز با کاربری دوست نشده اید.");
    }
}
