/*
 * Host drives the blocked list by clicking views found by their text or tag: a card by its user
 * id, and the unblock control by the id and name joined with a colon. Each dialog answer is set
 * before the click that raises the dialog.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The users ali blocked (hamid, player1): cards, details, unblock after the question, the empty list. */
@RunWith(RobolectricTestRunner.class)
public class BlockedTest {
    @Test
    public void blockedCardsDetailsUnblockAndEmptyList() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.click("کاربران بلاک شده");
        host.see("Player1");
        // The title, then the name and weekly level of each card, five texts in all; after back,
        // the test waits for that count again.
        assertEquals(Arrays.asList("لیست بلاک شده ها", "حمید", "سطح هفته : 54", "Player1", "سطح هفته : 5"), host.texts());

        host.click("1005");
        host.see("بازی : 120");
        // subList(5, 12) skips the five list texts still present and keeps the seven texts of the
        // details view.
        assertEquals(Arrays.asList("حمید", "مشهد", "سطح دوره : 135", "سطح کل : 540", "باخت : 69", "برد : 51", "بازی : 120"),
                host.texts().subList(5, 12));
        host.back();
        assertTrue(host.pump(() -> host.texts().size() == 5, 2000));

        Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        host.click("2001:Player1");
        // Host.answered holds the question that the answered dialog asked.
        assertEquals("آیا این کاربر از لیست بلاک حذف شود ؟", Host.answered);
        assertTrue(host.pump(() -> !host.texts().contains("Player1"), 5000));
        assertEquals(Arrays.asList("لیست بلاک شده ها", "حمید", "سطح هفته : 54"), host.texts());

        // the last one unblocked: the screen closes; opened again it shows the empty-list text
        Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        host.click("1005:حمید");
        // Unblocking the last user closes the screen with a toast instead of leaving an empty
        // list.
        assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
        assertEquals("کاربر بلاک شده ای یافت نشد.", ShadowToast.getTextOfLatestToast());
        host.click("کاربران بلاک شده");
        host.see("هنوز کاربری را بلاک نکرده اید.");
    }
}
