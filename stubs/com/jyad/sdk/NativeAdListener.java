package com.jyad.sdk;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public interface NativeAdListener {
    void onAdClick();

    void onAdLoaded(NativeAd ad);

    void onAdFailed(int code);
}
