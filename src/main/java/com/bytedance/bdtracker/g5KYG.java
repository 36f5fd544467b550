package com.bytedance.bdtracker;

import com.applovin.sdk.AppLovinAdSize;

/**
 * AppLovin's settings: the banner size.
 */
public class g5KYG extends Oe3YVN {
    public AppLovinAdSize gwSLee;
}
