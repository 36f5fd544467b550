/* Stand-in for the CSJ (TTAdSdk) SDK (not the real SDK): only what this library calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A rewarded video. Showing plays it to the end: show, video complete, reward verified, close.
 */
public class TTRewardVideoAd {
    public final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        // The amount is fixed at zero and the name at null here; CSJ passes the reward configured
        // for the code id.
        listener.onRewardVerify(true, 0, null);
        listener.onAdClose();
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name);

        void onSkippedVideo();
    }
}
