/*
 * Fetches ad configuration for each ad space from a remote endpoint, decrypts and parses it, picks
 * an ad platform by weight, and sends the result or any failure to the listener registered for
 * that space. A caller first runs init, which stores the shared static AdParams and creates the
 * platform and listener maps. putListener then registers a listener, and a ConfigFetchTask is run.
 * Depending on configMode, that task either fetches over HTTP or reuses the JSON cached in
 * lastTags, then posts an AdRequestTask that calls the subclass's requestAd on the main thread.
 * Fetch failures go through fetchCallback to the listener matching the task's space id and suffix.
 */
package app.ad.callback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ad.network.ErrorCallback;
import ad.network.HttpRequester;
import ad.network.ResultCallback;

import app.ad.json.JsonUtil;
import app.ad.params.AdParams;
import app.ad.sdk.crypto.cipher.CipherFactory;
import app.ad.sdk.crypto.cipher.CipherType;
import app.common.AppDetails;
import app.element.LogUtils;
import app.ad.util.SharedPrefs;
import app.ad.listener.BannerController;
import app.ad.listener.InsertListener;
import app.ad.listener.NativeListener;
import app.ad.listener.SplashListener;
import app.ad.listener.VideoListener;
import app.ad.model.AdDataContainer;
import app.ad.sdk.model.ConfigResponse;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class AdManagerBase {

    /**
     * Static, so every instance shares the application context from the most recently constructed
     * manager.
     */
    public static Context appContext;

    /**
     * Static and replaced by every applyConfig call, so all managers read the same params,
     * including the configMode that ConfigFetchTask.run checks.
     */
    public static AdParams config;
    public HttpRequester httpClient;

    /**
     * Set by init to an array holding only the one space id passed in.
     */
    public String[] placements;
    // 插屏获取到的广告配置信息
    public HashMap<String, AdDataContainer> insertPlatforms;
    // banner获取到的广告配置信息
    public HashMap<String, AdDataContainer> bannerPlatforms;
    // 开屏获取到的广告配置信息
    public HashMap<String, AdDataContainer> splashPlatforms;
    // 信息流获取到的广告配置信息
    public HashMap<String, AdDataContainer> nativePlatforms;
    public HashMap<String, AdDataContainer> openPlatforms;

    /**
     * fetchCallback sets this back to true when a banner config fetch fails for a registered
     * space; insertFallback is handled the same way for inserts.
     */
    public static boolean bannerFallback = true;
    public static boolean splashFallback = true;
    public static boolean insertFallback = true;
    // 主线程handler
    public Handler mainHandler = null;

    //广告状态回调
    public HashMap<String, BannerController> bannerListeners;
    public HashMap<String, SplashListener> openListeners;
    public HashMap<String, InsertListener> insertListeners;
    public HashMap<String, NativeListener> nativeListeners;
    public HashMap<String, VideoListener> videoListeners;
    // the last config fetched for each space id
    public HashMap<String, String> lastTags = new HashMap<>();

    /**
     * mainHandler is bound to the main looper, so tasks posted from the fetch callback run
     * requestAd on the UI thread.
     */
    public AdManagerBase(Context context) {
        appContext = context.getApplicationContext();
        httpClient = HttpRequester.getInstance(context);

        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static AdParams getConfig() {
        return config;
    }

    //找到对应的广告平台数据
    public AdDataContainer.AdConfig findPlatform(AdDataContainer container, String platform) {
        // Linear scan that returns the first config whose platform id equals the given one, or
        // null when none matches.
        List<AdDataContainer.AdConfig> configs = container.getAdConfigs();
        for (int i = 0; i < configs.size(); i++) {
            AdDataContainer.AdConfig adConfig = configs.get(i);
            if (adConfig.getPlatformId().equals(platform))
                return adConfig;
        }

        return null;
    }

    /**
     * Returns null if parsing or decryption throws. When the response code is nonzero, it returns
     * an otherwise empty container that carries only the code and extra, so callers must check
     * getCode before reading configs.
     */
    public AdDataContainer parseConfig(String data) {
        AdDataContainer config = new AdDataContainer();
        try {
            //解析
            ConfigResponse response = JsonUtil.fromJson(data, ConfigResponse.class);
            //code == 0 的情况下才是请求成功
            if (response.getCode() == 0) {
                //aes解密密钥
                String key = "4.1.36".replace(".", "") + response.getKey();
                // Removing the dots gives "4136", and the response key's digits are appended.
                // substring keeps the first 16 characters and throws when the combined string is
                // shorter, which ends in the null return.
                key = key.substring(0, 16);
                //aes解密数据
                String info = CipherFactory.getInstance().getCipher(CipherType.AES).decrypt(response.getPayload(), key.getBytes(), key.getBytes());

                config = JsonUtil.fromJson(info, AdDataContainer.class);

                // Only the last five decimal digits of the response key are used as the divisor.
                // If they are all zero, the division below throws ArithmeticException and the
                // method returns null.
                int decryptKey = (int) (response.getKey() % 100000);

                List<AdDataContainer.AdConfig> configs = config.getAdConfigs();
                if (!configs.isEmpty()) {
                    for (int i = 0; i < configs.size(); i++) {
                        // Example: flagBits 2400 with decryptKey 300 gives value 8, binary 1000,
                        // so only bit 3 is set and only showMark becomes true. Bits 0 to 6 feed
                        // the seven setters in order, and higher bits are ignored.
                        long decryptFlagBits = configs.get(i).getFlagBits();//解析各个标记位
                        long value = decryptFlagBits / decryptKey;
                        configs.get(i).setLikeEnabled((value & 1) == 1);
                        configs.get(i).setFloatEnabled(((value >> 1) & 1) == 1);
                        configs.get(i).setRotateLookText(((value >> 2) & 1) == 1);
                        configs.get(i).setShowMark(((value >> 3) & 1) == 1);
                        configs.get(i).setFlag4(((value >> 4) & 1) == 1);
                        configs.get(i).setFlag5(((value >> 5) & 1) == 1);
                        configs.get(i).setFlag6(((value >> 6) & 1) == 1);
                    }
                }
            }
            // Runs for both zero and nonzero codes, so extra and code are always copied from the
            // response.
            config.setExtra(response.getExtra());

            config.setCode(response.getCode());

            return config;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Weighted random choice. Returns "" when there are no configs, and the first config's
     * platform when the weights sum to zero or less. Configs sharing a platform id collapse into
     * one map entry that keeps the last weight.
     */
    public String pickRandomPlatform(AdDataContainer platforms) {
        List<AdDataContainer.AdConfig> configs = platforms.getAdConfigs();
        if (configs == null || configs.size() <= 0) {
            LogUtils.logInfo("Adpoymer", "getRandomPlatform  is \"\"");
            return "";
        } else {
            // 1. 获取平台权重
            Map<String, Integer> weights = new HashMap<>();
            for (int i = 0; i < configs.size(); i++) {
                AdDataContainer.AdConfig config = configs.get(i);
                weights.put(config.getPlatformId(), config.getWeight());
            }

            // 2. 生成一个范围随机数
            Integer sum = 0;
            for (Integer weight : weights.values()) {
                sum += weight;
            }

            if (sum <= 0) {
                LogUtils.logInfo("Adpoymer", "getRandomPlatform  sum is 0");
                return configs.get(0).getPlatformId();
            }
            // Example: weights A=3 and B=1 give sum 4 and a draw from 1 to 4. If A is iterated
            // first, draws 1 to 3 reach zero or below on A and draw 4 reaches B, so each platform
            // wins a share of draws equal to its weight, whatever the HashMap order.
            sum = new Random().nextInt(sum) + 1;
            // 3. 遍历权重，随机数递减，找到发生的事情
            for (Map.Entry<String, Integer> weight : weights.entrySet()) {
                sum -= weight.getValue();
                if (sum <= 0) {
                    LogUtils.logInfo("Adpoymer", "getRandomPlatform  " + weight.getKey());
                    return weight.getKey();
                }
            }
            // Reached when the subtraction never brings the draw to zero or below.
            LogUtils.logInfo("Adpoymer", "getRandomPlatform  is \"\"");
            return "";
        }
    }

    /**
     * The suffix selects the listener map and the listener type, and the listener is cast to that
     * type, so a mismatched listener throws ClassCastException. A null map means init has not run:
     * the listener is told through onError and false is returned. An existing entry for the same
     * space id is replaced.
     */
    public boolean putListener(String spaceId, String suffix, Object listener) {
        if (suffix.equals("_banner")) {
            if (bannerListeners == null) {
                ((BannerController) listener).onError("请初始化Banner配置");
                return false;
            }
            bannerListeners.put(spaceId, (BannerController) listener);
        } else if (suffix.equals("_insert")) {
            if (insertListeners == null) {
                ((InsertListener) listener).onError("请初始化插屏配置");
                return false;
            }
            insertListeners.put(spaceId, (InsertListener) listener);
        } else if (suffix.equals("_open")) {
            if (openListeners == null) {
                ((SplashListener) listener).onError("请初始化开屏配置");
                return false;
            }
            openListeners.put(spaceId, (SplashListener) listener);
        } else if (suffix.equals("_natives")) {
            if (nativeListeners == null) {
                ((NativeListener) listener).onError("请初始化信息流配置");
                return false;
            }
            nativeListeners.put(spaceId, (NativeListener) listener);
        } else if (suffix.equals("_video")) {
            if (videoListeners == null) {
                ((VideoListener) listener).onError("请初始化视频配置");
                return false;
            }
            videoListeners.put(spaceId, (VideoListener) listener);
        } else {
            LogUtils.logInfo("Adpoymer", "error suffix");
            return false;
        }
        return true;
    }

    /**
     * Detects an Activity by attempting a cast, logging the exception and returning false for any
     * other context.
     */
    public boolean isActivityContext(Context context) {
        try {
            Activity activity = (Activity) context;
            return true;
        } catch (ClassCastException e) {
            Log.e("Adpoymer", e.toString());
            return false;
        }
    }

    /**
     * Maps are created only while still null, so a later init for another space keeps earlier
     * registrations and configs, while placements is overwritten each time.
     */
    public void init(AdParams params, String spaceId, String suffix) {
        applyConfig(params);

        HashSet<String> placementSet = new HashSet<>(Arrays.asList(spaceId));
        this.placements = new String[placementSet.size()];
        placementSet.toArray(this.placements);

        //banner配置map
        if (bannerPlatforms == null) {
            bannerPlatforms = new HashMap<>();
        }
        //插屏配置map
        if (insertPlatforms == null) {
            insertPlatforms = new HashMap<>();
        }
        if (openPlatforms == null) {
            openPlatforms = new HashMap<>();
        }
        //信息流配置map
        if (nativePlatforms == null) {
            nativePlatforms = new HashMap<>();
        }
        //开屏配置map
        if (splashPlatforms == null) {
            splashPlatforms = new HashMap<>();
        }
        if (bannerListeners == null) {
            bannerListeners = new HashMap<>();
        }
        if (insertListeners == null) {
            insertListeners = new HashMap<>();
        }
        if (openListeners == null) {
            openListeners = new HashMap<>();
        }
        if (nativeListeners == null) {
            nativeListeners = new HashMap<>();
        }
        if (videoListeners == null) {
            videoListeners = new HashMap<>();
        }
    }

    /**
     * Fills in config_everytime when no configMode is given. The params object itself is modified
     * and then stored in the static config.
     */
    public final void applyConfig(AdParams params) {
        if (params.configMode == null) {
            params.configMode = "config_everytime";
        }
        config = params;
    }

    /**
     * Called on the main thread by AdRequestTask with the raw config JSON, either freshly fetched
     * or taken from lastTags.
     */
    public abstract void requestAd(final Context context, final String spaceId, String json, int retry);

    // 请求广告的任务
    public static class AdRequestTask implements Runnable {

        public String spaceId;
        /**
         * A soft reference, so if the manager has been collected before the posted task runs, run
         * does nothing and the request is dropped.
         */
        public SoftReference<AdManagerBase> managerRef;
        public Context context;
        public String json;
        public int retry;

        public AdRequestTask(AdManagerBase manager, Context context, String spaceId, String json, int retry) {
            this.spaceId = spaceId;
            this.context = context;
            this.managerRef = new SoftReference<AdManagerBase>(manager);
            this.json = json;
            this.retry = retry;
        }

        @Override
        public final void run() {
            AdManagerBase manager = managerRef.get();
            if (manager != null) {
                manager.requestAd(context, spaceId, json, retry);
            }
        }
    }

    // 获取广告配置的任务
    public class ConfigFetchTask implements Runnable {

        public Context context;
        public String spaceId;
        public String suffix;
        /**
         * Inner class, so httpClient, lastTags and the listener maps belong to the enclosing
         * manager, while mainHandler is read from owner.
         */
        public AdManagerBase owner;
        public int retry;
        public WeakReference<AdManagerBase> managerRef;

        public ConfigFetchTask(Context context, AdManagerBase manager, String spaceId, String suffix, int retry) {
            this.owner = manager;
            this.context = context;
            this.managerRef = new WeakReference<>(manager);
            this.spaceId = spaceId;
            this.suffix = suffix;
            this.retry = retry;
        }

        public final void fetchConfig() {
            SharedPreferences preferences = context.getSharedPreferences("init_urls", 0);
            // The endpoint can be overridden in the init_urls preferences under distribute;
            // otherwise the built-in default is used. The space id goes in the query string and
            // the channel goes in the params.
            String url = preferences.getString("distribute", "http://api.sdk.example/v4/distribute");
            Map params = new HashMap();
            params.put("cp", AppDetails.AppVersionInfo.getChannel());
            Map header = new HashMap();
            header.put("content-type", "application/json;charset=utf-8");
            // The request runs on the HTTP client's executor; success goes to the ResultCallback
            // and failure goes to fetchCallback.
            httpClient.getExecutor().execute(httpClient.createTask(url + "?spaceId=" + this.spaceId, "post", params, header, true, new ResultCallback() {
                @Override
                public void onResult(String json) {
                    // The JSON is handed to the main thread, and the cache write that follows
                    // happens on the callback's thread. In config_default mode, later runs for
                    // this space reuse this response without a new request.
                    owner.mainHandler.post(new AdRequestTask(managerRef.get(), context, spaceId, json, retry));
                    lastTags.put(spaceId, json);
                }
            }, fetchCallback));
        }

        @Override
        public final synchronized void run() {
            // Synchronized on the task instance. Any configMode other than these two values makes
            // run do nothing, so there is neither a request nor an error callback.
            if ("config_everytime".equals(getConfig().configMode)) {
                fetchConfig();
            } else if ("config_default".equals(getConfig().configMode)) {
                if (lastTags.get(spaceId) == null) {
                    fetchConfig();
                } else {
                    // The cached path skips the network but still posts, so requestAd always runs
                    // on the main thread.
                    owner.mainHandler.post(new AdRequestTask(managerRef.get(), context, spaceId, lastTags.get(spaceId), retry));
                }
            }
        }

        /**
         * Built as a field together with the task, so it uses the task's suffix and spaceId; only
         * a listener registered under that exact space id is notified.
         */
        public ErrorCallback fetchCallback = new ErrorCallback() {
            @Override
            public void onError(String data) {
                if (suffix.equals("_banner")) {
                    if (bannerListeners.containsKey(spaceId)) {
                        bannerFallback = true;
                        bannerListeners.get(spaceId).onError("banner acquire config failure");
                    }
                } else if (suffix.equals("_insert")) {
                    if (insertListeners.containsKey(spaceId)) {
                        insertFallback = true;
                        insertListeners.get(spaceId).onError("insert acquire config failure");
                    }
                } else if (suffix.equals("_open")) {
                    // For the open suffix only the first failure is reported. The
                    // is_not_request_spread flag is saved in SharedPrefs after that, so later
                    // failures stay silent while the flag is true, even when a listener is
                    // registered.
                    if (!SharedPrefs.getBoolean(context, "is_not_request_spread")) {
                        if (openListeners.containsKey(spaceId)) {
                            openListeners.get(spaceId).onError("sperad acquire config failure");
                        }
                        SharedPrefs.putBoolean(context, "is_not_request_spread", true);
                    }
                } else if (suffix.equals("_natives")) {
                    // Native and video failures do not touch any fallback flag.
                    if (nativeListeners.containsKey(spaceId)) {
                        nativeListeners.get(spaceId).onError("native acquire config failure");
                    }
                } else if (suffix.equals("_video")) {
                    if (videoListeners.containsKey(spaceId)) {
                        videoListeners.get(spaceId).onError("video acquire config failure");
                    }
                } else {
                    LogUtils.logInfo("Adpoymer", "error suffix");
                }
            }
        };
    }
}
