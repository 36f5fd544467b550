package com.bytedance.bdtracker;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * A loaded CSJ rewarded video, shown on the request's Activity.
 */
public class CsjRewardVideoHolder {
    private final Activity activity;
    public TTRewardVideoAd Q5IV6;
    public TTRewardVideoAd.RewardAdInteractionListener gwSLee;

    public CsjRewardVideoHolder(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        Q5IV6.showRewardVideoAd(activity);
    }
}
