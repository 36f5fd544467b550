package com.st.adsdk;

import android.content.Context;

import com.bytedance.bdtracker.Oe3YVN;
import com.bytedance.bdtracker.g5KYG;

/**
 * A caller's ad request: its Context and the per-network settings that the adapters read, each set
 * by the caller.
 */
public class AdLoadRequest {
    private final Context context;
    private g5KYG appLovinConfig;
    private Oe3YVN instanceInfo;
    private Oe3YVN mintegralInstance;
    private Oe3YVN vungleInstance;
    private Oe3YVN unitySdkHolder;
    private String unityGameId;
    private String vungleId;

    public AdLoadRequest(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public g5KYG getAppLovinConfig() {
        return appLovinConfig;
    }

    public void setAppLovinConfig(g5KYG appLovinConfig) {
        this.appLovinConfig = appLovinConfig;
    }

    public Oe3YVN getInstanceInfo() {
        return instanceInfo;
    }

    public void setInstanceInfo(Oe3YVN instanceInfo) {
        this.instanceInfo = instanceInfo;
    }

    public Oe3YVN getMintegralInstance() {
        return mintegralInstance;
    }

    public void setMintegralInstance(Oe3YVN mintegralInstance) {
        this.mintegralInstance = mintegralInstance;
    }

    public Oe3YVN getVungleInstance() {
        return vungleInstance;
    }

    public void setVungleInstance(Oe3YVN vungleInstance) {
        this.vungleInstance = vungleInstance;
    }

    public Oe3YVN getUnitySdkHolder() {
        return unitySdkHolder;
    }

    public void setUnitySdkHolder(Oe3YVN unitySdkHolder) {
        this.unitySdkHolder = unitySdkHolder;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public void setUnityGameId(String unityGameId) {
        this.unityGameId = unityGameId;
    }

    public String getVungleId() {
        return vungleId;
    }

    public void setVungleId(String vungleId) {
        this.vungleId = vungleId;
    }
}
