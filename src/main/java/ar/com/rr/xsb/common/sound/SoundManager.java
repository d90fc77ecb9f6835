/*
 * Process-wide singleton around one SoundPool that loads each sample once into a map keyed by raw
 * resource id. It tracks the last-played element, so each new play first stops that element's
 * stream and one sound is heard at a time. initialize must run before load or play, since it
 * creates the pool and map; later calls only refresh the context and audio manager. Inside this
 * file SoundElement means the nested class, which holds the pool's sample id and the id of its
 * latest stream. Rate and loop are read at each play.
 */
package ar.com.rr.xsb.common.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.Collection;
import java.util.HashMap;

public class SoundManager {

    private static SoundManager             instance    = new SoundManager();
    /**
     * Lets later activities call initialize again without discarding the pool and the samples
     * already loaded.
     */
    private boolean                         alreadyInitialized;
    private SoundPool                       soundPool;
    private AudioManager                    audioManager;
    private HashMap<Integer, SoundElement>  soundMap;
    private SoundElement                    currentSound;
    private Context                         context;
    private float                           rate        = 1;
    private boolean                         loop        = false;

    private static class SoundElement {

        private int soundId;
        /**
         * -1 means no live stream; checks test > 0 because SoundPool returns 0 when play fails.
         */
        private int streamId = -1;
    }

    private SoundManager() {

    }

    public static SoundManager getInstance() {
        return instance;
    }

    public void initialize(final Context mContext, final int sounds) {
        this.context = mContext;
        this.audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (!this.alreadyInitialized) {
            this.soundMap = new HashMap<Integer, SoundElement>();
            this.soundPool = new SoundPool(sounds, AudioManager.STREAM_MUSIC, 0);
            this.alreadyInitialized = true;
        }
    }

    public void load(final Integer soundId) {
        // Already-loaded ids are skipped, so loading a whole category again only loads new
        // samples.
        if (this.soundMap.get(soundId) == null) {
            final int sId = this.soundPool.load(this.context, soundId.intValue(), 1);
            final SoundElement se = new SoundElement();
            se.soundId = sId;
            this.soundMap.put(soundId, se);
        }
    }

    public void play(final Integer soundId) {
        if (this.loop) {
            playLoop(soundId);
        } else {
            playOnce(soundId);
        }
    }

    private void playOnce(final Integer soundId) {
        // Stops the previous sound's stream and marks it ended.
        if (this.currentSound != null) {
            final int sId = this.currentSound.streamId;
            if (sId > 0) {
                this.soundPool.stop(sId);
                this.currentSound.streamId = -1;
            }
        }
        final SoundElement se = this.soundMap.get(soundId);
        if (se != null) {
            final int sId = se.soundId;
            // Volume follows the music stream level scaled to 0..1, e.g. level 6 of max 15 gives
            // 0.4.
            float streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            streamVolume /= this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Loop argument 0 plays once at priority 1; a failed play stores 0, which the > 0
            // checks skip.
            se.streamId = this.soundPool.play(sId, streamVolume, streamVolume, 1, 0, this.rate);
            this.currentSound = se;
        }
    }

    private void playLoop(final Integer soundId) {
        if (this.currentSound != null) {
            final int sId = this.currentSound.streamId;
            if (sId > 0) {
                this.soundPool.stop(sId);
                this.currentSound.streamId = -1;
            }
        }
        final SoundElement se = this.soundMap.get(soundId);
        if (se != null) {
            final int sId = se.soundId;
            float streamVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Same scaling minus 0.01, e.g. level 15 of 15 gives 0.99.
            streamVolume = (float) ((streamVolume / this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) - 0.01);
            // Loop argument -1 repeats until the stream is stopped by the next play or by stop.
            se.streamId = this.soundPool.play(sId, streamVolume, streamVolume, 1, -1, this.rate);
            this.currentSound = se;
        }
    }

    /**
     * Stops only the stream recorded for that resource id; unknown ids are ignored.
     */
    public void stop(final Integer soundId) {
        final SoundElement se = this.soundMap.get(soundId);
        if (se != null) {
            final int sId = se.streamId;
            if (sId > 0) {
                this.soundPool.stop(sId);
                se.streamId = -1;
            }
        }
    }

    /**
     * pause and resume keep the stream id, so a paused stream can later be resumed or stopped.
     */
    public void pause(final Integer soundId) {
        final SoundElement se = this.soundMap.get(soundId);
        if (se != null) {
            final int sId = se.streamId;
            if (sId > 0) {
                this.soundPool.pause(sId);
            }
        }
    }

    public void resume(final Integer soundId) {
        final SoundElement se = this.soundMap.get(soundId);
        if (se != null) {
            final int sId = se.streamId;
            if (sId > 0) {
                this.soundPool.resume(sId);
            }
        }
    }

    /**
     * Releases every sample and empties the map, so later load calls read the resources again.
     */
    public void unloadAll() {
        final Collection<SoundElement> elements = this.soundMap.values();
        for (final SoundElement el : elements) {
            this.soundPool.stop(el.streamId);
            this.soundPool.unload(el.soundId);
        }
        this.soundMap.clear();
    }

    public float getRate() {
        return this.rate;
    }

    public void setRate(final float rate) {
        this.rate = rate;
    }

    public boolean isLoop() {
        return this.loop;
    }

    public void setLoop(final boolean loop) {
        this.loop = loop;
    }
}
