package com.baidu.mobads;

import org.json.JSONObject;

/*
 * Stand-in for the Baidu Mobads SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public interface AdViewListener {
    void onAdSwitch();

    void onAdShow(JSONObject info);

    void onAdReady(AdView adView);

    void onAdFailed(String reason);

    void onAdClick(JSONObject info);
}
