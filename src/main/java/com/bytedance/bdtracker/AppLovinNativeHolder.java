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
    public AppLovinNativeAd Q5IV6;
    public Q5IV6 gwSLee;

    public AppLovinNativeHolder(Context context) {
        this.context = context;
    }

    public void show(View view) {
        gwSLee.Q5IV6();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gwSLee.gwSLee();
                Q5IV6.launchClickTarget(context);
            }
        });
    }

    /** Reports the impression (Q5IV6) and the click (gwSLee). */
    public interface Q5IV6 {
        void Q5IV6();

        void gwSLee();
    }
}
