/*
 * Shows the optimization result screen with a summary figure, an optional banner ad and a confirm
 * button that leads on to the speed test. The banner and the reward video each come from one of
 * three ad networks, picked by weights read as JSON from remote custom properties and stored in
 * bannerSource and rewardVideoSource. Both default to 1 and keep their previous value when the
 * config cannot be parsed. Every reward video path ends in startSpeedTest, either when the ad is
 * closed or when it fails. The TT and JY loaders use ttAdNative and jyRewardAd, so initData must
 * have run before them.
 */
package com.evralix.wifiboost.ui.opt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.reflect.TypeToken;
import com.intbull.base.api.bean.RateBean;
import com.intbull.base.api.bean.WeightBean;
import com.intbull.base.base.BaseApp;
import com.intbull.base.base.BaseNormalFragment;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.stat.StatConfig;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.speed.SpeedTestActivity;

import app.api.AdSdkManager;
import app.api.AppStrings;
import app.common.AppDetails;
import app.lib.base.common.FilterDialog;
import com.jyad.sdk.FeedItem;
import com.jyad.sdk.JyRewardVideoFactory;
import com.jyad.sdk.NativeAd;
import com.jyad.sdk.NativeAdListener;
import com.jyad.sdk.NativeAdLoader;
import com.jyad.sdk.JyRewardVideoAd;
import com.jyad.sdk.JyRewardVideoListener;
import com.jyad.sdk.JyRewardVideoController;
import com.jyad.sdk.nativead.render.NativeAdViewListener;
import com.jyad.sdk.nativead.render.NativeAdViewHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OptimizeResultFragment extends BaseNormalFragment {

    @BindView(R.id.home_title)
    public AppCompatTextView mTitle;
    @BindView(R.id.fl_banner)
    public FrameLayout mBannerView;
    @BindView(R.id.optimize_summary)
    public AppCompatTextView optimizeSummary;

    /**
     * Ad objects are kept in fields so later callbacks and onDestroy can reach the instance that
     * was loaded.
     */
    public TTAdNative ttAdNative;
    public TTRewardVideoAd ttRewardVideoAd;
    public NativeExpressAD nativeExpressAd;
    public NativeExpressADView nativeExpressView;
    public RewardVideoAD gdtRewardVideoAd;
    public NativeAdLoader jyNativeAd;
    public JyRewardVideoController jyRewardAd;

    // 1:TT, 2:GDT, 3:JY
    public int bannerSource = 1;

    // 1:TT, 2:GDT, 3:JY
    public int rewardVideoSource = 1;

    /**
     * Stamped just before the TT banner renders, so a render failure can log how many milliseconds
     * rendering took.
     */
    public long expressLoadTime = 0;

    // TT banner express ad
    public TTNativeExpressAd expressAd;
    /**
     * Turns true on the first download progress callback of a TT download ad and stays true for
     * the life of the fragment.
     */
    public boolean downloadActive = false;

    /**
     * Ready-made views from a JY native ad; each one is added to the banner and bound back to
     * jyNativeAd.
     */
    public List<? extends View> nativeViews;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_optimize_result;
    }

    @Override
    public void initView() {
        super.initView();
        mTitle.setText(R.string.wifi_guard);
        // The figure is 10 plus nextInt(30). If nextInt returns 7, the text shows 17 followed by a
        // literal percent sign, which the doubled %% produces.
        optimizeSummary.setText(String.format("综合性能提升%d%%", 10+AppDetails.random.nextInt(30)));

        // Ad-free users never trigger a banner request, so mBannerView stays empty.
        if (!AppDetails.AbTest.isAdFree()) {
            loadBannerAd();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // One TT loader serves both the banner and the reward video requests.
        ttAdNative = AdSdkManager.getAdManager().createAdNative(getContext());
        // Created once and reused on every confirm click; loadJyRewardVideo replaces its listener
        // each time.
        jyRewardAd = JyRewardVideoFactory.create(getContext());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner's ad views are released with the screen.
        if (expressAd != null) {
            expressAd.destroy();
        }
        // The GDT banner view is the other one held in a field, so it is destroyed here as well.
        if (nativeExpressView != null) {
            nativeExpressView.destroy();
        }
    }

    @OnClick({R.id.home_back, R.id.confirm_action})
    public void onResultAction(View view) {
        if(view.getId() == R.id.home_back){
            // Back closes the hosting activity rather than popping the fragment.
            getActivity().finish();
        } else if(view.getId() == R.id.confirm_action){
            // Short-circuit order matters: for ad-free users shouldShowRewardVideo is never
            // evaluated, so no config is read and no random draw is made.
            if (AppDetails.AbTest.isAdFree() || !shouldShowRewardVideo()) {
                startSpeedTest();
            } else {
                // The toast appears before loading starts. If the weighted pick returns something
                // other than 1, 2 or 3, no loader runs and the user stays on this screen.
                AppDetails.toast.show("观看完视频立刻免费测速");
                loadRewardVideoByWeight();
            }
        }
    }

    public final void startSpeedTest() {
        Intent intent = new Intent(getContext(), SpeedTestActivity.class);
        startActivity(intent);
        // Finishing after the launch means Back from the speed test does not return to this result
        // screen.
        getActivity().finish();
    }

    public final void loadBannerAd() {
        try {
            // The config is expected to be a JSON list of WeightBean. Any exception from reading,
            // parsing or picking is swallowed, so bannerSource keeps its last value, which is TT
            // on first use.
            String json = StatConfig.getCustomProperty(AppStrings.AdKeys.adBannerKey,
                    AppStrings.AdKeys.adBannerDefault);

            // The anonymous subclass keeps the generic ArrayList<WeightBean> type at runtime;
            // without it Gson could not know the element type because of erasure.
            Type type = new TypeToken<ArrayList<WeightBean>>() {
            }.getType();
            ArrayList<WeightBean> weightBeans = AppDetails.gson.fromJson(json, type);
            bannerSource = AppDetails.AbTest.pickByWeight(weightBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any source value outside 1 to 3 loads no banner at all.
        if (bannerSource == 1) {
            loadTtNativeExpressAd();
        } else if (bannerSource == 2) {
            loadGdtNativeAd();
        } else if (bannerSource == 3) {
            loadJyNativeAd();
        }
    }

    public final void loadRewardVideoByWeight() {
        try {
            // Same weighted pick as the banner, but it uses its own config key and falls back to
            // rewardVideoSource.
            String json = StatConfig.getCustomProperty(AppStrings.AdKeys.adwRewardVideoKey,
                    AppStrings.AdKeys.adwRewardVideoDefault);

            Type type = new TypeToken<ArrayList<WeightBean>>() {
            }.getType();
            ArrayList<WeightBean> weightBeans = AppDetails.gson.fromJson(json, type);
            rewardVideoSource = AppDetails.AbTest.pickByWeight(weightBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The generic event counts every attempt, and the per-network event below records which
        // network was chosen.
        AppDetails.Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_OPTIMIZE");
        if (rewardVideoSource == 1) {
            AppDetails.Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_OPTIMIZE_TT");
            loadTtRewardVideo();
        } else if (rewardVideoSource == 2) {
            AppDetails.Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_OPTIMIZE_GDT");
            loadGdtRewardVideo();
        } else if(rewardVideoSource == 3){
            AppDetails.Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_OPTIMIZE_JY");
            loadJyRewardVideo();
        }
    }

    public final void bindExpressAd(TTNativeExpressAd expressAd) {
        // A successful render replaces any earlier banner view with the new one. A failed render
        // only logs, leaving the banner empty because loadTtNativeExpressAd cleared it.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // For example, with expressLoadTime at 1000 and a failure reported at 2200, the
                // log shows 1200.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - expressLoadTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                mBannerView.removeAllViews();
                mBannerView.addView(view);
            }
        });
        // Always uses the dialog variant, so the callback branch of setupDislike is not reached
        // from here.
        setupDislike(expressAd, true);
        // Download tracking is attached only to ads whose interaction type is download; for other
        // ads the method ends here.
        if (expressAd.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        expressAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName,
                                         String appName) {
                if (!downloadActive) {
                    downloadActive = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName,
                                         String appName) {

            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName,
                                         String appName) {

            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {

            }

            @Override
            public void onInstalled(String fileName, String appName) {

            }
        });
    }

    public final void setupDislike(TTNativeExpressAd expressAd, boolean useDialog) {
        if (useDialog) {
            // With no filter words there is nothing to offer in the dialog, so no dislike handler
            // is installed at all.
            List<FilterWord> words = expressAd.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            FilterDialog dialog = new FilterDialog(getActivity(), words);
            dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(FilterWord filterWord) {
                    // Choosing any reason hides the ad by clearing the banner container.
                    mBannerView.removeAllViews();
                }
            });
            expressAd.setDislikeDialog(dialog);
        } else {
            // Without a dialog, the SDK's own dislike UI is used; selecting an item clears the
            // banner and cancelling keeps it.
            expressAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    mBannerView.removeAllViews();
                }

                @Override
                public void onCancel() {
                }
            });
        }
    }

    public final void loadTtNativeExpressAd() {
        // The old banner is cleared before the request, so a failed or empty load leaves the
        // container empty.
        mBannerView.removeAllViews();
        // The accepted width is the screen width in dp minus 20. For example, a 360 dp screen
        // requests 340; the height is passed as 0.
        float width = AppDetails.DeviceInfo.getScreenWidthDp() - 20;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppStrings.SdkKeys.nativeExpressTt)
                .setSupportDeepLink(true)
                .setAdCount(1)                          // num of requests
                .setExpressViewAcceptedSize(width, 0)   // express view size
                .setImageAcceptedSize(640, 320)         // image size
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result silently leaves the banner empty.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Stored in the field so onDestroy can destroy it. The listeners are bound before
                // render() so that its success or failure callback reaches them.
                expressAd = ads.get(0);
                bindExpressAd(expressAd);
                expressLoadTime = System.currentTimeMillis();
                expressAd.render();     // ad.render() to call onRenderSuccess or onRenderFail
            }

            @Override
            public void onError(int code, String message) {
                mBannerView.removeAllViews();
            }
        });
    }


    //================Load GDT Native Express Ad==============

    public final void loadGdtNativeAd() {
        // The banner spans the full width and takes its height from the ad, and it is requested
        // through loadAD(1) below.
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        nativeExpressAd = new NativeExpressAD(getContext(), adSize,
                AppStrings.SdkKeys.appIdGdt, AppStrings.SdkKeys.nativeExpressGdt, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.i(tag, "GDT:onADLoaded");
                // A previous GDT view is destroyed before it is replaced, so repeated loads don't
                // leave old views alive.
                if (nativeExpressView != null) {
                    nativeExpressView.destroy();
                }
                nativeExpressView = list.get(0);
                // The view is added right after render() is called, without waiting for
                // onRenderSuccess, and the container is made visible.
                nativeExpressView.render();
                if (mBannerView.getChildCount() > 0) {
                    mBannerView.removeAllViews();
                }
                mBannerView.addView(nativeExpressView);
                mBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onADLeftApplication");
            }

            @Override
            public void onNoAD(AdError adError) {
                // When there is no ad, the container keeps whatever it already shows.
                Log.i(tag, "GDT:onNoAD");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onADCloseOverlay");
            }
        });
        nativeExpressAd.loadAD(1);


    }

    //================Load Tencent Reward Video Ad==============

    public final void loadGdtRewardVideo() {
        // The GDT reward ad is shown as soon as it loads. Completion logs an event, and closing or
        // any error moves on to the speed test. onReward itself does nothing.
        gdtRewardVideoAd = new RewardVideoAD(getContext(), AppStrings.SdkKeys.appIdGdt, AppStrings.SdkKeys.splashRewardGdt, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                gdtRewardVideoAd.showAD();
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onADClick() {
            }

            @Override
            public void onVideoComplete() {
                // The completion event fires when playback finishes, independent of onReward.
                AppDetails.Analytics.onEvent(getContext(), "GDT_REWARD_VIDEO_OPTIMIZE");
            }

            @Override
            public void onADClose() {
                startSpeedTest();
            }

            @Override
            public void onError(AdError adError) {
                Log.i(tag, "GDT - onError " + adError.getErrorMsg());
                startSpeedTest();
            }
        });
        gdtRewardVideoAd.loadAD();
    }

    public final void loadJyRewardVideo() {
        jyRewardAd.setListener(new JyRewardVideoListener() {
            @Override
            public void onAdLoaded() {
                Log.d(tag, "onRewardedVideoAdLoaded");
                // The ready check guards against showing an ad the controller does not report as
                // playable; if it is not ready, nothing is shown and nothing moves on.
                if (jyRewardAd.isReady()) {
                    jyRewardAd.show();
                }
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdRewarded(JyRewardVideoAd rewardItem) {
                // Reward is only recorded for analytics; moving on waits for onAdClosed.
                AppDetails.Analytics.onEvent(getContext(), "JY_REWARD_VIDEO_OPTIMIZE");
            }

            @Override
            public void onAdFailedToLoad(int code) {
                Log.d(tag, "onRewardedVideoAdFailedToLoad:" + code);
                // A load failure sends the user straight on, so a missing ad never blocks the
                // speed test.
                startSpeedTest();
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                startSpeedTest();
            }

            @Override
            public void onAdSkipped() {

            }
        });
        // A load is issued only when no ad is already ready, which is then shown at once; the
        // listener above handles the result of that load.
        if (!jyRewardAd.isReady()) {
            jyRewardAd.load(AppStrings.SdkKeys.splashRewardJy, new FeedItem.Builder()
                    .build());
        } else {
            jyRewardAd.show();
        }
    }

    //================Load TT Reward Video Ad=======================

    public final void loadTtRewardVideo() {
        // Requests a vertical 1080x1920 reward video with a reward of 1, tagged with the device
        // user id. Closing or a load error goes to the speed test.
        Log.i(tag, "TT - loadTTRewardVideo");
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppStrings.SdkKeys.splashRewardTt)  // AdId
                .setSupportDeepLink(true)
                .setAdCount(3)                                          // number of ads to request
                .setImageAcceptedSize(1080, 1920)                       // ad size
                .setRewardName("开启任务奖励")                        // name of reward
                .setRewardAmount(1)                                     // amount of reward
                .setUserID(AppDetails.DeviceInfo.getUserId())
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)                  // vertical orientation
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(tag, String.format("TT:onError-%d, %s", code, message));
                startSpeedTest();
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is attached before showRewardVideoAd so that closing the ad reaches
                // startSpeedTest.
                ttRewardVideoAd = ad;
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        startSpeedTest();
                    }

                    @Override
                    public void onVideoComplete() {
                        AppDetails.Analytics.onEvent(getContext(), "TT_REWARD_VIDEO_OPTIMIZE");
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error only logs; the flow continues only when the ad is
                        // closed.
                        Log.e(tag, "TT:onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Shown immediately on load, without waiting for onRewardVideoCached.
                ttRewardVideoAd.showRewardVideoAd(getActivity());
            }
        });
    }

    /**
     * 控制展示
     */

    public final boolean shouldShowRewardVideo() {
        // The config is a RateBean with an enable flag and a rate. Math.random() lies in [0, 1),
        // so a rate of 0.3 shows the video about 30% of the time, a rate of 0 never shows it, and
        // a rate of 1 or more always does when enabled.
        boolean should = false;
        try {
            String json = StatConfig.getCustomProperty(AppStrings.AdKeys.adRewardVideoKey,
                    AppStrings.AdKeys.adRewardVideoDefault);
            RateBean rateSetting = AppDetails.gson.fromJson(json, new TypeToken<RateBean>() {
            }.getType());
            // A null or unparsable setting throws here and is caught, leaving should false, so the
            // user goes directly to the speed test.
            should = rateSetting.isEnable() && Math.random() < rateSetting.getRate();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return should;
    }

    //================Load jy Native Ad==============

    public final void loadJyNativeAd() {
        jyNativeAd = new NativeAdLoader(getContext(),AppStrings.SdkKeys.nativeExpressJy,3, new NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                Log.d(tag, "JY-onAdLoaded:");
                // The ad either supplies ready-made views or only raw material. In the second case
                // it is rendered with this screen's own layout.
                if (ad.getViews() != null) {
                    nativeViews = ad.getViews();
                    Log.i("morgan", "getNativeInfoList:" + nativeViews.size());
                    mBannerView.removeAllViews();
                    // Every supplied view is stacked into the same FrameLayout and bound so that
                    // the loader can track it.
                    for (int i = 0; i < nativeViews.size(); i++) {
                        View view = nativeViews.get(i);
                        mBannerView.addView(view);
                        jyNativeAd.bindView(view);
                    }
                } else {

                    // Rendering happens before release, because renderJyNativeAd reads the title
                    // and image URLs and registers clicks on this ad.
                    renderJyNativeAd(ad);

                    ArrayList<String> imageUrls = ad.getImageUrls();
                    Log.d(tag, "imageUrls:" + imageUrls.size());
                    ArrayList<String> videoUrls = ad.getVideoUrls();
                    Log.d(tag, "videoUrls:" + videoUrls.size());
                    ArrayList<String> texts = ad.getTexts();
                    Log.d(tag, "texts:" + texts.size());
                    // Exposure is recorded manually in this branch, because the ad's own views are
                    // not used.
                    ad.recordExposure();
                    ad.release();
                }
            }

            @Override
            public void onAdFailed(int code) {
                Log.d(tag, "JY-onAdFailed:" + code);
            }

            @Override
            public void onAdClick() {

            }
        });
        jyNativeAd.load();
    }

    public final void renderJyNativeAd(NativeAd placementAd) {
        // Inflated without a parent, so the root layout parameters come from the container it is
        // finally added to.
        ViewGroup adView = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.include_jy_native_banner, null, false);
        AppCompatTextView title = adView.findViewById(R.id.tv_desc);
        title.setText(placementAd.getTitle());
        try {
            AppCompatImageView imageView = adView.findViewById(R.id.iv_ad_image);
            // Only the first image URL is loaded, through the application context. An empty list
            // or a bad URL is caught below, leaving a banner that has only the title.
            Glide.with(BaseApp.getInstance()).load(Uri.parse(placementAd.getImageUrls().get(0))).into(imageView);
        } catch (Exception e) {
            Log.e("morgan", "Exception:" + e.getMessage());
        }
        // The wrapped layout is what gets shown, while clicks are registered on the inner adView.
        FrameLayout mediaLayout = NativeAdViewHelper.wrap(adView, placementAd);
        mBannerView.removeAllViews();
        mBannerView.addView(mediaLayout);

        NativeAdViewHelper.registerClicks(placementAd, adView, new NativeAdViewListener() {
            @Override
            public void onClicked() {
            }

            @Override
            public void onClosed() {

            }
        });
    }

}
