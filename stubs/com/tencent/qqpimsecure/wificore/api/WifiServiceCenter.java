package com.tencent.qqpimsecure.wificore.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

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
import com.tencent.qqpimsecure.wificore.common.WifiCoreContext;
import com.tencent.qqpimsecure.wificore.common.WifiUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: its services do the real work on
 * Android's WifiManager, scan results, configurations and the system's Wi-Fi broadcasts. Services:
 * 1 list, 2 recognition (open networks are the free ones; the cloud can't be had), 3 events,
 * 4 connection.
 */
public class WifiServiceCenter {
    public static final long CONNECT_TIMEOUT_MS = 30000;

    private static final WifiServiceCenter instance = new WifiServiceCenter();

    private final ListManager listManager = new ListManager();
    private final CloudInfoManager cloudInfoManager = new CloudInfoManager();
    private final EventManager eventManager = new EventManager();
    private final ConnectionManager connectionManager = new ConnectionManager();
    private Context registered;

    public static WifiServiceCenter getInstance() {
        return instance;
    }

    /** Starts listening to the system's Wi-Fi broadcasts (once per application); getService does it too. */
    public synchronized void startAllService() {
        if (registered == context()) {
            return;
        }
        registered = context();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        context().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {
                    listManager.onScanResults();
                } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
                    eventManager.onWifiState(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN));
                } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (info != null) {
                        eventManager.onNetworkState(info.getDetailedState());
                        connectionManager.onNetworkState(info.getDetailedState());
                    }
                } else if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
                    connectionManager.finish(ConnectResult.FinalState.STOP, ConnectResult.StopReason.DISABLED_AUTH_FAILURE);
                }
            }
        }, filter);
    }

    public Object getService(int id) {
        startAllService();
        switch (id) {
            case 1:
                return listManager;
            case 2:
                return cloudInfoManager;
            case 3:
                return eventManager;
            case 4:
                return connectionManager;
            default:
                return null;
        }
    }

    static Context context() {
        return WifiCoreContext.getInstance().getContext();
    }

    static WifiManager wifiManager() {
        return (WifiManager) context().getSystemService(Context.WIFI_SERVICE);
    }

    /** The last scan; none before the first. */
    static List<ScanResult> scanResults() {
        List<ScanResult> results = wifiManager().getScanResults();
        return results == null ? new ArrayList<>() : results;
    }

    /** The connected network, or null. */
    static AccessPoint activeAccessPoint() {
        WifiInfo info = wifiManager().getConnectionInfo();
        if (info == null || info.getNetworkId() == -1 || !WifiUtil.isLegalSsid(WifiUtil.removeDoubleQuotes(info.getSSID()))) {
            return null;
        }
        String ssid = WifiUtil.removeDoubleQuotes(info.getSSID());
        for (AccessPoint ap : instance.listManager.fetchAccessPointList(true)) {
            if (ssid.equals(ap.getSsid())) {
                return ap;
            }
        }
        return new AccessPoint(ssid, 0, info.getRssi(), 2);
    }

    static class ListManager implements IWifiListManager {
        final List<IWifiDataMonitorCallback> callbacks = new CopyOnWriteArrayList<>();

        @Override
        public List<AccessPoint> fetchAccessPointList(boolean cached) {
            Set<String> configured = new HashSet<>();
            List<WifiConfiguration> configs = wifiManager().getConfiguredNetworks();
            if (configs != null) {
                for (WifiConfiguration conf : configs) {
                    configured.add(WifiUtil.removeDoubleQuotes(conf.SSID));
                }
            }
            List<AccessPoint> list = new ArrayList<>();
            for (ScanResult result : scanResults()) {
                list.add(AccessPoint.from(result, configured.contains(result.SSID)));
            }
            return list;
        }

        @Override
        public void addCallback(IWifiDataMonitorCallback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public void removeCallback(IWifiDataMonitorCallback callback) {
            callbacks.remove(callback);
        }

        void onScanResults() {
            List<ScanResult> results = scanResults();
            for (IWifiDataMonitorCallback callback : callbacks) {
                callback.handleScanResults(results);
            }
        }
    }

    static class CloudInfoManager implements IWifiCloudInfoManager {
        final List<IFreeWifiMonitor> monitors = new CopyOnWriteArrayList<>();

        @Override
        public void addFreeWifiMonitor(IFreeWifiMonitor monitor) {
            monitors.add(monitor);
        }

        @Override
        public void removeFreeWifiMonitor(IFreeWifiMonitor monitor) {
            monitors.remove(monitor);
        }

        @Override
        public void startRecognizeAsync(int scene, int type, ICloudRecognizeCallback callback) {
            AccessPoint best = null;
            int free = 0;
            for (AccessPoint ap : instance.listManager.fetchAccessPointList(true)) {
                if (ap.getWifiCloudInfo().isFreeWifi()) {
                    free++;
                    if (best == null || ap.getRssi() > best.getRssi()) {
                        best = ap;
                    }
                }
            }
            for (IFreeWifiMonitor monitor : monitors) {
                if (best == null) {
                    monitor.onNoFreeWifi();
                } else {
                    monitor.onBaseFreeWifiFound();
                    monitor.onBestFreeWifiChange(best);
                }
            }
            callback.onFinish(new ICloudRecognizeCallback.RecognizeResult(free));
        }
    }

    static class EventManager implements IWifiEventManager {
        final List<IWifiEventCallback> callbacks = new CopyOnWriteArrayList<>();
        final List<IWifiSwitchEventCallback> switchCallbacks = new CopyOnWriteArrayList<>();

        @Override
        public CurrentSessionItem getCurrentSessionItem() {
            AccessPoint active = activeAccessPoint();
            return active == null ? null : new CurrentSessionItem(1, 0, active);
        }

        @Override
        public AccessPoint getActiveWifiAp() {
            return activeAccessPoint();
        }

        @Override
        public void addWifiEventCallback(IWifiEventCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void removeWifiEventCallback(IWifiEventCallback callback) {
            callbacks.remove(callback);
        }

        @Override
        public void addWifiSwitchEventCallback(IWifiSwitchEventCallback callback) {
            switchCallbacks.add(callback);
        }

        @Override
        public void removeWifiSwitchEventCallback(IWifiSwitchEventCallback callback) {
            switchCallbacks.remove(callback);
        }

        void onWifiState(int state) {
            for (IWifiSwitchEventCallback callback : switchCallbacks) {
                if (state == WifiManager.WIFI_STATE_ENABLED) callback.onEnabled();
                else if (state == WifiManager.WIFI_STATE_ENABLING) callback.onEnabling();
                else if (state == WifiManager.WIFI_STATE_DISABLING) callback.onDisabling();
                else if (state == WifiManager.WIFI_STATE_DISABLED) callback.onDisabled();
            }
        }

        void onNetworkState(NetworkInfo.DetailedState state) {
            CurrentSessionItem item;
            switch (state) {
                case CONNECTED:
                    item = new CurrentSessionItem(1, 0, activeAccessPoint());
                    break;
                case CONNECTING:
                case AUTHENTICATING:
                    item = new CurrentSessionItem(0, 3, instance.connectionManager.pendingAp);
                    break;
                case OBTAINING_IPADDR:
                    item = new CurrentSessionItem(0, 4, instance.connectionManager.pendingAp);
                    break;
                case FAILED:
                    item = new CurrentSessionItem(4, 0, instance.connectionManager.pendingAp);
                    break;
                default:
                    return;
            }
            for (IWifiEventCallback callback : callbacks) {
                callback.handleWifiEvent(item);
            }
        }
    }

    static class ConnectionManager implements IWifiConnectionManager {
        final List<IWifiConnectionListener> listeners = new CopyOnWriteArrayList<>();
        final Handler handler = new Handler(Looper.getMainLooper());
        AccessPoint pendingAp;
        IWifiConnectionListener pendingListener;

        /** Adds (or reuses) the system configuration, enables it and waits for the system's answer. */
        @Override
        public synchronized void connectWifi(int scene, WifiConfig config, IWifiConnectionListener listener) {
            finish(ConnectResult.FinalState.CANCEL, ConnectResult.StopReason.NONE);
            pendingAp = new AccessPoint(config.ssid, config.security, 0, config.security == 0 ? 1 : 0);
            pendingListener = listener;
            for (IWifiConnectionListener l : all()) {
                l.onStart(pendingAp);
                l.onConnectingWifi(pendingAp, 0);
            }
            WifiConfiguration conf = WifiUtil.toWifiConfiguration(config);
            int networkId = wifiManager().addNetwork(conf);
            if (networkId == -1 || !wifiManager().enableNetwork(networkId, true)) {
                finish(ConnectResult.FinalState.STOP, ConnectResult.StopReason.NONE);
                return;
            }
            wifiManager().reconnect();
            AccessPoint waiting = pendingAp;
            handler.postDelayed(() -> {
                if (pendingAp == waiting) finish(ConnectResult.FinalState.TIMEOUT, ConnectResult.StopReason.NONE);
            }, CONNECT_TIMEOUT_MS);
        }

        @Override
        public void stopAllConnection() {
            if (pendingAp != null) {
                wifiManager().disconnect();
            }
            finish(ConnectResult.FinalState.CANCEL, ConnectResult.StopReason.NONE);
        }

        @Override
        public void addWifiConnectionListener(IWifiConnectionListener listener) {
            listeners.add(listener);
        }

        @Override
        public void removeWifiConnectionListener(IWifiConnectionListener listener) {
            listeners.remove(listener);
        }

        void onNetworkState(NetworkInfo.DetailedState state) {
            AccessPoint active = activeAccessPoint();
            if (state == NetworkInfo.DetailedState.CONNECTED && pendingAp != null && active != null
                    && pendingAp.getSsid().equals(active.getSsid())) {
                finish(ConnectResult.FinalState.SUCCESS, ConnectResult.StopReason.NONE);
            }
        }

        synchronized void finish(ConnectResult.FinalState state, ConnectResult.StopReason reason) {
            AccessPoint ap = pendingAp;
            if (ap == null) {
                return;
            }
            List<IWifiConnectionListener> notify = all();
            pendingAp = null;
            pendingListener = null;
            ConnectResult result = new ConnectResult(state, reason);
            for (IWifiConnectionListener l : notify) {
                l.onConnectWifiResult(ap, result);
                l.onFinish(ap, result);
            }
        }

        private List<IWifiConnectionListener> all() {
            List<IWifiConnectionListener> all = new ArrayList<>(listeners);
            if (pendingListener != null) {
                all.add(pendingListener);
            }
            return all;
        }
    }
}
