package com.bytedance.bdtracker;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * A loaded CSJ full-screen video, shown on the caller's Activity.
 */
public class CsjFullScreenVideoHolder {
    public TTFullScreenVideoAd Q5IV6;

    public void show(Activity activity) {
        Q5IV6.showFullScreenVideoAd(activity);
    }
}
