/*
 * Adapts Unity Ads to the SDK's ad request flow, with rewarded videos loaded through
 * loadIncentivized and interstitials through requestAd. The rewarded path needs the request
 * context to be an Activity. The interstitial path first makes sure NActivity is running: it
 * starts NActivity and, when called off the main thread, blocks until a start broadcast arrives or
 * a 4000 ms timer fires. Both paths install a listener that turns Unity callbacks into the base
 * class's notify calls for loaded, shown, finished, closed, clicked and failed. Unity is
 * initialized with the request's game id when needed, and otherwise the placement is checked for
 * readiness at once. The loaded flag lets the listener act on only the first ready or error
 * outcome.
 */
package com.st.adsdk.adapter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.InstanceInfo;
import com.bytedance.bdtracker.LoadRecord;
import com.bytedance.bdtracker.UnityInterstitialVideoHolder;
import com.bytedance.bdtracker.UnityRewardedVideoHolder;
import com.snail.utilsdk.LogUtils;
import com.st.adsdk.AdLoadRequest;
import com.st.adsdk.NActivity;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class UnityRequest extends AdRequest {
    /**
     * Static, so all instances share it; only the rewarded ready callback writes it.
     */
    private static String unitId = "";
    /**
     * Set by the first ready, error or empty-game-id outcome; once true, the listeners ignore
     * later ready and error callbacks.
     */
    private boolean loaded = false;
    /**
     * Thread that called requestAd and registered the receiver; its object also serves as the
     * monitor for wait and notify.
     */
    private Thread waitThread;
    /**
     * Becomes null once the timer task or the receiver itself unregisters it, so later checks
     * never unregister it twice.
     */
    private NActivityReceiver receiver;
    /**
     * Timeout timer for the NActivity wait; cancelled by its own task or by the receiver.
     */
    private Timer timer;

    @Override
    InstanceInfo getInstanceInfo(AdLoadRequest request) {
        // The SDK holder for Unity comes straight from the load request.
        return request.getUnitySdkHolder();
    }

    @Override
    protected boolean checkSdkAvailable(AdConfig config) {
        // Collects the class names that must load; an empty list means the style is neither Unity
        // rewarded nor Unity interstitial video.
        List<String> unityClass = new ArrayList<>();

        try {
            if (config.getStyle().isUnityRewardsVedio() || config.getStyle().isUnityInterstitialVideo()) {
                unityClass.add("com.unity3d.ads.UnityAds");
            }

            if (unityClass.isEmpty()) {
                // In debug builds logMessage serves as a diagnostic log of the reason.
                if (LogUtils.isDebug()) {
                    super.logMessage("缺少UnitySdk", config.getStyle());
                }

                return false;
            }

            for (String name : unityClass) {
                // Throws when the Unity SDK is absent; catching Throwable also covers linkage
                // errors, which are not Exceptions.
                Class.forName(name);
            }

            return true;
        } catch (Throwable e) {
            if (LogUtils.isDebug()) {
                super.logMessage("缺少UnitySdk--error:" + e.toString(), config.getStyle());
            }

            return false;
        }
    }

    @Override
    protected void loadIncentivized(final String[] ids, final AdConfig config, final AdListener listener, final AdLoadRequest request, final AdDispatcher.AdDispatchCallback callback, final int adPos, final String placementId, final long startTime, final LoadRecord record) {
        super.loadIncentivized(ids, config, listener, request, callback, adPos, placementId, startTime, record);

        Activity activity;
        // A null context also fails instanceof, so it ends up in the missing-Activity branch.
        if (request.getContext() instanceof Activity) {
            activity = (Activity) request.getContext();
        } else {
            activity = null;
        }

        if (activity == null) {
            if (LogUtils.isDebug()) {
                super.logMessage("缺少 Activity", config.getStyle());
            }

            // Completing with null ends this dispatch with no ad and no failure notification.
            callback.onComplete(null);
            return;
        }

        final UnityRewardedVideoHolder holder = new UnityRewardedVideoHolder(activity);
        IUnityAdsExtendedListener unityListener = new IUnityAdsExtendedListener() {
            @Override
            public void onUnityAdsReady(String placement) {
                if (!UnityRequest.this.loaded) {
                    // Ready events for other placements are ignored, e.g. a ready event for
                    // "video" while waiting for "rewardedVideo" is dropped.
                    if (!TextUtils.isEmpty(placement) && placement.equals(placementId)) {
                        UnityRequest.this.loaded = true;
                        if (LogUtils.isDebug()) {
                            UnityRequest.super.logMessage("adUnitId=" + placement, config.getStyle());
                        }

                        unitId = placement;
                        holder.setPlacementId(placement);
                        // placement equals placementId here, so the requested id is what gets
                        // reported.
                        UnityRequest.super.notifyAdLoaded(request, config.getStyle(), placementId, null, startTime, record, listener, holder, config, ids, adPos, callback);
                    }
                }
            }

            @Override
            public void onUnityAdsStart(String placement) {
                UnityRequest.super.notifyAdShown(request, listener, config.getStyle(), placementId, null, callback, holder);
            }

            @Override
            public void onUnityAdsFinish(String placement, UnityAds.FinishState result) {
                // The finish state is reported before the close, so the reward outcome is known
                // when the close arrives.
                UnityRequest.super.onAdFinished(request, listener, config.getStyle(), placementId, null, callback, holder, result);
                UnityRequest.super.notifyAdClosed(request, listener, config.getStyle(), placementId, null, callback, holder);
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                // Errors after a successful load are dropped; only an error before any ready event
                // counts as a load failure.
                if (!UnityRequest.this.loaded) {
                    UnityRequest.this.loaded = true;
                    UnityRequest.super.notifyAdFailed(request, config.getStyle(), placementId, null, startTime, message, ids, adPos, config, listener, callback, record);
                }
            }

            @Override
            public void onUnityAdsClick(String placement) {
                UnityRequest.super.notifyAdClicked(request, listener, config.getStyle(), placementId, null, callback, holder);
            }

            @Override
            public void onUnityAdsPlacementStateChanged(String placement, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
            }
        };
        // Not yet initialized: the listener is set globally and also passed to initialize, and
        // readiness then arrives through onUnityAdsReady.
        if (!UnityAds.isInitialized()) {
            String unityGameId = request.getUnityGameId();
            if (!TextUtils.isEmpty(unityGameId)) {
                UnityAds.setListener(unityListener);
                UnityAds.initialize(activity, unityGameId, unityListener, false);
            } else {
                // Marks the request done so that no later callback on this instance reports a
                // second outcome.
                this.loaded = true;
                super.notifyAdFailed(request, config.getStyle(), placementId, null, startTime, "Unity init error, unityGameID is empty.", ids, adPos, config, listener, callback, record);
            }
        } else {
            // Replacing the global listener routes all later Unity callbacks to this request's
            // holder; if the placement isn't ready yet, the outcome waits for onUnityAdsReady or
            // onUnityAdsError.
            UnityAds.setListener(unityListener);
            if (UnityAds.isReady(placementId)) {
                this.loaded = true;
                holder.setPlacementId(placementId);
                super.notifyAdLoaded(request, config.getStyle(), placementId, null, startTime, record, listener, holder, config, ids, adPos, callback);
            }
        }
    }

    @Override
    protected void requestAd(final String[] ids, final AdConfig config, final AdListener listener, final AdLoadRequest request, final AdDispatcher.AdDispatchCallback callback, final int adPos, final String placementId, final long startTime, final LoadRecord record) {
        super.requestAd(ids, config, listener, request, callback, adPos, placementId, startTime, record);
        if (NActivity.getInstance() == null) {
            // The receiver is registered before the activity starts, so a start broadcast sent
            // quickly cannot be missed.
            this.registerWaitReceiver(request.getContext());
            Intent intent = new Intent(request.getContext(), NActivity.class);
            // NEW_TASK is needed because the request context may not be an Activity, and starting
            // an activity from a non-Activity context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            request.getContext().startActivity(intent);
            // Off the main thread, block until NActivity reports its start or the timeout fires
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                // Wakes the waiting thread after 4000 ms even if the start broadcast never
                // arrives, so requestAd cannot block forever.
                this.scheduleWaitTimeout(request.getContext());
                // registerWaitReceiver has just set waitThread to the current thread, so this
                // check only matters if the timer or the receiver cleared it.
                if (this.waitThread != null) {
                    try {
                        // wait() must hold the monitor of the same object that the timer and the
                        // receiver notify on. The waiting thread object itself serves as that
                        // shared lock. NActivity may already have started, and its broadcast come,
                        // before this thread reached wait; then there is nothing to wait for.
                        synchronized (this.waitThread) {
                            if (NActivity.getInstance() == null) {
                                this.waitThread.wait();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupted wait simply continues; the main-thread task below checks
                        // again whether NActivity exists.
                        e.printStackTrace();
                    }
                }
            }
        }

        // Unity setup runs on the main thread. A caller that is already on the main thread never
        // blocked, so NActivity may still be null when this task runs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read again here because the instance may have appeared during the wait.
                NActivity activity = NActivity.getInstance();
                LogUtils.debug("Ad_SDK", "[mId:" + config.getId(), "]requestUnityFull check activity:" + activity);
                if (activity == null) {
                    if (LogUtils.isDebug()) {
                        UnityRequest.super.logMessage("缺少 Activity", config.getStyle());
                    }

                    // Without a host activity the dispatch completes empty, as in the rewarded
                    // path.
                    callback.onComplete(null);
                } else {
                    // The interstitial holder is bound to NActivity, not to the request context.
                    final UnityInterstitialVideoHolder holder = new UnityInterstitialVideoHolder(activity);
                    IUnityAdsExtendedListener unityListener = new IUnityAdsExtendedListener() {
                        @Override
                        public void onUnityAdsReady(String placement) {
                            // Same guard as the rewarded listener; it shares the instance-wide
                            // loaded flag.
                            if (!UnityRequest.this.loaded) {
                                if (!TextUtils.isEmpty(placement) && placement.equals(placementId)) {
                                    UnityRequest.this.loaded = true;
                                    if (LogUtils.isDebug()) {
                                        UnityRequest.super.logMessage("adUnitId=" + placement, config.getStyle());
                                    }

                                    // Unlike the rewarded path, the static unitId is left
                                    // unchanged here.
                                    holder.setPlacementId(placement);
                                    UnityRequest.super.notifyAdLoaded(request, config.getStyle(), placementId, null, startTime, record, listener, holder, config, ids, adPos, callback);
                                }
                            }
                        }

                        @Override
                        public void onUnityAdsStart(String placement) {
                            UnityRequest.super.notifyAdShown(request, listener, config.getStyle(), placementId, null, callback, holder);
                        }

                        @Override
                        public void onUnityAdsFinish(String placement, UnityAds.FinishState result) {
                            UnityRequest.super.onAdFinished(request, listener, config.getStyle(), placementId, null, callback, holder, result);
                            UnityRequest.super.notifyAdClosed(request, listener, config.getStyle(), placementId, null, callback, holder);
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                            if (!UnityRequest.this.loaded) {
                                UnityRequest.this.loaded = true;
                                // As in the rewarded path, only an error before any ready event is
                                // reported as a failure.
                                UnityRequest.super.notifyAdFailed(request, config.getStyle(), placementId, null, startTime, message, ids, adPos, config, listener, callback, record);
                            }
                        }

                        @Override
                        public void onUnityAdsClick(String placement) {
                            UnityRequest.super.notifyAdClicked(request, listener, config.getStyle(), placementId, null, callback, holder);
                        }

                        @Override
                        public void onUnityAdsPlacementStateChanged(String placement, UnityAds.PlacementState oldState, UnityAds.PlacementState newState) {
                        }
                    };
                    // Same initialize-or-check-ready logic as loadIncentivized, with the
                    // interstitial holder and NActivity as host.
                    if (!UnityAds.isInitialized()) {
                        String unityGameId = request.getUnityGameId();
                        if (!TextUtils.isEmpty(unityGameId)) {
                            UnityAds.setListener(unityListener);
                            UnityAds.initialize(activity, unityGameId, unityListener, false);
                        } else {
                            UnityRequest.this.loaded = true;
                            UnityRequest.super.notifyAdFailed(request, config.getStyle(), placementId, null, startTime, "Unity init error, unityGameID is empty.", ids, adPos, config, listener, callback, record);
                        }
                    } else {
                        // Any listener installed earlier is replaced, so callbacks for earlier
                        // holders stop reaching them.
                        UnityAds.setListener(unityListener);
                        if (UnityAds.isReady(placementId)) {
                            UnityRequest.this.loaded = true;
                            holder.setPlacementId(placementId);
                            UnityRequest.super.notifyAdLoaded(request, config.getStyle(), placementId, null, startTime, record, listener, holder, config, ids, adPos, callback);
                        }
                    }

                }
            }
        });
    }

    /**
     * Must run on the thread that will later wait, because that thread object becomes the lock
     * shared by the timer and the receiver.
     */
    private void registerWaitReceiver(Context context) {
        this.waitThread = Thread.currentThread();
        this.receiver = new NActivityReceiver();
        // Only broadcasts with this action wake the waiting thread.
        context.registerReceiver(this.receiver, new IntentFilter("wait.nactivity.start"));
    }

    private void scheduleWaitTimeout(final Context context) {
        // A new Timer is created on each call; its task runs once after the delay.
        this.timer = new Timer();
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.w("NActivity", "UnityRequest waiting for start activity timeout, notify thread");
                if (UnityRequest.this.waitThread != null) {
                    // notify needs the same monitor that requestAd waits on. If nobody is waiting,
                    // the notify has no effect, which is harmless because the wait checks for
                    // NActivity first.
                    synchronized (UnityRequest.this.waitThread) {
                        UnityRequest.this.waitThread.notify();
                        // The broadcast may never come: stop listening for it.
                        if (UnityRequest.this.receiver != null) {
                            context.unregisterReceiver(UnityRequest.this.receiver);
                            UnityRequest.this.receiver = null;
                        }
                    }
                }

                // Cancelling after the single run ends the timer's background thread.
                UnityRequest.this.timer.cancel();

            }
        }, 4000L);
    }

    @Override
    String getNetworkName() {
        // Network name that identifies this adapter as Unity.
        return "unity";
    }

    /**
     * Wakes the thread parked in requestAd once the "wait.nactivity.start" broadcast arrives. It then
     * unregisters itself and cancels the timeout timer, so only one wake-up path stays armed.
     */
    public class NActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored, and the receiver stays registered until the timer fires.
            if (intent != null) {
                LogUtils.info("NActivity", "NActivityReceiver onReceive in UnityRequest");
                // Null only if registerWaitReceiver never ran for this instance; then there is no
                // one to wake.
                if (UnityRequest.this.waitThread != null) {
                    synchronized (UnityRequest.this.waitThread) {
                        UnityRequest.this.waitThread.notify();
                        if (UnityRequest.this.receiver != null) {
                            context.unregisterReceiver(UnityRequest.this.receiver);
                            UnityRequest.this.receiver = null;
                        }

                        // Cancelling the timer stops the 4000 ms task from running its wake-up and
                        // unregister steps again.
                        if (UnityRequest.this.timer != null) {
                            UnityRequest.this.timer.cancel();
                        }
                    }
                }

            }
        }
    }
}
