package com.baidu.mobads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the Baidu Mobads SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class InterstitialAd {
    private final String adPlaceId;
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // The ad is always ready on the next main-loop turn, and onAdFailed is never called here,
        // unlike a real load.
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        new AlertDialog.Builder(activity).setMessage("Baidu interstitial · " + adPlaceId)
                .setPositiveButton("Open", (dialog, which) -> listener.onAdClick())
                .setOnDismissListener(dialog -> listener.onAdDismissed())
                .show();
        listener.onAdPresent();
    }
}
