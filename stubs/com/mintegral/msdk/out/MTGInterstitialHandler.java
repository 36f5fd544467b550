/* Stand-in for the Mintegral SDK (not the real SDK): only what this library calls. */
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * An interstitial of the unit in the properties' "unit_id". preload answers on the main looper and
 * fails for an empty unit id; show reports the show, then the close.
 */
public class MTGInterstitialHandler {
    private final Map<String, Object> properties;
    private InterstitialListener listener;

    public MTGInterstitialHandler(Context context, Map<String, Object> properties) {
        this.properties = properties;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        final Object unitId = properties.get("unit_id");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.toString().isEmpty()) {
                    listener.onInterstitialLoadFail("unit id is empty");
                } else {
                    listener.onInterstitialLoadSuccess();
                }
            }
        });
    }

    /**
     * Checks no preload and shows nothing: it reports the show, then the close at once, where the
     * real handler closes only when the user does.
     */
    public void show() {
        listener.onInterstitialShowSuccess();
        listener.onInterstitialClosed();
    }
}
