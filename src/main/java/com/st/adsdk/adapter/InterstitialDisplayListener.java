package com.st.adsdk.adapter;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.bytedance.bdtracker.$P9w_2;
import com.bytedance.bdtracker.Gw2Fw;
import com.bytedance.bdtracker.Ke_3eL;
import com.st.adsdk.AdLoadRequest;

/**
 * Display listener for a single interstitial load, with fields fixed at construction. It reports
 * shows and hides but never a close, unlike the incentivized listener.
 */
class InterstitialDisplayListener implements AppLovinAdDisplayListener {

    final AppLovinAdapter outerAdapter;
    final AdLoadRequest adLoadRequest;
    final $P9w_2 listener;
    final Ke_3eL config;
    final String adBlock;
    final AdDispatcher.AdDispatchCallback dispatchCallback;
    final Gw2Fw adHolder;

    InterstitialDisplayListener(AppLovinAdapter appLovinAdapter, AdLoadRequest adLoadRequest, $P9w_2 listener, Ke_3eL config, String adBlock,
                                AdDispatcher.AdDispatchCallback dispatchCallback, Gw2Fw adHolder) {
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
        outerAdapter.superAdShown(adLoadRequest, listener, config.Q5IV6(), adBlock, null, dispatchCallback, adHolder);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        outerAdapter.superAdHidden(adLoadRequest, listener, config.Q5IV6(), adBlock, null, dispatchCallback, adHolder);
    }
}
