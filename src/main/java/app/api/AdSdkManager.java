/*
 * Builds the TTAdSdk configuration and starts the SDK at most once per process, then hands out its
 * ad manager; initSdk or initSdkDefault must run before getAdManager.
 */
package app.api;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkManager {
    /**
     * Set only after TTAdSdk.init returns, so an init that throws leaves it false and a later call
     * tries again.
     */
    public static boolean initialized;

    public static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                       .appId(AppStrings.SdkKeys.appIdWechatTt)
                       .useTextureView(false)
                       .appName(AppStrings.AppTexts.appName)
                       .titleBarTheme(1)
                       .allowShowNotify(true)
                       .allowShowPageWhenScreenLock(true)
                       .debug(true)
                       .directDownloadNetworkType(4, 5)
                       .supportMultiProcess(false)
                       .build();
    }

    public static void initSdk(Context context) {
        if (!initialized) {
            TTAdSdk.init(context, buildConfig(context));
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        // Fails fast when initSdk has not run yet, instead of calling into an SDK that was never
        // started.
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }

        return TTAdSdk.getAdManager();
    }

    public static void initSdkDefault(Context context) {
        initSdk(context);
    }
}
