/*
 * Holds what every vendor adapter shares: the context, values from the ad config, the containers,
 * the three holders and one listener typed by placement. The constructor turns the placement
 * string into an AdType and casts the caller's listener object to the matching interface. Each
 * subclass starts its request in its own constructor and implements showAd. When a reply has no
 * ads, the Fmobi adapters call getNextAdSource and startVendorAdapter to try the next configured
 * source with the same placement, containers and listener. reportEvent sends request, impression
 * and click events to AdCacheManager.
 */
package app.ad.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import ad.network.AdCacheManager;

import app.ad.callback.AdHolder;
import app.ad.callback.AdTracker;
import app.ad.callback.RewardVideoLoader;

import app.ad.listener.BannerController;
import app.ad.listener.InsertListener;
import app.ad.listener.NativeListener;
import app.ad.listener.SplashListener;
import app.ad.listener.VideoListener;

import app.ad.model.AdDataContainer;
import app.ad.model.AdEvent;
import app.ad.model.AdType;

import java.util.List;

public abstract class BaseAdAdapter {
    public Context context;
    public String slotId;
    public String placement;
    /**
     * The listener object as it was passed in, kept so that startVendorAdapter can hand it to the
     * next adapter.
     */
    public Object adObject;
    public int adTimeout;
    public int adRetryCount;
    public String appSid;
    public String adUnitId;
    /**
     * Identifies this adapter's own entry in adSources; getNextAdSource uses it to find this
     * adapter's priority.
     */
    public String ownSlotId;
    public RewardVideoLoader secondaryHolder;
    public AdTracker fallbackHolder;
    public ViewGroup container;
    public ViewGroup backupContainer;
    public List<AdDataContainer.AdConfig> adSources;
    public AdHolder primaryHolder;

    /**
     * Null when the placement string matches none of the five cases.
     */
    public AdType placementKind;
    // 开屏广告回调
    public SplashListener splashListener;
    // 插屏广告回调
    public InsertListener insertListener;
    // banner广告回调
    public BannerController bannerListener;
    // 自渲染广告回调
    public NativeListener nativeListener;
    // 视频广告回调
    public VideoListener videoListener;

    /**
     * Only the listener matching placement is set; the other four stay null. A listener object of
     * the wrong type makes the cast throw ClassCastException.
     */
    public BaseAdAdapter(Context context, String slotId, String placement, AdDataContainer.AdConfig adConfig,
                         String vendor, Object adObject, List<AdDataContainer.AdConfig> adSources, ViewGroup container,
                         AdHolder primaryHolder, RewardVideoLoader secondaryHolder, AdTracker fallbackHolder, ViewGroup backupContainer) {
        this.context = context;
        this.slotId = slotId;
        this.placement = placement;
        this.adObject = adObject;
        this.adTimeout = adConfig.getAdTimeout();
        this.adRetryCount = adConfig.getAdTimeout();
        this.appSid = adConfig.getAppSid();
        this.adUnitId = adConfig.getAdUnitId();
        this.ownSlotId = adConfig.getOwnSlotId();
        this.adSources = adSources;
        this.container = container; // 主容器
        this.backupContainer = backupContainer; // 备用容器
        this.primaryHolder = primaryHolder; // 插屏回调
        this.secondaryHolder = secondaryHolder; // 视频回调
        this.fallbackHolder = fallbackHolder;
        // The config's size comes from container first and is then overwritten by backupContainer
        // when both exist. A view that has not been laid out yet reports 0.
        if (container != null) {
            adConfig.setWidth(container.getWidth());
            adConfig.setHeight(container.getHeight());
        }
        if (backupContainer != null) {
            adConfig.setWidth(backupContainer.getWidth());
            adConfig.setHeight(backupContainer.getHeight());
        }
        if (placement.equals("_open")) {
            this.placementKind = AdType.open;
            this.splashListener = (SplashListener) adObject;
        } else if (placement.equals("_insert")) {
            this.placementKind = AdType.insert;
            this.insertListener = (InsertListener) adObject;
        } else if (placement.equals("_banner")) {
            this.placementKind = AdType.banner;
            this.bannerListener = (BannerController) adObject;
        } else if (placement.equals("_natives")) {
            this.placementKind = AdType.natives;
            this.nativeListener = (NativeListener) adObject;
        } else if (placement.equals("_video")) {
            this.placementKind = AdType.videos;
            this.videoListener = (VideoListener) adObject;
        }
    }

    /**
     * 展示不同的广告
     */
    public void startVendorAdapter(Context context, AdDataContainer.AdConfig adSource, AdHolder primaryHolder, RewardVideoLoader secondaryHolder, AdTracker fallbackHolder, int index) {
        // An unknown platform tab creates no adapter.
        String adVendor = adSource.getPlatformTab();
        if (adVendor.equals("fmobi")) {
            // The new adapter is not stored. It starts its own request in its constructor and
            // keeps this adapter's slot, placement, listener and containers.
            new FmobiAdapter(context, slotId, adObject, placement, adSource, container, adSources, primaryHolder, secondaryHolder, fallbackHolder, backupContainer, index);
        } else if (adVendor.equals("gdt")) {
            new GdtAdapter(context, slotId, adObject, placement, adSource, container, adSources, primaryHolder, secondaryHolder, fallbackHolder, backupContainer, index);
        } else if (adVendor.equals("baidu")) {
            new BaiduAdapter(context, slotId, adObject, placement, adSource, container, adSources, primaryHolder, secondaryHolder, fallbackHolder, backupContainer, index);
        } else if (adVendor.equals("bdzxr")) {
            new BaiduZxrAdapter(context, slotId, adObject, placement, adSource, container, adSources, primaryHolder, secondaryHolder, fallbackHolder, backupContainer, index);
        } else if (adVendor.equals("zxr")) {
            new ZxrAdapter(context, slotId, adObject, placement, adSource, container, adSources, primaryHolder, secondaryHolder, fallbackHolder, backupContainer, index);
        }
    }

    // 执行展示广告
    public abstract void showAd();

    /**
     * 数据上报
     **/
    public void reportEvent(AdEvent event, AdDataContainer.AdConfig adSource, String store, View view) {
        // ar maps to 1, im to 2 and ck to 3; any other event is also sent as 1.
        int type = 1;
        switch (event) {
            case ar:
                break;
            case im:
                type = 2;
                break;
            case ck:
                type = 3;
                break;
            default:
                break;
        }
        // Only the type, store and view vary; every other numeric argument is 0.
        AdCacheManager.getInstance(context).report(context, adSource, type, 0, store, 0, 0, 0, 0,
                0, 0, 0, 0, view);
    }

    /**
     * 获取下一个广告源
     */
    public AdDataContainer.AdConfig getNextAdSource() {
        // Example: with priorities 1, 2, 3 in list order and this adapter's source at 2, the
        // result is the source with priority 3. It is the first entry in list order with a higher
        // priority, not the lowest of the higher ones. With a single source, or no higher one, the
        // result is null.
        int index = -1;
        AdDataContainer.AdConfig adSource = null;
        if (adSources.size() > 1) {
            for (AdDataContainer.AdConfig pojo : adSources) {
                // If several entries share ownSlotId, the last one's priority wins. If none match,
                // index stays -1, so the first entry with priority 0 or more is returned.
                if (pojo.getOwnSlotId().equals(ownSlotId)) {
                    index = pojo.getPriority();
                }
            }
            for (int i = 0; i < adSources.size(); i++) {
                AdDataContainer.AdConfig next = adSources.get(i);
                if (next.getPriority() > index) {
                    adSource = next;
                    break;
                }
            }
        }
        return adSource;
    }

}
