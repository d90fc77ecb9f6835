/*
 * Decides when to show the trial reminder from a stored timestamp and flag. The first reminder
 * comes after more than a day since the first check, and later ones after more than an hour since
 * the last reminder. Each positive answer restarts the clock.
 */
package ar.com.rr.xsb.trial;

import android.content.Context;
import android.content.SharedPreferences;

public class DemoUtils {

    /**
     * One day in milliseconds, 86,400,000, which still fits in int before widening to long.
     */
    private static final long   FIRST_LIMIT         = 1000 * 60 * 60 * 24;
    private static final long   LIMIT               = 1000 * 60 * 60;
    private static final String BUY_BANNER          = "buy_banner_time";
    private static final String TIME                = "timestamp";
    private static final String FIRST_LIMIT_REACHED = "limitReached";

    // Returns true when the count is reached
    public static boolean countReached(final Context context) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(BUY_BANNER,
            Context.MODE_PRIVATE);
        final boolean firstLimit = prefs.getBoolean(FIRST_LIMIT_REACHED, false);
        final long currentTime = System.currentTimeMillis();
        // Without a stored time the default is now, so the first call takes the reset branch and
        // records the start.
        final long timestamp = prefs.getLong(TIME, currentTime);
        // A stored time in the future, e.g. after the clock was set back, also resets the start
        // and the one-day flag.
        if (timestamp >= currentTime) {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(TIME, currentTime);
            editor.putBoolean(FIRST_LIMIT_REACHED, false);
            editor.commit();
        } else {
            final long difTime = currentTime - timestamp;
            if (!firstLimit) {
                if (difTime > FIRST_LIMIT) {
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(FIRST_LIMIT_REACHED, true);
                    editor.putLong(TIME, currentTime);
                    editor.commit();
                    return true;
                }
            } else {
                if (difTime > LIMIT) {
                    final SharedPreferences.Editor editor = prefs.edit();
                    editor.putLong(TIME, currentTime);
                    editor.commit();
                    return true;
                }
            }
        }
        return false;

    }

}
