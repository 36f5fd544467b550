/* Stand-in for the AppLovin SDK (not the real SDK): only what this library calls. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Showing reports the display, then the hide when the stand-in's ad closes at once.
 */
public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener displayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    /** Nobody can click this stand-in's full-screen ad. */
    public void setAdClickListener(AppLovinAdClickListener listener) {
    }

    /**
     * The ad is hidden at once here; AppLovin hides it only when the user closes the ad.
     */
    public void showAndRender(AppLovinAd ad) {
        displayListener.adDisplayed(ad);
        displayListener.adHidden(ad);
    }
}
