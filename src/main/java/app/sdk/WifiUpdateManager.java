/*
 * Drives periodic Wi-Fi scanning and fans out scan, connection, Wi-Fi switch and GPS events to
 * registered listeners. Start and stop requests are posted to a handler whose looper runs every
 * update step. A scan loop runs start, scan, then results or a 5 second timeout, then cloud
 * recognition for a non-empty list, and ends with a finish broadcast. An update bitset holds the
 * foreground and background modes and picks the rescan interval. Connection requests go to the
 * library's connection manager, and its results and session events come back through inner
 * callback classes.
 */
package app.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.qqpimsecure.wificore.api.WifiServiceCenter;
import com.tencent.qqpimsecure.wificore.api.connect.ConnectResult;
import com.tencent.qqpimsecure.wificore.api.connect.IWifiConnectionListener;
import com.tencent.qqpimsecure.wificore.api.connect.IWifiConnectionManager;
import com.tencent.qqpimsecure.wificore.api.connect.WifiConfig;
import com.tencent.qqpimsecure.wificore.api.event.CurrentSessionItem;
import com.tencent.qqpimsecure.wificore.api.event.IWifiEventCallback;
import com.tencent.qqpimsecure.wificore.api.event.IWifiEventManager;
import com.tencent.qqpimsecure.wificore.api.event.IWifiSwitchEventCallback;
import com.tencent.qqpimsecure.wificore.api.recognize.ICloudRecognizeCallback;
import com.tencent.qqpimsecure.wificore.api.recognize.IFreeWifiMonitor;
import com.tencent.qqpimsecure.wificore.api.recognize.IWifiCloudInfoManager;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.qqpimsecure.wificore.api.wifilist.IWifiDataMonitorCallback;
import com.tencent.qqpimsecure.wificore.api.wifilist.IWifiListManager;
import com.tencent.qqpimsecure.wificore.common.WifiUtil;
import com.tencent.qqpimsecure.wificore.util.Log;
import com.tencent.qqpimsecure.wificore.util.PermissionUtil;
import com.tencent.qqpimsecure.wificore.util.SDKUtil;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

import framework.util.AppContext;
import wifi.sdk.core.system.common.WifiConnectHelper;

import sdk.wifi.CollectionUtil;
import sdk.wifi.FreeWifiHelper;
import sdk.wifi.ReportHelper;

import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide singleton: the constructor registers library callbacks and starts services, so each
 * extra instance would register them again.
 */
public class WifiUpdateManager {
    public static final String TAG = "c";
    public static volatile WifiUpdateManager instance = null;
    /**
     * Bit 0 is set by a foreground setup and bit 1 by a background setup; both may be set at once,
     * and when both are clear the scan loop stops.
     */
    public BitSet updateBitset = new BitSet(2);
    /**
     * Delay before the next scan while bit 0 is set; the slow interval below applies only when
     * just bit 1 is set.
     */
    public volatile long fastUpdateIntervalMs = 30 * 1000;
    public volatile long slowUpdateIntervalMs = 120 * 1000;
    /**
     * Copy-on-write lists, so a broadcast iterates a snapshot and a listener may register or
     * unregister from inside a callback without a ConcurrentModificationException.
     */
    public List<WifiScanListener> updateListeners = new CopyOnWriteArrayList<>();
    public List<WifiStateListener> stateListeners = new CopyOnWriteArrayList<>();

    /**
     * 管理对象
     */
    public IWifiListManager wifiListManager = null;
    public IWifiCloudInfoManager cloudInfoManager = null;
    public IWifiEventManager wifiEventManager = null;
    public IWifiConnectionManager connectionManager = null;

    /**
     * 广播接收器
     */
    public BroadcastReceiver gpsReceiver = null;

    /**
     * Guards event and GPS receiver registration, so repeated resume or destroy calls register and
     * unregister only once.
     */
    public AtomicBoolean monitoringEvents = new AtomicBoolean(false);
    /**
     * Checked by performUpdateTask only while bit 0 is set; a foreground stop clears it, and a
     * foreground setup sets it again.
     */
    public AtomicBoolean updateEnabled = new AtomicBoolean(true);
    /**
     * A maximum of 0 means no limit; with a maximum of 3 the counter check lets scans run at
     * counts 0 to 3, so four scans happen before the loop stops.
     */
    public AtomicInteger maxLooperCount = new AtomicInteger(0);
    public AtomicInteger curLooperCount = new AtomicInteger(0);

    /**
     * 回调对象
     */
    public ScanDataCallback wifiDataCallback = new ScanDataCallback();
    public WifiEventCallback wifiEventCallback = new WifiEventCallback();
    public WifiSwitchCallback wifiSwitchCallback = new WifiSwitchCallback();
    public FreeWifiCallback freeWifiCallback = new FreeWifiCallback();
    public ConnectionCallback connectionCallback = new ConnectionCallback();

    /**
     * Every update step runs on this handler's looper, so the bitset and the scan sequence are
     * changed from one thread. Message 1 carries a boxed Boolean for setup, 2 a boxed Boolean for
     * stop, 3 runs a scan, 4 and 5 end a scan, and 6 starts cloud recognition.
     */
    public Handler handler = new Handler(TmsdkManager.getThreadPoolLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Log.i(TAG, "handle msg: " + msg);
            switch (msg.what) {
                case 1: /// 准备开始更新任务
                    // The cast unboxes the Boolean that requestStartUpdate put in obj; a message 1
                    // without it would throw here.
                    boolean foreActive = (Boolean) msg.obj;
                    setupUpdateTask(foreActive);
                    break;
                case 2: /// 停止更新任务
                    boolean foreStop = (Boolean) msg.obj;
                    stopUpdateTask(foreStop);
                    break;
                case 3: /// 调度执行更新任务
                    performUpdateTask();
                    break;
                case 4: /// 获取到Wifi列表
                    onScanResult(false);
                    break;
                case 5: /// 扫描超时
                    onScanResult(true);
                    break;
                case 6:
                    startCloudRecognize();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Double-checked locking; the volatile field makes sure a second thread never sees a partly
     * built instance.
     */
    public static WifiUpdateManager getInstance() {
        if (instance == null) {
            synchronized (WifiUpdateManager.class) {
                if (instance == null) {
                    instance = new WifiUpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * Fetches the four managers before registering callbacks on them. Free Wi-Fi and connection
     * listeners stay on for the instance's lifetime, while scan data and event callbacks are
     * switched on and off later.
     */
    public WifiUpdateManager() {
        wifiListManager = FreeWifiHelper.getWifiListManager();
        cloudInfoManager = FreeWifiHelper.getCloudInfoManager();
        wifiEventManager = FreeWifiHelper.getEventManager();
        connectionManager = FreeWifiHelper.getConnectionManager();
        monitorFreeWifi(true);
        monitorWifiConnection(true);
        WifiServiceCenter.getInstance().startAllService();
    }

    /**
     * Every broadcast method is synchronized on the instance, so two broadcasts never interleave
     * their listener loops.
     */
    public final synchronized void broadcastConnectionCancel() {
        Log.i(TAG, "WFCONN broadcastConnectionCancel");
        for (WifiStateListener listener : stateListeners) {
            listener.onConnectionCancel();
        }
    }

    public final synchronized void broadcastConnectionFailed(int errcode, TMSDKFreeWifiInfo info) {
        Log.i(TAG, "WFCONN broadcastConnectionFailed: " + errcode);
        for (WifiStateListener listener : stateListeners) {
            listener.onConnectionFailed(errcode, info);
        }
    }

    public final synchronized void broadcastConnectionStart(AccessPoint ap) {
        Log.i(TAG, "WFCONN broadcastConnectionStart: " + ap);
        if (ap == null) {
            return;
        }
        for (WifiStateListener listener : stateListeners) {
            listener.onConnectionStart(ap);
        }
    }

    /**
     * The mapped state goes to listeners together with the full item, so they can still read its
     * detail fields.
     */
    public final synchronized void broadcastConnectionStateChange(CurrentSessionItem item) {
        Log.i(TAG, "WFCONN broadcastConnectionStateChange: " + item);
        if (item == null) {
            return;
        }
        // 详细状态 3 -> 1, 4 -> 2, 其余 -> 0
        int state = 0;
        switch (item.mCurrentDetailStat) {
            case 3:
                state = 1;
                break;
            case 4:
                state = 2;
                break;
            default:
                break;
        }
        for (WifiStateListener listener : stateListeners) {
            listener.onConnectionStateChange(state, item);
        }
    }

    public final synchronized void broadcastConnectionSuccess(CurrentSessionItem item) {
        Log.i(TAG, "WFCONN broadcastConnectionSuccess: " + item);
        if (item == null) {
            return;
        }
        for (WifiStateListener listener : stateListeners) {
            listener.onConnectionSuccess(item);
        }
    }

    public final synchronized void broadcastGpsDisabled() {
        Log.i(TAG, "broadcastGPSDisabled");
        for (WifiStateListener listener : stateListeners) {
            listener.onGpsDisabled();
        }
    }

    /**
     * Queues an immediate scan before telling listeners, because location access can change scan
     * results. performUpdateTask may still skip it if the foreground limits apply.
     */
    public final synchronized void broadcastGpsEnabled() {
        Log.i(TAG, "broadcastGPSEnabled");
        scheduleUpdate(true);
        for (WifiStateListener listener : stateListeners) {
            listener.onGpsEnabled();
        }
    }

    /**
     * A null list becomes an empty list, so listeners never get null here. broadcastUpdateFinish
     * can pass null on failure.
     */
    public final synchronized void broadcastScanResults(List<AccessPoint> list) {
        Log.i(TAG, "WFUPDATE broadcastScanResults " + CollectionUtil.size(list));
        if (list == null) {
            list = Collections.emptyList();
        }
        for (WifiScanListener listener : updateListeners) {
            listener.onWifiListChanged(list);
        }
    }

    public final synchronized void broadcastUpdateStart() {
        Log.i(TAG, "WFUPDATE broadcastUpdateStart");
        for (WifiScanListener listener : updateListeners) {
            listener.onScanStarted();
        }
    }

    /**
     * errcode 0 means success with the recognized list. Failures pass null and a negative code, or
     * the location permission state.
     */
    public final synchronized void broadcastUpdateFinish(
            int errcode, @Nullable List<AccessPoint> list) {
        Log.i(TAG, "WFUPDATE broadcastUpdateFinish err: " + errcode
                + " size: " + CollectionUtil.size(list));
        for (WifiScanListener listener : updateListeners) {
            listener.onScanResult(errcode, list);
        }
    }

    public final synchronized void broadcastWifiDisabled() {
        Log.i(TAG, "broadcastWifiDisabled");
        for (WifiStateListener listener : stateListeners) {
            listener.onWifiDisabled();
        }
    }

    /**
     * Like the GPS case, re-enabling Wi-Fi restarts the scan loop at once, even if its last run
     * ended early.
     */
    public final synchronized void broadcastWifiEnabled() {
        Log.i(TAG, "broadcastWifiEnabled");
        scheduleUpdate(true);
        for (WifiStateListener listener : stateListeners) {
            listener.onWifiEnabled();
        }
    }

    /**
     * Stops both the library's connections and the system-level connection attempt.
     */
    public synchronized void cancelWifi() {
        Log.i(TAG, "WFCONN cancelWifi");
        connectionManager.stopAllConnection();
        WifiConnectHelper.cancelConnect();
    }

    /**
     * Broadcasts the start only after the Wi-Fi enabled check. With Wi-Fi off, listeners get
     * onWifiDisabled and no connection start or failure.
     */
    public synchronized void connectWifi(@NonNull AccessPoint ap, String key) {
        Log.i(TAG, "WFCONN connectwifi: " + ap + " cur: " + WifiConnectHelper.getCurrentConnection());
        if (ap == null) {
            return;
        }
        if (!WifiConnectHelper.isWifiEnabled()) {
            broadcastWifiDisabled();
            return;
        }
        broadcastConnectionStart(ap);
        connectWifiInner(ap, key, null);
    }

    /**
     * Reads the access point's cloud info for the Wi-Fi type and subtype, so the access point must
     * carry cloud info. The outcome arrives through ConnectionCallback, which the constructor
     * registered, not through the listener argument.
     */
    public final void connectWifiInner(AccessPoint ap, @Nullable String key, @Nullable IWifiConnectionListener connectionListener) {
        Log.i(TAG, "WFCONN connectWifiInner: " + ap);
        WifiConfig config = WifiUtil.createWiFiConfig(ap.getSsid(), ap.getSecurity(),
                ap.getWifiCloudInfo().getWifiType(), ap.getWifiCloudInfo().getSubWifiType());
        // A null or empty key adds no PSK, so the config is used as built from the security type.
        if (!TextUtils.isEmpty(key)) {
            config.addPsk(key, true, 0, 0);
        }
        ReportHelper.reportAction(500109);
        connectionManager.connectWifi(24, config, connectionListener);
    }

    /**
     * Runs on the handler thread. A foreground stop clears bit 0 and a background stop clears bit
     * 1. A foreground stop also stops event and GPS monitoring and resets both scan counters.
     */
    @WorkerThread
    public final void stopUpdateTask(boolean fore_stop) {
        int flag = fore_stop ? 0 : 1;
        updateBitset.clear(flag);
        if (fore_stop) {
            updateEnabled.set(false);
            stopMonitorEventsOnDestroy();
            curLooperCount.set(0);
            maxLooperCount.set(0);
        }
        // Pending messages are removed only when no mode remains. If background mode is still set,
        // the queued rescan runs and the next one uses the slow interval.
        if (updateBitset.isEmpty()) {
            /// 清除所有后续的调度
            handler.removeCallbacksAndMessages(null);
        }
        Log.i(TAG, "WFUPDATE after stopUpdateTask mUpdateBitset: " + updateBitset);
    }

    /**
     * Replays the current session to state listeners when a foreground setup starts, using the
     * same stat mapping as WifiEventCallback. A null session item sends nothing.
     */
    public final void initConnState() {
        CurrentSessionItem item = wifiEventManager.getCurrentSessionItem();
        Log.i(TAG, "init conn state: " + item);
        if (item == null) {
            return;
        }
        switch (item.mCurrentStat) {
            case 0:
                broadcastConnectionStateChange(item);
                break;
            case 1:
                broadcastConnectionSuccess(item);
                break;
            case 4:
                broadcastConnectionFailed(-9, null);
                break;
            default:
                break;
        }
    }

    public final synchronized void monitorFreeWifi(boolean on) {
        Log.i(TAG, "monitorFreeWifi： " + on);
        if (on) {
            cloudInfoManager.addFreeWifiMonitor(freeWifiCallback);
        } else {
            cloudInfoManager.removeFreeWifiMonitor(freeWifiCallback);
        }
    }

    public final synchronized void monitorWifiConnection(boolean on) {
        Log.i(TAG, "monitorWifiConnection： " + on);
        if (on) {
            connectionManager.addWifiConnectionListener(connectionCallback);
        } else {
            connectionManager.removeWifiConnectionListener(connectionCallback);
        }
    }

    /**
     * Switched on only while a scan is in flight and off again in onScanResult, so background scan
     * broadcasts not started by this class do not post message 4.
     */
    public final synchronized void monitorWifiData(boolean on) {
        Log.i(TAG, "monitorWifiData： " + on);
        if (on) {
            wifiListManager.addCallback(wifiDataCallback);
        } else {
            wifiListManager.removeCallback(wifiDataCallback);
        }
    }

    public final synchronized void monitorWifiEvent(boolean on) {
        Log.i(TAG, "monitorWifiEvent： " + on);
        if (on) {
            wifiEventManager.addWifiEventCallback(wifiEventCallback);
            wifiEventManager.addWifiSwitchEventCallback(wifiSwitchCallback);
        } else {
            wifiEventManager.removeWifiEventCallback(wifiEventCallback);
            wifiEventManager.removeWifiSwitchEventCallback(wifiSwitchCallback);
        }
    }

    /**
     * Reached from message 4 (results arrived) or message 5 (5 second timeout), and passes that
     * flag to fetchAccessPointList. Removing message 5 stops a late timeout from running this
     * method a second time.
     */
    @WorkerThread
    public final void onScanResult(boolean isTimeout) {
        Log.i(TAG, "WFUPDATE onScanResult isTimeout: " + isTimeout);
        handler.removeMessages(5);
        // Unregistering the data callback first means one scan produces at most one result pass.
        monitorWifiData(false);
        List<AccessPoint> list = wifiListManager.fetchAccessPointList(isTimeout);
        Log.showDebugToast(TmsdkManager.getAppContext(), (isTimeout ? "扫描超时，size：" : "扫描结束,size: ")
                + CollectionUtil.size(list));
        broadcastScanResults(list);
        // A non-empty list goes on to cloud recognition, which sends the finish broadcast. An
        // empty list finishes now, with the location permission state as the code and no list.
        if (CollectionUtil.isNotEmpty(list)) {
            scheduleUpdateCloudInfo();
        } else {
            broadcastUpdateFinish(FreeWifiHelper.getLocationPermissionState(), null);
        }
    }

    /**
     * 启动云端识别
     */
    @WorkerThread
    public final void startCloudRecognize() {
        // Asynchronous. The finish broadcast happens in onFinish with a fresh list fetch, which
        // should then carry the recognized cloud data.
        cloudInfoManager.startRecognizeAsync(-1, 2, new ICloudRecognizeCallback() {

            @Override
            public void onFinish(ICloudRecognizeCallback.RecognizeResult data) {
                Log.i(TAG, "WFUPDATE perform update cloud result: " + data);
                Log.showDebugToast(TmsdkManager.getAppContext(), "识别完成：" + data.mResult);
                broadcastUpdateFinish(0, wifiListManager.fetchAccessPointList(false));
            }
        });
    }

    /**
     * Runs for message 3. It queues the next delayed run before scanning, so the loop keeps going
     * even when this scan fails or Wi-Fi is off.
     */
    @WorkerThread
    public final void performUpdateTask() {
        // These skip checks apply only in foreground mode. An early return skips scheduleUpdate,
        // so the loop stays stopped until a setup, Wi-Fi enabled or GPS enabled event queues
        // message 3.
        if (updateBitset.get(0) && !updateEnabled.get()) {
            Log.i(TAG, "switch off, skip update task");
            return;
        }
        int maxCount = maxLooperCount.get();
        Log.i(TAG, "maxLooperCount: " + maxCount + " mCurLooperCount: " + curLooperCount.get());
        if (updateBitset.get(0) && maxCount > 0 && curLooperCount.get() > maxCount) {
            Log.i(TAG, "not need update task, case 2");
            return;
        }
        Log.i(TAG, "task start running");
        scheduleUpdate(false);
        // The counter goes up only when a scan actually starts. With Wi-Fi off, nothing counts
        // toward the limit and listeners get a finish with -2.
        if (WifiConnectHelper.isWifiEnabled()) {
            curLooperCount.incrementAndGet();
            monitorWifiData(true);
            handler.removeMessages(5);
            // The 5 second timeout is armed before the scan starts, so a scan that never reports
            // still ends through onScanResult(true).
            handler.sendEmptyMessageDelayed(5, 5000);
            WifiConnectHelper.startScan();
        } else {
            Log.w(TAG, "perform update, wifi disabled!");
            broadcastUpdateFinish(-2, null);
        }
    }

    /**
     * Duplicates and null are ignored, so each listener is notified once per event.
     */
    public synchronized void registerEventListener(WifiStateListener listener) {
        Log.i(TAG, "registerEventListener " + listener);
        if (listener == null || stateListeners.contains(listener)) {
            return;
        }
        stateListeners.add(listener);
    }

    /**
     * A new listener at once gets an onScanResult with code 0 and the cached list, if one exists.
     * Other listeners get nothing extra.
     */
    public synchronized void registerUpdateListener(WifiScanListener listener) {
        Log.i(TAG, "registerUpdateListener " + listener);
        if (listener == null || updateListeners.contains(listener)) {
            return;
        }
        updateListeners.add(listener);
        /// 刷新内存数据
        List<AccessPoint> list = wifiListManager.fetchAccessPointList(true);
        if (list != null && !list.isEmpty()) {
            listener.onScanResult(0, list);
        }
    }

    /**
     * Any pending message 3 is removed first, so there is never more than one queued scan. For a
     * delayed run, bit 0 gives 30000 ms even if bit 1 is also set, bit 1 alone gives 120000 ms,
     * and no bits schedule nothing.
     */
    public void scheduleUpdate(boolean immediate) {
        Log.i(TAG, "WFUPDATE scheduleUpdate immediate: " + immediate
                + " mUpdateBitset: " + updateBitset);
        handler.removeMessages(3);
        if (immediate) {
            handler.sendEmptyMessage(3);
            return;
        }
        if (updateBitset.get(0)) {
            handler.sendEmptyMessageDelayed(3, fastUpdateIntervalMs);
        } else if (updateBitset.get(1)) {
            handler.sendEmptyMessageDelayed(3, slowUpdateIntervalMs);
        }
    }

    /**
     * Posts rather than calls, so recognition starts in a later handler step after the result pass
     * has finished.
     */
    public void scheduleUpdateCloudInfo() {
        Log.i(TAG, "WFUPDATE scheduleUpdateCloudInfo");
        handler.sendEmptyMessage(6);
    }

    /**
     * A foreground setup resets the scan counter, turns updates back on and starts event
     * monitoring before replaying the session state. A background setup only sets bit 1.
     */
    @WorkerThread
    public final void setupUpdateTask(boolean fore_active) {
        Log.i(TAG, "WFUPDATE setup update task");
        if (fore_active) {
            ReportHelper.reportAction(398562);
            updateBitset.set(0);    // 设置位点：快速前台刷新
            updateEnabled.set(true);
            curLooperCount.set(0);
            startMonitorEventsOnResume();
            initConnState();
        } else {
            ReportHelper.reportAction(398561);
            updateBitset.set(1);    // 设置位点：慢速后台刷新
        }
        // Sends cached results first so listeners can show a list before the immediate scan that
        // follows completes.
        List<AccessPoint> list = wifiListManager.fetchAccessPointList(true);
        if (CollectionUtil.isNotEmpty(list)) {
            Log.i(TAG, "WFUPDATE found scan result in cache");
            broadcastScanResults(list);
        }
        scheduleUpdate(true);
    }

    /**
     * Sets the monitoring flag even if registration threw, so a failed attempt is not retried
     * until stopMonitorEventsOnDestroy clears it.
     */
    public final synchronized void startMonitorEventsOnResume() {
        Log.i(TAG, "startMonitorEventsOnResume, was: " + monitoringEvents.get());
        if (monitoringEvents.get()) {
            return;
        }
        try {
            monitorWifiEvent(true);
            // The GPS receiver is only registered on API 23 and above; below that, gpsReceiver
            // keeps its earlier value and no GPS broadcasts are sent.
            if (SDKUtil.getSDKVersion() >= Build.VERSION_CODES.M) {
                gpsReceiver = new GpsStateReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
                TmsdkManager.getAppContext().registerReceiver(gpsReceiver, filter);
            }
        } catch (Throwable e) {
            Log.e(TAG, "register receiver err: " + e.getMessage());
        }
        monitoringEvents.set(true);
    }

    /**
     * onScanStarted goes out on the caller's thread right away, before the handler runs
     * setupUpdateTask.
     */
    public void requestStartUpdate(boolean fore) {
        Log.i(TAG, "WFUPDATE start update task. fore: " + fore + " bits: " + updateBitset);
        broadcastUpdateStart();
        handler.obtainMessage(1, fore).sendToTarget();
    }

    /**
     * Any exception from unregistering is swallowed, and the flag is cleared either way, so a
     * later resume registers again.
     */
    public final synchronized void stopMonitorEventsOnDestroy() {
        Log.i(TAG, "stopMonitorEventsOnDestroy was: " + monitoringEvents.get());
        if (!monitoringEvents.get()) {
            Log.e(TAG, "not monitoring events!");
            return;
        }
        try {
            monitorWifiEvent(false);
            if (gpsReceiver != null) {
                TmsdkManager.getAppContext().unregisterReceiver(gpsReceiver);
            }
        } catch (Throwable ignored) {
        }
        monitoringEvents.set(false);
    }

    /**
     * Only posts the request; the bitset changes later on the handler thread, so a log of the bits
     * here shows the state before the stop.
     */
    public void requestStopUpdate(boolean fore) {
        Log.i(TAG, "WFUPDATE stop task fore: " + fore + " bits: " + updateBitset);
        handler.obtainMessage(2, fore).sendToTarget();
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    /// * * * * * * * * * * * * *    inner class    * * * * * * * * * * * * * * * * /////
    ///////////////////////////////////////////////////////////////////////////////////////

    public class ScanDataCallback implements IWifiDataMonitorCallback {

        /**
         * Only this method acts. It posts message 4, so the result pass runs on the handler thread
         * and not on the library's callback thread.
         */
        @Override
        public void handleScanResults(List<ScanResult> result) {
            Log.i(TAG, "handleScanResults: " + CollectionUtil.size(result));
            handler.sendEmptyMessage(4);
        }

        @Override
        public void onNewWifi(List<AccessPoint> list) {
        }

        @Override
        public void onWifiConfChange(List<AccessPoint> list, List<AccessPoint> list1) {
        }

        @Override
        public void onWifiGone(List<AccessPoint> list) {
        }

        @Override
        public void onWifiSignalChange(List<AccessPoint> list) {
        }
    }

    /**
     * Checks the GPS state on every providers-changed broadcast, so a change to any provider can
     * repeat an enabled or disabled notice.
     */
    public class GpsStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                if (PermissionUtil.checkGpsIsOpen(AppContext.getContext())) {
                    Log.i(TAG, "WFUPDATE gps enabled, update immediately");
                    broadcastGpsEnabled();
                } else {
                    broadcastGpsDisabled();
                }
            }
        }
    }

    /**
     * Only the final enabled and disabled states reach listeners; the enabling and disabling
     * transitions are just logged.
     */
    public class WifiSwitchCallback implements IWifiSwitchEventCallback {

        @Override
        public void onDisabled() {
            Log.i(TAG, "onDisabled wifi");
            broadcastWifiDisabled();
        }

        @Override
        public void onDisabling() {
            Log.i(TAG, "onDisabling wifi");
        }

        @Override
        public void onEnabled() {
            Log.i(TAG, "onEnabled wifi");
            broadcastWifiEnabled();
        }

        @Override
        public void onEnabling() {
            Log.i(TAG, "onEnabling wifi");
        }
    }

    /**
     * Stat 0 reports progress, 1 reports success, and 4 reports failure with code -9 and no Wi-Fi
     * info; any other stat is ignored.
     */
    public class WifiEventCallback implements IWifiEventCallback {

        @Override
        public void handleWifiEvent(CurrentSessionItem item) {
            Log.i(TAG, "handleWifiEvent " + item);
            switch (item.mCurrentStat) {
                case 0:
                    broadcastConnectionStateChange(item);
                    break;
                case 1: /// 连接成功
                    broadcastConnectionSuccess(item);
                    break;
                case 4:
                    broadcastConnectionFailed(-9, null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Registered in the constructor so the free Wi-Fi monitor stays attached, but it takes no
     * action on any notice.
     */
    public class FreeWifiCallback implements IFreeWifiMonitor {

        @Override
        public void onBaseFreeWifiFound() {
        }

        @Override
        public void onBestFreeWifiChange(AccessPoint freeWifi) {
        }

        @Override
        public void onNoFreeWifi() {
        }
    }

    public class ConnectionCallback implements IWifiConnectionListener {

        @Override
        public void onConnectWifiResult(AccessPoint access, ConnectResult result) {
        }

        @Override
        public void onConnectingWifi(AccessPoint access, int progress) {
        }

        /**
         * Reports only endings that are not success; success reaches listeners through
         * WifiEventCallback as session stat 1. A timeout maps to -2, a stop for auth failure to
         * -5, and any other stop or state to -999.
         */
        @Override
        public void onFinish(AccessPoint access, ConnectResult info) {
            Log.i(TAG, "WFCONN conn listener onFinish: " + access + " result: " + info);
            if (info == null) {
                return;
            }
            int errcode = -999;
            if (info.mState == ConnectResult.FinalState.SUCCESS) {
                return;
            }
            // Cancellation goes to its own listener method and never counts as a failure.
            if (info.mState == ConnectResult.FinalState.CANCEL) {
                broadcastConnectionCancel();
            } else {
                if (info.mState == ConnectResult.FinalState.TIMEOUT) {
                    errcode = -2;
                } else if (info.mState == ConnectResult.FinalState.STOP
                        && info.mReason == ConnectResult.StopReason.DISABLED_AUTH_FAILURE.toInt()) {
                    errcode = -5;
                }
                broadcastConnectionFailed(errcode, FreeWifiHelper.toTmsdkFreeWifiInfo(access));
            }
        }

        @Override
        public void onStart(AccessPoint access) {
            Log.i(TAG, "WFCONN conn listener onstart: " + access);
        }
    }
}
