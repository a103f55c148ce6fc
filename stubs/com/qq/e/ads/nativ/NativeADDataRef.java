package com.qq.e.ads.nativ;

import android.view.View;

import java.util.List;

/*
 * Stand-in for the GDT (Tencent ads) SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    String getIconUrl();

    List<String> getImgList();

    void onExposured(View view);

    void onClicked(View view);
}
