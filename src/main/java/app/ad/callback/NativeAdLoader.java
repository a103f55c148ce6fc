/*
 * Loads native ad configs for a space id and hands the chosen platform to an adapter.
 * fetchNativeAd registers the listener under the space id and queues a ConfigFetchTask. requestAd
 * parses the config text, picks a platform id, maps that id to a platform tab and builds the
 * matching adapter with the "_natives" suffix. Each failure that requestAd detects reaches the
 * listener stored under the key, posted to the UI thread. One shared instance holds adWidth and
 * adHeight, and renderView triggers drawing for two known view types.
 */
package app.ad.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.rendatra.adpoymer.view.NativeAdView2;
import app.ad.adapter.BaiduAdapter;
import app.ad.adapter.BaiduZxrAdapter;
import app.ad.adapter.FmobiAdapter;
import app.ad.adapter.GdtAdapter;
import app.ad.params.AdParams;
import app.ad.util.AdSettings;
import app.ad.util.ErrorReporter;
import app.ad.listener.NativeListener;
import app.ad.model.AdDataContainer;

public class NativeAdLoader extends AdManagerBase {
    /**
     * Volatile, so a thread that reads it outside the lock in getInstance sees a fully built
     * loader.
     */
    public static volatile NativeAdLoader instance;
    /**
     * Copied into the config only when the tab is gdt; both stay 0 until a caller sets them.
     */
    public int adWidth = 0, adHeight = 0;

    /**
     * Double-checked locking: only the first call builds the loader, so the context given to any
     * later call is ignored.
     */
    public static NativeAdLoader getInstance(Context context) {
        if (instance == null) {
            // 只有第一次才彻底执行这里的代码
            synchronized (NativeAdLoader.class) {
                // 如果为空就创建否则就直接返回
                if (instance == null) {
                    instance = new NativeAdLoader(context);
                }
            }
        }
        return instance;
    }

    public NativeAdLoader(Context context) {
        super(context);
    }

    @Override
    public void requestAd(final Context context, final String key, String adConfig, int type) {

        // An empty config, or one that starts with http, ends the request here with no listener
        // callback at all.
        if (TextUtils.isEmpty(adConfig) || adConfig.startsWith("http")) {
            return;
        }
        // The cast is unchecked, so a non-Activity context throws here; fetchNativeAd queues a
        // task only for an Activity context.
        Activity activity = (Activity) context;
        final AdDataContainer dataContainer = parseConfig(adConfig);
        if (dataContainer != null) {
            // A nonzero code is treated as failure; prefixing "" turns a null message into the
            // text null instead of passing null on.
            if (dataContainer.getCode() != 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nativeListeners.get(key).onAdFailed("" + dataContainer.getMessage());
                    }
                });

            } else {
                String adPlatform = pickRandomPlatform(dataContainer);
                String adTab = "";
                // An empty pick skips the lookup, so adTab stays "" and the request ends in the
                // no-platform failure below.
                if (!adPlatform.equals("")) {
                    // The loop does not break, so when several configs share the picked id the
                    // last one's tab wins; for example, ids [a, b, a] with tabs [gdt, baidu,
                    // fmobi] and pick a give fmobi.
                    for (int i = 0; i < dataContainer.getAdConfigs().size(); i++) {
                        if (adPlatform.equals(dataContainer.getAdConfigs().get(i).getPlatformId())) {
                            adTab = dataContainer.getAdConfigs().get(i).getPlatformTab();
                        }
                    }
                }
                AdDataContainer.AdConfig ad = findPlatform(dataContainer, adPlatform);
                // Only gdt gets the stored native width and height, written into the config before
                // it is handed to the adapter.
                if (adTab.equals("gdt")) {
                    ad.setNativeWidth(adWidth);
                    ad.setNativeHeight(adHeight);
                    // The adapter is built and not stored; the listener, the full config list and
                    // the caller's type all go with it.
                    new GdtAdapter(context, key, nativeListeners.get(key), "_natives", ad, null, dataContainer.getAdConfigs(), null, null, null, null, type);
                } else if (adTab.equals("fmobi")) {
                    new FmobiAdapter(context, key, nativeListeners.get(key), "_natives", ad, null, dataContainer.getAdConfigs(), null, null, null, null, type);
                } else if (adTab.equals("bdzxr")) {
                    new BaiduZxrAdapter(context, key, nativeListeners.get(key), "_natives", ad, null, dataContainer.getAdConfigs(), null, null, null, null, type);
                } else if (adTab.equals("baidu")) {
                    new BaiduAdapter(context, key, nativeListeners.get(key), "_natives", ad, null, dataContainer.getAdConfigs(), null, null, null, null, type);
                } else {
                    // An unknown tab is reported the same way as the other failures, through the
                    // UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            nativeListeners.get(key).onAdFailed("无相应平台");
                        }
                    });
                }

            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeListeners.get(key).onAdFailed("加载失败");
                }
            });
        }

    }

    /**
     * Null and views of any other type are ignored.
     */
    public void renderView(View view) {
        if (view == null) return;
        if (view instanceof NativeExpressADView) {
            ((NativeExpressADView) view).render();
        } else if (view instanceof NativeAdView2) {
            ((NativeAdView2) view).bindAd();
        }
    }

    public void requestConfig(AdParams adParams) {
        // Uses the space id saved in AdSettings, not one passed in, with the native suffix.
        super.init(adParams, AdSettings.getSpaceId(appContext), "_natives");
    }

    /**
     * 获取广告内容
     */
    public void fetchNativeAd(Context activity, String spaceId, int adCount, final NativeListener listener) {
        // The listener is registered before the task is queued, so requestAd can find it under
        // spaceId. The task is queued only when putListener returns true, and only for an
        // Activity, which requestAd needs. Errors are reported, not thrown.
        try {
            // The failure text matches the ClassCastException message the cast in requestAd would
            // raise, and it is posted to the main handler rather than thrown.
            if (!isActivityContext(activity)) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdFailed("android.app.Application cannot be cast to android.app.Activity");
                    }
                });
            } else if (putListener(spaceId, "_natives", listener)) {
                // adCount travels with the task; requestAd in this class never reads a count.
                ConfigFetchTask task = new ConfigFetchTask(activity, this, spaceId, "_natives", adCount);
                httpClient.getExecutor().execute(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.getInstance(activity).report(e);
        }
    }

}
