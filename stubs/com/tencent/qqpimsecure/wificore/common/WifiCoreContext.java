package com.tencent.qqpimsecure.wificore.common;

import android.content.Context;

import com.tencent.qqpimsecure.wificore.api.proxy.service.IConfigManagerService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.ICrashUploadService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IMessageService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IPhoneInfoService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IPreferenceService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IThreadPoolService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.appinfoservice.IAppInfoService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.lbs.ILocatorService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.net.INetService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.report.IReportService;
import com.tencent.qqpimsecure.wificore.api.proxy.util.log.ColorLg;
import com.tencent.qqpimsecure.wificore.api.proxy.util.log.ILoggerBridge;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.qqpimsecure.wificore.common.cloudcmd.IWifiCloudCmdDataManager;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class WifiCoreContext {
    private static final WifiCoreContext instance = new WifiCoreContext();

    private Context context;
    private IWifiCoreBridge bridge;

    public static WifiCoreContext getInstance() {
        return instance;
    }

    /** The host hands in its context and the services the core works through. */
    public void init(Context context, IWifiCoreBridge bridge) {
        this.context = context.getApplicationContext();
        this.bridge = bridge;
    }

    public Context getContext() {
        return context;
    }

    public IWifiCoreBridge getPluginContext() {
        return bridge;
    }

    public interface IWifiCoreBridge {
        IWifiCloudCmdDataManager getCloudCmdBridge();

        IThreadPoolService getThreadPoolManager();

        IReportService getReportService();

        ILocatorService getLocatorService();

        INetService getSharkNetService();

        IAppInfoService getAppInfoService();

        IMessageService getMessageService();

        ColorLg.IColorLogBridge getColorLogBridge();

        IPreferenceService getPreferenceService();

        IWifiCoreExtender getWifiCoreExtender();

        IPhoneInfoService getPhoneInfoService();

        ILoggerBridge getDebugLoggerBridge();

        ICrashUploadService getCrashUploadService();

        IConfigManagerService getConfigManagerService();

        IWebViewBridge getWebViewBridge();
    }

    public interface IWifiCoreExtender {
    }

    public interface IWebViewBridge {
        void openUrlByInnerWebView(String url);

        void openAuthWebView(AccessPoint ap);

        void openAuthWebView(AccessPoint ap, String url);
    }
}
