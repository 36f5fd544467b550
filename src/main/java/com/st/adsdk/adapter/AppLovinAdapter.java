/*
 * Loads AppLovin banner, interstitial, native and rewarded ads and reports each outcome to the
 * base request class. Every load method first runs the base implementation, then builds a
 * format-specific holder, wires the SDK callbacks and starts the SDK load. On success the received
 * ad is stored on the holder (except for rewarded) and notifyAdLoaded is called. On failure the
 * SDK error code is passed as text to notifyAdFailed. A single requestDone flag on the adapter
 * gates every load callback, so only the first result is forwarded. Show, click and close events
 * reach the base class directly or through the separate display listener classes, which call back
 * through the superAd* forwarding methods.
 */
package com.st.adsdk.adapter;

import android.content.Context;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.AppLovinBannerHolder;
import com.bytedance.bdtracker.AppLovinConfig;
import com.bytedance.bdtracker.AppLovinInterstitialHolder;
import com.bytedance.bdtracker.AppLovinNativeHolder;
import com.bytedance.bdtracker.AppLovinRewardedHolder;
import com.bytedance.bdtracker.InstanceInfo;
import com.bytedance.bdtracker.LoadRecord;
import com.snail.utilsdk.LogUtils;
import com.st.adsdk.AdLoadRequest;
import com.st.adsdk.AdStyle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppLovinAdapter extends AdRequest {
    //只处理第一次回调的加载结果
    private boolean requestDone;

    /**
     * Returns true only when config.getStyle() reports AppLovin and the SDK class can be loaded. In
     * every other case it returns false, logging a warning only when debug logging is on.
     */
    @Override
    protected boolean checkSdkAvailable(AdConfig config) {
        // Holds the class names to probe for the configured style; only the AppLovin style adds an
        // entry.
        List<String> reqs = new ArrayList<>();
        try {
            if (config.getStyle().isApplovin())
                reqs.add("com.applovin.sdk.AppLovinSdk");

            // An empty list means the style is not AppLovin, so the check fails without touching
            // the class loader.
            if (reqs.isEmpty()) {
                if (LogUtils.isDebugEnabled())
                    super.logMessage("缺少AppLovinSdk", config.getStyle());

                return false;
            }
            for (String clazz : reqs)
                Class.forName(clazz);
            // Reached only when Class.forName found each listed class.
            return true;
        } catch (Throwable e) {
            if (LogUtils.isDebugEnabled())
                super.logMessage("缺少AppLovinSdk--error:" + e.toString(), config.getStyle());

            return false;
        }
    }

    @Override
    InstanceInfo getInstanceInfo(AdLoadRequest input) {
        // Hands the base class the request's AppLovin configuration as its instance info;
        // loadBanner treats a null value as a request for default settings.
        return input.getAppLovinConfig();
    }

    @Override
    protected void loadBanner(final String[] adUnitIds, final AdConfig config, final AdListener listener,
                              final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback dispatchCallback, final int loadOrder,
                              final String adBlock, final long startTime, final LoadRecord record) {
        // Base bookkeeping runs before any AppLovin object is created.
        super.loadBanner(adUnitIds, config, listener, adLoadRequest, dispatchCallback, loadOrder, adBlock, startTime, record);

        //设置广告样式
        AppLovinConfig sizeInfo = adLoadRequest.getAppLovinConfig();
        // Without an AppLovinConfig the standard BANNER size is used; otherwise its bannerSize is
        // taken as set.
        AppLovinAdSize size = sizeInfo != null ? sizeInfo.bannerSize : AppLovinAdSize.BANNER;

        AppLovinAdView adView = new AppLovinAdView(size, adLoadRequest.getContext());

        final AppLovinBannerHolder adHolder = new AppLovinBannerHolder(adView);
        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // The flag belongs to the adapter, not to this view, so once any load callback on
                // this instance has set it, this one and all later ones return without reporting.
                if (requestDone) return;
                requestDone = true;

                // The ad is stored on the holder before notifyAdLoaded, so the base class gets a
                // holder that already carries it.
                adHolder.ad = appLovinAd;
                AppLovinAdapter.super.notifyAdLoaded(adLoadRequest, config.getStyle(), adBlock, null,
                        startTime, record, listener, adHolder, config, adUnitIds, loadOrder, dispatchCallback);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (requestDone) return;
                requestDone = true;

                // The int error code becomes text, for example -1 becomes "-1", because
                // notifyAdFailed takes the reason as a string.
                AppLovinAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adBlock, null, startTime,
                        String.valueOf(errorCode), adUnitIds, loadOrder, config, listener, dispatchCallback, record);
            }
        });
        // Display events go through BannerDisplayListener, which reports shows only; clicks go
        // straight to the base class.
        adView.setAdDisplayListener(new BannerDisplayListener(this, adLoadRequest, listener, config, adBlock, dispatchCallback, adHolder));
        adView.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                AppLovinAdapter.super.notifyAdClicked(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
            }
        });
        // Loading starts only after the load, display and click listeners are attached, so the
        // result has a receiver when it arrives.
        adView.loadNextAd();

    }

    @Override
    protected void loadInterstitial(final String[] adUnitIds, final AdConfig config, final AdListener listener,
                                    final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback dispatchCallback, final int loadOrder,
                                    final String adBlock, final long startTime, final LoadRecord record) {
        super.loadInterstitial(adUnitIds, config, listener, adLoadRequest, dispatchCallback, loadOrder, adBlock, startTime, record);

        //初始化插页广告
        Context context = adLoadRequest.getContext();
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        // The dialog only receives the display and click listeners here; the ad itself is loaded
        // separately through the SDK's ad service and kept in the holder.
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(sdk, context);
        final AppLovinInterstitialHolder adHolder = new AppLovinInterstitialHolder(interstitialAd);

        //长度大于3时按zone id加载
        if (adBlock.length() > 3) {
            // For example "main_zone" (9 characters) is loaded as a zone ID, while "ab" falls to
            // the else branch, which ignores adBlock and asks for any INTERSTITIAL-sized ad;
            // adBlock must be non-null for the length check.
            sdk.getAdService().loadNextAdForZoneId(adBlock, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    if (requestDone) return;
                    requestDone = true;

                    // Same order as the banner: the holder carries the ad before the base class is
                    // told.
                    adHolder.ad = appLovinAd;
                    AppLovinAdapter.super.notifyAdLoaded(adLoadRequest, config.getStyle(), adBlock, null,
                            startTime, record, listener, adHolder, config, adUnitIds, loadOrder, dispatchCallback);
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    if (requestDone) return;
                    requestDone = true;

                    AppLovinAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adBlock, null, startTime,
                            String.valueOf(errorCode), adUnitIds, loadOrder, config, listener, dispatchCallback, record);
                }
            });

        } else {
            sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd appLovinAd) {
                    if (requestDone) return;
                    requestDone = true;

                    adHolder.ad = appLovinAd;
                    AppLovinAdapter.super.notifyAdLoaded(adLoadRequest, config.getStyle(), adBlock, null,
                            startTime, record, listener, adHolder, config, adUnitIds, loadOrder, dispatchCallback);
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    if (requestDone) return;
                    requestDone = true;

                    AppLovinAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adBlock, null, startTime,
                            String.valueOf(errorCode), adUnitIds, loadOrder, config, listener, dispatchCallback, record);
                }
            });
        }
        // These listeners are set after the load was started; they handle display and clicks only,
        // not the load result.
        interstitialAd.setAdDisplayListener(new InterstitialDisplayListener(this, adLoadRequest, listener, config, adBlock, dispatchCallback, adHolder));
        interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                AppLovinAdapter.super.notifyAdClicked(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
            }
        });

    }

    @Override
    protected void loadNativeAd(final String[] adUnitIds, final AdConfig config, final AdListener listener,
                              final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback dispatchCallback, final int loadOrder,
                              final String adBlock, final long startTime, final LoadRecord record) {
        super.loadNativeAd(adUnitIds, config, listener, adLoadRequest, dispatchCallback, loadOrder, adBlock, startTime, record);

        // The holder calls onShown to report a show and onClicked to report a click. Both go
        // straight to the base class.
        final AppLovinNativeHolder adHolder = new AppLovinNativeHolder(adLoadRequest.getContext());
        adHolder.eventListener = new AppLovinNativeHolder.EventListener() {

            @Override
            public void onShown() {
                AppLovinAdapter.super.notifyAdShown(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
            }

            @Override
            public void onClicked() {

                AppLovinAdapter.super.notifyAdClicked(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);
            }
        };
        // Exactly one native ad is requested, so the success path reads only the first element of
        // the returned list.
        AppLovinSdk sdk = AppLovinSdk.getInstance(adLoadRequest.getContext());
        sdk.getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(List list) {
                if (requestDone) return;
                requestDone = true;

                AppLovinNativeAd nativeAd = (AppLovinNativeAd) list.get(0);
                // The ad is stored before notifyAdLoaded, matching the other formats.
                adHolder.ad = nativeAd;
                AppLovinAdapter.super.notifyAdLoaded(adLoadRequest, config.getStyle(), adBlock, null,
                        startTime, record, listener, adHolder, config, adUnitIds, loadOrder, dispatchCallback);
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                if (requestDone) return;
                requestDone = true;

                AppLovinAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adBlock, null, startTime,
                        String.valueOf(errorCode), adUnitIds, loadOrder, config, listener, dispatchCallback, record);
            }
        });

    }

    @Override
    protected void loadIncentivized(final String[] adUnitIds, final AdConfig config, final AdListener listener,
                                    final AdLoadRequest adLoadRequest, final AdDispatcher.AdDispatchCallback dispatchCallback, final int loadOrder,
                                    final String adBlock, final long startTime, final LoadRecord record) {
        // As in the other formats, the base implementation runs before the SDK objects are built.
        super.loadIncentivized(adUnitIds, config, listener, adLoadRequest, dispatchCallback, loadOrder, adBlock, startTime, record);

        //初始化激励广告
        AppLovinIncentivizedInterstitial rewardedVideoAd;
        // A string longer than 3 characters, such as "reward_zone", is used as a zone ID; a
        // shorter one such as "ab" gets a default incentivized ad and is stored as its user
        // identifier instead.
        if (adBlock.length() > 3) {
            rewardedVideoAd = AppLovinIncentivizedInterstitial.create(adBlock, AppLovinSdk.getInstance(adLoadRequest.getContext()));
        } else {
            rewardedVideoAd = AppLovinIncentivizedInterstitial.create(adLoadRequest.getContext());
            rewardedVideoAd.setUserIdentifier(adBlock);
        }

        final AppLovinRewardedHolder adHolder = new AppLovinRewardedHolder(adLoadRequest.getContext(), rewardedVideoAd);

        // The holder carries the reward, playback, display and click listeners; the reward and
        // playback ones have empty bodies, so only display and click events reach the base class.
        adHolder.rewardListener = new AppLovinAdRewardListener() {

            @Override
            public void userRewardVerified(AppLovinAd ad, Map response) {

            }

            @Override
            public void userOverQuota(AppLovinAd ad, Map response) {

            }

            @Override
            public void userRewardRejected(AppLovinAd ad, Map response) {

            }

            @Override
            public void validationRequestFailed(AppLovinAd ad, int responseCode) {

            }

            @Override
            public void userDeclinedToViewAd(AppLovinAd ad) {

            }
        };

        adHolder.playbackListener = new AppLovinAdVideoPlaybackListener() {
            @Override
            public void videoPlaybackBegan(AppLovinAd ad) {

            }

            @Override
            public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {

            }
        };

        // Shows and hides go through IncentivizedDisplayListener, which reports a hide as both a
        // finish and a close.
        adHolder.displayListener = new IncentivizedDisplayListener(this, adLoadRequest, listener, config, adBlock, dispatchCallback, adHolder);
        adHolder.clickListener = new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                AppLovinAdapter.super.notifyAdClicked(adLoadRequest, listener, config.getStyle(), adBlock, null, dispatchCallback, adHolder);

            }
        };

        // Unlike banner and interstitial, the received ad is not put into the holder. notifyAdLoaded
        // gets a holder that carries only rewardedVideoAd.
        rewardedVideoAd.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                if (requestDone) return;
                requestDone = true;

                AppLovinAdapter.super.notifyAdLoaded(adLoadRequest, config.getStyle(), adBlock, null,
                        startTime, record, listener, adHolder, config, adUnitIds, loadOrder, dispatchCallback);
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (requestDone) return;
                requestDone = true;

                AppLovinAdapter.super.notifyAdFailed(adLoadRequest, config.getStyle(), adBlock, null, startTime,
                        String.valueOf(errorCode), adUnitIds, loadOrder, config, listener, dispatchCallback, record);
            }
        });

    }

    @Override
    String getNetworkName() {
        // The network label this adapter gives to the base class.
        return "applovin";
    }

    //供展示监听器调用父类的notifyAdShown
    void superAdShown(AdLoadRequest adLoadRequest, AdListener listener,
                      AdStyle adType, String adBlock, Object misc, AdDispatcher.AdDispatchCallback dispatchCallback,
                      Object adHolder) {
        // Forwards unchanged; every display listener here passes null for misc.
        super.notifyAdShown(adLoadRequest, listener, adType, adBlock, misc, dispatchCallback, adHolder);
    }

    //供展示监听器调用父类的onAdFinished
    void superAdClosed(AdLoadRequest adLoadRequest, AdListener listener, AdStyle adType, String adBlock, Object misc,
                       AdDispatcher.AdDispatchCallback dispatchCallback,
                       Object adHolder, Object holderExtra) {
        // holderExtra is passed through to onAdFinished; the only caller here,
        // IncentivizedDisplayListener, gives null.
        super.onAdFinished(adLoadRequest, listener, adType, adBlock, misc, dispatchCallback, adHolder, holderExtra);
    }

    //供展示监听器调用父类的notifyAdClosed
    void superAdHidden(AdLoadRequest adLoadRequest, AdListener listener, AdStyle adType, String adBlock, Object misc, AdDispatcher.AdDispatchCallback dispatchCallback,
                       Object adHolder) {
        // Called on hide by the interstitial and rewarded listeners; the banner listener never
        // calls it.
        super.notifyAdClosed(adLoadRequest, listener, adType, adBlock, misc, dispatchCallback, adHolder);
    }
}
