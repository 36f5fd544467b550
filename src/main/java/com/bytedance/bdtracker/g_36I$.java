package com.bytedance.bdtracker;

import com.mintegral.msdk.out.MTGInterstitialHandler;

/**
 * A loaded Mintegral interstitial, shown by its handler.
 */
public class g_36I$ {
    private final MTGInterstitialHandler handler;

    public g_36I$(MTGInterstitialHandler handler) {
        this.handler = handler;
    }

    public void show() {
        handler.show();
    }
}
