package com.lechuan.midunovel.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/*
 * Stand-in for the TuiA (Fox) wall-ad SDK, which is not served: only the members the app calls.
 * The ad is a plain local placeholder; no network.
 */
public class FoxWallView extends TextView {
    private FoxListener listener;

    public FoxWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xF1, 0xF8, 0xE9));
        setPadding(24, 24, 24, 24);
        setOnClickListener(v -> {
            if (listener != null) listener.onAdClick();
        });
    }

    public void setAdListener(FoxListener listener) {
        this.listener = listener;
    }

    public void loadAd(int slotId, String userId) {
        post(() -> {
            if (listener == null) return;
            // Any positive slot succeeds and is exposed at once, while onLoadFailed, onCloseClick
            // and onAdActivityClose never fire here.
            if (slotId <= 0) {
                listener.onFailedToReceiveAd();
                return;
            }
            setText("Ad · " + slotId);
            listener.onReceiveAd();
            listener.onAdExposure();
        });
    }

    public void destroy() {
        listener = null;
    }
}
