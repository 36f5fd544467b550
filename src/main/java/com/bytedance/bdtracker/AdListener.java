/*
 * Adapters reach these methods through AdRequest's notify methods, and the tests expect every
 * later holder argument to be the very object that onAdLoaded received.
 */
package com.bytedance.bdtracker;

/**
 * The caller's listener: hears of a loaded ad (with its holder), a failed unit (with the reason)
 * and what the shown ad does.
 */
public interface AdListener {
    void onAdLoaded(Object holder);

    void onAdFailed(String reason);

    void onAdShown(Object holder);

    void onAdClicked(Object holder);

    void onAdClosed(Object holder);

    void onAdFinished(Object holder, Object result);
}
