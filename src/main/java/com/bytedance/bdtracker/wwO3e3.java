package com.bytedance.bdtracker;

import android.app.Activity;

/**
 * A ready Unity interstitial video placement, shown on NActivity.
 */
public class wwO3e3 extends _U6gwU {
    public wwO3e3(Activity activity) {
        super(activity);
    }
}
