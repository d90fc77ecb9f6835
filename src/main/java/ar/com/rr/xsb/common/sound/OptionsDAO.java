/*
 * Saves the SoundManager singleton's playback rate and loop flag to a private preferences file and
 * reads them back into it; restoreOptions sets only what saveOptions wrote, or defaults when
 * nothing was written.
 */
package ar.com.rr.xsb.common.sound;

import android.content.Context;
import android.content.SharedPreferences;

public class OptionsDAO {

    private static final String PREFS_FILE = "ANDBOARDX_PREFS";
    private static final String RATE       = "rate";
    private static final String LOOP       = "loop";

    public static void saveOptions(final Context context) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE,
            Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(RATE, SoundManager.getInstance().getRate());
        editor.putBoolean(LOOP, SoundManager.getInstance().isLoop());
        // commit writes synchronously, so both values are stored before saveOptions returns.
        editor.commit();
    }

    public static void restoreOptions(final Context context) {
        final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE,
            Context.MODE_PRIVATE);
        // Rate 1 and loop false apply when nothing was saved, matching SoundManager's own initial
        // values.
        final float rate = prefs.getFloat(RATE, 1f);
        SoundManager.getInstance().setRate(rate);
        final boolean loop = prefs.getBoolean(LOOP, false);
        SoundManager.getInstance().setLoop(loop);
    }

}
