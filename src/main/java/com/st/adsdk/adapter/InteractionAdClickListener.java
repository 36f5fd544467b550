/*
 * Forwards an interstitial's click, show and dismiss to the adapter's notifyAdClicked,
 * notifyAdShown and notifyAdClosed. It uses the fields of the InteractionAdTask that made it and
 * the holder shared with the load listener.
 */
package com.st.adsdk.adapter;

import com.bytedance.bdtracker.CsjInterstitialHolder;
import com.bytedance.sdk.openadsdk.TTInteractionAd;

class InteractionAdClickListener implements TTInteractionAd.AdInteractionListener {

    final InteractionAdTask outer;
    final CsjInterstitialHolder holder;

    InteractionAdClickListener(InteractionAdTask outer, CsjInterstitialHolder holder) {
        this.outer = outer;
        this.holder = holder;
    }

    @Override
    public void onAdClicked() {
        outer.adapter.notifyAdClicked(outer.request, outer.callback, outer.config.getStyle(), outer.codeId, null, outer.dispatchCallback, holder);
    }

    @Override
    public void onAdShow() {
        outer.adapter.notifyAdShown(outer.request, outer.callback, outer.config.getStyle(), outer.codeId, null, outer.dispatchCallback, holder);
    }

    /**
     * A dismiss is reported as a close.
     */
    @Override
    public void onAdDismiss() {
        outer.adapter.notifyAdClosed(outer.request, outer.callback, outer.config.getStyle(), outer.codeId, null, outer.dispatchCallback, holder);
    }

}
