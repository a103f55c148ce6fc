package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import org.json.JSONObject;

/*
 * Stand-in for the Baidu Mobads SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class AdView extends TextView {
    private static String appSid;
    private AdViewListener listener;

    public AdView(Context context, String adPlaceId) {
        super(context);
        setText("Baidu banner · " + adPlaceId);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
        setPadding(24, 24, 24, 24);
        setOnClickListener(v -> listener.onAdClick(new JSONObject()));
    }

    public static void setAppSid(Context context, String sid) {
        appSid = sid;
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach reports ready and then shown, and this stub never calls onAdFailed or
        // onAdSwitch, while the real SDK loads over the network and can fail.
        listener.onAdReady(this);
        listener.onAdShow(new JSONObject());
    }
}
