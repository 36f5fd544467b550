/* Stand-in for the CSJ (TTAdSdk) SDK (not the real SDK): only what this library calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * A splash ad. Its view reports the show once it is placed on screen and the time-over after
 * three seconds there; a click on it reports the click.
 */
public class TTSplashAd {
    public final AdSlot slot;
    private final Context context;
    private AdInteractionListener listener;

    TTSplashAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * This view has no skip button, so onAdSkip is never reported; the real splash view lets the
     * user skip and then calls onAdSkip.
     */
    public View getSplashView() {
        final View view = new View(context);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, 1);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdTimeOver();
                    }
                }, 3000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(v, 1);
            }
        });
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
