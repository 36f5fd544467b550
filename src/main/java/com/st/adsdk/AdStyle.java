/*
 * Routing works in two steps. AdDispatcher switches on networkName to pick the adapter, and
 * AdRequest.load switches on load to pick the method, with REQUEST reaching requestAd through its
 * default branch. Each is-method tests either one constant by identity or a whole network by
 * comparing networkName.
 */
package com.st.adsdk;

/**
 * One constant per ad style that an adapter loads. Each knows its network name and which of the
 * five AdRequest load methods takes it.
 */
public enum AdStyle {
    APPLOVIN_BANNER("applovin", Load.BANNER),
    APPLOVIN_INTERSTITIAL("applovin", Load.INTERSTITIAL),
    APPLOVIN_NATIVE("applovin", Load.NATIVE),
    APPLOVIN_REWARDED("applovin", Load.INCENTIVIZED),
    /**
     * Splash, interstitial and interstitial video all map to REQUEST, so requestAd receives all
     * three, and the isCSJ checks are what tell them apart.
     */
    CSJ_SPLASH("csj", Load.REQUEST),
    CSJ_INTERSTITIAL("csj", Load.REQUEST),
    CSJ_INTERSTITIAL_VIDEO("csj", Load.REQUEST),
    CSJ_NATIVE("csj", Load.NATIVE),
    CSJ_REWARDED_VIDEO("csj", Load.INCENTIVIZED),
    /**
     * The GDT interstitial takes the INTERSTITIAL path, while the Unity and Mintegral
     * interstitials below take REQUEST.
     */
    GDT_INTERSTITIAL("gdt", Load.INTERSTITIAL),
    GDT_NATIVE_EXPRESS("gdt", Load.NATIVE),
    UNITY_REWARDED_VIDEO("unity", Load.INCENTIVIZED),
    UNITY_INTERSTITIAL_VIDEO("unity", Load.REQUEST),
    MTG_INTERSTITIAL("mtg", Load.REQUEST),
    MTG_INTERSTITIAL_VIDEO("mtg", Load.REQUEST),
    MTG_NATIVE("mtg", Load.NATIVE),
    VUNGLE_VIDEO("vungle", Load.REQUEST);

    /** The AdRequest load method that takes a style. */
    public enum Load {BANNER, INTERSTITIAL, NATIVE, INCENTIVIZED, REQUEST}

    public final String networkName;
    public final Load load;

    AdStyle(String networkName, Load load) {
        this.networkName = networkName;
        this.load = load;
    }

    /**
     * Compares names rather than identity, so it is true for all four AppLovin constants.
     */
    public boolean isApplovin() {
        return "applovin".equals(networkName);
    }

    public boolean isCSJSplash() {
        return this == CSJ_SPLASH;
    }

    public boolean isCSJInteristitial() {
        return this == CSJ_INTERSTITIAL;
    }

    public boolean isCSJInteristitialVideo() {
        return this == CSJ_INTERSTITIAL_VIDEO;
    }

    /** This library loads no GDT real-native ad, so no style is one. */
    public boolean isGDTRealNative() {
        return false;
    }

    public boolean isGDTNativeExpress() {
        return this == GDT_NATIVE_EXPRESS;
    }

    public boolean isUnityRewardsVedio() {
        return this == UNITY_REWARDED_VIDEO;
    }

    public boolean isUnityInterstitialVideo() {
        return this == UNITY_INTERSTITIAL_VIDEO;
    }

    /**
     * Covers all three Mintegral constants, whereas isMtgInterstitial matches only the first.
     */
    public boolean isMtg() {
        return "mtg".equals(networkName);
    }

    public boolean isMtgInterstitial() {
        return this == MTG_INTERSTITIAL;
    }

    public boolean isVungle() {
        return "vungle".equals(networkName);
    }
}
