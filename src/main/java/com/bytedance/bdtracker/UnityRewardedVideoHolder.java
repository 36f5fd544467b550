/*
 * The Activity is kept from construction and the placement is set later; show passes both to the
 * static UnityAds.show, so setPlacementId must come first.
 */
package com.bytedance.bdtracker;

import android.app.Activity;

import com.unity3d.ads.UnityAds;

/**
 * A ready Unity placement, shown on its Activity.
 */
public class UnityRewardedVideoHolder {
    private final Activity activity;
    private String placementId;

    public UnityRewardedVideoHolder(Activity activity) {
        this.activity = activity;
    }

    /** Keeps the ready placement. */
    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void show() {
        UnityAds.show(activity, placementId);
    }
}
