package com.jyad.sdk;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class JyRewardVideoAd {
    public final String slotId;

    JyRewardVideoAd(String slotId) {
        this.slotId = slotId;
    }
}
