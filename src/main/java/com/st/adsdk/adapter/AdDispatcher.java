package com.st.adsdk.adapter;

import com.bytedance.bdtracker.$P9w_2;
import com.bytedance.bdtracker.Ke_3eL;
import com.bytedance.bdtracker.g6wOwY;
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
        void onComplete($P9w_2 listener);
    }

    /**
     * Refuses at once, with onComplete(null), a config whose SDK check fails. Otherwise each unit
     * gets a fresh adapter; a unit that fails hands on to the next, and the callback hears the
     * listener of the first unit that loaded, or null when every unit failed.
     */
    public static void dispatch(AdLoadRequest request, Ke_3eL config, String[] ids, $P9w_2 listener,
                                g6wOwY record, AdDispatchCallback callback) {
        if (!createAdapter(config).checkSdkAvailable(config)) {
            callback.onComplete(null);
            return;
        }
        loadUnit(request, config, ids, 0, listener, record, callback);
    }

    private static void loadUnit(final AdLoadRequest request, final Ke_3eL config, final String[] ids,
                                 final int index, final $P9w_2 listener, final g6wOwY record,
                                 final AdDispatchCallback callback) {
        if (index >= ids.length) {
            callback.onComplete(null);
            return;
        }
        createAdapter(config).load(ids, config, listener, request, new AdDispatchCallback() {
            @Override
            public void onComplete($P9w_2 loaded) {
                if (loaded != null) {
                    callback.onComplete(loaded);
                } else {
                    loadUnit(request, config, ids, index + 1, listener, record, callback);
                }
            }
        }, index, System.currentTimeMillis(), record);
    }

    private static AdRequest createAdapter(Ke_3eL config) {
        switch (config.Q5IV6().networkName) {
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
