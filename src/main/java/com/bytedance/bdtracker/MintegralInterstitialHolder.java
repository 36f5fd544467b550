/*
 * Wraps the handler created for the unit; the holder keeps no ad of its own, so show only asks
 * that handler to display.
 */
package com.bytedance.bdtracker;

import com.mintegral.msdk.out.MTGInterstitialHandler;

/**
 * A loaded Mintegral interstitial, shown by its handler.
 */
public class MintegralInterstitialHolder {
    private final MTGInterstitialHandler handler;

    public MintegralInterstitialHolder(MTGInterstitialHandler handler) {
        this.handler = handler;
    }

    public void show() {
        handler.show();
    }
}
