/* Stand-in for the CSJ (TTAdSdk) SDK (not the real SDK): only what this library calls. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
