/*
 * Only the Context is fixed at construction. Every other field starts null and stays null until
 * its setter is called, so code that reads these getters must allow for null. Which Context is
 * passed matters: the rewarded tests pass an Activity, and most other tests pass the Application.
 */
package com.st.adsdk;

import android.content.Context;

import com.bytedance.bdtracker.AppLovinConfig;
import com.bytedance.bdtracker.InstanceInfo;

/**
 * A caller's ad request: its Context and the per-network settings that the adapters read, each set
 * by the caller.
 */
public class AdLoadRequest {
    private final Context context;
    /**
     * Set only in the banner test; every other test loads with it left null.
     */
    private AppLovinConfig appLovinConfig;
    private InstanceInfo instanceInfo;
    /**
     * No test sets any of these InstanceInfo slots.
     */
    private InstanceInfo mintegralInstance;
    private InstanceInfo vungleInstance;
    private InstanceInfo unitySdkHolder;
    /**
     * Both Unity tests set this before dispatching.
     */
    private String unityGameId;
    /**
     * The Vungle test sets this before dispatching.
     */
    private String vungleId;

    public AdLoadRequest(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public AppLovinConfig getAppLovinConfig() {
        return appLovinConfig;
    }

    public void setAppLovinConfig(AppLovinConfig appLovinConfig) {
        this.appLovinConfig = appLovinConfig;
    }

    public InstanceInfo getInstanceInfo() {
        return instanceInfo;
    }

    public void setInstanceInfo(InstanceInfo instanceInfo) {
        this.instanceInfo = instanceInfo;
    }

    public InstanceInfo getMintegralInstance() {
        return mintegralInstance;
    }

    public void setMintegralInstance(InstanceInfo mintegralInstance) {
        this.mintegralInstance = mintegralInstance;
    }

    public InstanceInfo getVungleInstance() {
        return vungleInstance;
    }

    public void setVungleInstance(InstanceInfo vungleInstance) {
        this.vungleInstance = vungleInstance;
    }

    public InstanceInfo getUnitySdkHolder() {
        return unitySdkHolder;
    }

    public void setUnitySdkHolder(InstanceInfo unitySdkHolder) {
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
