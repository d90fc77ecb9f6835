// Stand-in for the MobFox SDK (com.mobfox.sdk): what a MobFoxView tells about its banners.
package com.mobfox.sdk;

public interface BannerListener {

    void bannerLoadSucceeded();

    void bannerLoadFailed(RequestException e);

    void noAdFound();

    void adClicked();
}
