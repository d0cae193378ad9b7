/*
 * Checks that the settings screen rewrites setting.res in the app's files directory after each
 * change, one value per line, and that Back returns to the menu. Starting from 1, 1, 3, 2: the two
 * options toggle lines one and two to 2, the left circle arrow lowers line three from 3 to 2, and
 * the left board arrow lowers line four from 2 to 1. The arrows follow the values: at 3 circles
 * and 2 board only the left arrows show, and lowering the board to 1 hides its left arrow and
 * shows its right one.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static List<String> saved() throws Exception {
        // Reads setting.res as it is on disk now, so each assertion sees what the last change
        // wrote.
        return Files.readAllLines(new File(RuntimeEnvironment.getApplication().getFilesDir(), "setting.res").toPath());
    }

    private static String shown(anywheresoftware.b4a.objects.ButtonWrapper arrow) {
        // Any visibility other than VISIBLE, whether invisible or gone, counts as hidden.
        return arrow.getObject().getVisibility() == View.VISIBLE ? "<" : "-";
    }

    /** The four arrows: circles left and right, then board left and right ("-" hidden). */
    private static String arrows() {
        setting s = setting.mostCurrent;
        return shown(s._left_flash_back_card) + shown(s._right_flash_back_card) + shown(s._left_flash_background)
                + shown(s._right_flash_background);
    }

    @Test
    public void eachChangeIsSavedAndBackReturnsToTheMenu() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        host.toMenu("sara", "sara123");
        host.open("تنظیمات", setting.class);
        assertEquals(Arrays.asList("1", "1", "3", "2"), saved());
        assertEquals("<-<-", arrows());

        host.click("منـو اسلایدی (حرکت منو به سمت چپ یا راست)");
        assertEquals(Arrays.asList("2", "1", "3", "2"), saved());
        host.click("حرکت دادن مهره مورد نظر با انتخاب ستون مبدا و ستون مقصد");
        assertEquals(Arrays.asList("2", "2", "3", "2"), saved());
        // The arrow is clicked on the view itself, since it has no text for host.click to find.
        setting.mostCurrent._left_flash_back_card.getObject().performClick();
        assertEquals(Arrays.asList("2", "2", "2", "2"), saved());
        setting.mostCurrent._left_flash_background.getObject().performClick();
        assertEquals(Arrays.asList("2", "2", "2", "1"), saved());
        assertEquals("<<-<", arrows());

        host.back();
        assertTrue(host.pump(() -> host.current() instanceof menu, 5000));
    }
}
