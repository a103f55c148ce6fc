/*
 * makeRequest ignores its parameters and never fails, posting one ad with empty image links and
 * no-op hooks, where the real SDK loads ads over the network.
 */
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

/*
 * Stand-in for the Baidu Mobads SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class BaiduNative {
    private final String adPlaceId;
    private final BaiduNativeNetworkListener listener;

    public BaiduNative(Context context, String adPlaceId, BaiduNativeNetworkListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    /** Answers on the main thread with one placeholder ad named after the slot. */
    public void makeRequest(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeLoad(Collections.singletonList(new NativeResponse() {
            public String getTitle() {
                return "Baidu ad · " + adPlaceId;
            }

            public String getDesc() {
                return "A placeholder native ad";
            }

            public String getImageUrl() {
                return "";
            }

            public String getIconUrl() {
                return "";
            }

            public List<String> getMultiPicUrls() {
                return Collections.emptyList();
            }

            public void recordImpression(View view) {
            }

            public void handleClick(View view) {
            }
        })));
    }

    public interface BaiduNativeNetworkListener {
        void onNativeFail(int code, String reason);

        void onNativeLoad(List<NativeResponse> responses);
    }
}
