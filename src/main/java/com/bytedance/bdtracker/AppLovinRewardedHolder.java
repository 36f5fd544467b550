/*
 * The Context and the incentivized interstitial are fixed at construction, while the adapter fills
 * in the four public listeners after loading. show passes all four to the SDK in a single call, so
 * they must be set before it. In the rewarded test the caller hears shown, then finished with a
 * null result, then closed.
 */
package com.bytedance.bdtracker;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

/**
 * A loaded AppLovin rewarded ad with the four listeners its show reports to.
 */
public class AppLovinRewardedHolder {
    private final Context context;
    private final AppLovinIncentivizedInterstitial incentivized;
    public AppLovinAdRewardListener rewardListener;
    public AppLovinAdVideoPlaybackListener playbackListener;
    public AppLovinAdDisplayListener displayListener;
    public AppLovinAdClickListener clickListener;

    public AppLovinRewardedHolder(Context context, AppLovinIncentivizedInterstitial incentivized) {
        this.context = context;
        this.incentivized = incentivized;
    }

    public void show() {
        incentivized.show(context, rewardListener, playbackListener, displayListener, clickListener);
    }
}
