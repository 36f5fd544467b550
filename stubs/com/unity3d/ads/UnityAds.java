/* Stand-in for the Unity Ads SDK (not the real SDK): only what this library calls. */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Initialising needs a game id; then each placement the game has (the setting gamePlacements, as
 * the Unity dashboard would list them) reports ready, on the main looper. Showing a placement
 * plays it to the end (start, finish COMPLETED); the placement then caches its next ad and reports
 * ready again.
 */
public class UnityAds {
    /** Setting: the placements of the game. */
    public static final List<String> gamePlacements = new ArrayList<>();

    private static final Set<String> readyPlacements = new HashSet<>();
    private static boolean initialized;
    private static IUnityAdsExtendedListener listener;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setListener(IUnityAdsExtendedListener unityListener) {
        listener = unityListener;
    }

    /**
     * testMode is ignored here; the real SDK uses it to serve test ads.
     */
    public static void initialize(Activity activity, final String gameId,
                                  IUnityAdsExtendedListener unityListener, boolean testMode) {
        listener = unityListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.isEmpty()) {
                    listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "game id is empty");
                    return;
                }
                initialized = true;
                for (String placement : gamePlacements) {
                    ready(placement);
                }
            }
        });
    }

    private static void ready(String placement) {
        readyPlacements.add(placement);
        listener.onUnityAdsReady(placement);
    }

    public static boolean isReady(String placement) {
        return readyPlacements.contains(placement);
    }

    /**
     * Needs no ready placement and plays nothing: start and a completed finish come at once, where
     * the real SDK plays the ad first.
     */
    public static void show(Activity activity, final String placement) {
        readyPlacements.remove(placement);
        listener.onUnityAdsStart(placement);
        listener.onUnityAdsFinish(placement, FinishState.COMPLETED);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready(placement);
            }
        });
    }

    public enum FinishState {COMPLETED}

    public enum UnityAdsError {INITIALIZE_FAILED}

    public enum PlacementState {READY}
}
