/*
 * Renders one native ad object from one of four sources, chosen by the adType string ("zxr",
 * "bdzxr", "fmobizxr", "zxrold"), into a layout chosen by the config's layout type. The
 * constructor runs initViews, which inflates the layout into this view and keeps its child views
 * in a holder for that layout. bindAd then copies title, description and image URLs out of the
 * source object, fills that holder, registers clicks and exposure with the source, and may play an
 * entry animation. Touch listeners store the last down and up coordinates and times, and every
 * AdTracker.report call reads them. When the iLike flag and the float setting are both on, bindAd
 * also schedules floating PopupWindows around the view, which PopupHandler shows after a
 * configured delay.
 */
package com.rendatra.adpoymer.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.baidu.mobad.feeds.NativeResponse;
import com.rendatra.adpoymer.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StringUtil;

import app.ad.listener.NativeListener;
import app.ad.model.AdDataContainer.AdConfig;
import sdk.internal.ads.model.FeedAdWrapper;
import app.ad.util.DensityUtil;
import app.ad.util.ErrorReporter;
import app.graphics.DensityUtils;
import imageloader.element.core.ImageLoader;
import sdk.internal.ads.util.ScreenUtil;
import ad.splash.AdPopupWindow;
import ad.splash.AdTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the container for the inflated layout and, through its OnTouchListener interface, as the
 * touch recorder on the clickable views of "zxr" ads; a separate listener set in initViews records
 * the same fields on the root.
 */
public class NativeAdView2 extends RelativeLayout implements View.OnTouchListener {

    /**
     * Refilled from the ad object on each bindAd call. A source that lacks a field leaves the old
     * value in place; for example "fmobizxr" never sets imageList, so it keeps the empty list it
     * starts with.
     */
    private String title, desc, imageUrl, iconUrl;
    private List<String> imageList = new ArrayList<>();
    private NativeListener adListener;
    /**
     * Compared with equals against four literal strings throughout the class; any other string
     * leaves the text and image fields unset and registers nothing with a source.
     */
    private String adType;
    private AdConfig adConfig;
    private Context context;
    private TransverseHolder transverseHolder;
    private PicHolder picHolder;
    private EightHolder eightHolder;
    private NineHolder nineHolder;
    private ThreeHolder threeHolder;
    private FiveHolder fiveHolder;
    /**
     * Holds the result of inflating the layout into this view with attachToRoot true, which
     * LayoutInflater returns as the parent itself, so it refers to this same object; it stays null
     * if layoutType matches no case in initViews.
     */
    private NativeAdView2 rootView;
    /**
     * Local coordinates (getX/getY) and screen coordinates (getRawX/getRawY) of the latest
     * ACTION_DOWN and ACTION_UP, passed unchanged to every AdTracker.report call; they are 0 until
     * the first touch.
     */
    private float downX, upX, downY, upY, rawDownX, rawUpX, rawDownY, rawUpY;
    /**
     * Wall-clock millis of the latest down and up; click reports pass upTime - downTime, so a
     * press down at 5000 and up at 5180 reports 180.
     */
    private long downTime, upTime;
    /**
     * Source SDK object; its runtime class must match adType, because bindAd, showPopups and the
     * click listeners cast it without a check. A mismatch throws ClassCastException, which bindAd
     * and showPopups catch and report.
     */
    private Object adObject;
    private int adPatternType = 1;//1,图片；2，视频
    /**
     * layoutType picks both the layout inflated in initViews and the binding branch in bindAd;
     * adIndex is read from the config at construction and written back to it at the end of every
     * bindAd.
     */
    private int layoutType, adIndex;
    /**
     * Split from comma-separated config strings; index 0 is used as a popup height in dp and index
     * 1 as a vertical gap in dp.
     */
    private String[]  startMargins,endMargins;
    /**
     * Once true, bindAd skips click registration and exposure reporting. For "zxr" it is set only
     * in the SDK's onADExposed callback; for the other sources it is set as soon as bindAd runs.
     * volatile makes a write from a callback thread visible to the next bindAd.
     */
    private volatile boolean exposed = false;
    /**
     * Cleared by any manual click on the ad and by clicks on the start or end popup; while false,
     * showPopups builds no new start/end windows, but the card path does not read it.
     */
    private boolean canShowPopup = true;
    /**
     * The start window sits above the view and the end window below it; showPopups creates both
     * together and PopupHandler message 2 shows them.
     */
    private PopupWindow startPopup, endPopup;
    /**
     * The single window used when both margin arrays equal "0,0"; PopupHandler message 1 shows it
     * below the view.
     */
    private AdPopupWindow cardPopup;
    /**
     * Changed only through setiLike; bindAd schedules popups only when this is true and the config
     * enables floating.
     */
    private boolean iLike;
    /**
     * Holds this view only through a weak reference, so pending delayed messages do not by
     * themselves keep the view reachable; the no-argument Handler constructor ties it to the
     * Looper of the thread that builds the view.
     */
    private PopupHandler handler = new PopupHandler(this);

    public NativeAdView2(Context context, AdConfig adConfig, String adType, Object adObject,
                         NativeListener adListener) {
        super(context);
        this.context = context;
        this.adType = adType;
        this.adConfig = adConfig;
        // Read once here; bindAd writes this value back into adConfig after each binding.
        this.adIndex = adConfig.getAdIndex();
        this.adListener = adListener;
        this.adObject = adObject;
        layoutType = adConfig.getLayoutType();
        // Must run after adType and layoutType are assigned, since initViews branches on both.
        initViews();
    }


    /**
     * 绑定数据
     */
    public void bindAd() {
        // Steps run in this order: close old popups, maybe schedule new ones, read the source
        // fields, fill the layout, add the mark, animate, restore the index, then register
        // exposure. All of them share one try, so an exception at any step skips every later step
        // and goes to ErrorReporter.
        try {
            // showPopups toggles, closing a window that still exists instead of showing one, so
            // clearing all held windows first lets the scheduled call build fresh ones.
            dismissPopupWindows();
            if (isILike()) {
                if (adConfig.isFloatEnabled()) {
                    // The runnable fires 500 ms later on this thread's Looper; showPopups reads
                    // rootView.getHeight() for the start popup offset, and that height is 0 until
                    // the view has been laid out.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // An empty config value defaults to "0,0" so parseInt in
                                // showPopups gets two numbers. showPopups picks card mode or
                                // start/end mode from these arrays.
                                if (!StringUtil.isEmpty(adConfig.getStartMargins())) {
                                    String[] margins = adConfig.getStartMargins().split(",");
                                    setStartMargins(margins);
                                } else {
                                    String margins = "0,0";
                                    setStartMargins(margins.split(","));
                                }
                                if (!StringUtil.isEmpty(adConfig.getEndMargins())) {
                                    String[] margins1 = adConfig.getEndMargins().split(",");
                                    setEndMargins(margins1);
                                } else {
                                    String margins1 = "0,0";
                                    setEndMargins(margins1.split(","));
                                }
                                // Passes the adObject field; the popup click handlers cast it
                                // according to adType.
                                showPopups(getAdData());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 500);
                }
            }
            // Only the "zxr" branch sets adPatternType, so every other source keeps the default of
            // 1 and never takes the video path.
            if (adType.equals("zxr")) {
                NativeUnifiedADData nativeUnifiedADData = (NativeUnifiedADData) adObject;
                title = nativeUnifiedADData.getTitle();
                desc = nativeUnifiedADData.getDesc();
                imageUrl = nativeUnifiedADData.getImgUrl();
                iconUrl = nativeUnifiedADData.getIconUrl();
                imageList = nativeUnifiedADData.getImgList();
                adPatternType = nativeUnifiedADData.getAdPatternType();
            } else if (adType.equals("bdzxr")) {
                NativeResponse nativeResponse = (NativeResponse) adObject;
                title = nativeResponse.getTitle();
                desc = nativeResponse.getDesc();
                imageUrl = nativeResponse.getImageUrl();
                iconUrl = nativeResponse.getIconUrl();
                // This list feeds the three image slots of layout 8.
                imageList = nativeResponse.getMultiPicUrls();
            } else if (adType.equals("fmobizxr")) {
                FeedAdWrapper feedAdWrapper = (FeedAdWrapper) adObject;
                title = feedAdWrapper.getTitle();
                imageUrl = feedAdWrapper.getImageUrl();
                desc = feedAdWrapper.getDesc();
                iconUrl = feedAdWrapper.getIconUrl();
            }else if (adType.equals("zxrold")){
                NativeADDataRef nativeADDataRef = (NativeADDataRef) adObject;
                title = nativeADDataRef.getTitle();
                desc = nativeADDataRef.getDesc();
                imageUrl = nativeADDataRef.getImgUrl();
                iconUrl = nativeADDataRef.getIconUrl();
                imageList = nativeADDataRef.getImgList();
            }
            // Each case fills the holder that initViews created for the same layoutType; any other
            // value binds nothing and falls through to the shared steps after the switch.
            switch (layoutType) {
                case 1:
                case 2:
                    // Layouts 1 and 2 share PicHolder; its image and media view take the same
                    // place and only one of them is visible.
                    loadImage(imageUrl, picHolder.image);
                    loadLogo(picHolder.iconImage);
                    picHolder.titleText.setText(title);
                    picHolder.descText.setText(desc);
                    // Only a "zxr" ad with pattern 2 hides the image and shows the MediaView,
                    // which receives the video below; every other case shows the static image.
                    if (adType.equals("zxr") && adPatternType == 2) {
                        picHolder.image.setVisibility(GONE);
                        picHolder.mediaView.setVisibility(VISIBLE);
                    } else {
                        picHolder.image.setVisibility(VISIBLE);
                        picHolder.mediaView.setVisibility(GONE);
                    }
                    // Click registration happens only before exposure; once onADExposed sets the
                    // flag, a rebind updates text and images without calling bindAdToView again.
                    if (adType.equals("zxr") && !exposed) {
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(picHolder.root);
                        ((NativeUnifiedADData) adObject).bindAdToView(context, picHolder.adContainer, null, clickableViews);
                        // Records touch coordinates on the registered clickable view so the SDK
                        // click callback reports them; the listener returns false, so the event is
                        // not consumed.
                        picHolder.root.setOnTouchListener(this);
                        if (adPatternType == 2) {
                            // Muted autoplay with autoplay policy 0; of the media callbacks only
                            // onVideoError has a body, and it forwards the SDK error message to
                            // onAdFailed.
                            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(0).build();
                            ((NativeUnifiedADData) adObject).bindMediaView(picHolder.mediaView, videoOption, new NativeADMediaListener() {
                                @Override
                                public void onVideoInit() {

                                }

                                @Override
                                public void onVideoLoading() {

                                }

                                @Override
                                public void onVideoReady() {

                                }

                                @Override
                                public void onVideoLoaded(int duration) {

                                }

                                @Override
                                public void onVideoStart() {

                                }

                                @Override
                                public void onVideoPause() {

                                }

                                @Override
                                public void onVideoResume() {

                                }

                                @Override
                                public void onVideoCompleted() {

                                }

                                @Override
                                public void onVideoError(AdError adError) {
                                    // The image stays hidden after this, since the visibility
                                    // switch above is not reverted.
                                    getAdListener().onAdFailed(adError.getErrorMsg());
                                }

                                @Override
                                public void onVideoStop() {

                                }

                                @Override
                                public void onVideoClicked() {

                                }
                            });
                        }
                    }
                    break;
                case 3:
                case 4:
                    // Layouts 3 and 4 share ThreeHolder and have no media view, so a "zxr" video
                    // ad shows imageUrl in the image view here.
                    loadImage(imageUrl, threeHolder.image);
                    loadLogo(threeHolder.iconImage);
                    threeHolder.titleText.setText(title);
                    threeHolder.descText.setText(desc);
                    if (adType.equals("zxr") && !exposed) {
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(threeHolder.root);
                        ((NativeUnifiedADData) adObject).bindAdToView(context, threeHolder.adContainer, null, clickableViews);
                        threeHolder.root.setOnTouchListener(this);
                    }
                    break;
                case 5:
                    loadImage(imageUrl, fiveHolder.image);
                    // Layout 5 also loads iconUrl into daIcon, besides the main image and the
                    // source logo.
                    loadImage(iconUrl, fiveHolder.daIcon);
                    loadLogo(fiveHolder.iconImage);
                    fiveHolder.descText.setText(desc);
                    fiveHolder.titleText.setText(title);
                    if (adType.equals("zxr") && adPatternType == 2) {
                        fiveHolder.image.setVisibility(GONE);
                        fiveHolder.mediaView.setVisibility(VISIBLE);
                    } else {
                        fiveHolder.image.setVisibility(VISIBLE);
                        fiveHolder.mediaView.setVisibility(GONE);
                    }
                    if (adType.equals("zxr") && !exposed) {
                        List<View> clickableViewList = new ArrayList<>();
                        clickableViewList.add(fiveHolder.root);
                        ((NativeUnifiedADData) adObject).bindAdToView(context, fiveHolder.adContainer, null, clickableViewList);
                        fiveHolder.root.setOnTouchListener(this);
                        if (adPatternType == 2) {
                            VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(0).build();
                            ((NativeUnifiedADData) adObject).bindMediaView(fiveHolder.mediaView, videoOption, new NativeADMediaListener() {
                                @Override
                                public void onVideoInit() {

                                }

                                @Override
                                public void onVideoLoading() {

                                }

                                @Override
                                public void onVideoReady() {

                                }

                                @Override
                                public void onVideoLoaded(int duration) {

                                }

                                @Override
                                public void onVideoStart() {

                                }

                                @Override
                                public void onVideoPause() {

                                }

                                @Override
                                public void onVideoResume() {

                                }

                                @Override
                                public void onVideoCompleted() {

                                }

                                @Override
                                public void onVideoError(AdError adError) {
                                    getAdListener().onAdFailed(adError.getErrorMsg());
                                }

                                @Override
                                public void onVideoStop() {

                                }

                                @Override
                                public void onVideoClicked() {

                                }
                            });
                        }
                    }
                    break;
                case 6:
                case 7:
                    // Layouts 6 and 7 show only the image and logo; the title and description read
                    // above are not displayed.
                    loadImage(imageUrl, transverseHolder.image);
                    loadLogo(transverseHolder.iconImage);
                    if (adType.equals("zxr") && !exposed) {
                        List<View> clickableViewList = new ArrayList<>();
                        // The image itself is the clickable view and touch recorder here, since
                        // TransverseHolder keeps no root.
                        clickableViewList.add(transverseHolder.image);
                        ((NativeUnifiedADData) adObject).bindAdToView(context, transverseHolder.adContainer, null, clickableViewList);
                        transverseHolder.image.setOnTouchListener(this);
                    }
                    break;
                case 8:
                    // A null or empty list leaves layout 8 completely unbound, including title and
                    // click registration. One image fills all three slots. With two, the second
                    // repeats in the third. With three or more, the first three fill the
                    // slots.
                    if (imageList != null && imageList.size() > 0) {
                        if (imageList.size() == 1) {
                            loadImage(imageList.get(0), eightHolder.imageOne);
                            loadImage(imageList.get(0), eightHolder.imageTwo);
                            loadImage(imageList.get(0), eightHolder.imageThree);
                        } else if (imageList.size() == 2) {
                            loadImage(imageList.get(0), eightHolder.imageOne);
                            loadImage(imageList.get(1), eightHolder.imageTwo);
                            loadImage(imageList.get(1), eightHolder.imageThree);
                        } else {
                            loadImage(imageList.get(0), eightHolder.imageOne);
                            loadImage(imageList.get(1), eightHolder.imageTwo);
                            loadImage(imageList.get(2), eightHolder.imageThree);
                        }
                        loadLogo(eightHolder.iconImage);
                        // A fixed remote image goes into the ggImage slot whatever the source.
                        loadImage("http://cdn.adsdk.example/assets/adicon.png", eightHolder.ggImage);
                        eightHolder.titleText.setText(title);
                        if (adType.equals("zxr") && !exposed) {
                            List<View> clickableViewList = new ArrayList<>();
                            clickableViewList.add(eightHolder.root);
                            ((NativeUnifiedADData) adObject).bindAdToView(context, eightHolder.adContainer, null, clickableViewList);
                            eightHolder.root.setOnTouchListener(this);
                        }
                    }
                    break;
                case 10:
                    // Layout 10 shows only the description, with no images or logo.
                    nineHolder.text.setText(desc);
                    if (adType.equals("zxr") && !exposed) {
                        List<View> clickableViewList = new ArrayList<>();
                        clickableViewList.add(nineHolder.root);
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(context, 30),
                                DensityUtils.dip2px(context, 15));
                        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
                        ((NativeUnifiedADData) adObject).bindAdToView(context, nineHolder.adContainer, layoutParams, clickableViewList);
                        nineHolder.root.setOnTouchListener(this);
                    }
                    if (adConfig.isRotateLookText()) {
                        // Keyframes 0, 5, 0, -5 and 0 degrees are spread evenly over 2000 ms, so
                        // each step takes 500 ms and the text tips right, then left, once per
                        // bind.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(nineHolder.lookText, "rotation", 0f, 5f, 0f, -5f, 0f);
                        animator.setDuration(2000);
                        animator.start();
                    }
                    break;
            }
            // One mark a view, however often it is bound.
            if (adConfig.isShowMark() && rootView.findViewWithTag("mark") == null) {
                View mark = AdTracker.createMarkView(this.context, rootView);
                mark.setTag("mark");
                rootView.addView(mark);
            }
            // Value 0 skips animation; nonzero values outside 1 to 15 reach playAnimation and do
            // nothing there.
            if (adConfig.getAnimationType() != 0) {
                //播放动画
                playAnimation(adConfig.getAnimationType());
            }
            // Writes back the index captured in the constructor.
            adConfig.setAdIndex(adIndex);
            // "zxr" exposure is reported later through the SDK listener registered here; the other
            // three sources report it at once in the branches below. The listener is registered
            // only while the ad is not yet exposed.
            if (adType.equals("zxr") && !exposed) {
                ((NativeUnifiedADData) adObject).setNativeAdEventListener(new NativeADEventListener() {
                    @Override
                    public void onADExposed() {
                        // Set before reporting, so a later bindAd skips rebinding even if the
                        // report or the listener call throws.
                        exposed = true;
                        // Code 2 is passed for exposure, with the current touch fields, zero
                        // duration and no view.
                        AdTracker.report(getAdContext(), getAdConfig(), 2, 0, getDownX(), getDownY(), getUpX(), getUpY(),
                                getRawDownX(), getRawDownY(), getRawUpX(), getRawUpY(), 0, null);
                        getAdListener().onAdDisplay();
                    }


                    @Override
                    public void onADClicked() {
                        // Code 3 is passed for clicks; unlike the manual click path in initViews,
                        // the duration argument is always 0.
                        AdTracker.report(getAdContext(), getAdConfig(), 3, 0, getDownX(), getDownY(), getUpX(), getUpY(),
                                getRawDownX(), getRawDownY(), getRawUpX(), getRawUpY(), 0, rootView);
                        getAdListener().onAdClick();
                    }

                    @Override
                    public void onADError(AdError adError) {
                        // Code 1 is passed on SDK errors; the NativeListener is not told.
                        AdTracker.report(getAdContext(), getAdConfig(), 1, 0, getDownX(), getDownY(), getUpX(), getUpY(),
                                getRawDownX(), getRawDownY(), getRawUpX(), getRawUpY(), 0, null);

                    }

                    @Override
                    public void onADStatusChanged() {

                    }
                });
            } else if (adType.equals("bdzxr") && !exposed) {
                // Set before recordImpression, so if that call throws, the flag stays true, the
                // catch reports the error and later binds do not retry.
                exposed = true;
                ((NativeResponse) adObject).recordImpression(this.rootView);
                AdTracker.report(context, adConfig, 2, 0, downX, downY, upX, upY, rawDownX, rawDownY, rawUpX, rawUpY, 0, null);
                adListener.onAdDisplay();
            } else if (adType.equals("fmobizxr") && !exposed) {
                exposed = true;
                AdTracker.report(context, adConfig, 2, 0, downX, downY, upX, upY, rawDownX, rawDownY, rawUpX, rawUpY, 0, null);
                ((FeedAdWrapper) adObject).recordImpression(context, this.rootView);
                adListener.onAdDisplay();
            }else if (adType.equals("zxrold")&& !exposed){
                exposed = true;
                ((NativeADDataRef) adObject).onExposured(this.rootView);
                AdTracker.report(context, adConfig, 2, 0, downX, downY, upX, upY, rawDownX, rawDownY, rawUpX, rawUpY, 0, null);
                adListener.onAdDisplay();
            }
        } catch (Exception e) {
            ErrorReporter.getInstance(context).report(e);
        }

    }


    /**
     * 关闭popuWindows
     */
    public void dismissPopupWindows() {
        // Dismisses and drops every held window so the next showPopups builds new ones; bindAd
        // calls it first, and so do manual ad clicks and start/end popup clicks.
        if (cardPopup != null) {
            cardPopup.dismiss();
            cardPopup = null;
        }
        if (startPopup != null) {
            startPopup.dismiss();
            startPopup = null;
        }
        if (endPopup != null) {
            endPopup.dismiss();
            endPopup = null;
        }
    }

    /**
     * 呼吸灯动画
     */
    public void playBreatheAnimation() {
        // Alpha and both scales drop from 1.0 to 0.9 and climb back in 0.01 steps to 1; 13
        // keyframes over 1500 ms give 12 intervals of 125 ms.
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f,
                0.96f, 0.97f,
                0.98f, 0.99f, 1f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f,
                0.98f, 0.99f, 1f);
        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.9f, 0.9f, 0.91f, 0.92f, 0.93f, 0.94f, 0.95f, 0.96f, 0.97f,
                0.98f, 0.99f, 1f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(rootView, pvh1, pvh2, pvh3);
        anim.setDuration(1500);
        anim.start();
    }

    /**
     * 弹出式 (Pop) 广告展示动画
     */
    public void playPopAnimation() {

        // Eight keyframes over 1000 ms give seven steps of about 143 ms; alpha and both scales
        // pulse twice from 0.8 to 1 and end at 1.
        PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("alpha", 0.8f, 0.9f, 1f, 0.8f, 0.9f, 1f, 0.9f, 1f);
        PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleX", 0.80f, 0.9f, 1f, 0.8f, 0.9f, 1f, 0.95f, 1f);
        PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("scaleY", 0.80f, 0.9f, 1f, 0.8f, 0.9f, 1f, 0.95f, 1f);
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(rootView, pvh1, pvh2, pvh3);
        anim.setDuration(1000);
        anim.start();
    }

    /**
     * 动画开始时，控件在屏幕的左侧，渐显并从屏幕左侧平移回原位
     */
    public void fadeSlideInFromLeft() {
        AnimatorSet set = new AnimatorSet();
        // Both animators start hidden and 1000 px to the left; repeatCount 1 plays each once more,
        // so the slide-in runs twice and ends at alpha 1 and translation 0 after about 1000 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0.0f, 1f);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(1);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rootView, "translationX", -1000, 0);
        objectAnimator2.setDuration(500);
        objectAnimator2.setRepeatCount(1);
        set.playTogether(objectAnimator, objectAnimator2);
        set.start();
    }

    /**
     * 动画开始时，控件在屏幕的右侧，渐显并平移回原位
     */
    public void fadeSlideInFromRight() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0.0f, 1f);
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(1);
        // Mirror of fadeSlideInFromLeft, starting 1000 px to the right.
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rootView, "translationX", 1000, 0);
        objectAnimator2.setDuration(500);
        objectAnimator2.setRepeatCount(1);
        set.playTogether(objectAnimator, objectAnimator2);
        set.start();
    }


    /**
     * 创建晃动动画
     */
    public static Animation createShakeAnimation(int counts) {
        // View animation that shifts x from 0 to 10 px through a CycleInterpolator of counts
        // cycles, which swings to both sides; repeatCount 1 plays it twice, 2000 ms in all. It is
        // returned unstarted and playAnimation attaches it with setAnimation.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setRepeatCount(1);
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * 倾斜动画，支点在控件底部
     */
    public static Animation createTiltDownAnimation(int counts) {
        // Rotates up to 10 degrees around the bottom centre (x 0.5 and y 1.0 of the view's own
        // size); the cycle interpolator swings it both ways counts times per 2000 ms pass, and
        // repeatCount 1 gives two passes.
        RotateAnimation tiltAnimation = new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        tiltAnimation.setInterpolator(new CycleInterpolator(counts));
        tiltAnimation.setRepeatCount(1);
        tiltAnimation.setDuration(2000);
        return tiltAnimation;
    }

    /**
     * 倾斜动画，支点在控件上方
     */
    public static Animation createTiltUpAnimation(int counts) {
        // Same swing as the bottom-pivot tilt, but the pivot sits one view height above the top
        // edge (y -1.0 of its own height), so the view sweeps a wider arc.
        RotateAnimation tiltAnimation = new RotateAnimation(0, 10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, -1f);
        tiltAnimation.setInterpolator(new CycleInterpolator(counts));
        tiltAnimation.setRepeatCount(1);
        tiltAnimation.setDuration(2000);
        return tiltAnimation;
    }

    /**
     * 下落效果
     */
    public final ObjectAnimator createDropAnimator() {
        // Starts 200 px above its place and moves down to rest over 2000 ms; the caller must start
        // the returned animator.
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(rootView,
                "translationY", -200, 0);
        //使用自定义的Interpolator
        transXAnim.setInterpolator(new BounceEaseInterpolator());
        transXAnim.setDuration(2000);
        return transXAnim;
    }

    /**
     * 从左侧飞入并旋转
     */
    public final void flyInFromLeftWithRotation() {
        // Translation runs as a 1000 ms AnimatorSet; the RotateAnimation from -90 to 0 degrees
        // pivots 100 px left of the view's left edge and at 1.2 of its height, and since
        // setAnimation sets no start time, it begins on the view's next drawn frame.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(rootView,
                "translationX", -800, 0);
        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(rootView,
                "translationY", -100, 0);
        transXAnim.setDuration(1000);
        transYAnim.setDuration(1000);
        set.play(transXAnim).with(transYAnim);
        set.setDuration(1000).start();
        Animation animation = new RotateAnimation(-90, 00, Animation.ABSOLUTE, -100f, Animation
                .RELATIVE_TO_SELF, 1.2f);
        animation.setDuration(1000);
        rootView.setAnimation(animation);
    }

    /**
     * 从右侧飞入并旋转
     */
    public final void flyInFromRightWithRotation() {
        // Like the left-hand version but from 500 px to the right, rotating from 90 degrees around
        // a pivot at 1.2 of the view's width and height, below and right of its bottom-right
        // corner.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transXAnim = ObjectAnimator.ofFloat(rootView,
                "translationX", 500, 0);
        ObjectAnimator transYAnim = ObjectAnimator.ofFloat(rootView,
                "translationY", -100, 0);
        transXAnim.setDuration(1000);
        transYAnim.setDuration(1000);
        set.play(transXAnim).with(transYAnim);
        set.setDuration(1000).start();

        Animation animation = new RotateAnimation(90, 00, Animation.RELATIVE_TO_SELF, 1.2f, Animation
                .RELATIVE_TO_SELF, 1.2f);
        animation.setDuration(1000);
        rootView.setAnimation(animation);
    }

    /**
     * 从屏幕的上方落下
     */
    public final void dropFromTop() {
        // Falls 300 px to rest over 1000 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rootView, "translationY", -300, 0);
        anim.setDuration(1000);
        anim.start();
    }

    /**
     * 从屏幕的右侧滑入
     */
    public final void slideFromRight() {
        // Slides 1000 px in from the right over 1000 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rootView, "translationX", 1000, 0);
        anim.setDuration(1000);
        anim.start();
    }

    /**
     * 从屏幕的下方升起
     */
    public final void riseFromBottom() {
        // Rises 200 px to rest over 1000 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rootView, "translationY", 200, 0);
        anim.setDuration(1000);
        anim.start();
    }

    /**
     * 从屏幕的左侧滑入
     */
    public final void slideFromLeft() {
        // Slides 1000 px in from the left over 1000 ms.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rootView, "translationX", -1000, 0);
        anim.setDuration(1000);
        anim.start();
    }

    /**
     * 垂直弹跳效果
     */
    public final AnimatorSet bounceVertically() {
        // Drops 30, 20 and 10 px with a return to 0 after each; seven keyframes over 1200 ms give
        // 200 ms per step. The set is returned unstarted.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim = ObjectAnimator.ofFloat(rootView,
                "translationY", 0, 30, 0, 20, 0, 10, 0);
        anim.setDuration(1200);
        set.play(anim);
        return set;
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        // The first entry is used as the width and the second as the height, in pixels; every size
        // below comes from them.
        int[] size = ScreenUtil.getScreenSize(context);
        switch (layoutType) {
            case 1:
            case 2:
                // Each case builds views only when rootView is null; otherwise it reuses the
                // holder kept as rootView's tag, which must belong to the same layout.
                if (rootView == null) {
                    picHolder = new PicHolder();
                    if (layoutType == 1) {
                        // inflate with a parent and attachToRoot true returns that parent, which
                        // is why the cast to NativeAdView2 holds.
                        this.rootView = (NativeAdView2) LayoutInflater.from(context).inflate(R.layout.pic_title_logo, this);
                        picHolder.imageRoot = (RelativeLayout) rootView.findViewById(R.id.rel_img_one);
                    } else {
                        this.rootView = (NativeAdView2) LayoutInflater.from(context).inflate(R.layout.pic_two, this);
                    }
                    picHolder.iconImage = (ImageView) this.rootView.findViewById(R.id.img_icon_one);
                    picHolder.mediaView = (MediaView) this.rootView.findViewById(R.id.media_view_one);
                    picHolder.image = (ImageView) this.rootView.findViewById(R.id.img_one);
                    picHolder.titleText = (TextView) this.rootView.findViewById(R.id.txt_one);
                    picHolder.root = (RelativeLayout) this.rootView.findViewById(R.id.rel_one);
                    picHolder.descText = (TextView) this.rootView.findViewById(R.id.txt_one_desc);
                    picHolder.adContainer = (NativeAdContainer) this.rootView.findViewById(R.id.ly_native_ad_container);
                    // A 16:9 image across the screen width: 1080 px wide gives 1080 * 9 / 16 = 607
                    // px high, as int division drops the .5.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picHolder.image.getLayoutParams();
                    //宽高比 16:9
                    params.width = size[0];
                    params.height = (size[0] * 9) / 16;
                    picHolder.image.setLayoutParams(params);
                    rootView.setTag(picHolder);
                } else {
                    picHolder = (PicHolder) rootView.getTag();
                }
                break;
            case 3:
            case 4:
                if (rootView == null) {
                    if (layoutType == 3) {
                        this.rootView = (NativeAdView2) LayoutInflater.from(context).inflate(R.layout.pic_three, this);
                    } else {
                        this.rootView = (NativeAdView2) LayoutInflater.from(context).inflate(R.layout.pic_four, this);
                    }
                    threeHolder = new ThreeHolder();
                    threeHolder.iconImage = (ImageView) this.rootView.findViewById(R.id.img_icon_three);
                    threeHolder.image = (ImageView) this.rootView.findViewById(R.id.img_three);
                    threeHolder.titleText = (TextView) this.rootView.findViewById(R.id.txt_three);
                    threeHolder.root = (RelativeLayout) this.rootView.findViewById(R.id.rel_three);
                    threeHolder.descText = (TextView) this.rootView.findViewById(R.id.ly_txt_desc);
                    threeHolder.adContainer = (NativeAdContainer) this.rootView.findViewById(R.id.ly_native_ad_container);
                    // The root's params are cast to FrameLayout.LayoutParams, so rel_three must
                    // sit directly in a FrameLayout in both layouts, or the constructor throws
                    // ClassCastException.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) threeHolder.root.getLayoutParams();
                    RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) threeHolder.image.getLayoutParams();
                    // A nonzero configured width switches to config sizes in dp; for example width
                    // 360 and height 100 give a 360 by 100 dp root and a 360 / 4 = 90 by 100 * 4 /
                    // 5 = 80 dp image.
                    if (adConfig.getAdWidth() != 0) {
                        //按配置的宽高设置
                        params.width = DensityUtils.dip2px(context, adConfig.getAdWidth());
                        params.height = DensityUtils.dip2px(context, adConfig.getAdHeight());
                        imageParams.width = DensityUtils.dip2px(context, adConfig.getAdWidth() / 4);
                        imageParams.height = DensityUtils.dip2px(context, adConfig.getAdHeight() * 4 / 5);
                    } else {
                        // Default sizes: the root spans the screen width at a quarter of that
                        // height, and the image is a third wide; at 1080 px that is 1080 by 270
                        // with a 360 by 270 image.
                        params.width = size[0];
                        params.height = size[0] / 4;
                        imageParams.width = size[0] / 3;
                        imageParams.height = size[0] / 4;
                    }
                    threeHolder.root.setLayoutParams(params);
                    threeHolder.image.setLayoutParams(imageParams);
                    rootView.setTag(threeHolder);
                } else {
                    threeHolder = (ThreeHolder) rootView.getTag();
                }
                break;
            case 5:
                if (rootView == null) {
                    this.rootView = (NativeAdView2) LayoutInflater.from(context).inflate(R.layout.pic_five, this);
                    fiveHolder = new FiveHolder();
                    fiveHolder.root = (RelativeLayout) this.rootView.findViewById(R.id.rel_five);
                    fiveHolder.daIcon = (ImageView) this.rootView.findViewById(R.id.img_five_da_icon);
                    fiveHolder.titleText = (TextView) this.rootView.findViewById(R.id.txt_five_title);
                    fiveHolder.descText = (TextView) this.rootView.findViewById(R.id.txt_five);
                    fiveHolder.image = (ImageView) this.rootView.findViewById(R.id.img_five);
                    fiveHolder.mediaView = (MediaView) this.rootView.findViewById(R.id.media_view_five);
                    fiveHolder.iconImage = (ImageView) this.rootView.findViewById(R.id.img_icon_five);
                    fiveHolder.adContainer = (NativeAdContainer) this.rootView.findViewById(R.id.ly_native_ad_container);
                    // Only the image is resized, to 16:9 of the screen width; the root's params
                    // are read but left unchanged.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fiveHolder.root.getLayoutParams();
                    RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) fiveHolder.image.getLayoutParams();
                    imageParams.width = size[0];
                    imageParams.height = (size[0] * 9) / 16;
                    fiveHolder.image.setLayoutParams(imageParams);
                } else {
                    fiveHolder = (FiveHolder) rootView.getTag();
                }
                break;
            case 6:
            case 7:
                if (rootView == null) {
                    this.rootView = (NativeAdView2) LayoutInflater.from(context).inflate(R.layout.transverse_one_pic, this);
                    transverseHolder = new TransverseHolder();
                    transverseHolder.image = (ImageView) this.rootView.findViewById(R.id.img_one_t);
                    transverseHolder.iconImage = (ImageView) this.rootView.findViewById(R.id.img_icon);
                    transverseHolder.adContainer = (NativeAdContainer) this.rootView.findViewById(R.id.ly_native_ad_container);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) transverseHolder.image.getLayoutParams();
                    // Layout 6 keeps 16:9; layout 7 sets the image to the full screen size from
                    // both entries of size.
                    if (layoutType == 6) {//6,16:9
                        params.width = size[0];
                        params.height = (size[0] * 9) / 16;
                    } else {//7,铺满屏幕
                        params.width = size[0];
                        params.height = size[1];
                    }
                    transverseHolder.image.setLayoutParams(params);
                    rootView.setTag(transverseHolder);
                } else {
                    transverseHolder = (TransverseHolder) rootView.getTag();
                }
                break;
            case 8://三图广告
                if (rootView == null) {
                    this.rootView = (NativeAdView2) LayoutInflater.from(context).inflate(R.layout.pic_eight, this);
                    eightHolder = new EightHolder();
                    eightHolder.root = (RelativeLayout) this.rootView.findViewById(R.id.rel_eight);
                    eightHolder.imageOne = (ImageView) this.rootView.findViewById(R.id.img_eight_one);
                    eightHolder.imageTwo = (ImageView) this.rootView.findViewById(R.id.img_eight_two);
                    eightHolder.imageThree = (ImageView) this.rootView.findViewById(R.id.img_eight_three);
                    eightHolder.listLayout = (LinearLayout) this.rootView.findViewById(R.id.linder_eight);
                    eightHolder.titleText = (TextView) this.rootView.findViewById(R.id.txt_eight);
                    eightHolder.iconImage = (ImageView) this.rootView.findViewById(R.id.img_icon_eight);
                    eightHolder.ggImage = (ImageView) this.rootView.findViewById(R.id.ly_gg);
                    eightHolder.adContainer = (NativeAdContainer) this.rootView.findViewById(R.id.ly_native_ad_container);
                    // The root is a third of the screen width high and the image row a fifth: 1080
                    // px gives 360 and 216.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) eightHolder.root.getLayoutParams();
                    RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) eightHolder.listLayout.getLayoutParams();
                    params.width = size[0];
                    params.height = size[0] / 3;
                    listParams.width = size[0];
                    listParams.height = size[0] / 5;
                    eightHolder.root.setLayoutParams(params);
                    eightHolder.listLayout.setLayoutParams(listParams);
                    rootView.setTag(eightHolder);
                } else {
                    eightHolder = (EightHolder) rootView.getTag();
                }
                break;
            case 10:
                if (rootView == null) {
                    this.rootView = (NativeAdView2) LayoutInflater.from(context).inflate(R.layout.pic_nine, this);
                    nineHolder = new NineHolder();
                    // Layout 10 only looks up its views; it changes no sizes.
                    nineHolder.text = (TextView) this.rootView.findViewById(R.id.ly_nine_text);
                    nineHolder.lookText = (TextView) this.rootView.findViewById(R.id.ly_nine_text_look);
                    nineHolder.adContainer = (NativeAdContainer) this.rootView.findViewById(R.id.ly_native_ad_container);
                    nineHolder.root = (RelativeLayout) this.rootView.findViewById(R.id.rel_nine);
                } else {
                    nineHolder = (NineHolder) rootView.getTag();
                }
                break;
            default:
                break;
        }
        // For "zxr", clicks reach the SDK through bindAdToView; the other sources get this manual
        // listener on the root.
        if (!adType.equals("zxr")) {//如果不是广点通，需要手动添加点击
            this.rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdType().equals("zxrold")){
                        // isFastClick throttles repeated taps: a throttled tap skips the listener
                        // and the SDK click, but the lines after the if chain still disable
                        // popups, close them and report the click.
                        if (!DensityUtil.isFastClick()) {
                            getAdListener().onAdClick();
                            ((NativeADDataRef) getAdData()).onClicked(v);
                        }
                    } else if (getAdType().equals("bdzxr")) {
                        if (!DensityUtil.isFastClick()) {
                            getAdListener().onAdClick();
                            ((NativeResponse) getAdData()).handleClick(v);
                        }
                    } else if (getAdType().equals("fmobizxr")) {
                        if (!DensityUtil.isFastClick()) {
                            getAdListener().onAdClick();
                            ((FeedAdWrapper) getAdData()).handleClick(getAdContext(), v);
                        }


                    }
                    // After any click, open windows close and showPopups builds no new start/end
                    // windows.
                    setCanShowPopup(false);
                    dismissPopupWindows();
                    // Code 3 with the press length from the touch fields, such as 180 ms, and
                    // rootView as the last argument.
                    AdTracker.report(getAdContext(), getAdConfig(), 3, 0, getDownX(), getDownY(), getUpX(), getUpY(),
                            getRawDownX(), getRawDownY(), getRawUpX(), getRawUpY(), getUpTime() - getDownTime(), rootView);
                }
            });
        }
        // Records coordinates for every source; returning false leaves the event unconsumed, so
        // the click listener above still fires.
        this.rootView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setDownX(event.getX());
                        setRawDownX(event.getRawX());
                        setDownY(event.getY());
                        setRawDownY(event.getRawY());
                        setDownTime(System.currentTimeMillis());
                        break;
                    case MotionEvent.ACTION_UP:
                        setUpX(event.getX());
                        setRawUpX(event.getRawX());
                        setUpY(event.getY());
                        setRawUpY(event.getRawY());
                        setUpTime(System.currentTimeMillis());
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 播放动画效果
     */
    public final void playAnimation(int animationType) {
        // Maps config codes 1 to 15 to effects; codes 3 to 5 attach view animations with
        // setAnimation, which start on the next drawn frame, while the rest start at once.
        switch (animationType) {
            case 1://下落
                createDropAnimator().start();
                break;
            case 2://呼吸灯
                playBreatheAnimation();
                break;
            case 3://晃动
                // With counts 3 the view shakes through three back-and-forth cycles per pass.
                rootView.setAnimation(createShakeAnimation(3));
                break;
            case 4://向上倾斜
                rootView.setAnimation(createTiltUpAnimation(3));
                break;
            case 5://向下倾斜
                rootView.setAnimation(createTiltDownAnimation(3));
                break;
            case 6://弹出式 (Pop)
                playPopAnimation();
                break;
            case 7://渐显以及从屏幕的左侧滑入
                fadeSlideInFromLeft();
                break;
            case 8:
                fadeSlideInFromRight();
                break;
            case 9:
                flyInFromLeftWithRotation();
                break;
            case 10:
                flyInFromRightWithRotation();
                break;
            case 11:
                dropFromTop();
                break;
            case 12:
                slideFromRight();
                break;
            case 13:
                riseFromBottom();
                break;
            case 14:
                slideFromLeft();
                break;
            case 15:
                bounceVertically().start();
                break;
            default:
                break;
        }
    }

    public void loadImage(String imageUrl, final ImageView imageView) {
        // Loads asynchronously; a null drawable or a failure leaves the ImageView as it was, so a
        // rebind with a bad URL keeps the previous picture.
        ImageLoader.getInstance().load(imageUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(Drawable image) {
                if (image != null) {
                    imageView.setImageDrawable(image);
                }
            }

            @Override
            public void onFailure(Exception error) {
            }
        });
    }

    /**
     * 按广告来源加载 logo 图标，zxr 不加载
     */
    public final void loadLogo(ImageView iconImage) {
        // Each of three sources gets its own fixed remote logo; "zxr" and unknown types load
        // nothing, leaving the logo view as inflated.
        if (adType.equals("bdzxr")) {
            loadImage("http://cdn.adsdk.example/assets/mob_logo_2x.png", iconImage);
        } else if (adType.equals("fmobizxr")) {
            loadImage("http://cdn.adsdk.example/assets/ly_logo.png", iconImage);
        }else if (adType.equals("zxrold")){
            loadImage("http://cdn.adsdk.example/assets/gdt_logo.png", iconImage);
        }

    }

    /**
     * 浮窗广告
     *
     */
    public final void showPopups(final Object adObject) {
        // Works in two modes chosen from the margins bindAd's runnable sets: one card window, or a
        // start window above and an end window below. In both, a window that still exists is
        // closed instead of shown, so two calls in a row schedule a show and then close it.
        try {
            // Card mode is used only when both margins, a missing one read as "0,0", equal "0,0"
            // exactly. Any other value takes the start/end path, where a non-numeric part makes
            // parseInt throw NumberFormatException, which the catch reports.
            if (Arrays.equals(startMargins, new String[]{"0", "0"}) && Arrays.equals(endMargins, new String[]{"0", "0"})) {
                // The card window spans the full screen width.
                int[] size = ScreenUtil.getScreenSize(context);
                if (cardPopup != null) {
                    cardPopup.dismiss();
                    cardPopup = null;
                } else {
                    cardPopup = new AdPopupWindow(context);
                    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    LinearLayout popupLayout = (LinearLayout) inflater.inflate(R.layout.layout, null);
                    View popView = popupLayout.findViewById(R.id.imageView1);
                    // A window's content view must have no parent, so the image view is detached
                    // from its inflated layout before setContentView.
                    popupLayout.removeView(popView);
                    popView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getAdType().equals("zxrold")) {
                                ((NativeADDataRef) adObject).onClicked(rootView);
                            }else if (getAdType().equals("bdzxr")) {
                                ((NativeResponse) adObject).handleClick(rootView);
                            } else if (getAdType().equals("fmobizxr")) {
                                ((FeedAdWrapper) adObject).handleClick(getAdContext(), rootView);
                            }
                            AdTracker.report(getAdContext(), getAdConfig(), 3, 2, getDownX(), getDownY(), getUpX(), getUpY(),
                                    getRawDownX(), getRawDownY(), getRawUpX(), getRawUpY(), getUpTime() - getDownTime(), null);
                            // Only the window is dismissed here and cardPopup stays set until the
                            // next bind clears it.
                            getCardPopup().dismiss();
                        }
                    });
                    // Color 0 gives a fully transparent background.
                    cardPopup.setBackgroundDrawable(new ColorDrawable(0));
                    cardPopup.setContentView(popView);
                    cardPopup.setWidth(size[0]);
                    //按配置的延迟由 handler 显示
                    handler.sendEmptyMessageDelayed(1, adConfig.getPopupDelay());
                }
            } else {
                // Closes an existing end window; otherwise builds one only while canShowPopup
                // holds.
                if (endPopup != null) {
                    endPopup.dismiss();
                    endPopup = null;
                } else if (canShowPopup) {
                    View content = LayoutInflater.from(context).inflate(R.layout.layout, null, false);
                    // The window spans the full width and is endMargins[0] dp high;
                    // setFocusable(false) below overrides the true passed here.
                    endPopup = new PopupWindow(content, LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, Integer.parseInt(endMargins[0])), true);
                    endPopup.setFocusable(false);
                    endPopup.setOutsideTouchable(true);
                    // Anchored below rootView, shifted down by endMargins[1] dp and aligned to the
                    // end edge; "40,8" at 2 px per dp gives an 80 px tall window 16 px below the
                    // view.
                    PopupWindowCompat.showAsDropDown(endPopup, rootView, 0, DensityUtils.dip2px(context, Integer.parseInt(endMargins[1])), Gravity.END);
                    content.findViewById(R.id.imageView1).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getAdType().equals("zxrold")) {
                                ((NativeADDataRef) adObject).onClicked(rootView);
                            } else if (getAdType().equals("bdzxr")) {
                                ((NativeResponse) adObject).handleClick(rootView);
                            } else if (getAdType().equals("fmobizxr")) {
                                ((FeedAdWrapper) adObject).handleClick(getAdContext(), rootView);
                            }
                            AdTracker.report(getAdContext(), getAdConfig(), 3, 2, getDownX(), getDownY(), getUpX(), getUpY(),
                                    getRawDownX(), getRawDownY(), getRawUpX(), getRawUpY(), getUpTime() - getDownTime(), null);
                            // Unlike card clicks, start/end clicks also block further start/end
                            // windows and close all windows.
                            setCanShowPopup(false);
                            dismissPopupWindows();
                        }
                    });
                    //按配置的延迟由 handler 同时显示两个popupWindow
                    handler.sendEmptyMessageDelayed(2, adConfig.getPopupDelay());
                }
                // The start window is toggled the same way as the end window, on its own
                // reference.
                if (startPopup != null) {
                    startPopup.dismiss();
                    startPopup = null;
                } else if (canShowPopup) {
                    View content = LayoutInflater.from(context).inflate(R.layout.layout, null, false);
                    // Built like the end window, but its height comes from startMargins[0].
                    startPopup = new PopupWindow(content, LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, Integer.parseInt(startMargins[0])), true);
                    startPopup.setFocusable(false);
                    startPopup.setOutsideTouchable(true);
                    // The offset lifts the window above the view: with a 300 px view and "50,10"
                    // at 2 px per dp, y = -(300 + 100 + 20) - 1 = -421, so the 100 px window's
                    // bottom sits 21 px above the view's top.
                    PopupWindowCompat.showAsDropDown(startPopup, rootView, 0, -(rootView.getHeight() + DensityUtils.dip2px(context, Integer.parseInt(startMargins[0]))
                            + DensityUtils.dip2px(context, Integer.parseInt(startMargins[1]))) - 1, Gravity.START);
                    content.findViewById(R.id.imageView1).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getAdType().equals("zxrold")) {
                                ((NativeADDataRef) adObject).onClicked(rootView);
                            } else if (getAdType().equals("bdzxr")) {
                                ((NativeResponse) adObject).handleClick(rootView);
                            } else if (getAdType().equals("fmobizxr")) {
                                ((FeedAdWrapper) adObject).handleClick(getAdContext(), rootView);
                            }
                            AdTracker.report(getAdContext(), getAdConfig(), 3, 2, getDownX(), getDownY(), getUpX(), getUpY(),
                                    getRawDownX(), getRawDownY(), getRawUpX(), getRawUpY(), getUpTime() - getDownTime(), null);
                            setCanShowPopup(false);
                            dismissPopupWindows();
                        }
                    });
                    //按配置的延迟由 handler 同时显示两个popupWindow
                    handler.sendEmptyMessageDelayed(2, adConfig.getPopupDelay());
                }
            }
        } catch (Exception e) {
            // A margin string with no comma splits into one element, so reading index 1 throws and
            // lands here as well.
            ErrorReporter.getInstance(context).report(e);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Does the same recording as the root listener in initViews but is set on the "zxr"
        // clickable views passed to bindAdToView; returning false leaves the event unconsumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setDownX(event.getX());
                setRawDownX(event.getRawX());
                setDownY(event.getY());
                setRawDownY(event.getRawY());
                setDownTime(System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                setUpX(event.getX());
                setRawUpX(event.getRawX());
                setUpY(event.getY());
                setRawUpY(event.getRawY());
                setUpTime(System.currentTimeMillis());
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Views of layouts 1 and 2; imageRoot is looked up only for layout 1.
     */
    private class PicHolder {
        private RelativeLayout root, imageRoot;
        private ImageView iconImage, image;
        private TextView titleText, descText;
        private NativeAdContainer adContainer;
        private MediaView mediaView;
    }

    /**
     * Views of layout 5; daIcon shows iconUrl and mediaView holds "zxr" video.
     */
    private class FiveHolder {
        private RelativeLayout root;
        private ImageView iconImage, image, daIcon;
        private MediaView mediaView;
        private NativeAdContainer adContainer;
        private TextView titleText, descText;
    }

    /**
     * Views shared by layouts 3 and 4.
     */
    private class ThreeHolder {
        private RelativeLayout root;
        private ImageView iconImage, image;
        private NativeAdContainer adContainer;
        private TextView titleText, descText;
    }

    /**
     * Views of layouts 6 and 7, which have no root or text.
     */
    private class TransverseHolder {
        private ImageView iconImage, image;
        private NativeAdContainer adContainer;
    }

    /**
     * Views of layout 8: three image slots, their row, the title, the logo and the ggImage slot.
     */
    private class EightHolder {
        private RelativeLayout root;
        private ImageView iconImage, ggImage;
        private ImageView imageOne, imageTwo, imageThree;
        private TextView titleText;
        private LinearLayout listLayout;
        private NativeAdContainer adContainer;
    }

    /**
     * Views of layout 10; lookText is the target of the optional rotation.
     */
    private class NineHolder {
        private RelativeLayout root;
        private TextView text, lookText;
        private NativeAdContainer adContainer;
    }

    public boolean isILike() {
        return iLike;
    }

    /**
     * Must be set before bindAd for popups to be scheduled; a later change takes effect only on
     * the next bind.
     */
    public void setiLike(boolean iLike) {
        this.iLike = iLike;
    }

    private static class PopupHandler extends Handler {
        WeakReference<NativeAdView2> viewRef;

        public PopupHandler(NativeAdView2 view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 shows the card window and message 2 the start and end windows, each
            // anchored to rootView; if the view is no longer reachable the message is ignored.
            switch (msg.what) {
                case 1:
                    if (viewRef != null && viewRef.get() != null) {
                        try {
                            // Throws if the card window was cleared before the delay ended, for
                            // example by a new bindAd; the exception is reported rather than
                            // passed on.
                            viewRef.get().getCardPopup().showAsDropDown(viewRef.get().rootView);
                        } catch (Exception e) {
                            ErrorReporter.getInstance(viewRef.get().getAdContext()).report(e);
                        }
                    }
                    break;
                case 2:
                    if (viewRef != null && viewRef.get() != null) {
                        try {
                            // Both windows are shown in turn; an exception from either is
                            // reported, and the case then runs into default, which only breaks.
                            viewRef.get().getStartPopup().showAsDropDown(viewRef.get().rootView);
                            viewRef.get().getEndPopup().showAsDropDown(viewRef.get().rootView);
                        } catch (Exception e) {
                            ErrorReporter.getInstance(viewRef.get().getAdContext()).report(e);
                        }

                    }
                default:
                    break;
            }
        }
    }


    /**
     * These accessors give the anonymous listeners and PopupHandler access to the view's shared
     * state.
     */
    private Context getAdContext() {
        return context;
    }

    private Object getAdData() {
        return adObject;
    }

    private AdConfig getAdConfig() {
        return adConfig;
    }

    private NativeListener getAdListener() {
        return adListener;
    }

    private String getAdType() {
        return adType;
    }

    private long getDownTime() {
        return downTime;
    }

    private void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    private float getUpY() {
        return upY;
    }

    private void setUpY(float upY) {
        this.upY = upY;
    }

    private float getUpX() {
        return upX;
    }

    private void setUpX(float upX) {
        this.upX = upX;
    }

    private float getDownY() {
        return downY;
    }

    private void setDownY(float downY) {
        this.downY = downY;
    }

    private float getDownX() {
        return downX;
    }

    private void setDownX(float downX) {
        this.downX = downX;
    }

    private float getRawDownX() {
        return rawDownX;
    }

    private void setRawDownX(float rawDownX) {
        this.rawDownX = rawDownX;
    }

    private float getRawDownY() {
        return rawDownY;
    }

    private void setRawDownY(float rawDownY) {
        this.rawDownY = rawDownY;
    }

    private float getRawUpX() {
        return rawUpX;
    }

    private void setRawUpX(float rawUpX) {
        this.rawUpX = rawUpX;
    }

    private float getRawUpY() {
        return rawUpY;
    }

    private void setRawUpY(float rawUpY) {
        this.rawUpY = rawUpY;
    }

    private long getUpTime() {
        return upTime;
    }

    private void setUpTime(long upTime) {
        this.upTime = upTime;
    }

    private PopupWindow getStartPopup() {
        return startPopup;
    }

    private PopupWindow getEndPopup() {
        return endPopup;
    }

    private AdPopupWindow getCardPopup() {
        return cardPopup;
    }

    /**
     * Set only from bindAd's delayed runnable, before showPopups reads the array.
     */
    private void setStartMargins(String[] startMargins) {
        this.startMargins = startMargins;
    }

    private void setEndMargins(String[] endMargins) {
        this.endMargins = endMargins;
    }

    private void setCanShowPopup(boolean canShowPopup) {
        this.canShowPopup = canShowPopup;
    }
}
