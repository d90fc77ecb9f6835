/*
 * Checks when DemoUtils.countReached says a reminder is due by writing the stored time and the
 * first-reminder flag into its preferences by hand. The first reminder needs 24 hours and later
 * ones an hour. A true answer starts the wait again, and a stored time in the future also starts
 * the 24 hours over.
 */
package ar.com.rr.xsb.trial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Time passes through the time that DemoUtils stores, since the app reads the real clock.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoUtilsTest {

    /**
     * In milliseconds, the unit of System.currentTimeMillis.
     */
    static final long          MINUTE  = 60 * 1000;
    static final long          HOUR    = 60 * MINUTE;

    private final Context      context = RuntimeEnvironment.getApplication();

    /** Stores the time of the last reminder as this long ago, and whether the first one came. */
    static void lastShown(final Context context, final long ago, final boolean firstCame) {
        // The file and key names must match those that DemoUtils reads. commit writes before it
        // returns, so the next countReached call sees the values.
        context.getSharedPreferences("buy_banner_time", Context.MODE_PRIVATE).edit()
            .putLong("timestamp", System.currentTimeMillis() - ago).putBoolean("limitReached", firstCame).commit();
    }

    @Test
    public void theFirstReminderComesOnlyAfter24Hours() {
        assertFalse(DemoUtils.countReached(this.context));
        // 24 hours less a minute is still too early, and 24 hours plus a minute is due; the second
        // false shows that a true answer stores a new time.
        lastShown(this.context, 24 * HOUR - MINUTE, false);
        assertFalse(DemoUtils.countReached(this.context));
        lastShown(this.context, 24 * HOUR + MINUTE, false);
        assertTrue(DemoUtils.countReached(this.context));
        assertFalse(DemoUtils.countReached(this.context));
    }

    @Test
    public void laterRemindersComeAtMostHourly() {
        // Once the first reminder has come, the wait drops to an hour: 59 minutes gives false and
        // 61 minutes gives true.
        lastShown(this.context, HOUR - MINUTE, true);
        assertFalse(DemoUtils.countReached(this.context));
        lastShown(this.context, HOUR + MINUTE, true);
        assertTrue(DemoUtils.countReached(this.context));
        assertFalse(DemoUtils.countReached(this.context));
    }

    @Test
    public void aClockThatWentBackStartsThe24HoursAgain() {
        // Minus an hour puts the stored time an hour in the future. countReached then clears the
        // flag and stores a time no later than now.
        lastShown(this.context, -HOUR, true);
        assertFalse(DemoUtils.countReached(this.context));
        final SharedPreferences prefs = this.context.getSharedPreferences("buy_banner_time", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("limitReached", true));
        assertTrue(prefs.getLong("timestamp", Long.MAX_VALUE) <= System.currentTimeMillis());
    }
}
