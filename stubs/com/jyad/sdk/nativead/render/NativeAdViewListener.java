package com.jyad.sdk.nativead.render;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public interface NativeAdViewListener {
    void onClicked();

    void onClosed();
}
