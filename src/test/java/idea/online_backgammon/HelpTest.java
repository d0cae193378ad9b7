/*
 * Downloads the rules into the app's files as rules2.txt, then checks both the saved text and how
 * help_form lays it out. Each line of the file becomes one view, and the views are told apart by
 * colour. The opening [a] line becomes the red title and the [b] line the orange subtitle. The
 * image is the fourth view, and there are nine views in all.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void rulesAreDownloadedAndShownWithTitlesSubtitlesAndImages() throws Exception {
        standin.Servers.start();
        Host host = new Host();
        host.toMenu("hamid", "hamid123");
        host.open("راهنما و قوانین بازی", help_form.class);
        // The help panel being initialized marks the end of download and layout, so the page can
        // be read after this.
        assertTrue(host.pump(() -> help_form.mostCurrent._pnl_help.IsInitialized(), 10000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The file is read back as UTF-8 so the Persian text compares exactly with the expected
        // opening.
        String rules = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "rules2.txt").toPath()), "UTF-8");
        // The file's text is the failure message, so a wrong download prints what actually came
        // in.
        assertTrue(rules, rules.startsWith("[a]قوانین تخته نرد\n[b]هدف بازی\n"));

        // each line a view, in order: red title, orange subtitles, black text, the learn/board.jpg image
        List<String> shown = new ArrayList<>();
        ViewGroup page = help_form.mostCurrent._scvmain.getPanel().getObject();
        // Every child that is not an ImageView is cast to TextView, so any other kind of view on
        // the page would throw ClassCastException.
        for (int i = 0; i < page.getChildCount(); i++) {
            View v = page.getChildAt(i);
            if (v instanceof ImageView)
                shown.add("image");
            else if (((TextView) v).getCurrentTextColor() == Color.RED)
                shown.add("title " + ((TextView) v).getText());
            else if (((TextView) v).getCurrentTextColor() == Color.rgb(255, 127, 39))
                shown.add("subtitle " + ((TextView) v).getText());
            else
                shown.add(((TextView) v).getText().toString());
        }
        assertEquals("title قوانین تخته نرد", shown.get(0));
        assertEquals("subtitle هدف بازی", shown.get(1));
        assertEquals("image", shown.get(3));
        // The count ties the layout to the downloaded file: adding a line to the rules or dropping
        // one changes it.
        assertEquals(9, shown.size());
    }
}
