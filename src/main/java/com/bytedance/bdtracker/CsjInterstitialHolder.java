/*
 * Like the full-screen video holder, it keeps no Activity and takes one on each show.
 */
package com.bytedance.bdtracker;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * A loaded CSJ interstitial, shown on the caller's Activity.
 */
public class CsjInterstitialHolder {
    public TTInteractionAd ad;

    public void show(Activity activity) {
        ad.showInteractionAd(activity);
    }
}
