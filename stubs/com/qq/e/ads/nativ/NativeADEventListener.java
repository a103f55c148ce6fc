package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/*
 * Stand-in for the GDT (Tencent ads) SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
