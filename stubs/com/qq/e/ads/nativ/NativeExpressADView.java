package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/*
 * Stand-in for the GDT (Tencent ads) SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class NativeExpressADView extends TextView {
    private final NativeExpressAD ad;

    NativeExpressADView(Context context, NativeExpressAD ad, String posId) {
        super(context);
        this.ad = ad;
        setText("Ad · " + posId);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(0xE3, 0xF2, 0xFD));
        setPadding(24, 24, 24, 24);
        setOnClickListener(v -> ad.listener.onADClicked(this));
    }

    public void render() {
        ad.listener.onRenderSuccess(this);
        ad.listener.onADExposure(this);
    }

    public void destroy() {
        setOnClickListener(null);
    }
}
