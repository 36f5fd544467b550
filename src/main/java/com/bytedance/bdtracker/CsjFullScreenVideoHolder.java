/*
 * The holder keeps no Activity; the caller chooses the screen each time it calls show.
 */
package com.bytedance.bdtracker;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * A loaded CSJ full-screen video, shown on the caller's Activity.
 */
public class CsjFullScreenVideoHolder {
    public TTFullScreenVideoAd ad;

    public void show(Activity activity) {
        ad.showFullScreenVideoAd(activity);
    }
}
