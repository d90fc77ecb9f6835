/*
 * Shadows SoundPool by logging each stop, pause, resume and unload as text in calls instead of
 * acting on streams or samples. The load and play records come from ShadowSoundPool, which this
 * extends. Tests reach an instance through Shadow.extract on the pool.
 */
package ar.com.rr.xsb.common.sound;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's SoundPool records loads and plays; this also records the stream and sample calls
 * that SoundManager makes, as "stop 1", "pause 1", "resume 1" and "unload 2".
 */
@Implements(SoundPool.class)
public class RecordingSoundPool extends ShadowSoundPool {

    /**
     * Nothing here ever clears this list, so it grows for as long as the pool lives;
     * SoundBoardTest clears it before each test.
     */
    public final List<String> calls = new ArrayList<String>();

    @Implementation
    protected void stop(final int streamId) {
        this.calls.add("stop " + streamId);
    }

    @Implementation
    protected void pause(final int streamId) {
        this.calls.add("pause " + streamId);
    }

    @Implementation
    protected void resume(final int streamId) {
        this.calls.add("resume " + streamId);
    }

    @Implementation
    protected boolean unload(final int soundId) {
        this.calls.add("unload " + soundId);
        // Always reports success, so every unload that SoundManager asks for looks as if it
        // worked.
        return true;
    }
}
