package com.st.adsdk.adapter;

import com.bytedance.bdtracker.CsjInterstitialHolder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * Turns the interstitial load result into notifyAdFailed or notifyAdLoaded for the task held
 * in outer.
 */
class InteractionAdLoadListener implements TTAdNative.InteractionAdListener {

    final InteractionAdTask outer;
    final TTInteractionAd.AdInteractionListener clickListener;
    final CsjInterstitialHolder holder;

    InteractionAdLoadListener(InteractionAdTask outer, TTInteractionAd.AdInteractionListener clickListener, CsjInterstitialHolder holder) {
        this.outer = outer;
        this.clickListener = clickListener;
        this.holder = holder;
    }

    @Override
    public void onError(int code, String message) {
        // Only the message is passed on as the reason. The error code is dropped.
        outer.adapter.notifyAdFailed(outer.request, outer.config.getStyle(), outer.codeId, null, outer.requestTime, message, outer.ids, outer.index, outer.config, outer.callback, outer.dispatchCallback, outer.info);
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
        // The listener is attached and the holder filled before notifyAdLoaded, so the
        // dispatched holder already contains the ad.
        ttInteractionAd.setAdInteractionListener(clickListener);
        holder.ad = ttInteractionAd;
        outer.adapter.notifyAdLoaded(outer.request, outer.config.getStyle(), outer.codeId, null, outer.requestTime, outer.info, outer.callback, holder, outer.config, outer.ids, outer.index, outer.dispatchCallback);
    }

}
