/* Stand-in for the Mintegral SDK (not the real SDK): only what this library calls. */
package com.mintegral.msdk.out;

import java.util.List;

public class NativeListener {

    public interface NativeAdListener {
        void onAdLoaded(List<Campaign> campaigns, int template);

        void onAdLoadError(String error);

        void onAdClick(Campaign campaign);

        void onAdFramesLoaded(List<Frame> frames);

        void onLoggingImpression(int adSourceId);
    }
}
