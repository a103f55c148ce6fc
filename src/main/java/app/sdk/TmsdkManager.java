/*
 * Sets up the SDK and exposes the resulting service bridges through static getters; init returns
 * at once when inited is already true. init stores appContext and then builds the base services:
 * logger, preference stores, thread pool, network, report and cloud-command managers, and the
 * message service. It then hands these to WifiCoreContext through an IWifiCoreBridge whose getters
 * read the static fields, creates the RemoveConfigManager singleton, and last starts reporting.
 * The steps depend on this order: initBaseServices needs appContext, the bridge returns fields set
 * earlier, and RemoveConfigManager reads the wifi core context when it is built. initCount tracks
 * activity separately from the inited flag.
 */
package app.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qqpimsecure.wificore.api.proxy.service.IConfigManagerService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.ICrashUploadService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IMessageService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IPhoneInfoService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IPreferenceService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IThreadPoolService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.appinfoservice.AppInfo;
import com.tencent.qqpimsecure.wificore.api.proxy.service.appinfoservice.IAppInfoService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.lbs.ILocatorService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.net.INetService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.report.IReportService;
import com.tencent.qqpimsecure.wificore.api.proxy.util.log.ColorLg;
import com.tencent.qqpimsecure.wificore.api.proxy.util.log.ILoggerBridge;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.qqpimsecure.wificore.common.WifiCoreContext;
import com.tencent.qqpimsecure.wificore.common.cloudcmd.IWifiCloudCmdDataManager;
import com.tencent.qqpimsecure.wificore.util.Log;
import com.tencent.wifisdk.services.message.MessageService;

import app.sdk.common.state.tracker.ActiveStateTracker;
import app.sdk.tms.base.cloudcmd.CloudCmdManager;
import app.sdk.tms.base.report.ReportDataManager;
import sdk.storage.PreferenceStoreFactory;
import sdk.storage.SharedPreferenceStore;
import sdk.thread.ThreadManager;
import framework.util.AppContext;
import app.sdk.tms.base.util.ProcessUtil;
import app.sdk.tms.base.util.prefs.KeyValueStore;
import app.sdk.tms.bridge.CloudCmdService;
import app.sdk.tms.bridge.DebugLogger;
import app.sdk.tms.bridge.InternalMessageService;
import app.sdk.tms.bridge.NetService;
import app.sdk.tms.bridge.PhoneInfoService;
import app.sdk.tms.bridge.PreferenceService;
import app.sdk.tms.bridge.ReportService;
import app.sdk.tms.bridge.ThreadPoolService;
import app.sdk.tms.bridge.WifiCoreExtender;
import app.sdk.wifi.RemoveConfigManager;
import sdk.wifi.ReceiverUtil;

import java.util.ArrayList;

/**
 * Process-wide holder for the SDK service bridges. Every field is static and stays null until
 * init has run initBaseServices and initWifiCore.
 */
public class TmsdkManager {
    public static final String TAG = "d";
    /**
     * Net count of adjustInitCount(true) calls minus adjustInitCount(false) calls; isActive is
     * true only while it is above zero, independent of inited.
     */
    public static int initCount = 0;
    /**
     * Set only at the very end of init, after every step has returned, so a throw partway leaves
     * it false and the next init call runs all steps again.
     */
    public static boolean inited;
    /**
     * Application context stored by init; getAppContext and initWifiCore read it, so it must be
     * set before initBaseServices runs.
     */
    public static Context appContext;
    public static DebugLogger debugLogger;
    public static CloudCmdService cloudCmdService;
    /**
     * Backed by the "wfsdk_common" store; declared as KeyValueStore but built as a
     * PreferenceService.
     */
    public static KeyValueStore dataStore;
    /**
     * Backed by the "wificore" store and assigned in initWifiCore, not initBaseServices; the
     * bridge's getPreferenceService hands this object to the wifi core.
     */
    public static PreferenceService preferenceService;
    public static InternalMessageService messageService;
    public static ReportService reportService;
    public static NetService netService;
    /**
     * Wraps ThreadManager.getInstance(); initReport and getThreadPoolLooper dereference it, so
     * both need initBaseServices to have run.
     */
    public static ThreadPoolService threadPool;

    public static String getTag() {
        return TAG;
    }

    public static ReportService getReportService() {
        return reportService;
    }

    public static CloudCmdService getCloudCmdService() {
        return cloudCmdService;
    }

    public static NetService getNetService() {
        return netService;
    }

    public static DebugLogger getDebugLogger() {
        return debugLogger;
    }

    public static InternalMessageService getMessageService() {
        return messageService;
    }

    public static PreferenceService getPreferenceService() {
        return preferenceService;
    }

    /**
     * Adds one for true and subtracts one for false. Only the false case calls
     * ActiveStateTracker.onInactive, and it does so on every decrement, even while the count stays
     * above zero. More false than true calls drive the count below zero, which isActive treats as
     * inactive.
     */
    public static void adjustInitCount(boolean init) {
        initCount += init ? 1 : -1;
        if (!init) ActiveStateTracker.onInactive();
    }

    /**
     * Throws NullPointerException if called before initBaseServices has assigned threadPool.
     */
    public static Looper getThreadPoolLooper() {
        return threadPool.getLooper();
    }

    /**
     * Requires appContext to be set; init assigns it before any step that calls this.
     */
    public static Context getAppContext() {
        return appContext.getApplicationContext();
    }

    public static KeyValueStore getDataStore() {
        return dataStore;
    }

    public static ThreadPoolService getThreadPoolService() {
        return threadPool;
    }

    /**
     * Synchronized on the class, so when two threads call at once only one runs the setup; the
     * other then sees inited and returns true.
     */
    public static synchronized boolean init(Context context) {
        if (isInited()) return true;
        Log.i(getTag(), "TMSDK init context begin. info: 2.0.21|7001|310001|YOUR_APP_KEY context: " + context);
        // A null context returns false before any field is assigned, so inited stays false and a
        // later call with a real context can still succeed.
        if (context == null) return false;
        appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper());
        // initBaseServices reads appContext through getAppContext, and initWifiCore passes
        // appContext and the services built here to WifiCoreContext, so these two calls must come
        // in this order.
        initBaseServices(context);
        initWifiCore();
        // Calling getInstance constructs the manager now, after the wifi core has been
        // initialised. Its constructor registers listeners with the wifi core and runs a first
        // forced removal check.
        RemoveConfigManager.getInstance();
        // Runs last because its async task starts the report service built in initBaseServices.
        initReport(context);
        inited = true;
        Log.i(getTag(), "TMSDK init context end");
        return true;
    }

    /**
     * The report channel is set up off the calling thread and only in the main process. Network
     * receivers are registered synchronously in every process that runs init.
     */
    public static void initReport(final Context context) {
        ThreadPoolService threadPool = getThreadPoolService();
        Runnable task = new Runnable() {
            public void run() {
                // The process check runs inside the task, so a non-main process still queues a
                // task, and that task does nothing.
                if (ProcessUtil.isMainProcess(context)) {
                    Log.i(TmsdkManager.getTag(), "TMSDK init report channel begin");
                    // initChannel, doPull and the report service's start run in this order on one
                    // pool thread, so start is reached only after the other two have returned.
                    ReportChannel.getInstance().initChannel();
                    Log.i(TmsdkManager.getTag(), "TMSDK init doPull begin");
                    ReportChannel.getInstance().doPull();
                    TmsdkManager.getReportService().start();
                }
            }
        };
        // The method returns without waiting for this task.
        threadPool.addTask(task, "init-async");
        ReceiverUtil.registerNetworkReceivers();
    }

    /**
     * Builds the services from the bottom up. The thread pool and network service come first
     * because ReportDataManager and CloudCmdManager take them. Each manager gets its own named
     * store: "rpt_ac" and "rpt_uni" for reports, "conch_cache" for cloud commands. The first store
     * uses the passed context and the later ones use getAppContext, so appContext must already be
     * set.
     */
    public static void initBaseServices(Context context) {
        Log.i(getTag(), "TMSDK init base services begin");
        debugLogger = new DebugLogger();
        SharedPreferenceStore sharedPreferenceStore = PreferenceStoreFactory.get(context, "wfsdk_common");
        dataStore = new PreferenceService(sharedPreferenceStore);
        threadPool = new ThreadPoolService(ThreadManager.getInstance());
        netService = new NetService();
        sharedPreferenceStore = PreferenceStoreFactory.get(getAppContext(), "rpt_ac");
        PreferenceService actionPrefs = new PreferenceService(sharedPreferenceStore);
        sharedPreferenceStore = PreferenceStoreFactory.get(getAppContext(), "rpt_uni");
        PreferenceService valuePrefs = new PreferenceService(sharedPreferenceStore);
        // The report manager receives the shared pool, the network service and both report stores,
        // and reportService wraps it.
        ReportDataManager rptDataManager = ReportDataManager.getInstance(threadPool, netService, actionPrefs, valuePrefs);
        reportService = new ReportService(rptDataManager);
        sharedPreferenceStore = PreferenceStoreFactory.get(getAppContext(), "conch_cache");
        PreferenceService cmdCachePrefs = new PreferenceService(sharedPreferenceStore);
        CloudCmdManager manager = CloudCmdManager.getInstance(threadPool, netService, cmdCachePrefs);
        cloudCmdService = new CloudCmdService(manager);

        // The message service is built over the same thread pool and wrapped in
        // InternalMessageService, which the bridge's getMessageService returns.
        MessageService messageService = MessageService.b(threadPool);
        TmsdkManager.messageService = new InternalMessageService(messageService);
        // AppContext receives the context as passed, not its application context.
        AppContext.setContext(context);
        Log.i(getTag(), "TMSDK init base services end");
    }

    /**
     * Creates the "wificore" preference service, then hands WifiCoreContext a bridge. Getters that
     * return static fields give whatever the field holds at call time. getWifiCoreExtender,
     * getPhoneInfoService and the inline services return a new object on every call.
     */
    public static void initWifiCore() {
        Log.i(getTag(), "TMSDK init wificore begin");
        SharedPreferenceStore wificore = PreferenceStoreFactory.get(getAppContext(), "wificore");
        preferenceService = new PreferenceService(wificore);
        WifiCoreContext instance = WifiCoreContext.getInstance();
        WifiCoreContext.IWifiCoreBridge bridge = new WifiCoreContext.IWifiCoreBridge() {
            public IWifiCloudCmdDataManager getCloudCmdBridge() {
                return TmsdkManager.getCloudCmdService();
            }

            public IThreadPoolService getThreadPoolManager() {
                return TmsdkManager.getThreadPoolService();
            }

            public IReportService getReportService() {
                return TmsdkManager.getReportService();
            }

            public ILocatorService getLocatorService() {
                return new ILocatorService() {
                    public void startNormalLocate() {
                    }

                    public void addObserver(ILocatorService.ILocatorObserver locatorObserver) {
                    }

                    public void startAccurateLocate(double accuracy) {
                    }
                };
            }

            public INetService getSharkNetService() {
                return TmsdkManager.getNetService();
            }

            public IAppInfoService getAppInfoService() {
                return new IAppInfoService() {
                    public AppInfo getAppInfo(String packageName, int flags) {
                        return null;
                    }

                    @Override
                    public ArrayList<AppInfo> getInstalledApp(int flags, int type) {
                        return null;
                    }
                };
            }

            public IMessageService getMessageService() {
                return TmsdkManager.getMessageService();
            }

            public ColorLg.IColorLogBridge getColorLogBridge() {
                return new ColorLg.IColorLogBridge() {
                    // Forwards d, e, i and w to the matching Log methods with the tag and message
                    // unchanged.
                    public void d(String tag, String msg) {
                        Log.d(tag, msg);
                    }

                    public void e(String tag, String msg) {
                        Log.e(tag, msg);
                    }

                    public void i(String tag, String msg) {
                        Log.i(tag, msg);
                    }

                    public void w(String tag, String msg) {
                        Log.w(tag, msg);
                    }

                    public void trace(String msg) {
                    }
                };
            }

            public IPreferenceService getPreferenceService() {
                return TmsdkManager.getPreferenceService();
            }

            public WifiCoreContext.IWifiCoreExtender getWifiCoreExtender() {
                return new WifiCoreExtender();
            }

            public IPhoneInfoService getPhoneInfoService() {
                return new PhoneInfoService();
            }

            public ILoggerBridge getDebugLoggerBridge() {
                return TmsdkManager.getDebugLogger();
            }

            public ICrashUploadService getCrashUploadService() {
                return new ICrashUploadService() {
                    public void putUserData(String key, String value) {
                    }

                    public void handleCatchException(Thread thread, Throwable throwable, String message, byte[] extra) {
                    }

                    public boolean isAnrReportEnable() {
                        return false;
                    }
                };
            }

            public IConfigManagerService getConfigManagerService() {
                return new IConfigManagerService() {
                    // Keep the build and version values in step with the ones printed in init's
                    // log line.
                    public String getBuild() {
                        return String.valueOf(7001);
                    }

                    public String getSoftFakeVersion() {
                        return "2.0.21";
                    }
                };
            }

            public WifiCoreContext.IWebViewBridge getWebViewBridge() {
                return new WifiCoreContext.IWebViewBridge() {
                    public void openUrlByInnerWebView(String url) {
                    }

                    public void openAuthWebView(AccessPoint accessPoint) {
                    }

                    public void openAuthWebView(AccessPoint accessPoint, String url) {
                    }
                };
            }
        };
        // Receives appContext, the application context stored by init, not the context the caller
        // passed.
        instance.init(appContext, bridge);
        Log.i(getTag(), "TMSDK init wificore end");
    }

    public static boolean isActive() {
        return initCount > 0;
    }

    public static boolean isInited() {
        return inited;
    }

    /**
     * Delegates to the wifi core Log class; it touches no field set by init, so it can be called
     * before init.
     */
    public static void setLogEnable(boolean enable) {
        Log.setLogEnable(enable);
    }

}
