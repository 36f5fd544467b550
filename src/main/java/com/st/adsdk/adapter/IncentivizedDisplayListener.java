/*
 * Receives AppLovin display events for one rewarded ad and reports them to the base class through
 * the adapter's forwarding methods: a show goes to superAdShown, and a hide is reported as both a
 * finish and a close.
 */
package com.st.adsdk.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.AppLovinRewardedHolder;
import com.st.adsdk.AdLoadRequest;

class IncentivizedDisplayListener implements AppLovinAdDisplayListener {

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
    final AppLovinRewardedHolder adHolder;

    IncentivizedDisplayListener(AppLovinAdapter appLovinAdapter, AdLoadRequest adLoadRequest, AdListener listener, AdConfig config, String adBlock,
                                AdDispatcher.AdDispatchCallback dispatchCallback, AppLovinRewardedHolder adHolder) {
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
        // Same show report as the banner and interstitial listeners, carrying the rewarded holder.
        outerAdapter.superAdShown(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        // The finish (onAdFinished) is reported before the close (notifyAdClosed), and holderExtra
        // is null because this listener has nothing extra to pass.
        outerAdapter.superAdClosed(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder, null);
        outerAdapter.superAdHidden(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
    }
}
