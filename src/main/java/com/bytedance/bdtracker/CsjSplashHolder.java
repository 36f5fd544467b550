/*
 * The listener is kept beside the ad, and getSplashView reads the view from the ad on every call
 * instead of caching it.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * A loaded CSJ splash ad. The caller shows it by placing its splash view.
 */
public class CsjSplashHolder {
    public TTSplashAd ad;
    public TTSplashAd.AdInteractionListener listener;

    public View getSplashView() {
        return ad.getSplashView();
    }
}
