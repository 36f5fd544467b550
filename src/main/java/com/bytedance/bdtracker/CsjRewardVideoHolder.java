/*
 * The Activity is kept from construction, so show takes no argument; ad and listener are public
 * fields filled in once the video loads.
 */
package com.bytedance.bdtracker;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * A loaded CSJ rewarded video, shown on the request's Activity.
 */
public class CsjRewardVideoHolder {
    private final Activity activity;
    public TTRewardVideoAd ad;
    public TTRewardVideoAd.RewardAdInteractionListener listener;

    public CsjRewardVideoHolder(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        ad.showRewardVideoAd(activity);
    }
}
