/* Stand-in for the Mintegral SDK (not the real SDK): only what this library calls. */
package com.mintegral.msdk.out;

public interface InterstitialListener {
    void onInterstitialShowSuccess();

    void onInterstitialLoadSuccess();

    void onInterstitialLoadFail(String errorMsg);

    void onInterstitialShowFail(String errorMsg);

    void onInterstitialClosed();

    void onInterstitialAdClick();
}
