/* Stand-in for the AppLovin SDK (not the real SDK): only what this library calls. */
package com.applovin.adview;

import android.content.Context;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

/**
 * A banner view: loads an ad of its size, and rendering one reports the display; a click on the
 * view reports the click.
 */
public class AppLovinAdView extends View {
    private final AppLovinAdSize size;
    private AppLovinAdLoadListener loadListener;
    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        this.size = size;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        loadListener = listener;
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(size, loadListener);
    }

    public void renderAd(final AppLovinAd ad) {
        displayListener.adDisplayed(ad);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.adClicked(ad);
            }
        });
    }
}
