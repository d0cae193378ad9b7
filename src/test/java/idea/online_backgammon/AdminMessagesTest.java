/*
 * Exercises the admin-message inbox: the empty text for a user with no messages, messages added
 * while the screen is open, the list after reopening from the menu, the links inside a card, and
 * deleting after confirming. Messages go in through admin_message._add, with text parts and the
 * date and time each separated by ~%. A card shows a title, a date line, a body and an optional
 * last part as a link. The static card helper reads a rendered card and is shared with
 * AdminMessagesFromServerTest.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminMessagesTest {
    /** The header colour of a card and the number of its images. */
    static String card(ViewGroup holder) {
        // Child 1 of the holder is the card body; its first child is the header, and the header's
        // GradientDrawable colour marks the red card.
        ViewGroup clip = (ViewGroup) holder.getChildAt(1);
        int header = ((GradientDrawable) clip.getChildAt(0).getBackground()).getColor().getDefaultColor();
        int images = 0;
        for (int i = 0; i < clip.getChildCount(); i++)
            if (clip.getChildAt(i) instanceof ImageView)
                images++;
        // Any colour other than exactly Color.RED counts as green, so a red header with no images
        // gives red 0.
        return (header == Color.RED ? "red " : "green ") + images;
    }

    @Test
    public void storedMessagesShowNewestFirstOpenTheirLinksAndAreDeleted() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        host.toMenu("reza", "reza123");
        host.open("پیام های مدیر", admin_message.class);
        // Opening the inbox leaves a database file named after the login in the app's files
        // directory.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "reza.db").exists());
        assertTrue(host.texts().toString(), host.texts().contains("پیامی از طرف مدیر ارسال نشده است."));

        // the messages arrive while the screen is open; the menu marks those from 1701 on as new
        admin_message._add(1600, "خوش آمدید~%به تخته نرد آنلاین خوش آمدید.~%http://www.app-server.example/news", "1402/01/01~%10:00");
        admin_message._add(1700, "اخطار تخلف در بخش چت~%لطفا در چت ادب را رعایت کنید.", "1402/01/02~%11:30");
        admin_message._add(1701, "پشتیبانی~%سوالی دارید؟~%ارتباط با پشتیبان", "1402/01/03~%12:45");
        // The inbox is left for the menu and opened again, and pump waits up to 5000 ms for the
        // menu to be current.
        host.back();
        assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
        // This is set while the menu is current and before the reopen, so the value is in place
        // when the cards are drawn.
        admin_message._new_item = 1701;
        host.open("پیام های مدیر", admin_message.class);
        List<String> texts = host.texts();
        // Newest first, 1701, 1700, then 1600: each title has a leading space, then come the
        // date-and-time line, the body, and the third part where one exists.
        assertEquals(Arrays.asList("پیام های مدیر",
                " پشتیبانی", " تاریخ ارسال: 1402/01/03\t\t زمان ارسال: 12:45", "سوالی دارید؟", "ارتباط با پشتیبان",
                " اخطار تخلف در بخش چت", " تاریخ ارسال: 1402/01/02\t\t زمان ارسال: 11:30", "لطفا در چت ادب را رعایت کنید.",
                " خوش آمدید", " تاریخ ارسال: 1402/01/01\t\t زمان ارسال: 10:00", "به تخته نرد آنلاین خوش آمدید.",
                "http://www.app-server.example/news"), texts);

        // the warning has the red header; only 1701 has the "new" tag (an image beside the link icons)
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < admin_message.mostCurrent._clv._getsize(); i++)
            cards.add(card((ViewGroup) admin_message.mostCurrent._clv._items.Get(i)));
        assertEquals(Arrays.asList("green 2", "red 0", "green 1"), cards);

        // host.outside collects intents that leave the app: the URL part gives ACTION_VIEW, and
        // the support part gives an ACTION_SEND e-mail whose subject ends with the login.
        host.click("http://www.app-server.example/news");
        assertTrue(host.pump(() -> host.outside.size() == 1, 2000));
        assertEquals(Intent.ACTION_VIEW, host.outside.get(0).getAction());
        assertEquals("http://www.app-server.example/news", host.outside.get(0).getDataString());
        host.click("ارتباط با پشتیبان");
        assertTrue(host.pump(() -> host.outside.size() == 2, 2000));
        Intent email = host.outside.get(1);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("[support@mail.example]", Arrays.toString(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        assertEquals("ارتباط با پشتیبان:reza", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // the delete removes what its SQL says: the ids above 1689
        Host.answerDialog(DialogInterface.BUTTON_POSITIVE);
        admin_message.mostCurrent._delete_messages.getObject().performClick();
        assertTrue(host.pump(() -> !host.texts().contains(" پشتیبانی"), 3000));
        assertEquals("آیا مایلید پیام های این بخش حذف شوند ؟", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Only 1600 remains, since 1700 and 1701 are both above 1689.
        assertEquals(Arrays.asList("پیام های مدیر", " خوش آمدید", " تاریخ ارسال: 1402/01/01\t\t زمان ارسال: 10:00",
                "به تخته نرد آنلاین خوش آمدید.", "http://www.app-server.example/news"), host.texts());
    }
}
