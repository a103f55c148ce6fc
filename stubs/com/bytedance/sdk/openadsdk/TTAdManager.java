package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Pangle (TT) ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class TTAdManager {
    public final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    public TTAdNative createAdNative(Context context) {
        Handler main = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                main.post(() -> {
                    if (TextUtils.isEmpty(slot.codeId)) {
                        listener.onError(40006, "empty code id");
                        return;
                    }
                    List<TTNativeExpressAd> ads = new ArrayList<>();
                    // A count of zero or below still gives one ad, and every load succeeds unless
                    // the code id is empty, unlike the networked SDK.
                    for (int i = 0; i < Math.max(slot.adCount, 1); i++) {
                        ads.add(new TTNativeExpressAd(context, slot, i % 2 == 0 ? TTAdConstant.INTERACTION_TYPE_DOWNLOAD : 3));
                    }
                    listener.onNativeExpressAdLoad(ads);
                });
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                main.post(() -> {
                    if (TextUtils.isEmpty(slot.codeId)) {
                        listener.onError(40006, "empty code id");
                        return;
                    }
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
                    listener.onRewardVideoCached();
                });
            }
        };
    }
}
