/*
 * Shows the result of a speed test handed over in intent extras (latency, average speed and a
 * ranking line) and fills the page with ads from three SDKs. initData reads the extras and creates
 * the TT ad client and the JY reward controller before initView fills the views and, unless
 * ad-free, calls loadBannerAd. The banner and reward-video loaders each pick a channel (1 TT, 2
 * GDT, 3 JY) from weighted remote config and then call the SDK-specific loader. The result action
 * either opens WifiBoostActivity at once or plays a reward video whose close callback opens it.
 * Every banner loader shares mBannerView and clears it before adding its own view.
 */
package com.evralix.wifiboost.ui.speed;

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
import com.intbull.base.base.BaseNormalActivity;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.stat.StatConfig;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.boost.WifiBoostActivity;

import com.jyad.sdk.FeedItem;
import com.jyad.sdk.JyRewardVideoAd;
import com.jyad.sdk.JyRewardVideoController;
import com.jyad.sdk.JyRewardVideoFactory;
import com.jyad.sdk.JyRewardVideoListener;
import com.jyad.sdk.NativeAd;
import com.jyad.sdk.NativeAdListener;
import com.jyad.sdk.NativeAdLoader;
import com.jyad.sdk.nativead.render.NativeAdViewHelper;
import com.jyad.sdk.nativead.render.NativeAdViewListener;
import app.api.AdSdkManager;
import app.api.AppStrings;
import app.common.AppDetails;
import app.lib.base.common.FilterDialog;
import com.wifitools.net.util.WiFiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Result page built on BaseNormalActivity, which calls getLayoutId, initData and initView;
 * ButterKnife binds the fields below, so they are null until binding has run.
 */
public class SpeedTestResultActivity extends BaseNormalActivity {

    @BindView(R.id.page_title)
    public AppCompatTextView mPageTitle;
    @BindView(R.id.result_delay)
    public AppCompatTextView mResultDelay;
    @BindView(R.id.result_avg)
    public AppCompatTextView mResultAvg;
    @BindView(R.id.speed_summary)
    public AppCompatTextView mSpeedSummary;
    @BindView(R.id.result_banner_view)
    public ViewGroup mBannerView;
    @BindView(R.id.goto_boost_group)
    public ViewGroup mGotoBoostGroup;

    /**
     * Latency in milliseconds from the EXTRA_DELAY extra; it is 0 when the extra is absent.
     */
    public int delayMs;
    /**
     * Average speed from the EXTRA_AVG_SPEED extra. It defaults to 0, which makes
     * buildSpeedSummary add no ranking line.
     */
    public long avgSpeed;

    /**
     * Selected banner channel: 1 TT, 2 GDT, 3 JY. It starts at 1, so if the remote config fails to
     * parse, the TT path is used.
     */
    public int bannerAdType = 1;
    /**
     * Selected reward-video channel with the same 1/2/3 mapping and the same fallback to 1 when
     * parsing fails.
     */
    public int rewardAdType = 1;
    public JyRewardVideoController jyRewardVideoController;

    //穿山甲
    public TTAdNative ttAdNative;
    /**
     * Last TT express ad returned by the loader; only the first of the list is kept.
     */
    public TTNativeExpressAd ttNativeExpressAd;
    /**
     * Held so the TT reward ad outlives the load callback that shows it.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Time stamp taken just before render(); onRenderFail logs the elapsed milliseconds since this
     * moment.
     */
    public long nativeLoadStartTime = 0;
    /**
     * Set to true on the first onDownloadActive callback of a TT download-type ad.
     */
    public boolean downloadStarted = false;

    //广点通
    public NativeExpressAD gdtNativeExpressAd;
    /**
     * Current GDT banner view; onADLoaded destroys it before replacing it with a new one.
     */
    public NativeExpressADView gdtNativeExpressView;
    /**
     * Kept in a field because onADLoad must reach the same instance to call showAD.
     */
    public RewardVideoAD gdtRewardVideoAd;

    //JY
    public NativeAdLoader jyNativeLoader;

    /**
     * Views supplied by the JY SDK when it renders the ad itself; each one is added to the banner
     * and bound to the loader.
     */
    public List<? extends View> jyNativeViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_test_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The parent runs first, since the extras and SDK objects below are used by initView.
        super.initData(savedInstanceState);

        delayMs = getIntent().getIntExtra("EXTRA_DELAY", 0);
        avgSpeed = getIntent().getLongExtra("EXTRA_AVG_SPEED", 0);

        // Must exist before any TT banner or TT reward load, because both call ttAdNative.
        ttAdNative = AdSdkManager.getAdManager().createAdNative(this);
        // Created once per activity; loadJyRewardVideo replaces its listener on each call.
        jyRewardVideoController = JyRewardVideoFactory.create(this);
    }

    @Override
    public void initView() {
        super.initView();

        mPageTitle.setText(R.string.title_speed_summary);

        // Writes the raw integer with an "ms" suffix, so a missing extra shows "0ms".
        mResultDelay.setText(delayMs + "ms");

        mResultAvg.setText(WiFiUtils.formatSpeed(avgSpeed, true));

        mSpeedSummary.setText(buildSpeedSummary());

        // nextInt(100) yields 0–99, and 50 of those values are even, so the boost shortcut group
        // is shown on about half of the visits.
        if (AppDetails.random.nextInt(100) % 2 == 0) {
            mGotoBoostGroup.setVisibility(View.VISIBLE);
        } else {
            mGotoBoostGroup.setVisibility(View.GONE);
        }

        // Banner ads are skipped entirely for ad-free users; the reward-video path applies the
        // same check in onResultAction.
        if (!AppDetails.AbTest.isAdFree()) {
            loadBannerAd();
        }
    }

    /**
     * Builds the headline plus at most one ranking line. The tiers are checked from highest to
     * lowest, so the first threshold met wins. Example: avgSpeed 300000 fails 1000000 and 500000,
     * passes 200000, and gives the 65% line.
     */
    public final String buildSpeedSummary() {
        StringBuffer buffer = new StringBuffer("您的网速");

        // The long literal suffix keeps the threshold product in long arithmetic so it compares
        // cleanly against the long avgSpeed.
        if (avgSpeed >= 1000 * 1000l) {
            buffer.append('\n');
            buffer.append("领先全国95%的用户");
        } else if (avgSpeed >= 500 * 1000l) {
            buffer.append('\n');
            buffer.append("领先全国75%的用户");
        } else if (avgSpeed >= 200 * 1000l) {
            buffer.append('\n');
            buffer.append("领先全国65%的用户");
        } else if (avgSpeed >= 100 * 1000l) {
            buffer.append('\n');
            buffer.append("领先全国45%的用户");
        } else if (avgSpeed >= 50 * 1000l) {
            buffer.append('\n');
            buffer.append("领先全国20%的用户");
        } else if (avgSpeed >= 20 * 1000l) {
            buffer.append('\n');
            buffer.append("只领先全国5%的用户");
        } else if (avgSpeed > 0) {
            buffer.append('\n');
            buffer.append("只领先全国1%的用户");
        }

        return buffer.toString();
    }

    @OnClick(R.id.page_back)
    public void pageBack() {
        onBackPressed();
    }

    @OnClick({
            R.id.result_action
    })
    public void onResultAction(View view) {
        // Only one id is registered above; the check keeps the handler correct if more ids are
        // added to @OnClick.
        if (view.getId() == R.id.result_action) {
            // Ad-free users, and users who lose the probability roll, go straight to the boost
            // page without a video.
            if (!AppDetails.AbTest.isAdFree() && shouldShowRewardVideo()) {
                // The toast tells the user that the signal boost follows the video. The boost
                // screen opens from each SDK's close callback.
                AppDetails.toast.show("观看完视频立刻增强信号");
                loadRewardVideo();
            } else {
                openWifiBoost();
            }
        }
    }

    /**
     * 判断是否显示激励视频的概率
     */
    public final boolean shouldShowRewardVideo() {
        // It starts as false, so a parse error, a null bean or a disabled config all lead to no
        // video.
        boolean show = false;
        try {
            // Reads the remotely configured rate JSON and falls back to the bundled default string
            // when no remote value exists.
            String adJson = StatConfig.getCustomProperty(AppStrings.AdKeys.adRewardVideoKey, AppStrings.AdKeys.adRewardVideoDefault);
            RateBean rateBean = AppDetails.gson.fromJson(adJson,
                    new TypeToken<RateBean>() {
                    }.getType());
            // Math.random() returns a value in [0,1). A rate of 0.3 therefore passes about 30% of
            // the time; a rate of 1 or more always passes, and 0 or less never does.
            if (rateBean.isEnable() && Math.random() < rateBean.getRate()) {
                show = true;
            }
        } catch (Exception e) {
            // Any exception, including a NullPointerException from a null bean, is swallowed here
            // and leaves show at false.
            e.printStackTrace();
        }
        return show;
    }

    /**
     * Finishing after the start removes the result page from the back stack, so Back from the
     * boost screen does not return here.
     */
    public final void openWifiBoost() {
        startActivity(new Intent(this, WifiBoostActivity.class));
        finish();
    }

    /**
     * 初始化加载banner信息流广告
     */
    public final void loadBannerAd() {
        // 获取渠道配置
        try {
            // Remote JSON array of weighted channel entries, with the bundled default used when no
            // remote value is set.
            String adJson = StatConfig.getCustomProperty(AppStrings.AdKeys.adBannerKey, AppStrings.AdKeys.adBannerDefault);
            ArrayList<WeightBean> weightList = AppDetails.gson.fromJson(adJson,
                    new TypeToken<ArrayList<WeightBean>>() {
                    }.getType());
            // The channel number comes from pickByWeight. If parsing or picking throws,
            // bannerAdType keeps its previous value.
            bannerAdType = AppDetails.AbTest.pickByWeight(weightList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 加载广告
        if (bannerAdType == 1) {
            loadTtNativeExpress();
        } else if (bannerAdType == 2) {
            loadGdtNativeExpress();
        } else if (bannerAdType == 3) {
            loadJyNative();
        }
    }

    /**
     * 初始化加载广告激励视频广告
     */
    public final void loadRewardVideo() {
        // 获取渠道配置
        try {
            // Uses a separate config key from the probability check in shouldShowRewardVideo: that
            // one decides whether a video plays, this one decides which SDK serves it.
            String adJson = StatConfig.getCustomProperty(AppStrings.AdKeys.adwRewardVideoKey, AppStrings.AdKeys.adwRewardVideoDefault);
            ArrayList<WeightBean> weightList = AppDetails.gson.fromJson(adJson,
                    new TypeToken<ArrayList<WeightBean>>() {
                    }.getType());
            rewardAdType = AppDetails.AbTest.pickByWeight(weightList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 加载广告
        AppDetails.Analytics.onEvent(this, "LOAD_REWARD_VIDEO_SPEED_TEST");
        // An unmatched channel value logs the generic event but loads nothing, so the user stays
        // on this page.
        if (rewardAdType == 1) {
            AppDetails.Analytics.onEvent(this, "LOAD_REWARD_VIDEO_SPEED_TEST_TT");
            loadTtRewardVideo();
        } else if (rewardAdType == 2) {
            AppDetails.Analytics.onEvent(this, "LOAD_REWARD_VIDEO_SPEED_TEST_GDT");
            loadGdtRewardVideo();
        } else if (rewardAdType == 3) {
            AppDetails.Analytics.onEvent(this, "LOAD_REWARD_VIDEO_SPEED_TEST_JY");
            loadJyRewardVideo();
        }
    }

    /**
     * 加载穿山甲信息流广告
     * 加载方式声明：构造广告请求类AdSlot后
     * 调用TTAdNative的loadNativeExpressAd方法加载
     */
    public final void loadTtNativeExpress() {
        // Clears any earlier banner at once, so a stale ad is not shown while the new request is
        // in flight.
        mBannerView.removeAllViews();
        // 加载广告
        ttAdNative.loadNativeExpressAd(slotForTtNative(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                mBannerView.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the banner empty, because it was already cleared
                // before the request.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                ttNativeExpressAd = ads.get(0);
                // The interaction listener is attached before render(), so the render callbacks
                // that place the view reach it.
                bindNativeExpressAd(ttNativeExpressAd);
                nativeLoadStartTime = System.currentTimeMillis();
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * 创建穿山甲信息流广告参数
     */
    private AdSlot slotForTtNative() {
        // The accepted width is the screen width in dp minus 30; for example, 360 dp gives 330.
        float expressViewWidth = AppDetails.DeviceInfo.getScreenWidthDp() - 30;
        float expressViewHeight = 0;
        int imageAcceptedWidth = 640;
        int imageAcceptedHeight = 320;
        return new AdSlot.Builder()
                .setCodeId(AppStrings.SdkKeys.nativeExpressTt)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageAcceptedWidth, imageAcceptedHeight)
                .build();
    }

    /**
     * 穿山甲信息流添加dislike 功能
     */
    public final void bindNativeExpressAd(final TTNativeExpressAd ad) {
        // The ad view is only added to mBannerView in onRenderSuccess, so a render that fails
        // leaves the banner empty.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - nativeLoadStartTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // Removing first guarantees the banner holds a single ad even if an earlier view
                // is still attached.
                mBannerView.removeAllViews();
                mBannerView.addView(view);
            }
        });

        //dislike设置
        configureDislike(ad, true);

        // The download listener matters only for ads whose interaction installs an app, so other
        // ad types return here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }

        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                // Flags only the first progress callback; later calls leave the flag unchanged.
                if (!downloadStarted) {
                    downloadStarted = true;
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override

            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * 穿山甲信息流设置dislike
     *
     * @param hasDislikeDialog ：是否使用dislike Dialog
     */
    public final void configureDislike(TTNativeExpressAd ad, boolean hasDislikeDialog) {
        // Callers in this class always pass true, so the custom FilterDialog path is the one used
        // here.
        if (hasDislikeDialog) {
            List<FilterWord> words = ad.getFilterWords();
            // With no filter words, the method returns before any dislike handler is attached,
            // whether a dialog or the default callback.
            if (words == null || words.isEmpty()) {
                return;
            }
            // FilterDialog is used as the dislike dialog and receives the ad's filter words.
            FilterDialog dislikeDialog = new FilterDialog(this, words);
            dislikeDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                @Override
                public void onFilterSelected(FilterWord filterWord) {
                    //点击dislike后，模板移除
                    mBannerView.removeAllViews();
                }
            });
            // Returning here keeps the default dislike callback below from also being registered.
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹出样式
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value) {
                //点击dislike后，模板移除
                mBannerView.removeAllViews();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 加载广点通信息流广告
     */
    public final void loadGdtNativeExpress() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 宽度匹配容器，高度会自适应
        // The GDT ad object is stored in a field, so a later call to this loader replaces it.
        gdtNativeExpressAd = new NativeExpressAD(this, adSize, AppStrings.SdkKeys.appIdGdt, AppStrings.SdkKeys.nativeExpressGdt, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.i(tag, "GDT:onADLoaded");
                // 释放前一个
                if (gdtNativeExpressView != null) {
                    gdtNativeExpressView.destroy();
                }
                // Only the first view is used, matching the request count of 1 in loadAD below.
                gdtNativeExpressView = adList.get(0);
                gdtNativeExpressView.render();

                if (mBannerView.getChildCount() > 0) {
                    mBannerView.removeAllViews();
                }
                // The view is attached right after render() rather than in onRenderSuccess, and
                // the banner is made visible explicitly.
                mBannerView.addView(gdtNativeExpressView);
                mBannerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.i(tag, "GDT:onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.i(tag, "GDT:onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.i(tag, "GDT:onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.i(tag, "GDT:onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.i(tag, "GDT:onADClosed");
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.i(tag, "GDT:onADLeftApplication");
            }

            @Override
            public void onNoAD(AdError error) {
                Log.i(tag, "GDT:onNoAD");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                Log.i(tag, "GDT:onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                Log.i(tag, "GDT:onADCloseOverlay");
            }
        });
        // Requests a single ad; the listener above receives the result.
        gdtNativeExpressAd.loadAD(1);
    }

    /**
     * 加载JY信息流广告
     */
    public final void loadJyNative() {
        // The listener is built before load() is called, so the loaded callback can use
        // jyNativeLoader and mBannerView.
        jyNativeLoader = new NativeAdLoader(this, AppStrings.SdkKeys.nativeExpressJy, 3, new NativeAdListener() {
            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdLoaded(NativeAd ad) {
                Log.d(tag, "JY-onAdLoaded:");
                // A non-null view list means the SDK rendered the ad itself. Otherwise the raw
                // fields are assembled into a local layout by showJyNativeAd.
                if (ad.getViews() != null) {
                    jyNativeViews = ad.getViews();
                    Log.i("lance", "getNativeInfoList:" + jyNativeViews.size());
                    mBannerView.removeAllViews();
                    for (int i = 0; i < jyNativeViews.size(); i++) {
                        View view = jyNativeViews.get(i);
                        mBannerView.addView(view);
                        // Each SDK view is bound after it is added to the container.
                        jyNativeLoader.bindView(view);
                    }
                } else {
                    showJyNativeAd(ad);
                    Log.d("lance", "imageUrls:" + ad.getImageUrls().size());
                    Log.d("lance", "videoUrls:" + ad.getVideoUrls().size());
                    Log.d("lance", "texts:" + ad.getTexts().size());
                    // For the manually built layout, exposure is recorded and the ad released once
                    // the view is built and attached.
                    ad.recordExposure();
                    ad.release();
                }
            }

            @Override
            public void onAdFailed(int code) {
                Log.d(tag, "JY-onAdFailed:" + code);
            }
        });
        jyNativeLoader.load();
    }

    /**
     * 根据原生广告api提供的信息组装view，注册监听器
     *
     * @param ad native广告
     */
    public final void showJyNativeAd(NativeAd ad) {
        // Inflated without a parent; the result is later wrapped by NativeAdViewHelper before it
        // is attached.
        ViewGroup adViews = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.ad_native_jy, null, false);
        AppCompatTextView txtTitle = adViews.findViewById(R.id.title);
        txtTitle.setText(ad.getTitle());
        // If the image list is empty or the load throws, the error is logged and the ad still
        // shows with its title only.
        try {
            Glide.with(BaseApp.getInstance())
                    .load(Uri.parse(ad.getImageUrls().get(0)))
                    .into((AppCompatImageView) adViews.findViewById(R.id.image));
        } catch (Exception e) {
            Log.e(tag, "Exception:" + e.getMessage());
        }

        // The wrapper, not the inflated layout, goes into mBannerView, while click registration
        // below targets the inner layout.
        FrameLayout adLayout = NativeAdViewHelper.wrap(adViews, ad);
        mBannerView.removeAllViews();
        mBannerView.addView(adLayout);
        NativeAdViewHelper.registerClicks(ad, adViews, new NativeAdViewListener() {
            @Override
            public void onClicked() {
            }

            @Override
            public void onClosed() {
            }
        });
    }

    /**
     * 加载穿山甲激励视频广告
     */
    public final void loadTtRewardVideo() {
        Log.i(tag, "TT - loadTTRewardVideo");
        // Requests up to three vertical reward videos and tags the reward with the device user id;
        // the SDK returns one ad to onRewardVideoAdLoad.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppStrings.SdkKeys.splashRewardTt)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("开启任务奖励")
                .setRewardAmount(1)
                .setUserID(AppDetails.DeviceInfo.getUserId())
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();

        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // A failed load only logs, so the user stays on this page and can tap the action
                // again.
                Log.e(tag, String.format("TT:onError-%d, %s", code, message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                // The listener is set before showRewardVideoAd, so the close callback that opens
                // the boost screen is in place.
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing the video, whether it was finished or skipped, opens the boost
                        // screen and finishes this page.
                        openWifiBoost();
                    }

                    @Override
                    public void onVideoComplete() {
                        // The completion event fires only when the video plays to the end.
                        AppDetails.Analytics.onEvent(SpeedTestResultActivity.this, "TT_REWARD_VIDEO_SPEED_TEST");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(tag, "TT:onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The video is shown as soon as it loads, without waiting for onRewardVideoCached.
                rewardVideoAd.showRewardVideoAd(SpeedTestResultActivity.this);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    /**
     * 加载腾讯优量汇广告
     */
    public final void loadGdtRewardVideo() {
        // The GDT reward ad is held in a field so onADLoad can call showAD on it.
        gdtRewardVideoAd = new RewardVideoAD(SpeedTestResultActivity.this, AppStrings.SdkKeys.appIdGdt, AppStrings.SdkKeys.splashRewardGdt, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The video is shown as soon as the ad data loads, before onVideoCached.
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
                AppDetails.Analytics.onEvent(SpeedTestResultActivity.this, "GDT_REWARD_VIDEO_SPEED_TEST");
            }

            @Override
            public void onADClose() {
                // As with TT, the close callback alone leads on to the boost page.
                openWifiBoost();
            }

            @Override
            public void onError(AdError adError) {
                Log.i(tag, "GDT - onError " + adError.getErrorMsg());
            }
        });
        // The load starts the callback chain above: load, then show, then close, which opens the
        // boost page.
        gdtRewardVideoAd.loadAD();
    }

    /**
     * 加载JY激励视频广告
     */
    public final void loadJyRewardVideo() {
        // 广告回调
        jyRewardVideoController.setListener(new JyRewardVideoListener() {
            @Override
            public void onAdFailedToLoad(int error) {
                Log.d(tag, "onRewardedVideoAdFailedToLoad:" + error);
            }

            @Override
            public void onAdLoaded() {
                Log.d(tag, "onRewardedVideoAdLoaded");
                // isReady is checked again before show(), so a load callback without a playable ad
                // shows nothing.
                if (jyRewardVideoController.isReady()) {
                    jyRewardVideoController.show();
                }
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onAdClosed() {
                // Closing the JY video opens the boost screen and finishes this page, like the
                // other two channels.
                openWifiBoost();
            }

            @Override
            public void onAdRewarded(JyRewardVideoAd item) {
                // The JY analytics event is tied to the reward callback, while TT and GDT use
                // video completion.
                AppDetails.Analytics.onEvent(SpeedTestResultActivity.this, "JY_REWARD_VIDEO_SPEED_TEST");
            }
        });

        // 加载广告
        if (!jyRewardVideoController.isReady()) {
            jyRewardVideoController.load(AppStrings.SdkKeys.splashRewardJy, new FeedItem.Builder().build());
        }
    }
}
