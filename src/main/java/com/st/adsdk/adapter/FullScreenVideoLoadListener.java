package com.st.adsdk.adapter;

import com.bytedance.bdtracker.CsjFullScreenVideoHolder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Turns the full-screen video load result into notifyAdFailed or notifyAdLoaded for the task
 * held in outer.
 */
class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {

    final FullScreenVideoTask outer;
    final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener clickListener;
    final CsjFullScreenVideoHolder holder;

    FullScreenVideoLoadListener(FullScreenVideoTask outer, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener clickListener, CsjFullScreenVideoHolder holder) {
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
    public void onFullScreenVideoCached() {

    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // The listener is attached and the holder filled before notifyAdLoaded, so the
        // dispatched holder already contains the ad.
        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(clickListener);
        holder.ad = ttFullScreenVideoAd;
        outer.adapter.notifyAdLoaded(outer.request, outer.config.getStyle(), outer.codeId, null, outer.requestTime, outer.info, outer.callback, holder, outer.config, outer.ids, outer.index, outer.dispatchCallback);
    }

}
