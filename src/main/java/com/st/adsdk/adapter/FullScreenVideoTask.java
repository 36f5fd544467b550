/*
 * Runnable that CsjAdAdapter posts to the main looper to load a full-screen video ad. The
 * constructor copies the load arguments into fields, and the listeners made in run read them back
 * through their outer reference. run creates one holder shared by a click listener and a load
 * listener. The load listener attaches the click listener, stores the ad in the holder and calls
 * notifyAdLoaded, or calls notifyAdFailed on error.
 */
package com.st.adsdk.adapter;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.CsjFullScreenVideoHolder;
import com.bytedance.bdtracker.LoadRecord;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.st.adsdk.AdLoadRequest;

class FullScreenVideoTask implements Runnable {

    final CsjAdAdapter adapter;
    final AdLoadRequest request;
    final AdListener callback;
    final AdConfig config;
    final String codeId;
    final AdDispatcher.AdDispatchCallback dispatchCallback;
    final long requestTime;
    final String[] ids;
    final int index;
    final LoadRecord info;

    /**
     * Parameter names differ from the fields: adUnit becomes codeId, listener becomes callback,
     * adUnits becomes ids and record becomes info.
     */
    FullScreenVideoTask(CsjAdAdapter adapter, AdLoadRequest request, AdListener listener, AdConfig config, String adUnit, AdDispatcher.AdDispatchCallback dispatchCallback, long requestTime, String[] adUnits, int index, LoadRecord record) {
        this.adapter = adapter;
        this.request = request;
        this.callback = listener;
        this.config = config;
        this.codeId = adUnit;
        this.dispatchCallback = dispatchCallback;
        this.requestTime = requestTime;
        this.ids = adUnits;
        this.index = index;
        this.info = record;
    }

    @Override
    public void run() {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        final CsjFullScreenVideoHolder holder = new CsjFullScreenVideoHolder();

        FullScreenVideoClickListener adInteractionListener = new FullScreenVideoClickListener(this, holder);
        // Unlike the interstitial slot, no ad count is set. The size is 1080x1920 with orientation
        // 1.
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        ttAdNative.loadFullScreenVideoAd(adslot, new FullScreenVideoLoadListener(this, adInteractionListener, holder));
    }

}
