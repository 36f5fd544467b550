/*
 * Connects the Mintegral ad SDK to the shared AdRequest flow. It first checks that the SDK class
 * can be loaded, then builds an SDK handler for the requested unit id and wraps it in a holder. It
 * turns the SDK's listener callbacks into the base class's notifyAdLoaded, notifyAdFailed,
 * notifyAdShown, notifyAdClicked and notifyAdClosed calls. requestAd picks a plain interstitial or
 * an interstitial video by the platform style, and loadNativeAd fetches native campaigns. Each
 * load makes its own handler and holder, which only its listener captures, so requests share no
 * state; the listener is attached before load or preload is called.
 */
package com.st.adsdk.adapter;

import android.content.Context;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.InstanceInfo;
import com.bytedance.bdtracker.LoadRecord;
import com.bytedance.bdtracker.MintegralInterstitialHolder;
import com.bytedance.bdtracker.MintegralInterstitialVideoHolder;
import com.bytedance.bdtracker.MintegralNativeHolder;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MtgNativeHandler;
import com.mintegral.msdk.out.NativeListener;
import com.snail.utilsdk.EntryLog;
import com.st.adsdk.AdLoadRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MintegralAdapter extends AdRequest {

    @Override
    protected boolean checkSdkAvailable(AdConfig platform) {
        // The list holds the SDK class names needed for this style; if the style is not a
        // Mintegral one it stays empty, and the check fails without any reflection.
        List<String> classes = new ArrayList<>();
        try {
            if (platform.getStyle().isMtg()) {
                classes.add("com.mintegral.msdk.MIntegralSDK");
            }
            if (classes.isEmpty()) {
                if (EntryLog.isDebug()) super.logMessage("缺少MTGSdk", platform.getStyle());
                return false;
            }
            for (String className : classes) {
                // Class.forName throws when the SDK is not on the classpath; catching Throwable
                // also covers linkage Errors such as NoClassDefFoundError, not just
                // ClassNotFoundException.
                Class.forName(className);
            }
            return true;
        } catch (Throwable e) {
            if (EntryLog.isDebug()) super.logMessage("缺少MTGSdk--error:" + e.toString(), platform.getStyle());
            return false;
        }
    }

    @Override
    InstanceInfo getInstanceInfo(AdLoadRequest adLoadRequest) {
        // Picks the Mintegral-specific instance info out of the load request.
        return adLoadRequest.getMintegralInstance();
    }

    @Override
    protected void requestAd(final String[] unitIDs, final AdConfig platform, final AdListener listener, final AdLoadRequest request, final AdDispatcher.AdDispatchCallback callback, final int index, final String unitId, final long startTime, final LoadRecord adTracker) {
        // The base implementation runs before any SDK object is created or any branch is taken.
        super.requestAd(unitIDs, platform, listener, request, callback, index, unitId, startTime, adTracker);

        // Only the plain Mintegral interstitial style takes the first path; every other style that
        // reaches this method is loaded as an interstitial video.
        if (platform.getStyle().isMtgInterstitial()) {
            loadPlainInterstitial(unitIDs, platform, listener, request, callback, index, unitId, startTime, adTracker);
        } else {
            loadInterstitialVideo(unitIDs, platform, listener, request, callback, index, unitId, startTime, adTracker);
        }
    }


    private void loadPlainInterstitial(final String[] unitIDs, final AdConfig platform, final AdListener listener, final AdLoadRequest request, final AdDispatcher.AdDispatchCallback callback, final int index, final String unitId, final long startTime, final LoadRecord adTracker) {
        Context context = request.getContext();

        // The plain interstitial handler takes its unit id through a property map under the key
        // "unit_id", whereas the video handler takes the id directly.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        final MTGInterstitialHandler interstitialHandler = new MTGInterstitialHandler(context, properties);
        // The same holder is passed to every notify call, so loaded, shown, clicked and closed
        // events all refer to one wrapped handler.
        final MintegralInterstitialHolder pHolder = new MintegralInterstitialHolder(interstitialHandler);

        interstitialHandler.setInterstitialListener(new InterstitialListener() {

            @Override
            public void onInterstitialShowSuccess() {
                MintegralAdapter.super.notifyAdShown(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }

            @Override
            public void onInterstitialLoadSuccess() {
                MintegralAdapter.super.notifyAdLoaded(request, platform.getStyle(), unitId, null, startTime, adTracker, listener, pHolder, platform, unitIDs, index, callback);
            }

            @Override
            public void onInterstitialLoadFail(String errorMsg) {
                // The "" + errorMsg concatenation turns a null SDK message into the text "null"
                // rather than passing null on.
                MintegralAdapter.super.notifyAdFailed(request, platform.getStyle(), unitId, null, startTime, "" + errorMsg, unitIDs, index, platform, listener, callback, adTracker);
            }

            // Show failures are dropped, so the base class receives no notification when display
            // fails.
            @Override
            public void onInterstitialShowFail(String s) {

            }

            @Override
            public void onInterstitialClosed() {
                MintegralAdapter.super.notifyAdClosed(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }

            @Override
            public void onInterstitialAdClick() {
                MintegralAdapter.super.notifyAdClicked(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }
        });


        // preload starts the fetch, and its outcome arrives only through onInterstitialLoadSuccess
        // or onInterstitialLoadFail above.
        interstitialHandler.preload();
    }


    private void loadInterstitialVideo(final String[] unitIDs, final AdConfig platform, final AdListener listener, final AdLoadRequest request, final AdDispatcher.AdDispatchCallback callback, final int index, final String unitId, final long startTime, final LoadRecord adTracker) {

        Context context = request.getContext();

        final MTGInterstitialVideoHandler interstitialVideoHandler = new MTGInterstitialVideoHandler(context, unitId);
        final MintegralInterstitialVideoHolder pHolder = new MintegralInterstitialVideoHolder(interstitialVideoHandler);

        interstitialVideoHandler.setInterstitialVideoListener(new InterstitialVideoListener() {
            // This callback is ignored; a load is reported only once the video itself has loaded,
            // in onVideoLoadSuccess.
            @Override
            public void onLoadSuccess(String s) {

            }

            @Override
            public void onVideoLoadSuccess(String s) {
                MintegralAdapter.super.notifyAdLoaded(request, platform.getStyle(), unitId, null, startTime, adTracker, listener, pHolder, platform, unitIDs, index, callback);
            }

            @Override
            public void onVideoLoadFail(String errorMsg) {
                MintegralAdapter.super.notifyAdFailed(request, platform.getStyle(), unitId, null, startTime, "" + errorMsg, unitIDs, index, platform, listener, callback, adTracker);
            }

            @Override
            public void onAdShow() {
                MintegralAdapter.super.notifyAdShown(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }

            // As with the plain interstitial, show failures are not forwarded.
            @Override
            public void onShowFail(String s) {

            }

            @Override
            public void onVideoAdClicked(String s) {
                MintegralAdapter.super.notifyAdClicked(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }

            // Video completion and end card events have no matching base notification and are
            // ignored.
            @Override
            public void onVideoComplete(String s) {

            }

            @Override
            public void onEndcardShow(String s) {

            }

            @Override
            public void onAdClose(boolean b) {
                // The close is reported whatever the boolean flag holds.
                MintegralAdapter.super.notifyAdClosed(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }
        });

        interstitialVideoHandler.load();
    }

    @Override
    protected void loadNativeAd(final String[] unitIDs, final AdConfig platform, final AdListener listener, final AdLoadRequest request, final AdDispatcher.AdDispatchCallback callback, final int index, final String unitId, final long startTime, final LoadRecord adTracker) {

        super.loadNativeAd(unitIDs, platform, listener, request, callback, index, unitId, startTime, adTracker);
        Context context = request.getContext();

        // The SDK helper builds the native request parameters from the unit id alone.
        Map<String, Object> nativeParams = MtgNativeHandler.getNativeProperties(unitId);

        MtgNativeHandler mNativeHandle = new MtgNativeHandler(nativeParams, context);

        final MintegralNativeHolder pHolder = new MintegralNativeHolder(mNativeHandle);

        mNativeHandle.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int template) {
                // Only the first campaign is kept. A null or empty list produces neither a loaded
                // nor a failed notification, so such a request gets no result.
                if (campaigns != null && campaigns.size() > 0) {
                    Campaign campaign = campaigns.get(0);
                    pHolder.setCampaign(campaign);

                    MintegralAdapter.super.notifyAdLoaded(request, platform.getStyle(), unitId, null, startTime, adTracker, listener, pHolder, platform, unitIDs, index, callback);
                }
            }

            @Override
            public void onAdLoadError(String error) {
                MintegralAdapter.super.notifyAdFailed(request, platform.getStyle(), unitId, null, startTime, "" + error, unitIDs, index, platform, listener, callback, adTracker);
            }

            @Override
            public void onAdClick(Campaign campaign) {
                // A click replaces the holder's campaign with the clicked one before the click is
                // reported.
                pHolder.setCampaign(campaign);

                MintegralAdapter.super.notifyAdClicked(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {

            }

            // Impressions are not forwarded, so this adapter never calls notifyAdShown for native
            // ads.
            @Override
            public void onLoggingImpression(int ad_source_id) {

            }
        });

        mNativeHandle.load();
    }

    @Override
    String getNetworkName() {
        // Identifies this adapter's network as "mtg".
        return "mtg";
    }

}
