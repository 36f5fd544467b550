/*
 * Loads ads from the GDT (com.qq.e) SDK for the ad dispatcher: interstitials and native express
 * ads. Each SDK callback is passed on to the base class's notify methods, together with a holder
 * that carries the loaded ad. Interstitials need a live NActivity. When none exists, the request
 * launches it and, off the main thread, blocks the calling thread until a broadcast receiver or a
 * 4-second timer wakes it. The thread, receiver and timer fields are shared by that waiting code,
 * the timer task and the receiver.
 */
package com.st.adsdk.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.GdtInterstitialHolder;
import com.bytedance.bdtracker.GdtNativeExpressHolder;
import com.bytedance.bdtracker.InstanceInfo;
import com.bytedance.bdtracker.LoadRecord;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.snail.utilsdk.ConfigUtils;
import com.snail.utilsdk.LogUtils;
import com.snail.utilsdk.StringUtils;
import com.st.adsdk.AdLoadRequest;
import com.st.adsdk.NActivity;

import org.json.JSONObject;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class GdtRequest extends AdRequest {
    /**
     * Thread that called registerWaitReceiver. It is the monitor for wait and notify between the
     * blocked load, the timer task and the receiver.
     */
    private Thread thread;
    /**
     * Registered only while waiting for NActivity. Whichever of the timer task or the receiver
     * reaches it first, under the thread lock, unregisters it and sets it to null, so it is
     * unregistered only once.
     */
    private NActivityReceiver receiver;
    /**
     * One-shot timeout timer, created only when the caller is off the main thread.
     */
    private Timer timer;

    @Override
    protected boolean checkSdkAvailable(final AdConfig adControl) {
        return super.checkSdkAvailable(adControl);
    }

    @Override
    InstanceInfo getInstanceInfo(AdLoadRequest request) {
        return request.getInstanceInfo();
    }

    @Override
    protected void loadInterstitial(final String[] networkIds, final AdConfig networkControl,
                                    final AdListener listener, final AdLoadRequest request,
                                    AdDispatcher.AdDispatchCallback callback, int index, final String placementId,
                                    long startTime, LoadRecord record) {
        super.loadInterstitial(networkIds, networkControl, listener, request, callback, index, placementId,
                startTime, record);

        // A config without a gdtID key gives an empty string through optString, so this check
        // fails the request at once and returns before any activity or SDK object is created.
        if (StringUtils.isEmpty(getGdtId(request.getContext()))) {
            super.notifyAdFailed(request, networkControl.getStyle(), placementId, null, startTime,
                    "需要先配置广点通AppID", networkIds, index, networkControl, listener, callback, record);
            return;
        }
        if (NActivity.getInstance() == null) {
            // The receiver is registered before the activity is started, so the start broadcast
            // cannot arrive before anyone listens for it.
            registerWaitReceiver(request.getContext());
            Intent starter = new Intent(request.getContext(), NActivity.class);
            // NEW_TASK is set because the request context need not be an Activity.
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            request.getContext().startActivity(starter);
            // Off the main thread, block until NActivity has started or the timeout fires
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                // The timeout is armed only on this path. Blocking the main thread would also
                // stall NActivity's own startup, which runs on that thread.
                startTimeout(request.getContext());
                if (thread != null) {
                    try {
                        // NActivity may already have started, and its broadcast come, before this
                        // thread reached wait; then there is nothing to wait for.
                        synchronized (thread) {
                            if (NActivity.getInstance() == null)
                                thread.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Posting to the main looper creates the interstitial on the main thread whichever thread
        // called. Called from the main thread, it runs after the current message, when NActivity
        // may or may not exist yet.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NActivity activity = NActivity.getInstance();
                // Called on the main thread, or after the timeout, NActivity may not have started.
                if (activity == null) {
                    GdtRequest.super.notifyAdFailed(request, networkControl.getStyle(), placementId, null,
                            startTime, "缺少 Activity", networkIds, index, networkControl, listener, callback, record);
                    return;
                }
                // The holder is created before the listener so every callback passes the same
                // holder. Its ad is set before loadAD, so callbacks see it filled in.
                final GdtInterstitialHolder holder = new GdtInterstitialHolder();
                UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
                    @Override
                    public void onADClicked() {
                        GdtRequest.super.notifyAdClicked(request, listener,
                                networkControl.getStyle(), placementId, null, callback, holder);
                    }

                    @Override
                    public void onADClosed() {
                        GdtRequest.super.notifyAdClosed(request, listener,
                                networkControl.getStyle(), placementId, null, callback, holder);
                    }

                    // Exposure and leave-application events are not reported. Shown is reported
                    // from onADOpened instead.
                    @Override
                    public void onADExposure() {
                    }

                    @Override
                    public void onADLeftApplication() {
                    }

                    @Override
                    public void onNoAD(AdError error) {
                        GdtRequest.super.notifyAdFailed(request, networkControl.getStyle(),
                                placementId, null, startTime, error.getErrorMsg(),
                                networkIds, index, networkControl, listener, callback, record);
                    }

                    @Override
                    public void onADOpened() {
                        GdtRequest.super.notifyAdShown(request, listener,
                                networkControl.getStyle(), placementId, null, callback, holder);
                    }

                    @Override
                    public void onADReceive() {
                        GdtRequest.super.notifyAdLoaded(request, networkControl.getStyle(),
                                placementId, null, startTime, record, listener,
                                holder, networkControl, networkIds, index, callback);
                    }
                };
                // The interstitial is bound to NActivity, not to the request context.
                UnifiedInterstitialAD interstitial = new UnifiedInterstitialAD(activity,
                        getGdtId(request.getContext()), placementId, adListener);
                holder.ad = interstitial;
                interstitial.loadAD();
            }
        });

    }

    @Override
    protected void loadNativeAd(String[] networkIds, AdConfig networkControl, AdListener listener,
                                AdLoadRequest request, AdDispatcher.AdDispatchCallback callback,
                                int index, String placementId, long startTime, LoadRecord record) {
        super.loadNativeAd(networkIds, networkControl, listener, request, callback, index, placementId,
                startTime, record);

        // Only styles that are GDT native express and not real native are loaded here. For any
        // other style this method does nothing beyond the super call, so this class reports no
        // result for it.
        if (!networkControl.getStyle().isGDTRealNative() && networkControl.getStyle().isGDTNativeExpress()) {
            loadNativeExpressAd(networkIds, networkControl, listener, request, callback, index, placementId,
                    startTime, record);
        }

    }

    private void loadNativeExpressAd(final String[] networkIds, final AdConfig networkControl,
                                     final AdListener listener, final AdLoadRequest request,
                                     AdDispatcher.AdDispatchCallback callback, int index, final String placementId,
                                     long startTime, final LoadRecord record) {
        // Full width with automatic height lets the SDK size the view to fit its container.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        final GdtNativeExpressHolder holder = new GdtNativeExpressHolder();
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                // Only the first view is used. A null list, an empty list or a null first entry
                // all count as failure.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    GdtRequest.super.notifyAdFailed(request, networkControl.getStyle(),
                            placementId, null, startTime, "返回了空广告视图列表", networkIds, index,
                            networkControl, listener, callback, record);
                    return;
                }
                holder.ad = adList.get(0);
                GdtRequest.super.notifyAdLoaded(request, networkControl.getStyle(),
                        placementId, null, startTime, record, listener,
                        holder, networkControl, networkIds, index, callback);
            }

            // Exposure is reported as shown. Clicks and closes likewise pass the same holder to
            // the base class.
            @Override
            public void onADExposure(NativeExpressADView adView) {
                GdtRequest.super.notifyAdShown(request, listener, networkControl.getStyle(),
                        placementId, null, callback, holder);
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                GdtRequest.super.notifyAdClicked(request, listener, networkControl.getStyle(),
                        placementId, null, callback, holder);
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                GdtRequest.super.notifyAdClosed(request, listener, networkControl.getStyle(),
                        placementId, null, callback, holder);
            }

            // Overlay, leave-application and render events are ignored, so a render failure after
            // a successful load is never reported.
            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
            }

            @Override
            public void onNoAD(AdError error) {
                GdtRequest.super.notifyAdFailed(request, networkControl.getStyle(),
                        placementId, null, startTime, error.getErrorMsg(),
                        networkIds, index, networkControl, listener, callback, record);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {

            }
        };
        // Unlike the interstitial, this ad is built on the calling thread with the request context
        // and needs no NActivity.
        NativeExpressAD gdtAd = new NativeExpressAD(request.getContext(), adSize,
                getGdtId(request.getContext()), placementId, adListener);
        // Videos play muted. The policy value 0 is passed to the SDK as it stands.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build();
        gdtAd.setVideoOption(videoOption);
        // Requests a single ad, which matches onADLoaded using only the first view.
        gdtAd.loadAD(1);
    }

    /**
     * Must run on the thread that will later wait, since that Thread object becomes the monitor
     * the timer and receiver notify.
     */
    private void registerWaitReceiver(Context context) {
        thread = Thread.currentThread();
        receiver = new NActivityReceiver();
        IntentFilter filter = new IntentFilter("wait.nactivity.start");
        context.registerReceiver(receiver, filter);
    }

    /**
     * The task runs once, 4000 ms later, on the timer's own background thread, and wakes the
     * waiting load if NActivity has not announced its start by then.
     */
    private void startTimeout(final Context context) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.w("NActivity", "MopubRequest waiting for start activity timeout, notify thread");
                // notify must be called while holding the thread's lock, just as the waiting code
                // holds it around wait.
                if (thread != null) {
                    synchronized (thread) {
                        thread.notify();
                        // The broadcast may never come: stop listening for it.
                        if (receiver != null) {
                            context.unregisterReceiver(receiver);
                            receiver = null;
                        }
                    }
                }
                // Cancelling after the single run ends the timer's background thread.
                timer.cancel();
            }
        }, 4000);
    }

    /**
     * The config is read again on each call. A missing key gives an empty string rather than null.
     */
    private String getGdtId(Context context) {
        JSONObject config = ConfigUtils.getConfig(context);
        return config.optString("gdtID");
    }

    /**
     * Fixed name this adapter reports for the network.
     */
    @Override
    String getNetworkName() {
        return "gdt";
    }

    /**
     * Wakes the waiting load when NActivity announces its start with the wait.nactivity.start
     * broadcast. It then unregisters itself and cancels the timer, so a pending timeout does not
     * fire later.
     */
    public class NActivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                LogUtils.log("NActivity", "NActivityReceiver onReceive in MopubRequest");
                // With no recorded thread there is nothing to wake, and the receiver stays
                // registered.
                if (thread != null) {
                    synchronized (thread) {
                        thread.notify();
                        if (receiver != null) {
                            context.unregisterReceiver(receiver);
                            receiver = null;
                        }
                        // The timer is null when the load ran on the main thread and no timeout
                        // was armed.
                        if (timer != null)
                            timer.cancel();
                    }
                }
            }
        }
    }
}
