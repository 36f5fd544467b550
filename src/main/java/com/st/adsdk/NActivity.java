/*
 * onCreate sets the static instance and onDestroy clears it only if it still points at this
 * object. Because of that check, an older instance destroyed after a newer one has started does
 * not erase the newer one.
 */
package com.st.adsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The Activity that GdtRequest and UnityRequest show full-screen ads on. When it starts it sends
 * "wait.nactivity.start", which those adapters wait for.
 */
public class NActivity extends Activity {
    private static NActivity instance;

    /** The running NActivity, or null when none is. */
    public static NActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Sent only after instance is set, so a receiver woken by this broadcast finds getInstance
        // non-null.
        sendBroadcast(new Intent("wait.nactivity.start"));
    }

    @Override
    protected void onDestroy() {
        if (instance == this) instance = null;
        super.onDestroy();
    }
}
