package com.bytedance.bdtracker;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * A loaded CSJ splash ad. The caller shows it by placing its splash view.
 */
public class CsjSplashHolder {
    public TTSplashAd Q5IV6;
    public TTSplashAd.AdInteractionListener gwSLee;

    public View getSplashView() {
        return Q5IV6.getSplashView();
    }
}
