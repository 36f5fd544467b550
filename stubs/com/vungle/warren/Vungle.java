/* Stand-in for the Vungle SDK (not the real SDK): only what this library calls. */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Collections;

/**
 * init needs an app id; once initialised it reports the placement it auto-caches (the setting
 * autoCachedPlacement, as the Vungle dashboard would set it), on the main looper. loadAd loads a
 * non-empty placement once initialised, and fails through onError otherwise. playAd plays it to
 * the end, not clicked.
 */
public class Vungle {
    /** Setting: the placement that the app auto-caches, or null for none. */
    public static String autoCachedPlacement;

    private static boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static Collection<String> getValidPlacements() {
        return autoCachedPlacement == null ? Collections.<String>emptyList()
                : Collections.singletonList(autoCachedPlacement);
    }

    public static void init(final String appId, Context context, final InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    callback.onError(new IllegalArgumentException("app id is empty"));
                    return;
                }
                initialized = true;
                callback.onSuccess();
                if (autoCachedPlacement != null) {
                    callback.onAutoCacheAdAvailable(autoCachedPlacement);
                }
            }
        });
    }

    public static void loadAd(final String placementId, final LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    callback.onError(placementId, new IllegalStateException("Vungle is not initialized"));
                } else if (placementId == null || placementId.isEmpty()) {
                    callback.onError(placementId, new IllegalArgumentException("placement id is empty"));
                } else {
                    callback.onAdLoad(placementId);
                }
            }
        });
    }

    /**
     * Checks no load and plays nothing: start and a completed, unclicked end come at once, where
     * the real SDK plays the ad full screen first.
     */
    public static void playAd(String placementId, PlayAdCallback callback) {
        callback.onAdStart(placementId);
        callback.onAdEnd(placementId, true, false);
    }
}
