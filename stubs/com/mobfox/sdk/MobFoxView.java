// Stand-in for the MobFox SDK (com.mobfox.sdk): a banner view with no ad network behind it, so
// every request finds no ad; nothing leaves the machine.
package com.mobfox.sdk;

import android.app.Activity;
import android.view.View;

public class MobFoxView extends View {

    private BannerListener listener;

    /**
     * Ignores every argument, unlike the MobFox SDK, which sends publisherId and mode with its ad
     * requests.
     */
    public MobFoxView(final Activity activity, final String publisherId, final Mode mode, final boolean includeLocation,
                      final boolean animation) {
        super(activity);
    }

    public void setBannerListener(final BannerListener listener) {
        this.listener = listener;
    }

    /** Asks for the next banner: there is none, and the listener is told so. */
    public void loadNextAd() {
        if (this.listener != null) {
            this.listener.noAdFound();
        }
    }

    public void pause() {
    }
}
