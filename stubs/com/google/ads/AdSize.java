// Stand-in for the AdMob SDK (com.google.ads): the banner size an AdView is made for.
package com.google.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    /**
     * Carries no width or height here, unlike the AdMob AdSize.
     */
    private AdSize() {
    }
}
