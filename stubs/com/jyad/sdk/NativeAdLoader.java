package com.jyad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class NativeAdLoader {
    private final String slotId;
    private final NativeAdListener listener;

    /**
     * count is ignored here, and each load delivers at most one ad.
     */
    public NativeAdLoader(Context context, String slotId, int count, NativeAdListener listener) {
        this.slotId = slotId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slotId)) {
                listener.onAdFailed(-1);
            } else {
                listener.onAdLoaded(new NativeAd(slotId));
            }
        });
    }

    public void bindView(View view) {
        view.setOnClickListener(v -> listener.onAdClick());
    }
}
