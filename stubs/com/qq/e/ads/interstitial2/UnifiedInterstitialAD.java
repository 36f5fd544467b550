/* Stand-in for the GDT SDK (not the real SDK): only what this library calls. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

/**
 * An interstitial of one placement, shown on an Activity. The load answers on the main looper; an
 * empty placement id fails through onNoAD(4001, ...). Showing reports opened, exposure, closed.
 */
public class UnifiedInterstitialAD {
    public final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (posId == null || posId.isEmpty()) {
                    listener.onNoAD(new AdError(4001, "placement id is empty"));
                } else {
                    listener.onADReceive();
                }
            }
        });
    }

    /**
     * Checks no load and shows nothing: opened, exposure and closed come at once, where the real
     * ad closes when the user shuts it.
     */
    public void show() {
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }
}
