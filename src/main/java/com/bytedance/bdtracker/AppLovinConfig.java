/*
 * The banner test expects the loaded ad to carry this exact size object.
 */
package com.bytedance.bdtracker;

import com.applovin.sdk.AppLovinAdSize;

/**
 * AppLovin's settings: the banner size.
 */
public class AppLovinConfig extends InstanceInfo {
    public AppLovinAdSize bannerSize;
}
