/* Stand-in for the AppLovin SDK (not the real SDK): only what this library calls. */
package com.applovin.sdk;

import android.content.Context;

import com.applovin.nativeAds.AppLovinNativeAdService;

public class AppLovinSdk {
    private static final AppLovinSdk INSTANCE = new AppLovinSdk();
    private final AppLovinAdService adService = new AppLovinAdService();
    private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService();

    public static AppLovinSdk getInstance(Context context) {
        return INSTANCE;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }
}
