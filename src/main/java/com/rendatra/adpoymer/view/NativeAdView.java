/*
 * Shows a native ad as a splash. The constructor gives the parent class a NativeListener that
 * forwards only failures and clicks to the SplashListener. show adds the view to the container,
 * binds the ad and schedules its removal. After 5000 milliseconds the view is removed and
 * onAdDismissed is called, whether or not the user has clicked.
 */
package com.rendatra.adpoymer.view;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import app.ad.listener.NativeListener;
import app.ad.listener.SplashListener;
import app.ad.model.AdDataContainer;
import app.ad.model.NativeAdItem;

/** A self-rendered splash: the native ad shown in the splash container for five seconds, then dismissed. */
public class NativeAdView extends NativeAdView2 {
    public final ViewGroup container;
    public final SplashListener splashListener;

    public NativeAdView(Context context, AdDataContainer.AdConfig adConfig, String adType, Object adObject,
                        ViewGroup container, final SplashListener splashListener) {
        // The anonymous listener captures the splashListener parameter, not the field, since
        // fields cannot be read before super returns.
        super(context, adConfig, adType, adObject, new NativeListener() {
            // Loaded, view-ready and display events are dropped; the splash reports only failure,
            // click and its own timed dismissal.
            @Override
            public void onAdLoaded(ArrayList<NativeAdItem> items) {
            }

            @Override
            public void onAdViewsLoaded(List<NativeAdView2> views) {
            }

            @Override
            public void onAdFailed(String message) {
                splashListener.onAdFailed(message);
            }

            @Override
            public void onAdDisplay() {
            }

            @Override
            public void onAdClick() {
                splashListener.onAdClick();
            }
        });
        this.container = container;
        this.splashListener = splashListener;
    }

    public void show() {
        container.addView(this);
        bindAd();
        // The delay runs on this view's message queue, so the removal and the dismissal callback
        // arrive on the UI thread.
        postDelayed(() -> {
            container.removeView(this);
            splashListener.onAdDismissed();
        }, 5000);
    }
}
