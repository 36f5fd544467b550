/* Stand-in for the Vungle SDK (not the real SDK): only what this library calls. */
package com.vungle.warren;

public interface PlayAdCallback {
    void onAdStart(String placementId);

    void onError(String placementId, Throwable throwable);

    void onAdEnd(String placementId, boolean isCompletion, boolean isClicked);
}
