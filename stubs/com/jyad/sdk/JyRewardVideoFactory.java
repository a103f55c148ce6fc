package com.jyad.sdk;

import android.content.Context;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class JyRewardVideoFactory {
    public static JyRewardVideoController create(Context context) {
        return new JyRewardVideoController();
    }
}
