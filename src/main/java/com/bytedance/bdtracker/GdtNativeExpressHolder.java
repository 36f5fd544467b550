/*
 * The ad field is itself the view, and the test clicks it after rendering.
 */
package com.bytedance.bdtracker;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * A loaded GDT native express ad. The caller places the view and shows it by rendering it.
 */
public class GdtNativeExpressHolder {
    public NativeExpressADView ad;

    public void show() {
        ad.render();
    }
}
