package com.baidu.mobads.rewardvideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/*
 * Stand-in for the Baidu Mobads SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class RewardVideoAd {
    private final RewardVideoAdListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RewardVideoAd(Activity activity, String adPlaceId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Loading always succeeds on the next main-loop turn, and onVideoDownloadFailed and
        // onAdFailed are never called in this stub.
        main.post(listener::onVideoDownloadSuccess);
    }

    /** Plays through at once: shown, completed, closed. */
    public void show() {
        main.post(() -> {
            listener.onAdShow();
            listener.playCompletion();
            listener.onAdClose(1f);
        });
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float progress);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdFailed(String reason);
    }
}
