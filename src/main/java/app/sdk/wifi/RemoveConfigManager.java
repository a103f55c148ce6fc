/*
 * Networks enter the queue from the connection listener's onConnectingWifi. They leave it when a
 * connection fails or ends on a free network or one with security -1 or 0, when the network is
 * reported in a forgetting list, or when doRemoveWifiConfigs forgets it. Checks start from the
 * constructor, from internal messages 1013 and 1034, and from qualifying successful connections.
 * They run on the wifi core thread pool when one exists, otherwise on the calling thread. Cloud
 * key 1577 supplies autoRemoveTime and needRemoveDisconnect; cmdWatcher re-reads both when that
 * command updates, and networks are forgotten only while needRemoveDisconnect is set.
 */
package app.sdk.wifi;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.tencent.qqpimsecure.wificore.api.WifiServiceCenter;
import com.tencent.qqpimsecure.wificore.api.connect.ConnectResult;
import com.tencent.qqpimsecure.wificore.api.connect.IWifiConnectionListener;
import com.tencent.qqpimsecure.wificore.api.connect.IWifiConnectionManager;
import com.tencent.qqpimsecure.wificore.api.event.IWifiEventManager;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IMessageService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IThreadPoolService;
import com.tencent.qqpimsecure.wificore.util.Log;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.qqpimsecure.wificore.api.wifilist.IWifiDataMonitorCallback;
import com.tencent.qqpimsecure.wificore.common.WifiConfigurationManager;
import com.tencent.qqpimsecure.wificore.common.WifiCoreActionManager;
import com.tencent.qqpimsecure.wificore.common.WifiCoreContext;
import com.tencent.qqpimsecure.wificore.common.WifiUtil;
import com.tencent.qqpimsecure.wificore.common.cloudcmd.WifiCloudCMDResult;
import com.tencent.qqpimsecure.wificore.common.cloudcmd.WifiCloudCmdDataManager;
import com.tencent.qqpimsecure.wificore.common.cloudcmd.WifiCloudCmdWatcher;

import sdk.wifi.FreeWifiHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Queues networks the SDK connects to and forgets them later when the cloud setting allows it.
 * Entries are keyed by WifiUtil.genWifiHashCode(ssid, security) and mirrored as NetworkInfoRecordDao
 * records, which a forced check merges back in. All access to toRemoveConfigs goes through that
 * array's own monitor.
 */
public class RemoveConfigManager implements IWifiDataMonitorCallback {
    /**
     * Overwritten by the constructor's updateAutoRemoveTime before any check runs; only
     * needsAutoRemove uses it, and only to test whether it is above zero.
     */
    public long autoRemoveTime = 10000;
    /**
     * When true, doRemoveWifiConfigs forgets every queued entry except the active network and
     * needsAutoRemove returns false; when false, nothing is forgotten.
     */
    public boolean needRemoveDisconnect = false;
    /**
     * Values are (ssid, security) pairs. getRemoveConfigs hands out this same object, so
     * doRemoveWifiConfigs locks it directly.
     */
    public final SparseArray<Pair<String, Integer>> toRemoveConfigs = new SparseArray();

    /**
     * Registered under key 1577 by the constructor; any update type re-reads both settings.
     */
    public final WifiCloudCmdWatcher cmdWatcher = new WifiCloudCmdWatcher() {

        @Override
        public void update(int type) {
            Log.i("to_remove_network", "AUTO_REMOVE_CONF_TIME update");
            updateAutoRemoveTime();
        }
    };

    public IMessageService.IInternalMessageReceiver messageReceiver = new IMessageService.IInternalMessageReceiver() {

        public void onReceive(int cmd, Intent intent) {
            // A null intent is ignored for both commands, including 1013, which never reads it.
            if (intent == null)
                return;
            // 1013 runs an unforced check. 1034 forces one only when the intent is
            // WIFI_STATE_CHANGED_ACTION with state WIFI_STATE_ENABLED. Every other command or
            // action does nothing.
            if(cmd != 1013){
                if(cmd == 1034){
                    String action = intent.getAction();
                    if(TextUtils.isEmpty(action))
                        return;
                    if(WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)){
                        // -1 is the fallback for a missing extra, so such an intent triggers no
                        // check.
                        final int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1);
                        if (wifiState == WifiManager.WIFI_STATE_ENABLED)
                            checkAndRemoveConfig(true, false);
                    }
                }
            }else {
                checkAndRemoveConfig(false, false);
            }
        }
    };

    /**
     * Returns the first configuration whose SSID, after WifiUtil.removeDoubleQuotes, equals ssid
     * exactly through compareTo (case-sensitive) and whose WifiUtil.getSecurity value matches. A
     * null list gives null.
     */
    public static WifiConfiguration findMatchingConfig(String ssid, int security, List<WifiConfiguration> configList){
        if (configList != null){
            for (WifiConfiguration conf : configList){
                String ssidFound = WifiUtil.removeDoubleQuotes(conf.SSID);
                if (ssidFound.compareTo(ssid) == 0 && WifiUtil.getSecurity(conf) == security)
                    return conf;
            }
        }
        return null;
    }

    /**
     * An SSID refused by WifiUtil.isLegalSsid is dropped with only a log line. Otherwise the add
     * is queued on the thread pool, or runs inline when getThreadPoolManager returns null, so the
     * entry may not exist yet when this method returns.
     */
    public void addToRemoveConfig(final String ssid, final int security) {
        Log.i("to_remove_network", "addToRemoveConfig");
        if(!WifiUtil.isLegalSsid(ssid)){
            Log.i("to_remove_network", "addToRemoveConfig bad ssid, return.");
        }else {
            final IThreadPoolService threadPool = WifiCoreContext.getInstance().getPluginContext().getThreadPoolManager();
            if (threadPool == null) {
                addRemoveConfigEntry(ssid, security);
            } else {
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        addRemoveConfigEntry(ssid, security);
                    }
                }, "addToRemoveConfig");
            }
        }
    }

    public void putRemoveConfig(int key, String ssid, int security) {
        synchronized (toRemoveConfigs) {
            toRemoveConfigs.put(key, new Pair<>(ssid, security));
        }
    }

    /**
     * A key already in memory makes this a no-op, so connecting repeatedly to one network adds one
     * record. A new key goes into memory before the DAO write and stays there even if addRecord
     * fails. Action 266578 is saved only when addRecord succeeds.
     */
    public void addRemoveConfigEntry(String ssid, final int security) {
        final int key = WifiUtil.genWifiHashCode(ssid, security);
        Log.i("to_remove_network", "ssid:" + ssid + " security:" + security + " key:" + key);
        if (getRemoveConfig(key) == null){
            putRemoveConfig(key, ssid, security);
            Log.i("to_remove_network", "add mToRemoveWifiConfList.");
            if (NetworkInfoRecordDao.getInstance().addRecord(ssid, security)) {
                Log.i("to_remove_network", "NetworkInfoRecordDao add item success.");
                WifiCoreActionManager.saveAction(266578);
            } else {
                Log.i("to_remove_network", "NetworkInfoRecordDao add item fail.");
            }
        }else{
            Log.i("to_remove_network", "addToRemoveConfig already in mToRemoveWifiConfList.");
        }
    }

    /**
     * Forced, so once the cloud gate passes it runs even with an empty in-memory queue, and it
     * merges stored records in first.
     */
    public void triggerRemoveCheck() {
        checkAndRemoveConfig(true, false);
    }

    /**
     * The gate always passes for a connect trigger; otherwise it passes only when
     * needRemoveDisconnect is set or autoRemoveTime is above zero. Example: autoRemoveTime 1 800
     * 000 with needRemoveDisconnect false passes; autoRemoveTime 0 with needRemoveDisconnect false
     * returns here. After the gate, work happens only if the queue is non-empty or force is set.
     */
    public void checkAndRemoveConfig(final boolean force, final boolean connectTrigger) {
        Log.i("to_remove_network", "checkAndRemoveConfig.");
        if (!connectTrigger && !needsAutoRemove() && !needRemoveDisconnect()){
            Log.i("to_remove_network", "checkAndRemoveConfig needAutoRemoveConf == false return.");
            return;
        }else if (getRemoveConfigCount() > 0 || force) {
            // force is passed on as removeNow, which makes doRemoveWifiConfigs merge stored
            // records before scanning the queue.
            final IThreadPoolService threadPool = WifiCoreContext.getInstance().getPluginContext().getThreadPoolManager();
            if (threadPool == null){
                doRemoveWifiConfigs(force);
            }else{
                threadPool.addTask(new Runnable() {
                    @Override
                    public void run() {
                        doRemoveWifiConfigs(force);
                    }
                }, "checkAndRemoveConfig");
            }
        }else{
            Log.i("to_remove_network", "mToRemoveWifiConfList is empty.");
        }
    }

    public void removeRemoveConfig(int key) {
        synchronized (toRemoveConfigs) {
            toRemoveConfigs.delete(key);
        }
    }

    /**
     * Builds the key the same way addRemoveConfigEntry does, so the ssid and security must match
     * the queued pair exactly.
     */
    public void removeRemoveConfigBySsid(String ssid, int security) {
        removeRemoveConfig(WifiUtil.genWifiHashCode(ssid, security));
    }

    /**
     * Works in two phases. Under the queue lock it forgets entries and collects the successes;
     * only after releasing the lock does it delete them from the queue and the DAO. Deleting
     * inside the index loop would shift keyAt/valueAt positions and skip entries.
     */
    private void doRemoveWifiConfigs(boolean removeNow) {
        // Always returns toRemoveConfigs itself, so the lock below is the queue's own monitor.
        final SparseArray<Pair<String, Integer>> toRemove = getRemoveConfigs(removeNow);
        if (toRemove != null && toRemove.size() > 0) {
            // Service 3 is cast to IWifiEventManager to find the active access point.
            final IWifiEventManager manager = (IWifiEventManager) WifiServiceCenter.getInstance().getService(3);
            final AccessPoint activeWifiAp = manager.getActiveWifiAp();
            // -1122 marks that no access point is active
            int currId = -1122;
            if (activeWifiAp != null){
                currId = activeWifiAp.wifiId();
            }
            final ArrayList<Pair<String, Integer>> removedWifiConfList = new ArrayList<>();
            synchronized (toRemove) {
                int count = toRemove.size();
                for (int i = 0; i < count; ++i) {
                    final int key = toRemove.keyAt(i);
                    final Pair<String, Integer> item = toRemove.valueAt(i);
                    if(item == null)
                        continue;
                    // The active network is skipped when its wifiId() equals the entry's key; it
                    // stays queued for a later check.
                    if (activeWifiAp != null && currId == key){
                        Log.i("to_remove_network", "isCurrentWifi, key:" + key + ", ssid = " + item.first);
                        continue;
                    }
                    boolean shouldForgotItNow;
                    // Depends only on needRemoveDisconnect: all non-active entries are forgotten
                    // when it is set and none when it is not; autoRemoveTime plays no part here.
                    if (needRemoveDisconnect()){
                        Log.i("to_remove_network", "shouldForgotItNow: true 1");
                        shouldForgotItNow = true;
                    }else {
                        shouldForgotItNow = false;
                    }
                    if (shouldForgotItNow){
                        // A failed forget stays queued and keeps its record, so the next check
                        // tries it again.
                        if (WifiConfigurationManager.getInstance().forgotWifi(item.first, item.second)){
                            removedWifiConfList.add(item);
                            WifiCoreActionManager.saveAction(266579);
                            Log.i("to_remove_network", "do forgotWifi key:" + key + " ssid:" + item.first + " security:" + item.second);
                        }else{
                            Log.i("to_remove_network", "do forgotWifi key:" + key + " ssid:" + item.first + " security:" + item.second + " fails.");
                        }
                    }
                }
            }
            List<WifiConfiguration> configurations = WifiConfigurationManager.getInstance().getCurrentConfigList();
            // With no configuration list to compare against, every forgotten network loses both
            // its queue entry and its stored record.
            if (configurations == null){
                Iterator<Pair<String, Integer>> iterator = removedWifiConfList.iterator();
                while (iterator.hasNext()) {
                    Pair<String, Integer> wifiConfItem = iterator.next();
                    removeRemoveConfigBySsid(wifiConfItem.first, wifiConfItem.second);
                    NetworkInfoRecordDao.getInstance().removeRecord(wifiConfItem.first, wifiConfItem.second);
                }
                return;
            }
            // Each forgotten network is dropped from memory; its record is removed once no matching
            // configuration remains, however many configurations there are.
            Iterator<Pair<String, Integer>> iterator2 = removedWifiConfList.iterator();
            while (iterator2.hasNext()) {
                Pair<String, Integer> toRemoveItem = iterator2.next();
                removeRemoveConfigBySsid(toRemoveItem.first, toRemoveItem.second);
                if (findMatchingConfig(toRemoveItem.first, toRemoveItem.second, configurations) == null){
                    NetworkInfoRecordDao.getInstance().removeRecord(toRemoveItem.first, toRemoveItem.second);
                }
            }
        }else{
            Log.i("to_remove_network", "doRemoveWiFiConfiguration: empty config list...");
        }
    }

    /**
     * Returns the live array untouched when loadFromDiskIfEmpty is false or the DAO has no
     * records. Otherwise each stored record with a legal SSID whose key is missing goes through
     * addRemoveConfigEntry, which also calls addRecord again. The nested getRemoveConfig lock is
     * the same monitor, which Java lets the holding thread re-enter.
     */
    public SparseArray<Pair<String, Integer>> getRemoveConfigs(boolean loadFromDiskIfEmpty) {
        if (!loadFromDiskIfEmpty){
            return toRemoveConfigs;
        }else{
            List<Pair<String, Integer>> list = NetworkInfoRecordDao.getInstance().getRecords();
            if (list == null || list.isEmpty()){
                return toRemoveConfigs;
            }else{
                synchronized (toRemoveConfigs) {
                    for (Pair<String, Integer> item : list) {
                        if(item == null || !WifiUtil.isLegalSsid(item.first))
                            continue;
                        Pair<String, Integer> removeConfig = getRemoveConfig(WifiUtil.genWifiHashCode(item.first, item.second));
                        if (removeConfig == null){
                            addRemoveConfigEntry(item.first, item.second);
                        }
                    }
                }
                return toRemoveConfigs;
            }
        }
    }

    public int getRemoveConfigCount() {
        int size;
        synchronized (toRemoveConfigs) {
            size = toRemoveConfigs.size();
        }
        return size;
    }

    /**
     * Interface fields are implicitly static and final, so instance is built once, when
     * SingletonHolder is first initialised, under the JVM's class-initialisation lock.
     */
    public interface SingletonHolder {

        RemoveConfigManager instance = new RemoveConfigManager();
    }

    /**
     * The settings are read first so that the closing triggerRemoveCheck gates on the cloud
     * values. The watcher, callback, message receiver and connection listener are registered
     * before that check. Because it reads WifiCoreContext's plugin context and WifiServiceCenter,
     * TmsdkManager.init creates it only after initWifiCore.
     */
    private RemoveConfigManager() {
        updateAutoRemoveTime();
        WifiCloudCmdDataManager.getInstance().regWatcherByKey(1577, this.cmdWatcher);
        NetworkInfoRecordDao.getInstance();
        registerWifiDataCallback();
        registerMessageReceiver();
        registerConnectionListener();
        triggerRemoveCheck();
    }

    public static final RemoveConfigManager getInstance() {
        return SingletonHolder.instance;
    }

    public Pair<String, Integer> getRemoveConfig(int key) {
        synchronized (toRemoveConfigs) {
            return toRemoveConfigs.get(key, null);
        }
    }

    public void registerMessageReceiver() {
        IMessageService msgManager = WifiCoreContext.getInstance().getPluginContext().getMessageService();
        // Both commands go to one receiver, which tells them apart by the cmd value.
        msgManager.regInternalMsg(1034, this.messageReceiver);
        msgManager.regInternalMsg(1013, this.messageReceiver);
    }

    public void onWifiGone(List<AccessPoint> list) {
    }

    public void onNewWifi(List<AccessPoint> list) {
    }

    public void onWifiSignalChange(List<AccessPoint> list) {
    }

    public void handleScanResults(List<ScanResult> scanResultList) {
    }

    /**
     * The only callback of this interface here that acts. Each access point in apListForgoting
     * leaves both the queue and the DAO; allFakeWifiList is not read.
     */
    public void onWifiConfChange(List<AccessPoint> allFakeWifiList, List<AccessPoint> apListForgoting) {
        if (apListForgoting != null && apListForgoting.size() > 0){
            Log.i("to_remove_network", "onWifiConfChange have forgotWifiConfList.");
            for (AccessPoint o : apListForgoting) {
                removeRemoveConfigBySsid(o.getSsid(), o.getSecurity());
                NetworkInfoRecordDao.getInstance().removeRecord(o.getSsid(), o.getSecurity());
            }
        }
    }

    public void registerConnectionListener() {
        ((IWifiConnectionManager) WifiServiceCenter.getInstance().getService(4)).addWifiConnectionListener(new IWifiConnectionListener() {
            @Override
            public void onConnectWifiResult(AccessPoint ap, ConnectResult result) {
            }

            @Override
            public void onStart(AccessPoint ap) {
            }

            @Override
            public void onConnectingWifi(AccessPoint ap, int index) {
                if(ap == null)
                    return;
                // This quick check uses ap.wifiId() as the key; addRemoveConfigEntry checks again
                // with WifiUtil.genWifiHashCode.
                if (getRemoveConfig(ap.wifiId()) == null){
                    addToRemoveConfig(ap.getSsid(), ap.getSecurity());
                }
            }

            @Override
            public void onFinish(AccessPoint ap, ConnectResult result) {
                boolean connectionSuccess;
                // A qualifying result is a SUCCESS state on a non-free network whose security is
                // neither -1 nor 0. Only that case runs a connect-triggered check, which passes
                // the cloud gate unconditionally.
                if (ConnectResult.FinalState.SUCCESS == result.mState && ap != null && !ap.getWifiCloudInfo().isFreeWifi() && ap.getSecurity() != -1 && ap.getSecurity() != 0){
                    connectionSuccess = true;
                } else {
                    connectionSuccess = false;
                }
                if (connectionSuccess){
                    checkAndRemoveConfig(false, true);
                }else if (ap != null){
                    removeRemoveConfigBySsid(ap.getSsid(), ap.getSecurity());
                    NetworkInfoRecordDao.getInstance().removeRecord(ap.getSsid(), ap.getSecurity());
                }
            }
        });
    }

    public void registerWifiDataCallback() {
        FreeWifiHelper.getInstance().addCallback(this);
    }

    public boolean needsAutoRemove() {
        // False whenever needRemoveDisconnect is set, which is why checkAndRemoveConfig also tests
        // needRemoveDisconnect on its own.
        return !needRemoveDisconnect && autoRemoveTime > 0;
    }

    public boolean needRemoveDisconnect() {
        return needRemoveDisconnect;
    }

    /**
     * Field 0 of command 1577 is read with 30 as the second argument and multiplied by 60 000. For
     * example, 30 gives 1 800 000, and 0 gives 0, which turns needsAutoRemove off. The long
     * factors keep the product in long arithmetic. Field 1 is read with 0 as the second argument
     * and becomes needRemoveDisconnect through WifiUtil.convInt2Bool.
     */
    public void updateAutoRemoveTime() {
        Log.i("to_remove_network", "start updateAutoRemoveConfTime");
        WifiCloudCMDResult result = WifiCloudCmdDataManager.getInstance().getCommandConchArgsForKey(1577);
        this.autoRemoveTime = result.readInt(0, 30) * 60L * 1000L;
        Log.i("to_remove_network", "updateAutoRemoveConfTime:" + autoRemoveTime);
        this.needRemoveDisconnect = WifiUtil.convInt2Bool(result.readInt(1, 0));
        Log.i("to_remove_network", "mNeedRemoveDisconnect:" + needRemoveDisconnect);
    }
}
