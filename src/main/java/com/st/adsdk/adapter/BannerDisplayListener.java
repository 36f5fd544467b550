/*
 * Receives AppLovin display events for one loaded banner and forwards each show to the adapter's
 * superAdShown, using the request data captured when the banner was loaded.
 */
package com.st.adsdk.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.AppLovinBannerHolder;
import com.st.adsdk.AdLoadRequest;

class BannerDisplayListener implements AppLovinAdDisplayListener {

    /**
     * The adapter through which events reach the base class; the other fields are the per-load
     * values that notifyAdShown needs, fixed at construction.
     */
    final AppLovinAdapter outerAdapter;
    final AdLoadRequest adLoadRequest;
    final AdListener listener;
    final AdConfig config;
    final String adBlock;
    final AdDispatcher.AdDispatchCallback dispatchCallback;
    final AppLovinBannerHolder adHolder;

    BannerDisplayListener(AppLovinAdapter appLovinAdapter, AdLoadRequest adLoadRequest, AdListener listener, AdConfig config, String adBlock,
                          AdDispatcher.AdDispatchCallback dispatchCallback, AppLovinBannerHolder adHolder) {
        this.outerAdapter = appLovinAdapter;
        this.adLoadRequest = adLoadRequest;
        this.listener = listener;
        this.config = config;
        this.adBlock = adBlock;
        this.dispatchCallback = dispatchCallback;
        this.adHolder = adHolder;
    }

    /**
     * A show is reported through the adapter to the base notifyAdShown. Hiding a banner reports
     * nothing.
     */
    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        // The style is read from config when the event fires, not stored when the listener is
        // built.
        outerAdapter.superAdShown(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {

    }
}
