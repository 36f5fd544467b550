/* Stand-in for the AppLovin SDK (not the real SDK): only what this library calls. */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Answers on the main looper: an ad of the size asked for, or of the zone asked for; an empty zone
 * id fails with code 204 (no fill).
 */
public class AppLovinAdService {

    /**
     * This never fails in this stub, unlike AppLovin, which can report failedToReceiveAd, for
     * example on no fill.
     */
    public void loadNextAd(final AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.adReceived(new AppLovinAd(size, null));
            }
        });
    }

    public void loadNextAdForZoneId(final String zoneId, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (zoneId == null || zoneId.isEmpty()) {
                    listener.failedToReceiveAd(204);
                } else {
                    listener.adReceived(new AppLovinAd(AppLovinAdSize.INTERSTITIAL, zoneId));
                }
            }
        });
    }
}
