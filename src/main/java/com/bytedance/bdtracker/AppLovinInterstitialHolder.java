/*
 * The dialog is fixed at construction while the ad is set later, so show must follow loading; it
 * hands that ad to the dialog, which both displays and renders it.
 */
package com.bytedance.bdtracker;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;

/**
 * A loaded AppLovin interstitial, shown and rendered by its dialog.
 */
public class AppLovinInterstitialHolder {
    private final AppLovinInterstitialAdDialog dialog;
    public AppLovinAd ad;

    public AppLovinInterstitialHolder(AppLovinInterstitialAdDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.showAndRender(ad);
    }
}
