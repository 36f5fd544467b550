/* Stand-in for the CSJ (TTAdSdk) SDK (not the real SDK): only what this library calls. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

/**
 * A native ad. Registering the caller's view reports the show, and a click on the view the click.
 */
public class TTNativeAd {
    public final AdSlot slot;

    TTNativeAd(AdSlot slot) {
        this.slot = slot;
    }

    /**
     * The show is reported as soon as the view is registered here; CSJ reports it once the view is
     * displayed.
     */
    public void registerViewForInteraction(View view, final AdInteractionListener listener) {
        listener.onAdShow(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(v, TTNativeAd.this);
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
