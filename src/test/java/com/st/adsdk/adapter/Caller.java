/*
 * Acts as both the AdListener and the dispatch callback, so onComplete can tell a success, where
 * it is handed itself, from a failure. Events are plain strings kept in arrival order. The holder
 * from onAdLoaded is kept so that later events can be checked against it. load idles the main
 * looper once, so an ad that finishes later, such as one waiting on NActivity, is read from holder
 * afterwards.
 */
package com.st.adsdk.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.bdtracker.AdConfig;
import com.bytedance.bdtracker.AdListener;
import com.bytedance.bdtracker.LoadRecord;
import com.st.adsdk.AdLoadRequest;
import com.st.adsdk.AdStyle;
import com.st.adsdk.NActivity;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller of the library: its listener and dispatch callback write what they hear into events.
 */
class Caller implements AdListener, AdDispatcher.AdDispatchCallback {
    final List<String> events = new ArrayList<>();
    final LoadRecord record = new LoadRecord();
    Object holder;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends what an earlier test left running: NActivity, and the Unity and Vungle SDKs. */
    static void reset() throws Exception {
        // Reflection reaches these private static flags, so a renamed field fails here at run time
        // rather than at compile time.
        setStatic(NActivity.class, "instance", null);
        setStatic(UnityAds.class, "initialized", false);
        setStatic(Vungle.class, "initialized", false);
    }

    private static void setStatic(Class<?> type, String field, Object value) throws Exception {
        java.lang.reflect.Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    void dispatch(AdLoadRequest request, AdStyle style, String... ids) {
        AdDispatcher.dispatch(request, new AdConfig(style, "m1"), ids, this, record, this);
    }

    /** Dispatches and lets the main looper run, as a host would; answers the loaded holder. */
    <T> T load(AdLoadRequest request, AdStyle style, String... ids) {
        dispatch(request, style, ids);
        idle();
        // Answers the last holder received, which is still the one from an earlier load if this
        // load failed; the unchecked cast fails only at the caller's assignment.
        return (T) holder;
    }

    private String on(Object shownHolder) {
        // An empty suffix means the same object; any other holder adds ":other holder", so a
        // mismatch shows up in assertEvents.
        return shownHolder == holder ? "" : ":other holder";
    }

    @Override
    public void onAdLoaded(Object holder) {
        this.holder = holder;
        events.add("loaded");
    }

    @Override
    public void onAdFailed(String reason) {
        events.add("failed:" + reason);
    }

    @Override
    public void onAdShown(Object holder) {
        events.add("shown" + on(holder));
    }

    @Override
    public void onAdClicked(Object holder) {
        events.add("clicked" + on(holder));
    }

    @Override
    public void onAdClosed(Object holder) {
        events.add("closed" + on(holder));
    }

    @Override
    public void onAdFinished(Object holder, Object result) {
        events.add("finished:" + result + on(holder));
    }

    @Override
    public void onComplete(AdListener listener) {
        // A dispatch that ends with null is written as "complete:null", because string
        // concatenation turns null into that word.
        events.add(listener == this ? "complete" : "complete:" + listener);
    }
}
