/*
 * Requests a splash ad as soon as it is constructed. The constructor configures the base, stores
 * the container, registers the listener under the space id with the "_open" suffix, queues a
 * ConfigFetchTask and resets the is_not_request_spread preference to false. requestAd then parses
 * the config and builds the adapter for the chosen tab, passing 0 as the last argument for gdt and
 * 1 for the others. Each instance is new, unlike the singleton loaders, and its callbacks run
 * directly on whatever thread calls requestAd rather than being posted to the UI thread.
 */
package app.ad.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import app.ad.util.ErrorReporter;
import app.ad.util.SharedPrefs;
import app.ad.listener.SplashListener;
import app.ad.model.AdDataContainer;

public class SplashAdLoader extends AdManagerBase {
    /**
     * Set only for an Activity context; otherwise it stays null and requestAd passes null to the
     * adapter.
     */
    public ViewGroup container;

    public SplashAdLoader(Context context, String spaceId, ViewGroup container, final SplashListener listener) {
        super(context);
        // configure runs first, even for a non-Activity context, using fresh AdParams built from
        // the same context.
        configure(new AdParams(context));
        try {
            if (isActivityContext(context)) {
                this.container = container;
                if (putListener(spaceId, "_open", listener)) {
                    ConfigFetchTask task = new ConfigFetchTask(context, this, spaceId, "_open", 0);
                    httpClient.getExecutor().execute(task);
                }
                // Clearing the shared flag re-arms the once-only failure report in requestAd; it
                // is cleared even when putListener returns false.
                SharedPrefs.putBoolean(context, "is_not_request_spread", false);
            } else {
                // Non-Activity context: the failure is posted on the main looper, no task is
                // queued and the flag is left as it was.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdFailed("android.app.Application cannot be cast to android.app.Activity");
                    }
                });
            }
        } catch (Exception e) {
            // Errors are printed and reported, not thrown out of the constructor.
            e.printStackTrace();
            ErrorReporter.getInstance(context).report(e);
        }
    }


    @Override
    public void requestAd(final Context context, final String key, String adConfig, int type) {
        // An empty or http-prefixed config returns with no callback.
        if (TextUtils.isEmpty(adConfig) || adConfig.startsWith("http")) {
            return;
        }
        // No Activity cast happens in this requestAd, so the context type is not checked again
        // here.
        AdDataContainer dataContainer = parseConfig(adConfig);
        if (dataContainer != null) {
            if (dataContainer.getCode() != 0) {
                // The same preference key gates failures in OpenAdLoader, so a failure reported
                // there also silences this one until the flag is cleared.
                if (!SharedPrefs.getBoolean(appContext, "is_not_request_spread")) {
                    openListeners.get(key).onAdFailed("" + dataContainer.getMessage());
                    SharedPrefs.putBoolean(appContext, "is_not_request_spread", true);
                }
            } else {
                String adPlatform = pickRandomPlatform(dataContainer);
                String adTab = "";
                if (!adPlatform.equals("")) {
                    for (int i = 0; i < dataContainer.getAdConfigs().size(); i++) {
                        // No break, so the last config with the picked id decides the tab; an
                        // empty pick leaves it "".
                        if (adPlatform.equals(dataContainer.getAdConfigs().get(i).getPlatformId())) {
                            adTab = dataContainer.getAdConfigs().get(i).getPlatformTab();
                        }
                    }
                }
                AdDataContainer.AdConfig ad = findPlatform(dataContainer, adPlatform);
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
                    // Not gated by the flag, so it is reported on every call.
                    openListeners.get(key).onAdFailed("无相应平台");
                }

            }
        } else {
            if (!SharedPrefs.getBoolean(appContext, "is_not_request_spread")) {
                openListeners.get(key).onAdFailed("加载失败");
                SharedPrefs.putBoolean(appContext, "is_not_request_spread", true);
            }
        }
    }

    /**
     * Uses the space id stored in AdSettings with the "_open" suffix, the same one OpenAdLoader
     * uses.
     */
    public void configure(AdParams adParams) {
        super.init(adParams, AdSettings.getSpaceId(appContext), "_open");
    }
}
