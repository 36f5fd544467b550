/* Stand-in for the AppLovin SDK (not the real SDK): only what this library calls. */
package com.applovin.sdk;

/**
 * An ad of one size, from a zone (null for the default placement).
 */
public class AppLovinAd {
    private final AppLovinAdSize size;
    private final String zoneId;

    public AppLovinAd(AppLovinAdSize size, String zoneId) {
        this.size = size;
        this.zoneId = zoneId;
    }

    public AppLovinAdSize getSize() {
        return size;
    }

    public String getZoneId() {
        return zoneId;
    }
}
