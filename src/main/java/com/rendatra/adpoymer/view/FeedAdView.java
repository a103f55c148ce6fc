/*
 * Shows one native feed ad from one of four ad sources, either as a single image or as an icon,
 * picture, title and description, and reports its impressions and clicks. The constructor stores
 * the inputs and inflates the chosen layout through initViews; the caller then calls bindAd, which
 * copies the text and image URLs out of the source object, loads the images, wires up clicks and
 * records the impression. Touch listeners save the position and time of the last press and release
 * in shared fields, and every click and impression report reads those fields. The exposed flag
 * stops a view from reporting its impression twice; for "zxr" only the SDK's exposure callback
 * sets it.
 */
package com.rendatra.adpoymer.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobad.feeds.NativeResponse;
import com.rendatra.adpoymer.R;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import sdk.ads.core.listener.AdEventListener;
import app.ad.model.AdDataContainer;
import sdk.internal.ads.model.FeedAdWrapper;
import ad.splash.AdTracker;
import ad.splash.VideoAdView;
import app.ad.util.DensityUtil;
import imageloader.element.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * adObject is cast according to adType, so the object must be of the class that adType stands for.
 * An adType that matches no branch leaves title, desc and the URLs null.
 */
public class FeedAdView extends RelativeLayout {

    public Context context;
    public String title;
    public String desc;
    public String imageUrl;
    public String iconUrl;
    public View contentView;
    public Object adObject;
    public String adType;
    public AdDataContainer.AdConfig adData;
    public AdEventListener reporter;
    public int layoutType;
    public BannerHolder bannerHolder;
    public InstallHolder installHolder;
    /**
     * Position of the last press and release. The plain fields are relative to the touched view
     * and the Raw fields are screen coordinates. Whichever touch listener fires last overwrites
     * them, and every report reads them.
     */
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public float downRawX;
    public float downRawY;
    public float upRawX;
    public float upRawY;
    /**
     * Wall-clock times of the last press and release in milliseconds. For non-"zxr" clicks their
     * difference is sent as the press duration, for example 1120 - 1000 = 120.
     */
    public long downTime;
    public long upTime;
    /**
     * Ad index copied from adData when the view is built. bindAd writes it back.
     */
    public int position;
    public VideoAdView actionHandler;

    /**
     * All fields must be assigned before initViews runs, because it reads layoutType, adType and
     * context. adData must not be null, since its index is read here.
     */
    public FeedAdView(Context context, final AdDataContainer.AdConfig adData, final String adType, final Object adObject,
                      final AdEventListener reporter, final int layoutType,
                      final VideoAdView actionHandler) {
        super(context);
        this.context = context;
        this.adType = adType;
        this.adData = adData;
        this.adObject = adObject;
        this.reporter = reporter;
        this.position = adData.getAdIndex();
        this.layoutType = layoutType;
        this.actionHandler = actionHandler;
        initViews();
    }

    /**
     * Call this only after construction, because it uses the holder that initViews created for the
     * same layoutType. Repeated calls refill the views, but the binding and impression steps are
     * skipped once exposed is true.
     */
    public void bindAd() {
        // Each branch casts adObject to the class that source delivers. A mismatched object throws
        // ClassCastException here.
        if (adType.equals("zxr")) {
            NativeUnifiedADData data = (NativeUnifiedADData) adObject;
            title = data.getTitle();
            desc = data.getDesc();
            imageUrl = data.getImgUrl();
            iconUrl = data.getIconUrl();
        } else if (adType.equals("bdzxr")) {
            final NativeResponse data = (NativeResponse) adObject;
            title = data.getTitle();
            desc = data.getDesc();
            imageUrl = data.getImageUrl();
            iconUrl = data.getIconUrl();
        } else if (adType.equals("fmobizxr")) {
            final FeedAdWrapper adWrapper = (FeedAdWrapper) adObject;
            title = adWrapper.getTitle();
            desc = adWrapper.getDesc();
            imageUrl = adWrapper.getImageUrl();
            iconUrl = adWrapper.getIconUrl();
        } else if (adType.equals("zxrold")) {
            NativeADDataRef data_ref = (NativeADDataRef) adObject;
            title = data_ref.getTitle();
            desc = data_ref.getDesc();
            imageUrl = data_ref.getImgUrl();
            iconUrl = data_ref.getIconUrl();
        }

        // Layout 1 fills only the main image. Layout 2 also fills the icon, title and description.
        // Any other value binds no views.
        switch (layoutType) {
            case 1:
                loadImage(imageUrl, bannerHolder.imageView);
                // 绑定View
                if (adType.equals("zxr") && !exposed) {
                    List<View> clickableViews = new ArrayList<View>();
                    clickableViews.add(bannerHolder.imageView);
                    NativeUnifiedADData data = (NativeUnifiedADData) adObject;
                    // The image is the only clickable view handed to the SDK container. Its clicks
                    // arrive through the listener set below, not through contentView's
                    // OnClickListener, which initViews leaves out for this type.
                    data.bindAdToView(context, bannerHolder.adContainer, null, clickableViews);
                    // more touch
                    bannerHolder.imageView.setOnTouchListener(new OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    downX = event.getX();
                                    downRawX = event.getRawX();
                                    downY = event.getY();
                                    downRawY = event.getRawY();
                                    downTime = System.currentTimeMillis();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    upX = event.getX();
                                    upRawX = event.getRawX();
                                    upY = event.getY();
                                    upRawY = event.getRawY();
                                    upTime = System.currentTimeMillis();
                                    break;
                            }
                            return false;
                        }
                    });
                }
                break;
            case 2:
                loadImage(iconUrl, installHolder.iconView);
                loadImage(imageUrl, installHolder.picView);
                installHolder.titleView.setText(title);
                installHolder.descView.setText(desc);
                if (adType.equals("zxr") && !exposed) {
                    List<View> clickableViews = new ArrayList<View>();
                    // In layout 2 the whole root layout is the clickable area registered with the
                    // SDK.
                    clickableViews.add(installHolder.rootLayout);
                    NativeUnifiedADData data = (NativeUnifiedADData) adObject;
                    data.bindAdToView(context, installHolder.adContainer, null, clickableViews);
                    // more touch
                    installHolder.rootLayout.setOnTouchListener(new OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                    downX = event.getX();
                                    downRawX = event.getRawX();
                                    downY = event.getY();
                                    downRawY = event.getRawY();
                                    downTime = System.currentTimeMillis();
                                    break;
                                case MotionEvent.ACTION_UP:
                                    upX = event.getX();
                                    upRawX = event.getRawX();
                                    upY = event.getY();
                                    upRawY = event.getRawY();
                                    upTime = System.currentTimeMillis();
                                    break;
                            }
                            return false;
                        }
                    });

                }
                break;
        }

        // Writes back the index captured in the constructor, which undoes any change made to the
        // shared adData since then.
        adData.setAdIndex(position);

        // For this type the impression is reported from the SDK callback, not here, so exposed
        // stays false until onADExposed runs.
        if (adType.equals("zxr") && !exposed) {
            NativeUnifiedADData data = (NativeUnifiedADData) adObject;
            NativeADEventListener adListener = new NativeADEventListener() {

                @Override
                public void onADClicked() {
                    // Passes 0 as the duration, unlike the non-"zxr" click path, which sends
                    // upTime - downTime.
                    AdTracker.report(context, adData, 3, 0, downX, downY, upX, upY, downRawX, downRawY, upRawX, upRawY, 0, contentView);
                    actionHandler.handleAdClick();
                    reporter.onAdClicked("");
                }

                @Override
                public void onADError(AdError error) {
                    AdTracker.report(context, adData, 1, 0, downX, downY, upX, upY, downRawX, downRawY, upRawX, upRawY, 0, null);
                }

                @Override
                public void onADExposed() {
                    // Setting the flag here makes later bindAd calls skip the re-binding and
                    // listener setup above.
                    exposed = true;
                    AdTracker.report(context, adData, 2, 0, downX, downY, upX, upY, downRawX, downRawY, upRawX, upRawY, 0, null);
                    reporter.onAdExposed("");
                }

                @Override
                public void onADStatusChanged() {

                }
            };
            data.setNativeAdEventListener(adListener);

        } else if (adType.equals("bdzxr") && !exposed) {
            // Set at once, so for these sources the impression is recorded on the first bindAd and
            // not again for this instance.
            exposed = true;
            NativeResponse data = (NativeResponse) adObject;
            data.recordImpression(contentView);
            AdTracker.report(context, adData, 2, 0, downX, downY, upX, upY, downRawX, downRawY, upRawX, upRawY, 0, null);
            reporter.onAdExposed("");
        } else if (adType.equals("fmobizxr") && !exposed) {
            exposed = true;
            FeedAdWrapper adWrapper = (FeedAdWrapper) adObject;
            adWrapper.recordImpression(context, contentView);
            AdTracker.report(context, adData, 2, 0, downX, downY, upX, upY, downRawX, downRawY, upRawX, upRawY, 0, null);
            reporter.onAdExposed("");
        } else if (adType.equals("zxrold") && !exposed) {
            exposed = true;
            NativeADDataRef data_ref = (NativeADDataRef) adObject;
            data_ref.onExposured(contentView);
            AdTracker.report(context, adData, 2, 0, downX, downY, upX, upY, downRawX, downRawY, upRawX, upRawY, 0, null);
            reporter.onAdExposed("");
        }
    }

    /**
     * Declared volatile, so a write from the SDK exposure callback is visible to the thread that
     * calls bindAd.
     */
    public volatile boolean exposed = false;

    /**
     * Loads the image asynchronously through the shared ImageLoader. A null drawable or a failure
     * leaves the view's current image unchanged.
     */
    public void loadImage(String url, final ImageView imageView) {
        ImageLoader.getInstance()
                .load(url,
                        new ImageLoader.ImageLoadCallback() {
                            @Override
                            public void onSuccess(Drawable drawable) {
                                if (null != drawable) {
                                    imageView.setImageDrawable(drawable);
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {

                            }

                        });
    }

    /**
     * When called from the constructor, contentView is still null, so that path always inflates.
     * The tag branch only recovers a holder from an earlier inflation. contentView is set only for
     * layout 1 or 2, and the listener calls at the end rely on it.
     */
    public final void initViews() {
        switch (layoutType) {
            case 1:
                if (contentView == null) {
                    // Inflating with this view as root attaches the layout to it and returns the
                    // root, so contentView is this FeedAdView itself.
                    contentView = LayoutInflater.from(context).inflate(
                            R.layout.ly_banner_one_pic, this);
                    bannerHolder = new BannerHolder();
                    bannerHolder.imageView = (ImageView) contentView
                            .findViewById(R.id.img_one_t);
                    bannerHolder.adContainer = (NativeAdContainer) contentView
                            .findViewById(R.id.ly_native_ad_container);
                    // The holder is stored as the tag so the else branch can recover it without
                    // running findViewById again.
                    contentView.setTag(bannerHolder);
                } else {
                    bannerHolder = (BannerHolder) contentView.getTag();
                }
                break;
            case 2:
                if (contentView == null) {
                    contentView = LayoutInflater.from(context).inflate(
                            R.layout.ly_instal_pic_text, this);
                    installHolder = new InstallHolder();
                    installHolder.rootLayout = (RelativeLayout) contentView.findViewById(R.id.ly_rel_instal);
                    installHolder.iconView = (ImageView) contentView
                            .findViewById(R.id.ly_img_instal_icon_pic);
                    installHolder.titleView = (TextView) contentView
                            .findViewById(R.id.ly_txt_instal_title);
                    installHolder.descView = (TextView) contentView
                            .findViewById(R.id.ly_txt_instal_desc);
                    installHolder.picView = (ImageView) contentView
                            .findViewById(R.id.ly_img_instal_pic);
                    installHolder.adContainer = (NativeAdContainer) contentView
                            .findViewById(R.id.ly_native_ad_container);
                    contentView.setTag(installHolder);
                } else {
                    installHolder = (InstallHolder) contentView.getTag();
                }
                break;
        }
        // For "zxr" the SDK handles clicks on the views that bindAd registers, so no click
        // listener is added here.
        if (!adType.equals("zxr")) {
            contentView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // isFastClick suppresses the reporter callback and the source's click handling
                    // for rapid repeats. The tracker report and actionHandler call after this
                    // branch run whichever branch was taken.
                    if (adType.equals("bdzxr") && !DensityUtil.isFastClick()) {
                        reporter.onAdClicked("");
                        ((NativeResponse) adObject).handleClick(v);
                    } else if (adType.equals("fmobizxr") && !DensityUtil.isFastClick()) {
                        reporter.onAdClicked("");
                        ((FeedAdWrapper) adObject).handleClick(context, v);
                    } else if (adType.equals("zxrold") && !DensityUtil.isFastClick()) {
                        reporter.onAdClicked("");
                        NativeADDataRef data_ref = (NativeADDataRef) adObject;
                        data_ref.onClicked(v);
                    }
                    // Sends the same report code as the SDK click path, but with the measured
                    // press duration.
                    AdTracker.report(context, adData, 3, 0, downX, downY, upX, upY, downRawX, downRawY, upRawX, upRawY, upTime - downTime, contentView);
                    actionHandler.handleAdClick();
                }
            });
        }
        // Returning false leaves the event unconsumed, so the OnClickListener above still fires
        // after the coordinates and times have been stored.
        contentView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downRawX = event.getRawX();
                        downY = event.getY();
                        downRawY = event.getRawY();
                        downTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = event.getX();
                        upRawX = event.getRawX();
                        upY = event.getY();
                        upRawY = event.getRawY();
                        upTime = System.currentTimeMillis();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Views from the one-image layout. adContainer is where bindAd registers a "zxr" ad with its
     * SDK.
     */
    public class BannerHolder {
        public ImageView imageView;
        public NativeAdContainer adContainer;
    }

    /**
     * Views from the icon, picture and text layout. rootLayout is the clickable area for "zxr",
     * and adContainer is where that ad is registered.
     */
    public class InstallHolder {
        public ImageView iconView;
        public ImageView picView;
        public TextView titleView;
        public TextView descView;
        public NativeAdContainer adContainer;
        public RelativeLayout rootLayout;
    }
}
