/* Stand-in for the Unity Ads SDK (not the real SDK): only what this library calls. */
package com.unity3d.ads.mediation;

import com.unity3d.ads.UnityAds;

public interface IUnityAdsExtendedListener {
    void onUnityAdsReady(String placement);

    void onUnityAdsStart(String placement);

    void onUnityAdsFinish(String placement, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);

    void onUnityAdsClick(String placement);

    void onUnityAdsPlacementStateChanged(String placement, UnityAds.PlacementState oldState,
                                         UnityAds.PlacementState newState);
}
