/*
 * Forwards a full-screen video ad's bar click, show and close to the adapter's notify methods. It
 * reads the request, listener, style, unit and dispatch callback from the FullScreenVideoTask that
 * built it, and passes the holder it shares with the load listener.
 */
package com.st.adsdk.adapter;

import com.bytedance.bdtracker.CsjFullScreenVideoHolder;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenVideoClickListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    final FullScreenVideoTask outer;
    final CsjFullScreenVideoHolder holder;

    FullScreenVideoClickListener(FullScreenVideoTask outer, CsjFullScreenVideoHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onAdVideoBarClick() {
        outer.adapter.notifyAdClicked(outer.request, outer.callback, outer.config.getStyle(), outer.codeId, null, outer.dispatchCallback, holder);
    }

    @Override
    public void onAdShow() {
        outer.adapter.notifyAdShown(outer.request, outer.callback, outer.config.getStyle(), outer.codeId, null, outer.dispatchCallback, holder);
    }

    @Override
    public void onAdClose() {
        outer.adapter.notifyAdClosed(outer.request, outer.callback, outer.config.getStyle(), outer.codeId, null, outer.dispatchCallback, holder);
    }

    /**
     * Completion and skip send nothing, so only show, bar click and close reach the adapter.
     */
    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onSkippedVideo() {

    }
}
