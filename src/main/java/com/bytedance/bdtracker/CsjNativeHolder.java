/*
 * Both public fields must be set before show, which registers the caller's view and that listener
 * in one call.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * A loaded CSJ native ad. Showing registers the caller's view with the ad and the stored listener.
 */
public class CsjNativeHolder {
    public TTNativeAd ad;
    public TTNativeAd.AdInteractionListener listener;

    public void show(View view) {
        ad.registerViewForInteraction(view, listener);
    }
}
