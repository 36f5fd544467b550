/* Stand-in for the Vungle SDK (not the real SDK): only what this library calls. */
package com.vungle.warren;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, Throwable throwable);
}
