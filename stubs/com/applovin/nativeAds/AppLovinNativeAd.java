/* Stand-in for the AppLovin SDK (not the real SDK): only what this library calls. */
package com.applovin.nativeAds;

import android.content.Context;

public class AppLovinNativeAd {

    /** The real SDK opens the ad's landing page; this stand-in has none to open. */
    public void launchClickTarget(Context context) {
    }
}
