/*
 * Loads ads through TTAdSdk for the dispatcher, picking a splash, interstitial, full-screen video,
 * native or rewarded video path by the config's style. Each path that reaches the SDK builds an
 * AdSlot for the unit and calls a TTAdNative made from the request's context. It then turns SDK
 * callbacks into the base class's notifyAdLoaded, notifyAdFailed, notifyAdShown, notifyAdClicked
 * and notifyAdClosed, passing along the unit list, index and load record. A holder made per load
 * carries the ad and its interaction listener. Splash, interstitial and full-screen loads are
 * posted to the main looper, the last two through separate Runnable tasks whose listeners read the
 * task's fields.
 */
package com.st.adsdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.CsjNativeHolder;
import com.bytedance.bdtracker.CsjRewardVideoHolder;
import com.bytedance.bdtracker.CsjSplashHolder;
import com.bytedance.bdtracker.InstanceInfo;
import com.bytedance.bdtracker.LoadRecord;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.snail.utilsdk.DebugUtils;
import com.st.adsdk.AdLoadRequest;

import java.util.List;

/**
 * Adapter reported under the network name "csj". Every event goes through AdRequest's notify
 * methods, called with super from the anonymous listeners.
 */
public class CsjAdAdapter extends AdRequest {

    private boolean initialized = false;

    /**
     * Probes for the TTAdSdk class by reflection. Catching Throwable means a missing class or a
     * linkage error returns false instead of crashing. Only when the class is found does the base
     * check decide.
     */
    @Override
    protected boolean checkSdkAvailable(AdConfig config) {
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            if (DebugUtils.isDebug()) {
                logMessage("缺少MTGSdk--error:" + throwable.toString(), config.getStyle());
            }
            return false;
        }
        return super.checkSdkAvailable(config);
    }

    /**
     * Runs the base request first, then dispatches by style in the order interstitial,
     * interstitial video, splash, so the first match wins. A style matching none of the three
     * starts no load here.
     */
    @Override
    protected void requestAd(final String[] adUnits, final AdConfig config, final AdListener listener, final AdLoadRequest adLoadRequest, AdDispatcher.AdDispatchCallback adDispatchCallback, int index, final String adUnit, final long requestTime, final LoadRecord record) {
        super.requestAd(adUnits, config, listener, adLoadRequest, adDispatchCallback, index, adUnit, requestTime, record);

        if (config.getStyle().isCSJInteristitial()) {
            loadInteractionAd(adUnits, config, listener, adLoadRequest, adDispatchCallback, index, adUnit, requestTime, record);
        } else if (config.getStyle().isCSJInteristitialVideo()) {
            loadFullScreenVideoAd(adUnits, config, listener, adLoadRequest, adDispatchCallback, index, adUnit, requestTime, record);
        } else if (config.getStyle().isCSJSplash()) {
            loadSplashAd(adUnits, config, listener, adLoadRequest, adDispatchCallback, index, adUnit, requestTime, record);
        }
    }

    /**
     * The holder is made outside the posted Runnable, so the interaction listener and the load
     * listener fill and report the same object.
     */
    private void loadSplashAd(final String[] adUnits, final AdConfig config, final AdListener listener, final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback dispatchCallback, final int index, final String adUnit, final long startRequestTime, final LoadRecord record) {

        final Handler handler = new Handler(Looper.getMainLooper());
        final CsjSplashHolder holder = new CsjSplashHolder();
        // Posting to the main looper makes the SDK calls run on the main thread whichever thread
        // called this method.
        handler.post(new Runnable() {
            @Override
            public void run() {
                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(adLoadRequest.getContext());
                //穿山甲广告监听器
                TTSplashAd.AdInteractionListener interactionListener = new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        CsjAdAdapter.super.notifyAdClicked(adLoadRequest, listener, config.getStyle(), adUnit, null, dispatchCallback, holder);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        CsjAdAdapter.super.notifyAdShown(adLoadRequest, listener, config.getStyle(), adUnit, null, dispatchCallback, holder);
                    }

                    @Override
                    public void onAdSkip() {
                        CsjAdAdapter.super.notifyAdClosed(adLoadRequest, listener, config.getStyle(), adUnit, null, dispatchCallback, holder);
                    }

                    @Override
                    public void onAdTimeOver() {
                        CsjAdAdapter.super.notifyAdClosed(adLoadRequest, listener, config.getStyle(), adUnit, null, dispatchCallback, holder);
                    }
                };
                // The listener is kept in the holder before the load starts, so the holder carries
                // it even while no ad has arrived.
                holder.listener = interactionListener;
                AdSlot adslot = new AdSlot.Builder()
                        .setCodeId(adUnit)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
                // The trailing 3000 is passed to the SDK as the load timeout. When it fires,
                // onTimeout reports a failure with a fixed reason instead of the SDK's message.
                ttAdNative.loadSplashAd(adslot, new TTAdNative.SplashAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // Only the message becomes the failure reason. The error code is dropped.
                        CsjAdAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adUnit, null, startRequestTime, message, adUnits, index, config, listener, dispatchCallback, record);
                    }

                    @Override
                    public void onTimeout() {
                        CsjAdAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adUnit, null, startRequestTime, "加载超时", adUnits, index, config, listener, dispatchCallback, record);
                    }

                    @Override
                    public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                        // The listener is attached before notifyAdLoaded, so events raised as
                        // soon as the ad is shown are not lost.
                        ttSplashAd.setSplashInteractionListener(interactionListener);
                        holder.ad = ttSplashAd;
                        CsjAdAdapter.super.notifyAdLoaded(adLoadRequest, config.getStyle(), adUnit, null, startRequestTime, record, listener, holder, config, adUnits, index, dispatchCallback);
                    }
                }, 3000);
            }
        });
    }

    private void loadInteractionAd(final String[] adUnits, final AdConfig config, final AdListener listener, final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback dispatchCallback, int index, String adUnit, final long requestTime, final LoadRecord record) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new InteractionAdTask(this, adLoadRequest, listener, config, adUnit, dispatchCallback, requestTime, adUnits, index, record));
    }

    private void loadFullScreenVideoAd(final String[] adUnits, final AdConfig config, final AdListener listener, final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback dispatchCallback, int index, String adUnit, final long requestTime, final LoadRecord record) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new FullScreenVideoTask(this, adLoadRequest, listener, config, adUnit, dispatchCallback, requestTime, adUnits, index, record));
    }

    /**
     * Unlike the splash, interstitial and full-screen paths, the native load is not posted. The
     * SDK is called on whatever thread invokes loadNativeAd.
     */
    @Override
    protected void loadNativeAd(final String[] adUnits, final AdConfig config, final AdListener listener, final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback adDispatchCallback, int index, final String adUnit, final long requestTime, final LoadRecord record) {
        super.loadNativeAd(adUnits, config, listener, adLoadRequest, adDispatchCallback, index, adUnit, requestTime, record);

        // Created on the caller's thread, because this path is not posted.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(adLoadRequest.getContext());
        final CsjNativeHolder holder = new CsjNativeHolder();
        // Both onAdClicked and onAdCreativeClick report notifyAdClicked, so the two kinds of click
        // look the same to the listener.
        TTNativeAd.AdInteractionListener adInteractionListener = new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd nativeAd) {
                CsjAdAdapter.super.notifyAdClicked(adLoadRequest, listener, config.getStyle(), adUnit, null, adDispatchCallback, holder);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd nativeAd) {
                CsjAdAdapter.super.notifyAdClicked(adLoadRequest, listener, config.getStyle(), adUnit, null, adDispatchCallback, holder);
            }

            @Override
            public void onAdShow(TTNativeAd nativeAd) {
                CsjAdAdapter.super.notifyAdShown(adLoadRequest, listener, config.getStyle(), adUnit, null, adDispatchCallback, holder);
            }
        };
        // Here the listener is only stored in the holder. This method never attaches it to the ad.
        holder.listener = adInteractionListener;
        // Asks for a single ad, matching the check below that uses only the first element of the
        // result.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnit)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .build();
        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                CsjAdAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adUnit, null, requestTime, message, adUnits, index, config, listener, adDispatchCallback, record);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                // A null list, an empty list or a null first element all end in notifyAdFailed.
                // Only the first ad is kept.
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    holder.ad = list.get(0);
                    CsjAdAdapter.super.notifyAdLoaded(adLoadRequest, config.getStyle(), adUnit, null, requestTime, record, listener, holder, config, adUnits, index, adDispatchCallback);
                } else {
                    CsjAdAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adUnit, null, requestTime, "", adUnits, index, config, listener, adDispatchCallback, record);
                }
            }
        });
    }


    @Override
    protected void loadIncentivized(final String[] adUnits, final AdConfig config, final AdListener listener, final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback adDispatchCallback, int index, final String adUnit, final long requestTime, final LoadRecord record) {
        super.loadIncentivized(adUnits, config, listener, adLoadRequest, adDispatchCallback, index, adUnit, requestTime, record);

        // A rewarded video needs an Activity, so the context is used only when it is one.
        Activity activityReference = null;
        if (adLoadRequest.getContext() instanceof Activity) {
            activityReference = (Activity) adLoadRequest.getContext();
        }

        if (activityReference == null) {
            if (DebugUtils.isDebug()) {
                logMessage("缺少 Activity", config.getStyle());
            }
            // Without an Activity, the request ends through onComplete(null) rather than
            // notifyAdFailed, so no failure reason is reported.
            adDispatchCallback.onComplete(null);
            return;
        }

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(adLoadRequest.getContext());
        // The holder receives the Activity taken from the request's context.
        final CsjRewardVideoHolder holder = new CsjRewardVideoHolder(activityReference);

        // Show, bar click and close are forwarded. Video complete, video error and skip send
        // nothing.
        TTRewardVideoAd.RewardAdInteractionListener videoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                CsjAdAdapter.super.notifyAdShown(adLoadRequest, listener, config.getStyle(), adUnit, null, adDispatchCallback, holder);
            }

            @Override
            public void onAdVideoBarClick() {
                CsjAdAdapter.super.notifyAdClicked(adLoadRequest, listener, config.getStyle(), adUnit, null, adDispatchCallback, holder);
            }

            @Override
            public void onAdClose() {
                CsjAdAdapter.super.notifyAdClosed(adLoadRequest, listener, config.getStyle(), adUnit, null, adDispatchCallback, holder);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // Only a verified reward is passed on. The amount and name are not.
                if (rewardVerify) {
                    CsjAdAdapter.super.onAdFinished(adLoadRequest, listener, config.getStyle(), adUnit, null, adDispatchCallback, holder, null);
                }
            }

            @Override
            public void onSkippedVideo() {

            }
        };
        holder.listener = videoAdInteractionListener;
        // Asks for one ad at 1080x1920 with orientation 1, the same size and orientation as the
        // full-screen task.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adUnit)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure reason joins the code and the message. For example, code = 20001 with
                // message = "no ad" gives "20001 no ad".
                CsjAdAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adUnit, null, requestTime, code + " " + message, adUnits, index, config, listener, adDispatchCallback, record);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                holder.ad = ttRewardVideoAd;
                // The listener comes from the holder and is attached before notifyAdLoaded, so
                // shows are reported from the first display.
                holder.ad.setRewardAdInteractionListener(holder.listener);
                CsjAdAdapter.super.notifyAdLoaded(adLoadRequest, config.getStyle(), adUnit, null, requestTime, record, listener, holder, config, adUnits, index, adDispatchCallback);
            }

            // The load is already reported in onRewardVideoAdLoad, so nothing waits for the cache
            // callback.
            @Override
            public void onRewardVideoCached() {
            }
        });
    }


    @Override
    String getNetworkName() {
        return "csj";
    }

    @Override
    InstanceInfo getInstanceInfo(AdLoadRequest adLoadRequest) {
        return null;
    }
}
