package com.bytedance.bdtracker;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * A loaded CSJ native ad. Showing registers the caller's view with the ad and the stored listener.
 */
public class CsjNativeHolder {
    public TTNativeAd Q5IV6;
    public TTNativeAd.AdInteractionListener gwSLee;

    public void show(View view) {
        Q5IV6.registerViewForInteraction(view, gwSLee);
    }
}
