/*
 * Shows the result screen after a boost, fills a banner slot with a native ad, and puts an
 * optional reward video in front of the speed-test and optimize actions. For each ad kind, the
 * network comes from a weighted JSON list read through StatConfig.getCustomProperty and picked by
 * AbTest.pickByWeight. A tap stores its target in pendingAction. Each of the three reward-video
 * listeners calls dispatchAction when the video closes and when it reports an error, so the user
 * moves on whether or not a video plays. ttAdNative and jyRewardVideoAd are created in initData,
 * and the TT and JY loaders dereference them.
 */
package com.evralix.wifiboost.ui.boost;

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
import com.evralix.wifiboost.ui.opt.HWOptimizeActivity;
import com.evralix.wifiboost.ui.speed.SpeedTestActivity;

import app.api.AdSdkManager;
import app.api.AppStrings;
import app.api.AppStrings.AdKeys;
import app.api.AppStrings.SdkKeys;

import com.jyad.sdk.FeedItem;
import com.jyad.sdk.NativeAd;
import com.jyad.sdk.NativeAdListener;
import com.jyad.sdk.NativeAdLoader;
import com.jyad.sdk.JyRewardVideoAd;
import com.jyad.sdk.JyRewardVideoListener;
import com.jyad.sdk.JyRewardVideoController;
import com.jyad.sdk.JyRewardVideoFactory;
import com.jyad.sdk.nativead.render.NativeAdViewHelper;
import com.jyad.sdk.nativead.render.NativeAdViewListener;

import app.common.AppDetails;
import app.common.AppDetails.AbTest;
import app.common.AppDetails.Analytics;
import app.common.AppDetails.DeviceInfo;
import app.lib.base.common.FilterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that owns every ad object it loads, so callbacks can reach them and onDestroy can
 * release the TT and GDT banners.
 */
public class BoostResultFragment extends BaseNormalFragment {
    @BindView(R.id.fl_banner)
    public FrameLayout mBannerView;
    @BindView(R.id.tv_boost_mark_title)
    public AppCompatTextView mTitle;
    @BindView(R.id.tv_boost_mark_summary)
    public AppCompatTextView mSummary;
    /**
     * Banner network code used by loadBannerAd: 1 is TT, 2 is GDT, 3 is JY, and any other value
     * loads no banner. It keeps its last value when the config cannot be read, which is 1 on the
     * first call.
     */
    public int bannerAdType = 1;
    /**
     * Reward-video network code, with the same 1/2/3 mapping and fallback as bannerAdType, read by
     * loadRewardVideoAd.
     */
    public int rewardVideoAdType = 1;
    /**
     * Most recent TT banner ad. It is replaced on each successful load.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Wall-clock millis stored just before expressAd.render(). The render-fail callback subtracts
     * it to log how long rendering took.
     */
    public long expressLoadTime =0;
    /**
     * Set to true on the first download-progress callback of a download-type TT banner. It is not
     * cleared anywhere here.
     */
    public boolean downloadActive = false;
    /**
     * Screen to open after the reward video: 1 opens the speed test, 2 opens HWOptimizeActivity.
     */
    public int pendingAction = 1;
    public TTAdNative ttAdNative;
    public TTRewardVideoAd rewardVideoAd;
    public RewardVideoAD gdtRewardVideoAd;
    /**
     * A single controller is reused for every JY reward-video attempt. Each attempt installs a new
     * listener on it.
     */
    public JyRewardVideoController jyRewardVideoAd;
    public NativeExpressAD gdtNativeExpressAd;
    /**
     * Current GDT banner view. The previous one is destroyed when a new one arrives.
     */
    public NativeExpressADView gdtNativeExpressAdView;
    public NativeAdLoader jyNativeAd;
    /**
     * Views supplied by the JY native SDK for the last loaded ad, kept while they sit in the
     * banner slot.
     */
    public List<? extends View> nativeViews;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_boost_mark;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // These two ad objects are needed by loadTtNativeExpressAd, loadTtRewardVideoAd and
        // loadJyRewardVideoAd, which call them without null checks.
        ttAdNative = AdSdkManager.getAdManager().createAdNative(getContext());
        jyRewardVideoAd = JyRewardVideoFactory.create(getContext());
    }

    @Override
    public void initView() {
        super.initView();
        mTitle.setText(R.string.boost_mark_title);
        // The percentage is drawn at random, not measured: nextInt(5) gives 0 to 4, so the text
        // shows 5 to 9. For example, a draw of 3 shows 8%.
        mSummary.setText(String.format("性能提升%d%%", AppDetails.random.nextInt(5) + 5));
        // Ad-free users get no banner request at all, so the slot stays empty.
        if (!AppDetails.AbTest.isAdFree()) {
            loadBannerAd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner's ad views are released with the screen.
        if (expressAd != null) {
            expressAd.destroy();
        }
        // The GDT view is destroyed separately because it lives in its own field rather than
        // inside expressAd.
        if (gdtNativeExpressAdView != null) {
            gdtNativeExpressAdView.destroy();
        }
    }

    /**
     * Handles the back, speed-test and optimize taps bound through ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.ll_speed, R.id.ll_optimize})
    public void onUserAction(View v) {
        if (v.getId() == R.id.iv_back) {
            // Back closes the host activity without opening another screen.
            getActivity().finish();
        } else if (v.getId() == R.id.ll_optimize){
            // Set before any ad loads, because the ad callbacks read it later through
            // dispatchAction.
            pendingAction = 2;
            // The toast tells the user the action will follow the video. The action itself runs
            // from the ad's close callback, or its failure to load, via dispatchAction().
            if (!AppDetails.AbTest.isAdFree() && shouldShowRewardVideo()) {
                AppDetails.toast.show("观看完视频立刻进行优化");
                loadRewardVideoAd();
            } else {
                // Taken when the user is ad-free or the random draw in shouldShowRewardVideo
                // fails, so the action starts with no video.
                startHwOptimizeActivity();
            }
        } else if (v.getId() == R.id.ll_speed) {
            pendingAction = 1;
            if (!AppDetails.AbTest.isAdFree() && shouldShowRewardVideo()) {
                AppDetails.toast.show("观看完视频立刻免费测速");
                loadRewardVideoAd();
            } else {
                startSpeedTest();
            }
        }
    }

    /**
     * Maps pendingAction to a screen. Any value other than 1 or 2 does nothing.
     */
    public final void dispatchAction() {
        if (pendingAction == 1) {
            startSpeedTest();
        } else if (pendingAction == 2) {
            startHwOptimizeActivity();
        }
    }

    public final void startHwOptimizeActivity() {
        startActivity(new Intent(getContext(), HWOptimizeActivity.class));
        // Finishing the host activity means pressing back from the new screen does not return to
        // this result screen.
        getActivity().finish();
    }

    public final void startSpeedTest() {
        startActivity(new Intent(getContext(), SpeedTestActivity.class));
        getActivity().finish();
    }

    /**
     * Chooses a banner network by weight from remote config, then starts the matching loader.
     */
    public final void loadBannerAd() {

        String bannerAdConfigStr;
        try {
            bannerAdConfigStr =  StatConfig.getCustomProperty(AdKeys.adBannerKey, AdKeys.adBannerDefault);
            ArrayList<WeightBean> bannerAdList = AppDetails.gson.fromJson(bannerAdConfigStr, new TypeToken<ArrayList<WeightBean>>() {}.getType());
            // The return value of pickByWeight is used directly as the 1/2/3 network code.
            bannerAdType = AbTest.pickByWeight(bannerAdList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bannerAdType == 1) {
            // 穿山甲
            loadTtNativeExpressAd();
        } else if (bannerAdType == 2) {
            // 广点通
            loadGdtNativeAd();
        } else if (bannerAdType == 3) {
            //JY
            loadJyNativeAd();
        }
    }

    /**
     * Same weighted choice as loadBannerAd, but for the reward video shown before the pending
     * action.
     */
    public final void loadRewardVideoAd() {

        String rewardVideoConfigStr;
        try {
            rewardVideoConfigStr = StatConfig.getCustomProperty(AdKeys.adwRewardVideoKey, AdKeys.adwRewardVideoDefault);
            ArrayList<WeightBean> rewardVideoList = AppDetails.gson.fromJson(rewardVideoConfigStr, new TypeToken<ArrayList<WeightBean>>() {}.getType());
            rewardVideoAdType = AbTest.pickByWeight(rewardVideoList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged before the network branch, so it counts every attempt, including those whose type
        // matches no network.
        Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_BOOST");

        if (rewardVideoAdType == 1) {
            // 穿山甲
            Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_BOOST_TT");
            loadTtRewardVideoAd();
        } else if (rewardVideoAdType == 2) {
            // 广点通
            Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_BOOST_GDT");
            loadGdtRewardVideoAd();
        } else if (rewardVideoAdType == 3) {
            //JY激励视频的逻辑
            Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_BOOST_JY");
            loadJyRewardVideoAd();
        }
    }

    /**
     * Shows a JY reward video as soon as one is available, then continues to the pending action.
     */
    public final void loadJyRewardVideoAd() {
        //JY激励视频逻辑
        jyRewardVideoAd.setListener(new JyRewardVideoListener() {
            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdFailedToLoad(int error) {
                Log.d(tag, "onRewardedVideoAdFailedToLoad:"+error);
                // A failed load still moves the user on to the chosen screen.
                dispatchAction();
            }

            @Override
            public void onAdRewarded(JyRewardVideoAd rewardedVideoInfo) {
                // Reaching the reward only logs an event. Navigation waits for onAdClosed.
                Analytics.onEvent(getContext(), "JY_REWARD_VIDEO_BOOST");

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                dispatchAction();
            }

            @Override
            public void onAdSkipped() {

            }

            @Override
            public void onAdLoaded() {
                Log.d(tag, "onRewardedVideoAdLoaded");

                // Readiness is checked again before show, so a loaded callback without a usable ad
                // does not call show.
                if (jyRewardVideoAd.isReady()) {
                    //表示广告已经加载好了
                    jyRewardVideoAd.show();
                }

            }
        });

        // The load call is skipped when an ad is already held, which is then shown at once.
        // Otherwise showing happens inside onRewardedVideoAdLoaded.
        if (!jyRewardVideoAd.isReady()) {
            //表示如果广告已加载好 可以不用调用加载接口
            jyRewardVideoAd.load(AppStrings.SdkKeys.splashRewardJy, new FeedItem.Builder().build());
        } else {
            jyRewardVideoAd.show();
        }

    }

    /**
     * Requests one TT express banner sized to the screen width. The ad is placed in the slot only
     * when it renders successfully.
     */
    public final void loadTtNativeExpressAd() {
        // The slot is emptied first, so an old banner does not stay visible while the new request
        // is pending.
        mBannerView.removeAllViews();
        // Leaves a 30 dp margin. For example, a 360 dp wide screen requests a 330 dp wide view;
        // the height passed is 0.
        float expressWidth = AppDetails.DeviceInfo.getScreenWidthDp() - 30;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkKeys.nativeExpressTt)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320)
                .build();

        ttAdNative.loadNativeExpressAd(adSlot, new  TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error the slot stays empty.
                mBannerView.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result returns quietly and leaves the slot cleared.
                if (ads == null || ads.size() == 0){
                    return;
                }
                expressAd = ads.get(0);
                // Listeners are bound before render() so the render success and fail callbacks
                // reach the handlers in bindExpressAd.
                bindExpressAd(expressAd);
                // The timestamp is taken right before render(), so the logged cost covers only
                // rendering, not the network load.
                expressLoadTime = System.currentTimeMillis();
                expressAd.render();
            }
        });

    }

    /**
     * Loads a portrait TT reward video and shows it as soon as it loads, without waiting for
     * onRewardVideoCached.
     */
    public final void loadTtRewardVideoAd() {
        Log.i(tag, "TT - loadTTRewardVideo");

        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(SdkKeys.splashRewardTt)
            .setSupportDeepLink(true)
            .setAdCount(3)
            .setImageAcceptedSize(1080, 1920)
            .setRewardName("开启任务奖励")
            .setRewardAmount(1)
            .setUserID(DeviceInfo.getUserId())
            .setMediaExtra("media_extra")
            .setOrientation(TTAdConstant.VERTICAL)
            .build();

        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(tag, String.format("TT:onError-%d, %s", code, message));
                // A load error moves the user straight on to the pending action.
                dispatchAction();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing the video, whether or not it was completed, runs the pending
                        // action.
                        dispatchAction();
                    }

                    @Override
                    public void onVideoComplete() {
                        // Completion is only recorded for analytics. The reward-verify callback
                        // does nothing here.
                        Analytics.onEvent(getContext(),"TT_REWARD_VIDEO_BOOST");
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error is only logged. Navigation still depends on onAdClose.
                        Log.e(tag, "TT:onVideoError");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Shown on the host activity right after the listener is attached, so no
                // interaction events are missed.
                rewardVideoAd.showRewardVideoAd(getActivity());
            }

            @Override
            public void onRewardVideoCached() {

            }

        });
    }

    /**
     * Builds a new GDT express ad that fills the width with automatic height, and requests one ad.
     */
    public final void loadGdtNativeAd() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        gdtNativeExpressAd = new NativeExpressAD(getContext(), adSize, AppStrings.SdkKeys.appIdGdt,
                AppStrings.SdkKeys.nativeExpressGdt, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                Log.i(tag, "GDT:onADLoaded");

                // The earlier view is destroyed before the field is overwritten, so only one GDT
                // banner view is held at a time.
                if (gdtNativeExpressAdView != null) {
                    gdtNativeExpressAdView.destroy();
                }

                // Only the first returned view is used. It is rendered and attached straight away
                // instead of waiting for onRenderSuccess.
                gdtNativeExpressAdView = list.get(0);
                gdtNativeExpressAdView.render();

                // Clears any banner from another network before this view is added.
                if (mBannerView.getChildCount() > 0) {
                    mBannerView.removeAllViews();
                }

                mBannerView.addView(gdtNativeExpressAdView);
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
            public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
                Log.i(tag, "GDT:onADCloseOverlay");

            }

            @Override
            public void onNoAD(AdError adError) {
                // When no ad is available the slot is left as it was.
                Log.i(tag, "GDT:onNoAD");

            }
        });

        gdtNativeExpressAd.loadAD(1);
    }

    /**
     * Loads a JY native ad with a count of 3. It uses the SDK's own views when they are given, and
     * otherwise builds a template view with showJyNativeAd.
     */
    public final void loadJyNativeAd() {
        //JY Nativead
        jyNativeAd = new NativeAdLoader(getContext(), AppStrings.SdkKeys.nativeExpressJy, 3, new NativeAdListener() {
            @Override
            public void onAdFailed(int code) {
                Log.d(tag, "JY-onAdFailed:"+code);
            }

            @Override
            public void onAdLoaded(NativeAd nativeAdData) {
                Log.d(tag,"JY-onAdLoaded:");
                // Two render paths: SDK-built views are added directly, and without them the ad's
                // raw fields are rendered by this fragment.
                if (nativeAdData.getViews() != null) {
                    nativeViews = nativeAdData.getViews();
                    Log.i("lance", "getNativeInfoList:" + nativeViews.size());
                    mBannerView.removeAllViews();

                    // Every returned view is added to the FrameLayout and bound to the loader so
                    // it can track impressions and clicks. Multiple views stack on top of each
                    // other.
                    for (int i = 0; i < nativeViews.size(); i++) {
                        View view = nativeViews.get(i);
                        mBannerView.addView(view);
                        jyNativeAd.bindView(view);
                    }

                } else {
                    // After the self-rendered view is shown, the sizes of the image, video and
                    // text lists are logged.
                    showJyNativeAd(nativeAdData);
                    ArrayList<String> imageUrls = nativeAdData.getImageUrls();
                    Log.d(tag,"imageUrls:"+imageUrls.size());
                    ArrayList<String> videoUrls =  nativeAdData.getVideoUrls();
                    Log.d(tag,"videoUrls:"+videoUrls.size());
                    ArrayList<String> texts = nativeAdData.getTexts();
                    Log.d(tag,"texts:"+texts.size());
                    nativeAdData.getTitle();
                }

            }

            @Override
            public void onAdClick() {

            }
        });
        jyNativeAd.load();
    }

    /**
     * Decides per tap whether a reward video goes first. It returns true only when the config is
     * enabled and a random draw falls below its rate.
     */
    public final boolean shouldShowRewardVideo() {
        boolean rc = false;
        try {
            String cfgStr = StatConfig.getCustomProperty(AdKeys.adRewardVideoKey, AdKeys.adRewardVideoDefault);
            RateBean cfg = AppDetails.gson.fromJson(cfgStr, new TypeToken<RateBean>() {}.getType());
            // Math.random() is in [0, 1). With a rate of 0.3, about 30% of taps show a video; a
            // rate of 0 blocks videos and a rate of 1 or more allows every one.
            rc = cfg.isEnable() && (Math.random() < cfg.getRate());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rc;
    }

    /**
     * Creates a new GDT reward-video ad on each call and shows it as soon as it loads.
     */
    public final void loadGdtRewardVideoAd() {
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The field is assigned before loadAD() is called, so it is already set when this
                // callback runs.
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
                // Only completion is counted. onReward has no handling here.
                Analytics.onEvent(getContext(), "GDT_REWARD_VIDEO_BOOST");
            }

            @Override
            public void onADClose() {
                // Closing the video runs the pending action.
                dispatchAction();
            }

            @Override
            public void onError(AdError adError) {
                Log.i(tag, "GDT - onError " + adError.getErrorMsg());
                // Any GDT error moves on to the pending action, so the user is not left waiting.
                dispatchAction();
            }
        };

        gdtRewardVideoAd = new RewardVideoAD(getContext(), AppStrings.SdkKeys.appIdGdt, AppStrings.SdkKeys.splashRewardGdt, adListener);
        gdtRewardVideoAd.loadAD();

    }

    /**
     * Sets how the user can dismiss a TT banner. Both paths empty the banner slot once a reason is
     * chosen.
     */
    public final void configureDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            List<FilterWord> words = ad.getFilterWords();
            // With no filter words, no custom dialog is set and the ad keeps whatever dislike
            // behaviour the SDK provides.
            if (words != null && !words.isEmpty()) {
                FilterDialog dislikeDialog = new FilterDialog(getActivity(), words);
                dislikeDialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                    @Override
                    public void onFilterSelected(FilterWord filterWord) {
                        mBannerView.removeAllViews();
                    }
                });
                ad.setDislikeDialog(dislikeDialog);
            }
        } else {
            // The SDK-provided dislike dialog path. Cancelling leaves the banner in place.
            ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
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

    /**
     * Builds a self-rendered JY banner from the ad's description and first image. It wraps the
     * banner with the SDK helper and registers click tracking.
     */
    public final void showJyNativeAd(NativeAd nativeAdData){
        ViewGroup adView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.layout_native_feeds_ad,null,false);
        AppCompatTextView textView=adView.findViewById(R.id.native_feeds_ad_desc);
        /*加载自渲染文字*/
        textView.setText(nativeAdData.getDescription());
        /*加载自渲染图片*/
        try{
            String imageUrl =nativeAdData.getImageUrls().get(0);
            AppCompatImageView imageView=adView.findViewById(R.id.ad_img);
            // Uses the application instance with Glide, so the image request is tied to the
            // application rather than to this fragment's lifecycle.
            Glide.with(BaseApp.getInstance()).load(Uri.parse(imageUrl)).into(imageView);
        }catch (Exception e){
            Log.e(tag,"Exception:"+e.getMessage());
        }

        // The wrapper returned by the helper is what goes into the slot, while clicks are
        // registered on the inner inflated view.
        FrameLayout frameLayout= NativeAdViewHelper.wrap(adView,nativeAdData);
        mBannerView.removeAllViews();
        mBannerView.addView(frameLayout);
        /*进行元素的事件点击反馈*/
        NativeAdViewHelper.registerClicks(nativeAdData, adView, new NativeAdViewListener() {
            @Override
            public void onClicked() {

            }

            @Override
            public void onClosed() {

            }
        });

    }
    /**
     * Attaches render, dislike and, for download ads, download listeners to a TT express ad before
     * it is rendered.
     */
    public final void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Elapsed time since render() was called. For example, a start at 1000 ms and a
                // failure at 1450 ms logs 450.
                long costTime = System.currentTimeMillis() - expressLoadTime;
                Log.e("ExpressView", "render fail:" + (costTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                mBannerView.removeAllViews();
                // The rendered view replaces whatever the slot holds, so only successfully
                // rendered ads appear.
                mBannerView.addView(view);
            }
        });

        // Always uses the custom FilterDialog style here.
        configureDislike(ad, true);

        // Only ads that download an app get a download listener. Other interaction types return
        // here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first progress event changes the flag. Later events leave it true.
                if (!downloadActive) {
                    downloadActive = true;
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
}
