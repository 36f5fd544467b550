/*
 * Runs each adapter under Robolectric and compares the event list a Caller records with the
 * expected one. setUp restores the class-wide settings the tests read, and the load helper gives
 * every load a fresh Caller so each list holds only that load's events. Every expected list ends
 * in exactly one complete event, whether its ids failed, were skipped or loaded.
 */
package com.st.adsdk.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.UnityRewardedVideoHolder;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.st.adsdk.AdLoadRequest;
import com.st.adsdk.AdStyle;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the jobs rest on: the mistakes the adapters check, the once-only flags, and Vungle's
 * auto-cached placement.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private Application app;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The activity is started because rewarded loads from the application context alone are
        // expected to load nothing.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Caller.reset();
        UnityAds.gamePlacements.clear();
        UnityAds.gamePlacements.add("rewardedVideo");
        // This value is static and is reset for every test, because
        // vungleFailsWhenTheAutoCachedPlacementIsAnother sets it to "other", which would make
        // later vid1 loads fail.
        Vungle.autoCachedPlacement = "vid1";
    }

    private static Caller load(AdLoadRequest request, AdStyle style, String... ids) {
        Caller caller = new Caller();
        caller.load(request, style, ids);
        return caller;
    }

    @Test
    public void missingSettingsFailWithTheCodesReasonAndTheDispatchGoesOn() {
        // Two ids give two identical failures and then one completion, so a missing AppID fails
        // each id in turn instead of ending the unit at the first.
        assertEquals(asList("failed:需要先配置广点通AppID", "failed:需要先配置广点通AppID", "complete:null"),
                load(new AdLoadRequest(app), AdStyle.GDT_INTERSTITIAL, "g1", "g2").events);
        assertEquals(asList("failed:Unity init error, unityGameID is empty.", "complete:null"),
                load(new AdLoadRequest(activity), AdStyle.UNITY_REWARDED_VIDEO, "rewardedVideo").events);
        AdLoadRequest vungle = new AdLoadRequest(app);
        vungle.setVungleId("");
        assertEquals(asList("failed:Vungle init error, vungleID is empty.", "complete:null"),
                load(vungle, AdStyle.VUNGLE_VIDEO, "vid1").events);
    }

    @Test
    public void rewardedWithoutAnActivityEndsTheUnitWithoutALoad() {
        // Neither CSJ id reports a failure, because without an activity the unit just completes.
        assertEquals(asList("complete:null"),
                load(new AdLoadRequest(app), AdStyle.CSJ_REWARDED_VIDEO, "r1", "r2").events);
        AdLoadRequest unity = new AdLoadRequest(app);
        // The game id is set so that the missing activity is the only thing stopping Unity.
        unity.setUnityGameId("game1");
        assertEquals(asList("complete:null"),
                load(unity, AdStyle.UNITY_REWARDED_VIDEO, "rewardedVideo", "rewardedVideo").events);
    }

    @Test
    public void anEmptyAdListIsAFailure() {
        NativeExpressAD.noFillPosIds.add("empty");
        // The CSJ stub answers a listed code id with an empty list rather than an error, so the
        // CSJ failure below comes from the adapter's own empty-list check, here with an empty
        // reason.
        TTAdNative.noFillCodeIds.add("empty");
        assertEquals(asList("failed:返回了空广告视图列表", "complete:null"),
                load(new AdLoadRequest(app), AdStyle.GDT_NATIVE_EXPRESS, "empty").events);
        assertEquals(asList("failed:", "complete:null"),
                load(new AdLoadRequest(app), AdStyle.CSJ_NATIVE, "empty").events);
    }

    @Test
    public void aSecondSdkCallbackOfOneAdapterIsDropped() {
        Caller appLovin = new Caller();
        AdConfig interstitial = new AdConfig(AdStyle.APPLOVIN_INTERSTITIAL, "m1");
        AppLovinAdapter adapter = new AppLovinAdapter();
        String[] ids = {"zone1"};
        // Both loads share one adapter and one Caller, and only a single loaded and complete pair
        // is expected, so the second SDK answer must leave no event.
        adapter.load(ids, interstitial, appLovin, new AdLoadRequest(app), appLovin, 0, 0, appLovin.record);
        adapter.load(ids, interstitial, appLovin, new AdLoadRequest(app), appLovin, 0, 0, appLovin.record);
        Caller.idle();
        assertEquals(asList("loaded", "complete"), appLovin.events);

        AdLoadRequest vungleRequest = new AdLoadRequest(app);
        vungleRequest.setVungleId("vungleApp");
        // vid1 first goes through the full dispatch with this request before vid2 is loaded twice
        // on one adapter.
        load(vungleRequest, AdStyle.VUNGLE_VIDEO, "vid1");
        Caller vungle = new Caller();
        AdConfig video = new AdConfig(AdStyle.VUNGLE_VIDEO, "m1");
        VungleAdapter vungleAdapter = new VungleAdapter();
        String[] placements = {"vid2"};
        vungleAdapter.load(placements, video, vungle, vungleRequest, vungle, 0, 0, vungle.record);
        vungleAdapter.load(placements, video, vungle, vungleRequest, vungle, 0, 0, vungle.record);
        Caller.idle();
        assertEquals(asList("loaded", "complete"), vungle.events);

        AdLoadRequest unityRequest = new AdLoadRequest(activity);
        unityRequest.setUnityGameId("game1");
        Caller unity = new Caller();
        unity.<UnityRewardedVideoHolder>load(unityRequest, AdStyle.UNITY_REWARDED_VIDEO, "rewardedVideo").show();
        Caller.idle();
        // After the show, a new load on the same Caller reports loaded and complete again, so the
        // once-only flag spans one load; no further idle is expected before these two events.
        unity.load(unityRequest, AdStyle.UNITY_REWARDED_VIDEO, "rewardedVideo");
        assertEquals(asList("loaded", "complete", "shown", "finished:COMPLETED", "closed", "loaded", "complete"),
                unity.events);
    }

    @Test
    public void vungleFailsWhenTheAutoCachedPlacementIsAnother() {
        Vungle.autoCachedPlacement = "other";
        AdLoadRequest request = new AdLoadRequest(app);
        request.setVungleId("vungleApp");
        assertEquals(asList("failed:auto cache ad loaded at:other, but not from current unitID:vid1", "complete:null"),
                load(request, AdStyle.VUNGLE_VIDEO, "vid1").events);
    }
}
