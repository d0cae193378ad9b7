/*
 * Checks what help_form does when the rules cannot be downloaded. The screen stays open and its
 * wait dialog is hidden, no dialog is opened after it, and no help panel is built.
 */
package idea.online_backgammon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpDownloadFailsTest {
    @Test
    public void aFailedDownloadOnlyHidesTheWaitDialog() throws Exception {
        // Only the game server starts here, while toMenu starts all servers, so the rules download
        // has no host to reach.
        standin.GameServer.start(); // the web hosts do not answer
        Host host = new Host();
        Host.saveLogin("neda", "neda123");
        host.start(main.class);
        assertTrue(host.pump(() -> host.current() instanceof menu, 15000));
        host.open("راهنما و قوانین بازی", help_form.class);
        ProgressDialog wait = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("لطفا کمی صبر کنید...", shadowOf(wait).getMessage().toString());
        assertTrue(host.pump(() -> !wait.isShowing(), 10000));
        // The extra half second gives any later dialog time to show; the latest dialog must still
        // be the wait dialog.
        host.pump(() -> false, 500);
        assertEquals(wait, ShadowDialog.getLatestDialog());
        assertTrue(host.current() instanceof help_form);
        assertFalse(help_form.mostCurrent._pnl_help.IsInitialized());
    }
}
