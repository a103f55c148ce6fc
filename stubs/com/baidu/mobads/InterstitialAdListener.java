package com.baidu.mobads;

/*
 * Stand-in for the Baidu Mobads SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public interface InterstitialAdListener {
    void onAdReady();

    void onAdPresent();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onVideoDownloadSuccess();

    void onVideoDownloadFailed();

    void onLpDismissed();
}
