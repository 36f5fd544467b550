/*
 * Both fields are fixed at construction, and AdDispatcher and the AdRequest base read only the
 * style: its networkName picks the adapter and its load picks the load method.
 */
package com.bytedance.bdtracker;

import com.st.adsdk.AdStyle;

/**
 * One network slot of a request: the ad style to load and the slot's id.
 */
public class AdConfig {
    private final AdStyle style;
    private final String mId;

    public AdConfig(AdStyle style, String mId) {
        this.style = style;
        this.mId = mId;
    }

    /** The slot's ad style. */
    public AdStyle getStyle() {
        return style;
    }

    /** The slot's id. */
    public String getId() {
        return mId;
    }
}
