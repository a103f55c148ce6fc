/*
 * Fetches ads through AdCacheManager the same way FmobiAdapter does, but renders only splash and
 * native placements with self-rendered views. Each reply is parsed into its own AdResponse. Code 0
 * with an action hands the item list to deliver on the UI thread; any other reply moves to the
 * next source or fails the placement, and a request error fails it directly. For a splash, deliver
 * shows the first item in the container and keeps the view so that showAd can show it again.
 * Natives get every item wrapped as a NativeAdItem.
 */
package app.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.rendatra.adpoymer.view.NativeAdView;

import ad.network.AdCacheManager;
import ad.network.ErrorCallback;
import ad.network.ResultCallback;

import ad.splash.VideoAdView;

import app.ad.callback.AdHolder;
import app.ad.callback.AdManagerBase;
import app.ad.callback.AdTracker;
import app.ad.callback.RewardVideoLoader;

import app.ad.json.JsonUtil;
import app.element.LogUtils;
import app.ad.util.SharedPrefs;

import app.ad.model.AdDataContainer;
import app.ad.model.AdEvent;
import app.ad.model.AdType;
import app.ad.model.NativeAdItem;
import app.ad.model.response.AdItem;
import app.ad.model.response.AdResponse;

import java.util.ArrayList;
import java.util.List;

import sdk.internal.ads.model.FeedAdWrapper;

public class FmobiZxrAdapter extends BaseAdAdapter {
    public VideoAdView videoView;
    public ViewGroup adContainer;
    /**
     * Passed to the next adapter when the waterfall moves on, and to nothing else in this class.
     */
    public int adIndex;
    public AdDataContainer.AdConfig sourceAd;
    public NativeAdView spreadView;
    public FmobiZxrAdapter(Context context, String slotId, Object adapterObject, String placement, AdDataContainer.AdConfig adSource,
                           ViewGroup container, List<AdDataContainer.AdConfig> adSources, AdHolder fmobiCallback,
                           RewardVideoLoader videoCallback, AdTracker tracker, ViewGroup backupContainer,
                           int index) {
        super(context, slotId, placement, adSource, "fmobizxr", adapterObject, adSources, container, fmobiCallback, videoCallback, tracker, backupContainer);
        adIndex = index;
        adContainer = container;
        sourceAd = adSource;
        // responseListener and failureListener are field initializers, which run right after
        // super(), so both are set when this request starts.
        AdCacheManager.getInstance(context).requestAd(slotId,placementKind,context,responseListener,failureListener,index,adSource.getPlatformId(),adSource.getAdUnitId());
    }

    public ResultCallback responseListener = new ResultCallback() {
        @Override
        public void onResult(String response) {
            // A fresh object for every reply, so a failed parse falls back to this empty response
            // and never to an earlier reply.
            AdResponse adResponse = new AdResponse();
            try {
                adResponse = JsonUtil.fromJson(response, AdResponse.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Read before reporting; a null action or a non-zero code sends control to the else
            // branch.
            AdResponse.AdResponseAction action = adResponse.getAction();
            reportEvent(AdEvent.ar, sourceAd,
                    String.valueOf(adResponse.getCode()), null);
            if (action != null && adResponse.getCode() == 0) {
                // Final, so the UI runnable can capture it; deliver gets the list directly instead
                // of through a field.
                final List<AdItem> adItems = action.getAdList();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deliver(adItems);
                    }
                });
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first source in list order with a higher priority than this
                        // adapter's own, or null.
                        AdDataContainer.AdConfig adSource = getNextAdSource();
                        Activity activity = (Activity) context;
                        // 开屏.
                        if (placementKind.equals(AdType.open)) {
                            if (adSource != null) {
                                // The next adapter starts its own request and reports to the same
                                // listener with the same index.
                                startVendorAdapter(context, adSource, primaryHolder, secondaryHolder, fallbackHolder, adIndex);
                            } else {
                                // Setting this flag makes BaiduAdapter skip building a splash.
                                SharedPrefs.putBoolean(context, "is_not_request_spread", true);
                                // Already on the UI thread, so this runs immediately.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        splashListener.onAdFailed("无广告返回");
                                    }
                                });
                            }
                        } else if (placementKind.equals(AdType.insert)) {  // 插屏
                            if (adSource != null) {
                                startVendorAdapter(context, adSource, primaryHolder, secondaryHolder, fallbackHolder, adIndex);
                            } else {
                                // The static flag is set before the insert listener hears the
                                // failure.
                                AdManagerBase.insertFallback = true;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        insertListener.onAdFailed("无广告返回");
                                    }
                                });
                            }
                        } else if (placementKind.equals(AdType.banner)) {  // banner
                            if (adSource != null) {
                                startVendorAdapter(context, adSource, primaryHolder, secondaryHolder, fallbackHolder, adIndex);
                            } else {
                                AdManagerBase.bannerFallback = true;
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bannerListener.onAdFailed("无广告返回");
                                    }
                                });
                            }
                        } else if (placementKind.equals(AdType.natives)) { // 自渲染.
                            if (adSource != null) {
                                startVendorAdapter(context, adSource, primaryHolder, secondaryHolder, fallbackHolder, adIndex);
                            } else {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        nativeListener.onAdFailed("无广告返回");
                                    }
                                });
                            }
                        }
                    }
                });

            }
        }
    };
    public ErrorCallback failureListener = new ErrorCallback() {
        @Override
        public void onError(final String error) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (placementKind.equals(AdType.open)) {
                        // Only the first request error while the flag is clear reaches the splash
                        // listener; the flag stays set afterwards.
                        if (!SharedPrefs.getBoolean(context, "is_not_request_spread")) {
                            SharedPrefs.putBoolean(context, "is_not_request_spread", true);
                            splashListener.onAdFailed("spread acquire ad failure");
                        }
                    } else if (placementKind.equals(AdType.insert)) {
                        AdManagerBase.insertFallback = true;
                        insertListener.onAdFailed("insert acquire ad failure");
                    } else if (placementKind.equals(AdType.banner)) {
                        AdManagerBase.bannerFallback = true;
                        bannerListener.onAdFailed("banner acquire ad failure");
                    } else if (placementKind.equals(AdType.natives)) {
                        nativeListener.onAdFailed("native acquire ad failure");
                    }
                }
            });
        }
    };

    /** A splash shows the first ad self-rendered in the container; natives get every ad as an item. */
    public final void deliver(List<AdItem> adItems) {
        // Insert, banner and video match neither branch, so deliver does nothing for them.
        if (placementKind.equals(AdType.open)) {
            // Only the first item is used; the view is kept in spreadView and shown now.
            spreadView = new NativeAdView(context, sourceAd, "fmobizxr", new FeedAdWrapper(adItems.get(0)), adContainer, splashListener);
            spreadView.show();
        } else if (placementKind.equals(AdType.natives)) {
            ArrayList<NativeAdItem> items = new ArrayList<>();
            for (AdItem item : adItems) {
                // Each item gets its own FeedAdWrapper before it is wrapped as a NativeAdItem.
                items.add(new NativeAdItem("fmobizxr", new FeedAdWrapper(item)));
            }
            nativeListener.onAdLoaded(items);
        }
    }

    @Override
    public void showAd() {
        // The two checks are independent: each view that is present is shown and clears
        // primaryHolder.adapter, and the log line is written whenever videoView is null, even when
        // spreadView is then shown.
        if (videoView != null) {
            videoView.show();
            primaryHolder.adapter = null;
        } else {
            LogUtils.logInfo("Adpoymer", "FmobiAdapter insertview is null");
        }
        if (spreadView != null) {
            spreadView.show();
            primaryHolder.adapter = null;
        }
    }
}
