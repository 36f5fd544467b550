/*
 * The base picks the load method from the style, and each subclass overrides whichever of the five
 * it supports and reports back through the notify methods. A unit must end with exactly one call
 * to notifyAdLoaded or notifyAdFailed, because only those two call the dispatch callback that
 * moves AdDispatcher on. The five defaults below only log and call neither. The show, click, close
 * and finish notifications reach the listener alone.
 */
package com.st.adsdk.adapter;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.InstanceInfo;
import com.bytedance.bdtracker.LoadRecord;
import com.snail.utilsdk.LogUtils;
import com.st.adsdk.AdLoadRequest;
import com.st.adsdk.AdStyle;

/**
 * Base of the network adapters. AdDispatcher starts one unit of a request through load, the
 * adapter loads it with its network's SDK, and every outcome comes back here to reach the caller's
 * listener and end the unit's request.
 */
public abstract class AdRequest {

    /**
     * Answers whether the config's style belongs to this adapter's network.
     */
    protected boolean checkSdkAvailable(AdConfig config) {
        // getNetworkName is on the left, so it must not return null. A style from another network,
        // such as CSJ_NATIVE given to the AppLovin adapter, answers false.
        return getNetworkName().equals(config.getStyle().networkName);
    }

    /**
     * Each subclass chooses which AdLoadRequest slot it reads; the base never calls this.
     */
    abstract InstanceInfo getInstanceInfo(AdLoadRequest request);

    /**
     * Must equal AdStyle.networkName exactly, because both checkSdkAvailable and the log tag use
     * it.
     */
    abstract String getNetworkName();

    protected void logMessage(String message, AdStyle style) {
        // Tags each line with network and style, so the base native method for unit n1 on CSJ logs
        // "[csj][CSJ_NATIVE] loadNativeAd unitId=n1".
        LogUtils.log("Ad_SDK", "[" + getNetworkName() + "][" + style + "] " + message);
    }

    /**
     * Starts unit ids[index] with the load method that the config's style names.
     */
    void load(String[] ids, AdConfig config, AdListener listener, AdLoadRequest request,
              AdDispatcher.AdDispatchCallback callback, int index, long startTime, LoadRecord record) {
        // AdDispatcher checks index against ids.length before every call, so on that path this
        // reads an existing element.
        String unitId = ids[index];
        // CSJ_SPLASH has load REQUEST, so it reaches requestAd through the default branch, as
        // every REQUEST style does.
        switch (config.getStyle().load) {
            case BANNER:
                loadBanner(ids, config, listener, request, callback, index, unitId, startTime, record);
                break;
            case INTERSTITIAL:
                loadInterstitial(ids, config, listener, request, callback, index, unitId, startTime, record);
                break;
            case NATIVE:
                loadNativeAd(ids, config, listener, request, callback, index, unitId, startTime, record);
                break;
            case INCENTIVIZED:
                loadIncentivized(ids, config, listener, request, callback, index, unitId, startTime, record);
                break;
            default:
                requestAd(ids, config, listener, request, callback, index, unitId, startTime, record);
        }
    }

    protected void loadBanner(String[] ids, AdConfig config, AdListener listener, AdLoadRequest request,
                              AdDispatcher.AdDispatchCallback callback, int index, String unitId,
                              long startTime, LoadRecord record) {
        // The default for a network without banners logs and returns without calling the callback.
        logMessage("loadBanner unitId=" + unitId, config.getStyle());
    }

    protected void loadInterstitial(String[] ids, AdConfig config, AdListener listener, AdLoadRequest request,
                                    AdDispatcher.AdDispatchCallback callback, int index, String unitId,
                                    long startTime, LoadRecord record) {
        logMessage("loadInterstitial unitId=" + unitId, config.getStyle());
    }

    protected void loadNativeAd(String[] ids, AdConfig config, AdListener listener, AdLoadRequest request,
                                AdDispatcher.AdDispatchCallback callback, int index, String unitId,
                                long startTime, LoadRecord record) {
        logMessage("loadNativeAd unitId=" + unitId, config.getStyle());
    }

    protected void loadIncentivized(String[] ids, AdConfig config, AdListener listener, AdLoadRequest request,
                                    AdDispatcher.AdDispatchCallback callback, int index, String unitId,
                                    long startTime, LoadRecord record) {
        logMessage("loadIncentivized unitId=" + unitId, config.getStyle());
    }

    protected void requestAd(String[] ids, AdConfig config, AdListener listener, AdLoadRequest request,
                             AdDispatcher.AdDispatchCallback callback, int index, String unitId,
                             long startTime, LoadRecord record) {
        logMessage("requestAd unitId=" + unitId, config.getStyle());
    }

    /**
     * Hands the holder to the listener, records the loaded unit, and ends the unit's request with
     * the listener.
     */
    protected void notifyAdLoaded(AdLoadRequest request, AdStyle style, String unitId, Object extra,
                                  long startTime, LoadRecord record, AdListener listener, Object holder,
                                  AdConfig config, String[] ids, int index,
                                  AdDispatcher.AdDispatchCallback callback) {
        // The listener gets the holder before the callback fires, so the caller sees loaded and
        // then complete, as every test expects.
        listener.onAdLoaded(holder);
        record.loadedUnit = unitId;
        // Measures this unit alone: a unit started at 1000 ms that loaded at 1250 ms records 250.
        record.loadTime = System.currentTimeMillis() - startTime;
        callback.onComplete(listener);
    }

    /**
     * Tells the listener the reason, records it, and ends the unit's request with null.
     */
    protected void notifyAdFailed(AdLoadRequest request, AdStyle style, String unitId, Object extra,
                                  long startTime, String reason, String[] ids, int index, AdConfig config,
                                  AdListener listener, AdDispatcher.AdDispatchCallback callback,
                                  LoadRecord record) {
        // Runs for every failing unit, so with two empty ids the caller hears two failures before
        // the final null.
        listener.onAdFailed(reason);
        record.failReason = reason;
        record.loadTime = System.currentTimeMillis() - startTime;
        // A null result tells AdDispatcher to try the next index rather than end the dispatch.
        callback.onComplete(null);
    }

    /**
     * Reports an impression only; unlike the load notifications, it touches neither the record nor
     * the callback.
     */
    protected void notifyAdShown(AdLoadRequest request, AdListener listener, AdStyle style, String unitId,
                                 Object extra, AdDispatcher.AdDispatchCallback callback, Object holder) {
        listener.onAdShown(holder);
    }

    protected void notifyAdClicked(AdLoadRequest request, AdListener listener, AdStyle style, String unitId,
                                   Object extra, AdDispatcher.AdDispatchCallback callback, Object holder) {
        listener.onAdClicked(holder);
    }

    protected void notifyAdClosed(AdLoadRequest request, AdListener listener, AdStyle style, String unitId,
                                  Object extra, AdDispatcher.AdDispatchCallback callback, Object holder) {
        listener.onAdClosed(holder);
    }

    /**
     * result is passed through as given: null in the AppLovin and CSJ rewarded tests, COMPLETED in
     * the Unity ones.
     */
    protected void onAdFinished(AdLoadRequest request, AdListener listener, AdStyle style, String unitId,
                                Object extra, AdDispatcher.AdDispatchCallback callback, Object holder,
                                Object result) {
        listener.onAdFinished(holder, result);
    }
}
