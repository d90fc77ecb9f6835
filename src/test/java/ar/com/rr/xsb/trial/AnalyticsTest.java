/*
 * Reads the lines that FlurryAgent logs under the "Flurry" tag while screens start and stop. It
 * checks the agent setup line, the session start and end lines, and the event that the board logs
 * for its category.
 */
package ar.com.rr.xsb.trial;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Returns the message texts in the order they were logged.
     */
    private static List<String> flurryLog() {
        final List<String> messages = new ArrayList<String>();
        for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("Flurry")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void eachScreenRunsASessionFromStartToStopAndTheBoardLogsItsCategory() {
        final ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // A fresh start logs exactly two lines: the agent setup, then the session start.
        assertEquals(2, flurryLog().size());
        assertEquals("Agent set up for ar.com.rr.xsb.trial with key YOUR_FLURRY_API_KEY", flurryLog().get(0));
        assertEquals("Session started: " + StartActivity.class.getName(), flurryLog().get(1));
        start.pause().stop();
        // Pausing and stopping closes the only open session, so its end line comes third.
        assertEquals("Session ended: " + StartActivity.class.getName(), flurryLog().get(2));

        Robolectric.buildActivity(MainActivity.class).setup();
        final Intent pick = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
        Robolectric.buildActivity(CategoryActivity.class, pick.putExtra(Constants.CATEGORY_PARAM, 1)).setup();
        // Only the last line is checked, because the list and board screens log their own lines
        // first. CATEGORY_PARAM 1 is the second category, "High tones".
        assertEquals("Event: Category Loaded: High tones", flurryLog().get(flurryLog().size() - 1));
    }
}
