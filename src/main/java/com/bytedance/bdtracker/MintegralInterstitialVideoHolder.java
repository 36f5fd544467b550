/*
 * Same shape as the interstitial holder but over the video handler: the handler is fixed at
 * construction and show delegates straight to it.
 */
package com.bytedance.bdtracker;

import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

/**
 * A loaded Mintegral interstitial video, shown by its handler.
 */
public class MintegralInterstitialVideoHolder {
    private final MTGInterstitialVideoHandler handler;

    public MintegralInterstitialVideoHolder(MTGInterstitialVideoHandler handler) {
        this.handler = handler;
    }

    public void show() {
        handler.show();
    }
}
