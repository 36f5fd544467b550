package com.st.adsdk.adapter;

import com.bytedance.bdtracker.$P9w_2;
import com.bytedance.bdtracker.Ke_3eL;
import com.bytedance.bdtracker.g6wOwY;
import com.bytedance.bdtracker.w_F3IN;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.st.adsdk.AdLoadRequest;

/**
 * A Runnable that loadFullScreenVideoAd posts to the main looper. It keeps every request argument
 * so its listeners can dispatch after the SDK responds.
 */
class FullScreenVideoTask implements Runnable {

    final CsjAdAdapter adapter;
    final AdLoadRequest request;
    final $P9w_2 callback;
    final Ke_3eL config;
    final String codeId;
    final AdDispatcher.AdDispatchCallback dispatchCallback;
    final long requestTime;
    final String[] ids;
    final int index;
    final g6wOwY info;

    FullScreenVideoTask(CsjAdAdapter adapter, AdLoadRequest request, $P9w_2 ad, Ke_3eL instance, String adUnit, AdDispatcher.AdDispatchCallback dispatchCallback, long requestTime, String[] adUnits, int index, g6wOwY adInfo) {
        this.adapter = adapter;
        this.request = request;
        this.callback = ad;
        this.config = instance;
        this.codeId = adUnit;
        this.dispatchCallback = dispatchCallback;
        this.requestTime = requestTime;
        this.ids = adUnits;
        this.index = index;
        this.info = adInfo;
    }

    @Override
    public void run() {
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        // A fresh holder is made per run and shared by the click and load listeners, so all events
        // for one load carry the same holder.
        final w_F3IN holder = new w_F3IN();

        FullScreenVideoClickListener adInteractionListener = new FullScreenVideoClickListener(this, holder);
        // Unlike the interstitial slot, no ad count is set. The size and orientation match the
        // rewarded-video slot.
        AdSlot adslot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        ttAdNative.loadFullScreenVideoAd(adslot, new FullScreenVideoLoadListener(this, adInteractionListener, holder));
    }

}
