/* Stand-in for the Mintegral SDK (not the real SDK): only what this library calls. */
package com.mintegral.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one campaign of the unit in the properties on the main looper, failing for an empty unit
 * id. A click on a registered view reports the click on its campaign.
 */
public class MtgNativeHandler {
    private final Map<String, Object> properties;
    private NativeListener.NativeAdListener listener;

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        final Object unitId = properties.get("unit_id");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.toString().isEmpty()) {
                    listener.onAdLoadError("unit id is empty");
                } else {
                    listener.onAdLoaded(Collections.singletonList(new Campaign(unitId.toString())), 0);
                }
            }
        });
    }

    /**
     * Replaces any click listener on the view, and onLoggingImpression is never reported, which
     * the real handler does once the ad is seen.
     */
    public void registerView(View view, final Campaign campaign) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick(campaign);
            }
        });
    }
}
