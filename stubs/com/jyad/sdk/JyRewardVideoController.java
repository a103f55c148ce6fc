package com.jyad.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class JyRewardVideoController {
    private JyRewardVideoListener listener;
    private JyRewardVideoAd ad;

    public void setListener(JyRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void load(String slotId, FeedItem item) {
        // Every non-empty slot loads on the next main-loop turn, and onAdClicked and onAdSkipped
        // are never called here.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                listener.onAdFailedToLoad(-1);
                return;
            }
            ad = new JyRewardVideoAd(slotId);
            listener.onAdLoaded();
        });
    }

    /** Plays through at once: shown, rewarded, closed. */
    public void show() {
        JyRewardVideoAd shown = ad;
        ad = null;
        listener.onAdShown();
        listener.onAdRewarded(shown);
        listener.onAdClosed();
    }
}
