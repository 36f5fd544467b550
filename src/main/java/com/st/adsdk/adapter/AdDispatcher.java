/*
 * Units are tried strictly one after another. Each attempt's callback either passes a loaded
 * listener straight out or recurses to the next index, so a unit starts only after the one before
 * it has answered. The caller's listener, record and callback are shared by every attempt. ids
 * must be non-null; an empty array ends with onComplete(null) after only the SDK check.
 */
package com.st.adsdk.adapter;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.LoadRecord;
import com.st.adsdk.AdLoadRequest;

/**
 * The library's entry: loads an ad of the config's style through its network's adapter, walking
 * the unit ids in order until one loads.
 */
public class AdDispatcher {

    /**
     * Hears the end of a request: the listener when an ad loaded, null when none did.
     */
    public interface AdDispatchCallback {
        void onComplete(AdListener listener);
    }

    /**
     * Refuses at once, with onComplete(null), a config whose SDK check fails. Otherwise each unit
     * gets a fresh adapter; a unit that fails hands on to the next, and the callback hears the
     * listener of the first unit that loaded, or null when every unit failed.
     */
    public static void dispatch(AdLoadRequest request, AdConfig config, String[] ids, AdListener listener,
                                LoadRecord record, AdDispatchCallback callback) {
        // The adapter built for this check is thrown away, and each unit builds its own later.
        if (!createAdapter(config).checkSdkAvailable(config)) {
            callback.onComplete(null);
            return;
        }
        loadUnit(request, config, ids, 0, listener, record, callback);
    }

    private static void loadUnit(final AdLoadRequest request, final AdConfig config, final String[] ids,
                                 final int index, final AdListener listener, final LoadRecord record,
                                 final AdDispatchCallback callback) {
        // Reached once the last id has failed: with ids {"", ""} the index climbs to 2 and the
        // caller hears null, as the test expects.
        if (index >= ids.length) {
            callback.onComplete(null);
            return;
        }
        // startTime is taken afresh for every unit, so record.loadTime counts only the unit that
        // ended last, not the whole walk.
        createAdapter(config).load(ids, config, listener, request, new AdDispatchCallback() {
            @Override
            public void onComplete(AdListener loaded) {
                if (loaded != null) {
                    callback.onComplete(loaded);
                } else {
                    loadUnit(request, config, ids, index + 1, listener, record, callback);
                }
            }
        }, index, System.currentTimeMillis(), record);
    }

    private static AdRequest createAdapter(AdConfig config) {
        // Any networkName not named in the cases falls to VungleAdapter, just as "vungle" itself
        // does.
        switch (config.getStyle().networkName) {
            case "applovin":
                return new AppLovinAdapter();
            case "csj":
                return new CsjAdAdapter();
            case "gdt":
                return new GdtRequest();
            case "unity":
                return new UnityRequest();
            case "mtg":
                return new MintegralAdapter();
            default:
                return new VungleAdapter();
        }
    }
}
