package com.bytedance.bdtracker;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

/**
 * A loaded GDT interstitial.
 */
public class GdtInterstitialHolder {
    public UnifiedInterstitialAD Q5IV6;

    public void show() {
        Q5IV6.show();
    }
}
