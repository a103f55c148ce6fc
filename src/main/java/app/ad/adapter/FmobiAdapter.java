/*
 * Requests ads for one placement through AdCacheManager, parses the JSON reply into an AdResponse
 * and renders the items with its own views. A reply with code 0 and an action goes to deliver on
 * the UI thread. Any other reply looks up the next configured source and starts that vendor's
 * adapter, or fails the placement when none is left. A request error fails the placement directly.
 * Failures also set flags in SharedPrefs and on AdManagerBase. For interstitials and video,
 * deliver only prepares the ad, and showAd later opens the popup or starts LyVideoActivity.
 */
package app.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.rendatra.adpoymer.activity.LyVideoActivity;
import com.rendatra.adpoymer.view.FeedAdView;
import com.rendatra.adpoymer.view.NativeAdView;
import com.rendatra.adpoymer.view.NativeAdView2;
import com.rendatra.adpoymer.view.PopupAdView;

import org.json.JSONObject;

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
import app.ad.model.response.AdResponse;
import app.ad.model.response.AdItem;

import java.util.ArrayList;
import java.util.List;

import sdk.ads.core.listener.AdEventListener;
import sdk.internal.ads.model.FeedAdWrapper;

public class FmobiAdapter extends BaseAdAdapter {
    public ViewGroup adContainer;
    /**
     * Built by deliver for the insert placement; showAd checks it before the video path.
     */
    public PopupAdView insertView;
    public AdDataContainer.AdConfig sourceAd;
    public int adIndex;
    /**
     * Items from the last successful reply; deliver and showAd both read them.
     */
    public List<AdItem> adItems;
    /**
     * Starts empty and is replaced on each parse that succeeds. A failed parse leaves the previous
     * value, the empty object at first.
     */
    public AdResponse adResponse = new AdResponse();
    public RewardVideoLoader adCallback;

    public FmobiAdapter(Context context, String slotId, Object adapterObject, String placement, AdDataContainer.AdConfig adSource,
                        ViewGroup container, List<AdDataContainer.AdConfig> adSources, AdHolder fmobiCallback,
                        RewardVideoLoader videoCallback, AdTracker tracker, ViewGroup backupContainer,
                        final int index) {
        super(context, slotId, placement, adSource, "fmobi", adapterObject, adSources, container, fmobiCallback, videoCallback, tracker, backupContainer);
        adIndex = index;
        adContainer = container;
        sourceAd = adSource;
        adCallback = videoCallback;
        // Field initializers run right after super(), so responseListener and failureListener
        // already exist when this request is made. Both post their work with runOnUiThread, so the
        // context must be an Activity.
        AdCacheManager.getInstance(context).requestAd(slotId, placementKind, context, responseListener,
                failureListener, index, adSource.getPlatformId(), adSource.getAdUnitId());
    }

    public ResultCallback responseListener = new ResultCallback() {
        @Override
        public void onResult(String response) {
            try {
                // A failed parse is only printed; the code check below then runs on the earlier
                // adResponse.
                adResponse = JsonUtil.fromJson(response, AdResponse.class);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The request event is reported with the reply's code as the store argument, whether
            // or not the reply succeeded.
            reportEvent(AdEvent.ar, sourceAd,
                    String.valueOf(adResponse.getCode()), null);
            AdResponse.AdResponseAction action = adResponse.getAction();
            // Success needs both a non-null action and code 0.
            if (action != null && adResponse.getCode() == 0) {
                adItems = action.getAdList();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        deliver();
                    }
                });
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Waterfall step: the next source is started with the same holders and
                        // index and reports to this adapter's listener.
                        AdDataContainer.AdConfig adSource = getNextAdSource();
                        Activity activity = (Activity) context;
                        // 开屏.
                        if (placementKind.equals(AdType.open)) {
                            if (adSource != null) {
                                startVendorAdapter(context, adSource, primaryHolder, secondaryHolder, fallbackHolder, adIndex);
                            } else {
                                // With no source left, the is_not_request_spread flag is set;
                                // BaiduAdapter checks it before building a splash.
                                SharedPrefs.putBoolean(context, "is_not_request_spread", true);
                                // This already runs on the UI thread, so Activity.runOnUiThread
                                // runs the callback immediately.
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
                                // The static flag on AdManagerBase is set before the listener
                                // hears the failure.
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
                        // The flag both gates this call and is set by it, so the splash listener
                        // hears at most one request error while the flag is clear.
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

    /**
     * Hands the ads to the placement: natives as items (or views when liked), a video to the
     * loader for showAd, an interstitial as a popup for showAd, a banner into the backup
     * container, a splash into the container.
     */
    public final void deliver() {
        // Built before the branches run, so every placement needs at least one item in adItems.
        FeedAdWrapper first = new FeedAdWrapper(adItems.get(0));
        if (placementKind.equals(AdType.natives)) {
            ArrayList<NativeAdItem> items = new ArrayList<>();
            List<NativeAdView2> views = new ArrayList<>();
            for (AdItem item : adItems) {
                // Each item gets its own wrapper, and a liked view gets a separate wrapper for the
                // same item.
                items.add(new NativeAdItem("fmobizxr", new FeedAdWrapper(item)));
                if (sourceAd.isLikeEnabled()) {
                    views.add(new NativeAdView2(context, sourceAd, "fmobizxr", new FeedAdWrapper(item), nativeListener));
                }
            }
            if (sourceAd.isLikeEnabled()) {
                nativeListener.onAdViewsLoaded(views);
            } else {
                nativeListener.onAdLoaded(items);
            }
        } else if (placementKind.equals(AdType.videos)) {
            // Set before onCache, so the loader already points at this adapter when the listener
            // learns the video is cached.
            secondaryHolder.adapter = this;
            videoListener.onCache(adIndex + "");
        } else if (placementKind.equals(AdType.insert)) {
            // The popup is only built here; showAd shows it and clears primaryHolder.adapter.
            insertView = new PopupAdView((Activity) context, first, insertListener);
            insertListener.onAdReady();
        } else if (placementKind.equals(AdType.banner)) {
            FeedAdView banner = new FeedAdView(context, sourceAd, "fmobizxr", first, new AdEventListener() {
                @Override
                public void onAdClicked(String message) {
                    // Clicks reach the banner listener with an empty JSON object; exposure is not
                    // forwarded.
                    bannerListener.onAdClick(new JSONObject());
                }

                @Override
                public void onAdExposed(String message) {
                }
            }, 1, new VideoAdView(context, adItems.get(0).content.clickUrl));
            // The view is attached to the backup container before bindAd is called.
            backupContainer.addView(banner);
            banner.bindAd();
        } else if (placementKind.equals(AdType.open)) {
            // The splash is shown at once in the main container and is not kept.
            new NativeAdView(context, sourceAd, "fmobizxr", first, adContainer, splashListener).show();
        }
    }

    @Override
    public void showAd() {
        // The popup comes first. With neither a popup nor a registered video with items, only a
        // log line is written.
        if (insertView != null) {
            insertView.showPopup();
            primaryHolder.adapter = null;
        } else if (secondaryHolder.adapter != null && adItems != null) {
            Intent intent = new Intent();
            // Listener, items and source reach the activity through a static setup call before it
            // starts; the Intent carries no extras.
            LyVideoActivity.setup(videoListener, adItems, sourceAd);
            intent.setClass(context, LyVideoActivity.class);
            context.startActivity(intent);
        } else {
            LogUtils.logInfo("Adpoymer", "FmobiAdapter insertview is null");
        }
    }
}
