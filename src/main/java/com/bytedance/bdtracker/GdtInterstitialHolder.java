/*
 * The ad field is filled in after loading and must be set before show.
 */
package com.bytedance.bdtracker;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A loaded GDT interstitial.
 */
public class GdtInterstitialHolder {
    public UnifiedInterstitialAD ad;

    public void show() {
        ad.show();
    }
}
