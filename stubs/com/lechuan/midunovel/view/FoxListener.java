package com.lechuan.midunovel.view;

/*
 * Stand-in for the TuiA (Fox) wall-ad SDK, which is not served: only the members the app calls.
 * The ad is a plain local placeholder; no network.
 */
public interface FoxListener {
    void onReceiveAd();

    void onFailedToReceiveAd();

    void onAdExposure();

    void onAdClick();

    void onAdActivityClose(String data);

    void onCloseClick();

    void onLoadFailed();
}
