/*
 * Loads opening ads into a caller-supplied container. requestAd parses the config, picks a
 * platform id, maps it to a tab and builds the matching adapter with the "_open" suffix and the
 * container field. Config and parse failures are reported only while the shared preference
 * is_not_request_spread is false, and the flag is then set true, so they reach the listener once
 * until something clears it. The no-platform failure has no such gate. The loader is a shared
 * singleton built on the first getInstance call.
 */
package app.ad.callback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import app.ad.adapter.BaiduAdapter;
import app.ad.adapter.BaiduZxrAdapter;
import app.ad.adapter.FmobiAdapter;
import app.ad.adapter.FmobiZxrAdapter;
import app.ad.adapter.GdtAdapter;
import app.ad.adapter.ZxrAdapter;
import app.ad.params.AdParams;
import app.ad.util.AdSettings;
import app.ad.util.SharedPrefs;
import app.ad.model.AdDataContainer;

public class OpenAdLoader extends AdManagerBase {
    /**
     * Volatile for the unlocked first read in getInstance.
     */
    public static volatile OpenAdLoader instance;
    /**
     * Passed to every adapter exactly as it is; if nobody sets it, requestAd hands null to the
     * adapter.
     */
    public ViewGroup container;

    /**
     * Only the first call's context is used to build the loader; later contexts are ignored.
     */
    public static OpenAdLoader getInstance(Context context) {
        if (instance == null) {
            // 只有第一次才彻底执行这里的代码
            synchronized (OpenAdLoader.class) {
                // 如果为空就创建否则就直接返回
                if (instance == null) {
                    instance = new OpenAdLoader(context);
                }
            }
        }
        return instance;
    }

    public OpenAdLoader(Context context) {
        super(context);
    }


    @Override
    public void requestAd(final Context context, final String key, String adConfig, int type) {

        // An empty or http-prefixed config returns with no callback.
        if (TextUtils.isEmpty(adConfig) || adConfig.startsWith("http")) {
            return;
        }
        // The cast is unchecked, so a non-Activity context throws before any listener hears of it.
        Activity activity = (Activity) context;
        final AdDataContainer dataContainer = parseConfig(adConfig);
        if (dataContainer != null) {
            if (dataContainer.getCode() != 0) {
                // Once-only gate: the flag is set right after the post, before the runnable runs,
                // so any later failure of these two kinds stays silent until the flag is cleared.
                if (!SharedPrefs.getBoolean(appContext, "is_not_request_spread")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openListeners.get(key).onAdFailed("" + dataContainer.getMessage());
                        }
                    });
                    SharedPrefs.putBoolean(appContext, "is_not_request_spread", true);
                }
            } else {
                String adPlatform = pickRandomPlatform(dataContainer);
                String adTab = "";
                if (!adPlatform.equals("")) {
                    for (int i = 0; i < dataContainer.getAdConfigs().size(); i++) {
                        // No break, so the last config with the picked id decides the tab; an
                        // empty pick leaves the tab "".
                        if (adPlatform.equals(dataContainer.getAdConfigs().get(i).getPlatformId())) {
                            adTab = dataContainer.getAdConfigs().get(i).getPlatformTab();
                        }
                    }
                }
                AdDataContainer.AdConfig ad = findPlatform(dataContainer, adPlatform);
                // The last argument is 0 for gdt and 1 for every other tab; the type passed into
                // requestAd is not used anywhere here.
                if (adTab.equals("gdt")) {
                    new GdtAdapter(context, key, openListeners.get(key), "_open", ad, container, dataContainer.getAdConfigs(), null, null, null, null, 0);
                } else if (adTab.equals("fmobi")) {
                    new FmobiAdapter(context, key, openListeners.get(key), "_open", ad, container, dataContainer.getAdConfigs(), null, null, null, null, 1);
                } else if (adTab.equals("fmobizxr")) {
                    new FmobiZxrAdapter(context, key, openListeners.get(key), "_open", ad, container, dataContainer.getAdConfigs(), null, null, null, null, 1);
                } else if (adTab.equals("zxr")) {
                    new ZxrAdapter(context, key, openListeners.get(key), "_open", ad, container, dataContainer.getAdConfigs(), null, null, null, null, 1);
                } else if (adTab.equals("bdzxr")) {
                    new BaiduZxrAdapter(context, key, openListeners.get(key), "_open", ad, container, dataContainer.getAdConfigs(), null, null, null, null, 1);
                } else if (adTab.equals("baidu")) {
                    new BaiduAdapter(context, key, openListeners.get(key), "_open", ad, container, dataContainer.getAdConfigs(), null, null, null, null, 1);
                } else {
                    // Unlike the two failures gated by the flag, this one is reported on every
                    // call.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            openListeners.get(key).onAdFailed("无相应平台");
                        }
                    });

                }

            }
        } else {
            // A null result from parseConfig uses the same once-only gate as a nonzero code.
            if (!SharedPrefs.getBoolean(appContext, "is_not_request_spread")) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openListeners.get(key).onAdFailed("加载失败");
                    }
                });
                SharedPrefs.putBoolean(appContext, "is_not_request_spread", true);
            }
        }

    }

    /**
     * Uses the space id stored in AdSettings with the "_open" suffix.
     */
    public void configure(AdParams adParams) {
        super.init(adParams, AdSettings.getSpaceId(appContext), "_open");
    }

}
