/* Stand-in for the AppLovin SDK (not the real SDK): only what this library calls. */
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {
    void onNativeAdsLoaded(List list);

    void onNativeAdsFailedToLoad(int errorCode);
}
