/*
 * Plain data holder pairing a sound's display text, used as a button label, with the raw resource
 * id that SoundManager loads and plays.
 */
package ar.com.rr.xsb.common.model;

public class SoundElement {

    private String description;

    private Integer soundId;

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public Integer getSoundId() {
        return this.soundId;
    }

    public void setSoundId(final Integer soundId) {
        this.soundId = soundId;
    }

}
