/*
 * Checks that OptionsDAO stores SoundManager's playback rate and loop flag in preferences and
 * brings them back. When nothing has been saved, restoring gives rate 1 and no loop.
 */
package ar.com.rr.xsb.common.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsDAOTest {

    @Test
    public void rateAndLoopAreKeptInPreferencesWithNormalPlaybackAtFirst() {
        final Context context = RuntimeEnvironment.getApplication();
        final SoundManager manager = SoundManager.getInstance();
        // Values other than the defaults are set first, so the restore must write rate 1 and no
        // loop rather than leave them alone.
        manager.setRate(2);
        manager.setLoop(true);
        OptionsDAO.restoreOptions(context);
        assertEquals(1f, manager.getRate(), 0f);
        assertFalse(manager.isLoop());

        manager.setRate(0.5f);
        manager.setLoop(true);
        OptionsDAO.saveOptions(context);
        // Changed after the save, so only the restore can bring back 0.5 and true.
        manager.setRate(1);
        manager.setLoop(false);
        OptionsDAO.restoreOptions(context);
        assertEquals(0.5f, manager.getRate(), 0f);
        assertTrue(manager.isLoop());
    }
}
