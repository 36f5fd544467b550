/*
 * Adds nothing to UnityRewardedVideoHolder; it only gives the interstitial style a holder type of
 * its own.
 */
package com.bytedance.bdtracker;

import android.app.Activity;

/**
 * A ready Unity interstitial video placement, shown on NActivity.
 */
public class UnityInterstitialVideoHolder extends UnityRewardedVideoHolder {
    public UnityInterstitialVideoHolder(Activity activity) {
        super(activity);
    }
}
