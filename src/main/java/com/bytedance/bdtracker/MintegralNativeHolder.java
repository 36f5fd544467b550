/*
 * The handler is fixed at construction and the campaign is set afterwards, so setCampaign must run
 * before show. Each show registers the given view for whichever campaign was kept last.
 */
package com.bytedance.bdtracker;

import android.view.View;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

/**
 * A loaded Mintegral native ad. Showing registers the caller's view for the kept campaign.
 */
public class MintegralNativeHolder {
    private final MtgNativeHandler handler;
    private Campaign campaign;

    public MintegralNativeHolder(MtgNativeHandler handler) {
        this.handler = handler;
    }

    /** Keeps the campaign. */
    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void show(View view) {
        handler.registerView(view, campaign);
    }
}
