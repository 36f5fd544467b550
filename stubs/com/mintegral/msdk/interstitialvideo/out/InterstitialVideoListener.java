/* Stand-in for the Mintegral SDK (not the real SDK): only what this library calls. */
package com.mintegral.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
    void onLoadSuccess(String unitId);

    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onShowFail(String errorMsg);

    void onVideoAdClicked(String unitId);

    void onVideoComplete(String unitId);

    void onEndcardShow(String unitId);

    void onAdClose(boolean isCompleteView);
}
