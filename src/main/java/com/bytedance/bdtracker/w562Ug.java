package com.bytedance.bdtracker;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

/**
 * A loaded Mintegral interstitial video, shown by its handler.
 */
public class w562Ug {
    private final MTGInterstitialVideoHandler handler;

    public w562Ug(MTGInterstitialVideoHandler handler) {
        this.handler = handler;
    }

    public void show() {
        handler.show();
    }
}
