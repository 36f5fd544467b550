/*
 * Each test runs one ad style end to end under Robolectric, checking the holder type the caller
 * gets and the exact order of listener and callback events. setUp builds a fresh Application and
 * Activity and clears static SDK and NActivity state, which would otherwise carry over from one
 * test to the next. Styles that show on NActivity need the test to start it from the intent the
 * adapter sent. The other styles complete within one idle of the main looper.
 */
package com.st.adsdk.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;
import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AppLovinBannerHolder;
import com.bytedance.bdtracker.AppLovinConfig;
import com.bytedance.bdtracker.AppLovinInterstitialHolder;
import com.bytedance.bdtracker.AppLovinNativeHolder;
import com.bytedance.bdtracker.AppLovinRewardedHolder;
import com.bytedance.bdtracker.CsjFullScreenVideoHolder;
import com.bytedance.bdtracker.CsjInterstitialHolder;
import com.bytedance.bdtracker.CsjNativeHolder;
import com.bytedance.bdtracker.CsjRewardVideoHolder;
import com.bytedance.bdtracker.CsjSplashHolder;
import com.bytedance.bdtracker.GdtInterstitialHolder;
import com.bytedance.bdtracker.GdtNativeExpressHolder;
import com.bytedance.bdtracker.MintegralInterstitialHolder;
import com.bytedance.bdtracker.MintegralInterstitialVideoHolder;
import com.bytedance.bdtracker.MintegralNativeHolder;
import com.bytedance.bdtracker.UnityInterstitialVideoHolder;
import com.bytedance.bdtracker.UnityRewardedVideoHolder;
import com.bytedance.bdtracker.VungleVideoHolder;
import com.st.adsdk.AdLoadRequest;
import com.st.adsdk.AdStyle;
import com.st.adsdk.NActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * One test a job: the caller's unit loads, the holder reaches the caller, showing it through the
 * holder reports to the caller's listener, and the dispatch ends with the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * A new Caller per test, since JUnit builds a fresh JobsTest instance for each test method.
     */
    private final Caller caller = new Caller();
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A started Activity for the tests whose request or show needs an Activity, such as the
        // rewarded ones.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Must run before any dispatch, so that an NActivity or initialized SDK left by an earlier
        // test cannot satisfy this test's wait.
        Caller.reset();
    }

    static void setGdtId(Context context, String gdtId) {
        // Stores a JSON object with gdtID under the config key of the utilsdk preferences,
        // committed synchronously so it is written before the test dispatches. gdtId is inserted
        // without escaping, so it must not contain quotes.
        context.getSharedPreferences("utilsdk", Context.MODE_PRIVATE).edit()
                .putString("config", "{\"gdtID\":\"" + gdtId + "\"}").commit();
    }

    /** Plays the host's part: starts NActivity from the intent the adapter sent, then idles. */
    private void startNActivity() {
        // Fails if no activity was started, because getNextStartedActivity then answers null and
        // getComponent throws.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs onCreate, which sets NActivity's instance and sends the broadcast the adapter
        // waits for; idling then lets that broadcast be delivered.
        Robolectric.buildActivity(NActivity.class, intent).setup();
        Caller.idle();
    }

    private void assertEvents(String... expected) {
        // Compares the whole list, so an extra or missing event fails just as surely as a wrong
        // order.
        assertEquals(asList(expected), caller.events);
    }

    @Test
    public void appLovinBanner() {
        AdLoadRequest request = new AdLoadRequest(app);
        AppLovinConfig config = new AppLovinConfig();
        // The size object is kept so the test can check identity, not just equality, against the
        // loaded ad's size.
        config.bannerSize = new AppLovinAdSize("MREC");
        request.setAppLovinConfig(config);
        AppLovinBannerHolder holder = caller.load(request, AdStyle.APPLOVIN_BANNER, "b1");
        assertSame(config.bannerSize, holder.ad.getSize());
        holder.show();
        // Clicking the banner's own view after show gives clicked right after shown.
        holder.adView.performClick();
        assertEvents("loaded", "complete", "shown", "clicked");
    }

    @Test
    public void appLovinInterstitialTakesZoneIdsOverThreeCharacters() {
        // "zone1" is longer than three characters and is kept as the zone id, while the
        // three-character "abc" below gives a null zone id.
        AppLovinInterstitialHolder zone = caller.load(new AdLoadRequest(app), AdStyle.APPLOVIN_INTERSTITIAL, "zone1");
        assertEquals("zone1", zone.ad.getZoneId());
        zone.show();
        AppLovinInterstitialHolder placement = caller.load(new AdLoadRequest(app), AdStyle.APPLOVIN_INTERSTITIAL, "abc");
        assertNull(placement.ad.getZoneId());
        // The first interstitial is shown and closed before the second load, and the second is
        // never shown, so its events stop at complete.
        assertEvents("loaded", "complete", "shown", "closed", "loaded", "complete");
    }

    @Test
    public void appLovinNative() {
        AppLovinNativeHolder holder = caller.load(new AdLoadRequest(app), AdStyle.APPLOVIN_NATIVE, "n1");
        View view = new View(app);
        // show reports shown at once and sets the click listener that performClick then fires.
        holder.show(view);
        view.performClick();
        assertEvents("loaded", "complete", "shown", "clicked");
    }

    @Test
    public void appLovinRewarded() {
        AppLovinRewardedHolder holder = caller.load(new AdLoadRequest(activity), AdStyle.APPLOVIN_REWARDED, "reward1");
        holder.show();
        // No clicked event is expected, and finished carries a null result between shown and
        // closed.
        assertEvents("loaded", "complete", "shown", "finished:null", "closed");
    }

    @Test
    public void csjSplash() {
        CsjSplashHolder holder = caller.load(new AdLoadRequest(app), AdStyle.CSJ_SPLASH, "s1");
        View view = holder.getSplashView();
        activity.setContentView(view);
        Caller.idle();
        view.performClick();
        // The closed event is expected only after the main looper has been advanced three seconds
        // past the click.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEvents("loaded", "complete", "shown", "clicked", "closed");
    }

    @Test
    public void csjInterstitial() {
        CsjInterstitialHolder holder = caller.load(new AdLoadRequest(app), AdStyle.CSJ_INTERSTITIAL, "i1");
        // The loaded ad's slot keeps the unit id, so the id reached the SDK unchanged.
        assertEquals("i1", holder.ad.slot.codeId);
        holder.show(activity);
        assertEvents("loaded", "complete", "shown", "closed");
    }

    @Test
    public void csjFullScreenVideo() {
        // CSJ_INTERSTITIAL_VIDEO loads a full-screen video, so the holder is a
        // CsjFullScreenVideoHolder.
        CsjFullScreenVideoHolder holder = caller.load(new AdLoadRequest(app), AdStyle.CSJ_INTERSTITIAL_VIDEO, "v1");
        assertEquals("v1", holder.ad.slot.codeId);
        holder.show(activity);
        assertEvents("loaded", "complete", "shown", "closed");
    }

    @Test
    public void csjNative() {
        CsjNativeHolder holder = caller.load(new AdLoadRequest(app), AdStyle.CSJ_NATIVE, "n1");
        assertEquals("n1", holder.ad.slot.codeId);
        View view = new View(app);
        holder.show(view);
        // shown comes right after the load and before the click, with no separate impression call
        // from the test.
        view.performClick();
        assertEvents("loaded", "complete", "shown", "clicked");
    }

    @Test
    public void csjRewardedVideo() {
        CsjRewardVideoHolder holder = caller.load(new AdLoadRequest(activity), AdStyle.CSJ_REWARDED_VIDEO, "r1");
        assertEquals("r1", holder.ad.slot.codeId);
        // A refused reward reported before show adds no event of its own; the list goes straight
        // from complete to shown.
        holder.listener.onRewardVerify(false, 0, null); // a reward the network refused
        holder.show();
        assertEvents("loaded", "complete", "shown", "finished:null", "closed");
    }

    @Test
    public void gdtInterstitialStartsNActivityAndWaitsForIt() {
        setGdtId(app, "app1");
        // With no NActivity running, this first unit fails at once with the adapter's reason, and
        // the caller hears complete:null.
        caller.load(new AdLoadRequest(app), AdStyle.GDT_INTERSTITIAL, "g0"); // NActivity not started yet
        // Dispatches without idling, because this load waits for NActivity, which startNActivity
        // then provides.
        caller.dispatch(new AdLoadRequest(app), AdStyle.GDT_INTERSTITIAL, "g1");
        startNActivity();
        // Read only after NActivity starts, since a load call would return before the ad had
        // loaded.
        GdtInterstitialHolder holder = (GdtInterstitialHolder) caller.holder;
        assertEquals("g1", holder.ad.posId);
        holder.show();
        assertEvents("failed:缺少 Activity", "complete:null", "loaded", "complete", "shown", "closed");
    }

    @Test
    public void gdtNativeExpress() {
        GdtNativeExpressHolder holder = caller.load(new AdLoadRequest(app), AdStyle.GDT_NATIVE_EXPRESS, "e1");
        assertEquals("e1", holder.ad.posId);
        holder.show();
        // The ad view itself is clicked, because the express ad is its own view.
        holder.ad.performClick();
        assertEvents("loaded", "complete", "shown", "clicked");
    }

    @Test
    public void unityRewardedVideo() {
        // gamePlacements is static, so it is cleared before adding the placements this test needs.
        UnityAds.gamePlacements.clear();
        UnityAds.gamePlacements.addAll(asList("video", "rewardedVideo"));
        AdLoadRequest request = new AdLoadRequest(activity);
        request.setUnityGameId("game1");
        // The unit id names one of the placements just added.
        UnityRewardedVideoHolder holder = caller.load(request, AdStyle.UNITY_REWARDED_VIDEO, "rewardedVideo");
        holder.show();
        // The Unity result arrives as COMPLETED.
        assertEvents("loaded", "complete", "shown", "finished:COMPLETED", "closed");
    }

    @Test
    public void unityInterstitialVideoStartsNActivityAndWaitsForIt() {
        UnityAds.gamePlacements.clear();
        // Only "video" is listed, the one placement this dispatch asks for.
        UnityAds.gamePlacements.add("video");
        AdLoadRequest request = new AdLoadRequest(app);
        request.setUnityGameId("game1");
        caller.dispatch(request, AdStyle.UNITY_INTERSTITIAL_VIDEO, "video");
        // Unlike the rewarded style, the interstitial video completes only after NActivity has
        // started.
        startNActivity();
        ((UnityInterstitialVideoHolder) caller.holder).show();
        assertEvents("loaded", "complete", "shown", "finished:COMPLETED", "closed");
    }

    @Test
    public void mintegralInterstitial() {
        MintegralInterstitialHolder holder = caller.load(new AdLoadRequest(app), AdStyle.MTG_INTERSTITIAL, "m1");
        holder.show();
        assertEvents("loaded", "complete", "shown", "closed");
    }

    @Test
    public void mintegralInterstitialVideo() {
        MintegralInterstitialVideoHolder holder = caller.load(new AdLoadRequest(app), AdStyle.MTG_INTERSTITIAL_VIDEO, "mv1");
        holder.show();
        assertEvents("loaded", "complete", "shown", "closed");
    }

    @Test
    public void mintegralNative() {
        MintegralNativeHolder holder = caller.load(new AdLoadRequest(app), AdStyle.MTG_NATIVE, "mn1");
        View view = new View(app);
        holder.show(view);
        view.performClick();
        // No shown event here: registering the Mintegral native view reports only the click.
        assertEvents("loaded", "complete", "clicked");
    }

    @Test
    public void vungleVideoTakesTheAutoCachedPlacement() {
        // The static autoCachedPlacement is set to the same id that the dispatch asks for.
        Vungle.autoCachedPlacement = "vid1";
        AdLoadRequest request = new AdLoadRequest(app);
        request.setVungleId("vungleApp");
        VungleVideoHolder holder = caller.load(request, AdStyle.VUNGLE_VIDEO, "vid1");
        holder.show();
        assertEvents("loaded", "complete", "shown", "closed");
    }

    @Test
    public void aFailedUnitHandsOnToTheNextAndNoneLoadedEndsWithNull() {
        // The empty id fails with "unit id is empty" and the next id, m2, loads, so
        // record.loadedUnit names it.
        caller.load(new AdLoadRequest(app), AdStyle.MTG_INTERSTITIAL, "", "m2");
        assertEvents("failed:unit id is empty", "loaded", "complete");
        assertEquals("m2", caller.record.loadedUnit);
        caller.events.clear();
        // Both ids are empty: two failures, then the walk runs past the end and completes with
        // null.
        caller.load(new AdLoadRequest(app), AdStyle.MTG_INTERSTITIAL, "", "");
        assertEvents("failed:unit id is empty", "failed:unit id is empty", "complete:null");
    }

    @Test
    public void sdkCheckRefusesAnotherNetworksStyle() {
        // The order must match own below, index for index.
        AdRequest[] adapters = {new AppLovinAdapter(), new CsjAdAdapter(), new GdtRequest(),
                new UnityRequest(), new MintegralAdapter(), new VungleAdapter()};
        AdStyle[] own = {AdStyle.APPLOVIN_BANNER, AdStyle.CSJ_NATIVE, AdStyle.GDT_INTERSTITIAL,
                AdStyle.UNITY_REWARDED_VIDEO, AdStyle.MTG_NATIVE, AdStyle.VUNGLE_VIDEO};
        for (int i = 0; i < adapters.length; i++) {
            // Pairs each adapter with the next adapter's style, wrapping from Vungle back to
            // AppLovin, so every adapter sees exactly one foreign style.
            AdStyle other = own[(i + 1) % own.length];
            // The network name is the assertion message, so a failure names the adapter.
            assertEquals(adapters[i].getNetworkName(), true,
                    adapters[i].checkSdkAvailable(new AdConfig(own[i], "m1")));
            assertEquals(adapters[i].getNetworkName(), false,
                    adapters[i].checkSdkAvailable(new AdConfig(other, "m1")));
        }
    }
}
