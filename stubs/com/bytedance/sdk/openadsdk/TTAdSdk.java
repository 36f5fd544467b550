/* Stand-in for the CSJ (TTAdSdk) SDK (not the real SDK): only what this library calls. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
