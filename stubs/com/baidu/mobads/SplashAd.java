package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/*
 * Stand-in for the Baidu Mobads SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class SplashAd {
    /** Shows a placeholder in the container at once; it is dismissed after three seconds or on a tap. */
    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String adPlaceId, boolean canClick) {
        TextView ad = new TextView(context);
        ad.setText("Baidu splash · " + adPlaceId);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        // This stub never calls onAdFailed, while the real SDK reports splash loads that fail.
        Runnable dismiss = () -> {
            if (ad.getParent() != null) {
                container.removeView(ad);
                listener.onAdDismissed();
            }
        };
        if (canClick) {
            ad.setOnClickListener(v -> {
                listener.onAdClick();
                dismiss.run();
            });
        }
        ad.post(listener::onAdPresent);
        ad.postDelayed(dismiss, 3000);
    }
}
