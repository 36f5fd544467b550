/*
 * The unit id is fixed at construction and the callback is set later; show plays through the
 * static Vungle.playAd, so playCallback must be set first.
 */
package com.bytedance.bdtracker;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

/**
 * A loaded Vungle placement, played with the adapter's PlayAdCallback.
 */
public class VungleVideoHolder {
    private final String unitId;
    public PlayAdCallback playCallback;

    public VungleVideoHolder(String unitId) {
        this.unitId = unitId;
    }

    public void show() {
        Vungle.playAd(unitId, playCallback);
    }
}
