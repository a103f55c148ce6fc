package com.jyad.sdk;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public interface JyRewardVideoListener {
    void onAdFailedToLoad(int error);

    void onAdLoaded();

    void onAdShown();

    void onAdClicked();

    void onAdSkipped();

    void onAdClosed();

    void onAdRewarded(JyRewardVideoAd item);
}
