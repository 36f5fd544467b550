/*
 * Connects the Vungle SDK to the shared AdRequest flow. A holder is built per request, and its
 * play callback maps ad start and ad end to the shown, clicked and closed notifications. If the
 * SDK is not yet initialized, the request initializes it and treats the first auto-cached
 * placement as the load result; otherwise it calls loadAd for the unit id. The responded field
 * belongs to the adapter instance and is never reset, so after the first result from the
 * auto-cache or loadAd callbacks, any later such callbacks on the same instance are ignored.
 */
package com.st.adsdk.adapter;

import android.text.TextUtils;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.InstanceInfo;
import com.bytedance.bdtracker.LoadRecord;
import com.bytedance.bdtracker.VungleVideoHolder;
import com.snail.utilsdk.EntryLog;
import com.st.adsdk.AdLoadRequest;
import com.vungle.warren.InitCallback;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

public class VungleAdapter extends AdRequest {

    // Set once a load result has been reported
    private boolean responded = false;

    @Override
    protected boolean checkSdkAvailable(AdConfig platform) {
        // The list stays empty when the style is not Vungle, which fails the check without any
        // reflection.
        List<String> classes = new ArrayList<>();
        try {
            if (platform.getStyle().isVungle()) {
                classes.add("com.vungle.warren.Vungle");
            }
            if (classes.isEmpty()) {
                if (EntryLog.isDebug()) super.logMessage("缺少VungleSdk", platform.getStyle());
                return false;
            }
            for (String className : classes) {
                // Any Throwable from loading the class, including linkage Errors, is caught below
                // and makes the check fail.
                Class.forName(className);
            }
            return true;
        } catch (Throwable e) {
            if (EntryLog.isDebug()) super.logMessage("缺少VungleSdk--error:" + e.toString(), platform.getStyle());
            return false;
        }
    }

    @Override
    InstanceInfo getInstanceInfo(AdLoadRequest adLoadRequest) {
        return adLoadRequest.getVungleInstance();
    }

    @Override
    protected void requestAd(final String[] unitIDs, final AdConfig platform, final AdListener listener, final AdLoadRequest request, final AdDispatcher.AdDispatchCallback callback, final int index, final String unitId, final long startTime, final LoadRecord adTracker) {
        super.requestAd(unitIDs, platform, listener, request, callback, index, unitId, startTime, adTracker);

        // The holder carries the unit id and is shared by the loaded notification and the play
        // callback, so both refer to the same object.
        final VungleVideoHolder pHolder = new VungleVideoHolder(unitId);
        // The play callback is only stored on the holder here; nothing in this method uses it to
        // play.
        pHolder.playCallback = new PlayAdCallback() {
            @Override
            public void onAdStart(String s) {
                VungleAdapter.super.notifyAdShown(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }

            // Playback errors are dropped without any notification.
            @Override
            public void onError(String s, Throwable throwable) {

            }

            @Override
            public void onAdEnd(String s, boolean isCompletion, boolean isClicked) {
                // A click is known only when the ad ends, so it is reported from isClicked just
                // before the close; isCompletion is not used.
                if (isClicked) {
                    VungleAdapter.super.notifyAdClicked(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
                }
                VungleAdapter.super.notifyAdClosed(request, listener, platform.getStyle(), unitId, null, callback, pHolder);
            }
        };

        boolean isInitialized = Vungle.isInitialized();

        if (!isInitialized) {
            // Initialization needs the Vungle app id, so an empty id fails the request at once and
            // returns without calling init.
            if (TextUtils.isEmpty(request.getVungleId())) {
                super.notifyAdFailed(request, platform.getStyle(), unitId, null, startTime, "Vungle init error, vungleID is empty.", unitIDs, index, platform, listener, callback, adTracker);
                return;
            }

            Vungle.init(request.getVungleId(), request.getContext(), new InitCallback() {
                @Override
                public void onSuccess() {
                    // Success is only logged; the load result comes from onAutoCacheAdAvailable.
                    EntryLog.i("Ad_SDK", "Vungle--initializeSdk valid PlacementID:" + Vungle.getValidPlacements());
                }

                @Override
                public void onError(Throwable throwable) {
                    EntryLog.i("Ad_SDK", "Vungle--initializeSdk onError:" + throwable);
                    // An init error is reported as a failure without checking or setting
                    // responded, so it can follow an auto-cache result that was already reported.
                    VungleAdapter.super.notifyAdFailed(request, platform.getStyle(), unitId, null, startTime, throwable.getMessage(), unitIDs, index, platform, listener, callback, adTracker);
                }

                @Override
                public void onAutoCacheAdAvailable(String placementId) {
                    EntryLog.i("Ad_SDK", "Vungle-- onAutoCacheAdAvailable:" + placementId);

                    // Only the first auto-cache event decides the result. For example, with unitId
                    // "A" and a first event for "B", the request fails with "auto cache ad loaded
                    // at:B, but not from current unitID:A", and a later event for "A" is ignored.
                    if (responded) {
                        return;
                    }
                    responded = true;

                    if (placementId.equals(unitId)) {
                        VungleAdapter.super.notifyAdLoaded(request, platform.getStyle(), unitId, null, startTime, adTracker, listener, pHolder, platform, unitIDs, index, callback);

                    } else {
                        VungleAdapter.super.notifyAdFailed(request, platform.getStyle(), unitId, null, startTime, "auto cache ad loaded at:" + placementId + ", but not from current unitID:" + unitId, unitIDs, index, platform, listener, callback, adTracker);
                    }
                }
            });
        } else {

            // Once the SDK is initialized, the unit is loaded explicitly instead of waiting for
            // auto-cache.
            Vungle.loadAd(unitId, new LoadAdCallback() {
                @Override
                public void onAdLoad(String placementId) {
                    EntryLog.iEntry("Ad_SDK", "Vungle onAdLoad:" + placementId);
                    if (responded) {
                        return;
                    }
                    responded = true;
                    VungleAdapter.super.notifyAdLoaded(request, platform.getStyle(), unitId, null, startTime, adTracker, listener, pHolder, platform, unitIDs, index, callback);
                }

                @Override
                public void onError(String s, Throwable throwable) {
                    if (responded) {
                        return;
                    }
                    responded = true;

                    // The failure text is the throwable's string form, or "null" if there is none;
                    // the placement string s is not used.
                    VungleAdapter.super.notifyAdFailed(request, platform.getStyle(), unitId, null, startTime, "" + throwable, unitIDs, index, platform, listener, callback, adTracker);
                }
            });
        }
    }

    @Override
    String getNetworkName() {
        // Identifies this adapter's network as "vungle".
        return "vungle";
    }

}
