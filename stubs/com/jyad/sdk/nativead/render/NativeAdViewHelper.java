package com.jyad.sdk.nativead.render;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jyad.sdk.NativeAd;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class NativeAdViewHelper {
    /**
     * wrap only adds the view to a frame, and ad is ignored.
     */
    public static FrameLayout wrap(ViewGroup adView, NativeAd ad) {
        FrameLayout frame = new FrameLayout(adView.getContext());
        frame.addView(adView);
        return frame;
    }

    public static void registerClicks(NativeAd ad, ViewGroup adView, NativeAdViewListener listener) {
        adView.setOnClickListener(v -> listener.onClicked());
    }
}
