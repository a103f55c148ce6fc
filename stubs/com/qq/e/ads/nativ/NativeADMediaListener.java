package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

/*
 * Stand-in for the GDT (Tencent ads) SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError error);

    void onVideoStop();

    void onVideoClicked();
}
