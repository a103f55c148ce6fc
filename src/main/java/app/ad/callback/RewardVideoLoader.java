/*
 * Loads and shows rewarded videos for a space id. loadVideo stores appId, posId and the video size
 * in fields, registers the listener and queues a ConfigFetchTask. requestAd later parses the
 * config, picks a platform tab, copies the four stored values into the chosen config and builds a
 * baidu, gdt or fmobi adapter with the "_video" suffix, passing this loader along. showAd forwards
 * to the adapter field when one is set, and hasAdapter reports whether it is. The fields live on a
 * shared singleton, so a second loadVideo before requestAd reads them replaces what the first one
 * stored.
 */
package app.ad.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ad.adapter.BaiduAdapter;
import app.ad.adapter.BaseAdAdapter;
import app.ad.adapter.FmobiAdapter;
import app.ad.adapter.GdtAdapter;
import app.ad.params.AdParams;
import app.ad.util.AdSettings;
import app.ad.util.ErrorReporter;
import app.element.LogUtils;
import app.ad.listener.VideoListener;
import app.ad.model.AdDataContainer;

public class RewardVideoLoader extends AdManagerBase {
    /**
     * appId, posId, adWidth and adHeight are written by loadVideo and override the chosen config's
     * values in requestAd.
     */
    public String appId;
    public String posId;
    public int adWidth, adHeight;
    /**
     * Volatile for the unlocked first read in getInstance.
     */
    public static volatile RewardVideoLoader instance;
    /**
     * Assigned nowhere in this class; while it is null, showAd does nothing and hasAdapter returns
     * false.
     */
    public BaseAdAdapter adapter = null;

    /**
     * Only the first call's context builds the shared loader; later contexts are ignored.
     */
    public static RewardVideoLoader getInstance(Context context) {
        if (instance == null) {
            // 只有第一次才彻底执行这里的代码
            synchronized (RewardVideoLoader.class) {
                // 如果为空就创建否则就直接返回
                if (instance == null) {
                    instance = new RewardVideoLoader(context);
                }
            }
        }
        return instance;
    }

    public RewardVideoLoader(Context context) {
        super(context);
    }


    @Override
    public void requestAd(final Context context, final String key, String adConfig, int type) {

        // An empty or http-prefixed config returns with no callback to the listener.
        if (TextUtils.isEmpty(adConfig) || adConfig.startsWith("http")) {
            return;
        }
        // The cast is unchecked; loadVideo queues a task only after its Activity check passes.
        Activity activity = (Activity) context;
        final AdDataContainer dataContainer = parseConfig(adConfig);
        if (dataContainer != null) {
            if (dataContainer.getCode() != 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Appends a hint to check that the key is configured; a null message shows
                        // as the text null.
                        videoListeners.get(key).onAdFailed(dataContainer.getMessage() + ",请检查key是否配置正确");
                    }
                });

            } else {
                // Picks the tab the same way as the other loaders. With no match, the tab stays
                // "" and the listener hears that no platform fits.
                String adPlatform = pickRandomPlatform(dataContainer);
                String adTab = "";
                if (!adPlatform.equals("")) {
                    // No break, so the last config with the picked id decides the tab.
                    for (int i = 0; i < dataContainer.getAdConfigs().size(); i++) {
                        if (adPlatform.equals(dataContainer.getAdConfigs().get(i).getPlatformId())) {
                            adTab = dataContainer.getAdConfigs().get(i).getPlatformTab();
                        }
                    }
                }
                AdDataContainer.AdConfig ad = findPlatform(dataContainer, adPlatform);
                // Each of the three supported tabs overwrites appId, posId and size on the config
                // with the values from the latest loadVideo call, then builds its adapter with
                // this loader passed in.
                if (adTab.equals("baidu")) {
                    ad.setAppId(appId);
                    ad.setPosId(posId);
                    ad.setVideoWidth(adWidth);
                    ad.setVideoHeight(adHeight);
                    new BaiduAdapter(context, key, videoListeners.get(key), "_video", ad, null, dataContainer.getAdConfigs(), null, this, null, null, type);
                } else if (adTab.equals("gdt")) {
                    ad.setAppId(appId);
                    ad.setPosId(posId);
                    ad.setVideoWidth(adWidth);
                    ad.setVideoHeight(adHeight);
                    new GdtAdapter(context, key, videoListeners.get(key), "_video", ad, null, dataContainer.getAdConfigs(), null, this, null, null, type);
                } else if (adTab.equals("fmobi")) {
                    ad.setAppId(appId);
                    ad.setPosId(posId);
                    ad.setVideoWidth(adWidth);
                    ad.setVideoHeight(adHeight);
                    new FmobiAdapter(context, key, videoListeners.get(key), "_video", ad, null, dataContainer.getAdConfigs(), null, this, null, null, type);
                } else {
                    // Any other tab, or an empty pick, ends in the no-platform failure on the UI
                    // thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            videoListeners.get(key).onAdFailed("无相应平台");
                        }
                    });
                }
            }
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    videoListeners.get(key).onAdFailed("加载失败");
                }
            });
        }

    }

    public void configure(AdParams adParams) {
        super.init(adParams, AdSettings.getSpaceId(appContext), "_video");
    }

    /**
     * Logs under the tag Adpoymer in both cases.
     */
    public boolean hasAdapter() {
        if (adapter != null) {
            LogUtils.logInfo("Adpoymer", "adapter not null , is " + adapter);
            return true;
        }
        LogUtils.logInfo("Adpoymer", "adpter is null");
        return false;
    }

    public void loadVideo(Context context, String spaceId, String appId, String posId, int adWidth, int adHeight, final VideoListener listener) {
        try {
            // The four values are stored before the Activity check, so even a rejected call
            // replaces them.
            this.appId = appId;
            this.posId = posId;
            this.adWidth = adWidth;
            this.adHeight = adHeight;
            if (isActivityContext(context)) {
                // The task is queued only for an Activity and only when putListener returns true;
                // the count is fixed at 1.
                if (putListener(spaceId, "_video", listener)) {
                    ConfigFetchTask task = new ConfigFetchTask(context, this, spaceId, "_video", 1);
                    httpClient.getExecutor().execute(task);
                }
            } else {
                // A fresh Handler on the main looper delivers the failure, so the listener runs on
                // the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdFailed("android.app.Application cannot be cast to android.app.Activity");
                    }
                });
            }
        } catch (Exception e) {
            // Any exception is printed and reported, never thrown to the caller.
            e.printStackTrace();
            ErrorReporter.getInstance(context).report(e);
        }
    }

    public void showAd() {
        // Reading the field once into a local means the null check and the call use the same
        // adapter even if the field changes in between.
        BaseAdAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.showAd();
        }
    }
}
