/*
 * The adapter fills in both public fields after loading, and show needs both of them. show reports
 * the impression at once and then replaces any click listener already on the caller's view. The
 * new listener reports the click and then opens the ad. Each call to show reports another
 * impression.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.view.View;

import com.applovin.nativeAds.AppLovinNativeAd;

/**
 * A loaded AppLovin native ad. The caller draws it in its own view; showing reports the impression
 * and a click on that view reports the click and opens the ad's click target.
 */
public class AppLovinNativeHolder {
    private final Context context;
    public AppLovinNativeAd ad;
    public EventListener eventListener;

    public AppLovinNativeHolder(Context context) {
        this.context = context;
    }

    public void show(View view) {
        eventListener.onShown();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventListener.onClicked();
                ad.launchClickTarget(context);
            }
        });
    }

    /** Reports the impression and the click. */
    public interface EventListener {
        void onShown();

        void onClicked();
    }
}
