/*
 * Checks that the inbox skips messages that lack a part: 1800 has no body and 1801 has no time, so
 * after the reopen only 1802 is shown.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdminMessagesTooFewPartsTest {
    @Test
    public void messagesWithTooFewPartsAreSkipped() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        host.toMenu("maryam", "maryam123");
        host.open("پیام های مدیر", admin_message.class);
        admin_message._add(1800, "بدون متن", "1402/02/01~%09:00");
        admin_message._add(1801, "بدون ساعت~%این پیام ساعت ندارد.", "1402/02/01");
        admin_message._add(1802, "کامل~%این پیام کامل است.", "1402/02/02~%08:15");
        // Going back to the menu and opening the inbox again shows the three added messages;
        // nothing sets _new_item here.
        host.back();
        assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
        host.open("پیام های مدیر", admin_message.class);
        assertEquals(Arrays.asList("پیام های مدیر", " کامل", " تاریخ ارسال: 1402/02/02\t\t زمان ارسال: 08:15", "این پیام کامل است."),
                host.texts());
    }
}
