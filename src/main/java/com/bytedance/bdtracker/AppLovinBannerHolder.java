/*
 * The view is fixed at construction, but ad is filled in afterwards, so show can only render once
 * loading has set it, and it renders into that same view.
 */
package com.bytedance.bdtracker;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAd;

/**
 * A loaded AppLovin banner. The caller places adView and shows the ad in it.
 */
public class AppLovinBannerHolder {
    public final AppLovinAdView adView;
    public AppLovinAd ad;

    public AppLovinBannerHolder(AppLovinAdView adView) {
        this.adView = adView;
    }

    public void show() {
        adView.renderAd(ad);
    }
}
