/*
 * Checks that admin messages the server sends with a user's login are stored by the menu and shown
 * in the inbox newest first, each marked new. It reuses AdminMessagesTest.card to read each card's
 * header colour and image count.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdminMessagesFromServerTest {
    /** The stand-in's messages for hamid come with his login; the menu stores them and the inbox shows them as new. */
    @Test
    public void theServersMessagesShowAsNew() throws Exception {
        Host host = new Host();
        host.toMenu("hamid", "hamid123");
        host.open("پیام های مدیر", admin_message.class);
        assertEquals(Arrays.asList("پیام های مدیر",
                " پشتیبانی", " تاریخ ارسال: 1402/03/06\t\t زمان ارسال: 08:05", "برای پرسش های خود با ما در تماس باشید.", "ارتباط با پشتیبان",
                " اخطار تخلف در نام مستعار", " تاریخ ارسال: 1402/03/05\t\t زمان ارسال: 18:40", "نام مستعار شما با قوانین بازی سازگار نیست.",
                " خوش آمدید", " تاریخ ارسال: 1402/03/01\t\t زمان ارسال: 09:15", "به تخته نرد آنلاین خوش آمدید.",
                "http://www.app-server.example/news"), host.texts());
        List<String> cards = new ArrayList<>();
        // Compared with AdminMessagesTest, the two older cards each show one image more here, the
        // new tag, and the newest card has two in both tests.
        for (int i = 0; i < admin_message.mostCurrent._clv._getsize(); i++)
            cards.add(AdminMessagesTest.card((ViewGroup) admin_message.mostCurrent._clv._items.Get(i)));
        assertEquals(Arrays.asList("green 2", "red 1", "green 2"), cards); // each with the "new" tag
    }
}
