/*
 * Receives AppLovin display events for one interstitial and forwards them through the adapter: a
 * show goes to superAdShown and a hide goes to superAdHidden.
 */
package com.st.adsdk.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.AppLovinInterstitialHolder;
import com.st.adsdk.AdLoadRequest;

class InterstitialDisplayListener implements AppLovinAdDisplayListener {

    /**
     * The adapter to call back into, plus the per-load values the forwarding methods need, all
     * fixed at construction.
     */
    final AppLovinAdapter outerAdapter;
    final AdLoadRequest adLoadRequest;
    final AdListener listener;
    final AdConfig config;
    final String adBlock;
    final AdDispatcher.AdDispatchCallback dispatchCallback;
    final AppLovinInterstitialHolder adHolder;

    InterstitialDisplayListener(AppLovinAdapter appLovinAdapter, AdLoadRequest adLoadRequest, AdListener listener, AdConfig config, String adBlock,
                                AdDispatcher.AdDispatchCallback dispatchCallback, AppLovinInterstitialHolder adHolder) {
        this.outerAdapter = appLovinAdapter;
        this.adLoadRequest = adLoadRequest;
        this.listener = listener;
        this.config = config;
        this.adBlock = adBlock;
        this.dispatchCallback = dispatchCallback;
        this.adHolder = adHolder;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        outerAdapter.superAdShown(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        // Unlike the rewarded listener, a hide reports only a close and never calls superAdClosed,
        // so onAdFinished is not reached from here.
        outerAdapter.superAdHidden(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
    }
}
