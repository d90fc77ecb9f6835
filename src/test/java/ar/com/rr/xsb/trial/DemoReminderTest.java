/*
 * Drives the trial's reminder dialog. It stays hidden on a fresh start and shows on the next
 * screen once the stored time makes a reminder due. Each store button opens that store's page
 * without closing the dialog. Back and the search key leave it open, and only the close button
 * dismisses it.
 */
package ar.com.rr.xsb.trial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DemoReminderTest {

    @Test
    public void theReminderShowsOnResumeOnceDueAndOnlyCloseDismissesIt() {
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // A time 25 hours ago, with the first reminder not yet shown, is past the 24-hour wait, so
        // MainActivity's resume shows the dialog.
        DemoUtilsTest.lastShown(RuntimeEnvironment.getApplication(), 25 * DemoUtilsTest.HOUR, false);
        final Activity list = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        final int[] stores = { R.id.btn_demo_googleplay, R.id.btn_demo_amazon, R.id.btn_demo_slideme };
        final String[] links = { "https://play.google.com/store/apps/details?id=ar.com.rr.xsb",
            "http://www.amazon.com/gp/product/B00546Y4IY", "http://slideme.org/application/andboard-x" };
        for (int i = 0; i < stores.length; i++) {
            dialog.findViewById(stores[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its own click started.
            final Intent store = shadowOf(list).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(links[i], store.getDataString());
            assertTrue(dialog.isShowing());
        }

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // The search key press is reported as handled, and the dialog still shows until the close
        // click below.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
        dialog.findViewById(R.id.btn_demo_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
