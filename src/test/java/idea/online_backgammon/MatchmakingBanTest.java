package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The server answers the search status with a ban: the dialog gives the ban's days in the Persian calendar. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakingBanTest {
    /** Taps the normal game and waits until the search screen has gone back to a new selectgame. */
    private static void search(Host host) {
        // The new selectgame must be a different instance from the one tapped, so staying on the
        // old screen does not pass.
        Activity before = host.current();
        host.click("بازی معمولی");
        assertTrue(host.pump(() -> host.current() != before && host.current() instanceof selectgame, 10000));
    }

    @Test
    public void banForLeavingGamesThenForChatShowTheirPersianDates() throws Exception {
        Host host = new Host();
        host.toMenu("ali", "ali123");
        host.click("شروع بازی");
        assertTrue(host.pump(() -> host.current() instanceof selectgame, 5000));
        // Set before the search, so the ban is the server's answer to the search's status request.
        standin.GameServer.answerOnce("ali", "setstatus", "setstatus:State-5@202403151030");
        // Armed before the tap. The ban dialog comes from server data, and its button is pressed
        // once it shows.
        Host.answerNextDialog(DialogInterface.BUTTON_POSITIVE);
        search(host);
        AlertDialog ban = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("مسدود شدن اکانت", shadowOf(ban).getTitle().toString());
        // From 202403151030 the ban starts on 1402/12/25 at 10:30. State-5 gives the reason of
        // leaving 5 games in a day, and a release one day later.
        assertEquals("اکانت شما در تاریخ 1402/12/25 ساعت 10:30 به دلیل 5 مرتبه ترک بازی در یک روز ، مسـدود شده است.\n\nدر تاریخ 1402/12/26 ساعت 10:30 اکانت شما فعال خواهد شد.\n",
                shadowOf(ban).getMessage().toString());

        // 2024/03/19 is the last day of the Persian year 1402: two days on is in 1403
        standin.GameServer.answerOnce("ali", "setstatus", "setstatus:State-55@202403192359");
        // This time the neutral button is pressed, leaving the positive one, which goes to
        // support, unpressed.
        Host.answerNextDialog(DialogInterface.BUTTON_NEUTRAL);
        search(host);
        AlertDialog ban2 = ShadowAlertDialog.getLatestAlertDialog();
        // State-55 gives the reason of a nickname or chat offence, and a release two days later at
        // the same time.
        assertEquals("اکانت شما در تاریخ 1402/12/29 ساعت 23:59 به دلیل تخلف در نام مستعار یا بخش چت بازی ، مسـدود شده است.\n\nدر تاریخ 1403/01/02 ساعت 23:59 اکانت شما مجددا فعال خواهد شد.\n",
                shadowOf(ban2).getMessage().toString());
        assertEquals("ارتباط با پشتیبانی", ban2.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }
}
