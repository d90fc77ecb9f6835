// Stand-in for the AdMob SDK (com.google.ads): a banner view that serves a plain placeholder ad
// from the machine itself; no network is used.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {

    private AdListener listener;

    public AdView(final Activity activity, final AdSize size, final String adUnitId) {
        super(activity);
        // The placeholder ad: a plain grey bar.
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    /** Serves the placeholder ad: the listener is told that it came. */
    public void loadAd(final AdRequest request) {
        if (this.listener != null) {
            this.listener.onReceiveAd(this);
        }
    }

    /**
     * Does nothing in this class, whereas the AdMob view stops any ad request under way.
     */
    public void stopLoading() {
    }
}
