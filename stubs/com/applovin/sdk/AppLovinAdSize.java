/* Stand-in for the AppLovin SDK (not the real SDK): only what this library calls. */
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize("BANNER");
    public static final AppLovinAdSize INTERSTITIAL = new AppLovinAdSize("INTER");

    private final String label;

    public AppLovinAdSize(String label) {
        this.label = label;
    }
}
