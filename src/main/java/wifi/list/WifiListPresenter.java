/*
 * Connects wifi state and connection callbacks to a WifiPageView. Scan and update events call
 * refreshWifiData, which rebuilds the list on a background handler thread, removes the connected
 * network and passes a content view type with the list to the view. Connection events update
 * connectState and connectedWifi and redraw the connection header. A click records clickedWifi and
 * either opens WiFiConnectActivity or shows a password dialog, and a later failure for that same
 * network shows a toast. Posted refreshes update the view from the handler thread, while the other
 * callbacks update it on whichever thread delivers them.
 */
package wifi.list;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.qqpimsecure.wificore.util.Log;
import com.tencent.qqpimsecure.wificore.util.PermissionUtil;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;
import com.raltara.ui.R;
import com.raltara.ui.page.WiFiConnectActivity;

import wifi.sdk.core.PermissionRequests.PermissionCallback;
import wifi.sdk.core.UiManager;
import wifi.sdk.core.WifiConnectionListener;
import wifi.sdk.core.WifiStateListener;
import wifi.sdk.core.config.ConfigFlags;
import app.sdk.TmsdkManager;
import framework.util.AppContext;
import com.tencent.qqpimsecure.wificore.common.WifiUtil;
import wifi.sdk.core.system.common.WifiConnectHelper;
import sdk.wifi.CollectionUtil;
import sdk.wifi.FreeWifiHelper;
import sdk.wifi.ReportHelper;
import sdk.wifi.WifiPrefs;
import wifi.ui.page.model.WifiItemModel;
import wifi.ui.page.model.WifiListItem;
import wifi.ui.page.util.WifiInfoUtil;
import wifi.ui.page.view.WifiConnectDialog;
import wifi.ui.page.view.WifiPageView;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WifiListPresenter implements WifiStateListener, WifiConnectionListener, WifiItemListener {

    public static final String TAG = "c";
    public WifiPageView view;
    /**
     * Network shown in the connection header: set on connection start or success, cleared on
     * disable, cancel and failure, and read by refreshWifiData on the handler thread.
     */
    public TMSDKFreeWifiInfo connectedWifi;
    public WifiListHandler wifiListHandler;
    // 3: none, 4: connecting, 1: connected
    public int connectState = 3;
    public int viewMode = 0;
    /**
     * A value of 2 makes isCustomMode return true.
     */
    public int mode = 1;
    /**
     * Set by onItemClick and compared in refreshWifiListHeader and onConnectionFailed to tell the
     * network the user picked.
     */
    public volatile TMSDKFreeWifiInfo clickedWifi;
    /**
     * Gate for empty-list views: cleared when an update starts, set after a successful update or a
     * scan that finds free wifi.
     */
    public final AtomicBoolean canShowNoWifiView = new AtomicBoolean(false);
    /**
     * Makes the location permission request happen at most once; a second -1 result shows content
     * type 1 instead.
     */
    public final AtomicBoolean hasAskedLocation = new AtomicBoolean(false);
    public Activity activity;
    public boolean canShowEmptyView = true;

    public WifiListPresenter(WifiPageView view, int viewMode, int mode, Activity activity) {
        this.viewMode = viewMode;
        this.mode = mode;
        this.view = view;
        // A scan is started right away so results can arrive while the page is built.
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
        // All refreshWifiData work for this presenter runs one task at a time on this thread's
        // looper.
        HandlerThread wifiListHandlerThread = TmsdkManager.getThreadPoolService().newFreeHandlerThread("list-handler");
        wifiListHandlerThread.start();
        wifiListHandler = new WifiListHandler(wifiListHandlerThread.getLooper(), wifiManager);
        this.activity = activity;
    }

    /**
     * All three must hold: location permission, wifi on and GPS on.
     */
    public static boolean isLocationReadyForScan() {
        return PermissionUtil.hasLocationPermission(AppContext.getContext()) && WifiConnectHelper.isWifiEnabled()
                && PermissionUtil.checkGpsIsOpen(AppContext.getContext());
    }

    /**
     * Matches the current SSID, with surrounding quotes removed, against the scan. Returns null
     * when there is no WifiInfo, the SSID is empty, or no access point in the list has it.
     */
    public final TMSDKFreeWifiInfo findConnectedWifi(List<AccessPoint> accessPointList) {
        WifiInfo connectedWifiInfo = WifiConnectHelper.getWifiInfo();
        if (connectedWifiInfo == null) {
            return null;
        }
        String connectedSSid = WifiUtil.removeDoubleQuotes(connectedWifiInfo.getSSID());
        if (TextUtils.isEmpty(connectedSSid)) {
            return null;
        }
        TMSDKFreeWifiInfo currentConnectedWifi = null;
        for (AccessPoint accessPoint : accessPointList) {
            if (accessPoint == null) {
                continue;
            }
            String ssid = accessPoint.getSsid();
            if (!TextUtils.isEmpty(ssid) && ssid.equals(connectedSSid)) {
                currentConnectedWifi = FreeWifiHelper.toTmsdkFreeWifiInfo(accessPoint);
                break;
            }
        }
        return currentConnectedWifi;
    }

    /**
     * Posting queues the work, so refreshes run in order on the handler thread and never overlap.
     */
    public final void refreshWifiData() {
        wifiListHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fetch wifi list.
                    wifiListHandler.refreshList(2, viewMode);
                    // Delete connected wifi from using list. The field is read once, as the main
                    // thread may clear it meanwhile.
                    TMSDKFreeWifiInfo connected = connectedWifi;
                    if (connected != null) {
                        if (!TextUtils.isEmpty(connected.a)) {
                            // The connected network is removed by its SSID in field a, so the
                            // header and the list don't both show it.
                            wifiListHandler.deleteFromUsingList(connected);
                        }
                    }
                    // Update view
                    List<WifiListItem> usingList = wifiListHandler.getUsingList();
                    if (CollectionUtil.isNotEmpty(usingList)) {
                        // A second pass removes whatever SSID the system reports as connected,
                        // which covers a null or different connectedWifi.
                        removeConnectedFromList(usingList);
                        showContentView(6, usingList);
                        // State 1 shows header type 11 and state 0 shows 10. Other states leave
                        // the header alone, since onConnectionStart already shows 10 for state 4.
                        if (connectState == 1 || connectState == 0) {
                            showConnectionView(connectState == 1 ? 11 : 10, connected);
                        }
                    } else {
                        if (!isLocationReadyForScan()) {
                            // Without location permission, wifi or GPS the empty WiFi list is not shown.
                            return;
                        }
                        Log.i(TAG, "mIsCanShowNoWiFIView: " + canShowNoWifiView.get());
                        // Empty-list views wait until an update or scan has finished and set the
                        // gate.
                        if (!canShowNoWifiView.get()) {
                            Log.i(TAG, "updateWifiData return. can show: " + canShowNoWifiView.get());
                            return;
                        }
                        if (canShowEmptyView) {
                            // Type 7 when free wifi exists even though the list is empty,
                            // otherwise 9.
                            boolean hasFreeWifi = CollectionUtil.isNotEmpty(FreeWifiHelper.getFreeWifiList());
                            showContentView(hasFreeWifi ? 7 : 9, null);
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are logged and dropped, so one failed refresh doesn't stop later
                    // posted tasks.
                    Log.i(TAG, "updateWifiData exception: " + e.getMessage());
                }

            }
        });
    }

    public final void showConnectionView(int view, TMSDKFreeWifiInfo wifiInfo) {
        Log.i(TAG, "showConnectionView---viewType: " + view + " wifiInfo: " + wifiInfo);
        // The config flag suppresses only header updates; content updates always reach the view.
        if (!ConfigFlags.connectionViewDisabled) {
            this.view.updateConnection(view, wifiInfo);
        }
    }

    public final void showContentView(int view, List<WifiListItem> list) {
        Log.i(TAG, "showContentView---viewType: " + view);
        this.view.updateContent(view, list);
    }


    @Override
    public void onGpsEnabled() {
        Log.i(TAG, "onGPSEnabled");
        // Shows the same content type 4 that onUpdateStart shows.
        showContentView(4, null);
    }

    @Override
    public void onGpsDisabled() {
        Log.i(TAG, "onGPSDisabled");
        // The header is cleared with type 13 and the state reset to 3, as in onWifiDisabled and
        // onConnectionCanceled.
        connectedWifi = null;
        showContentView(2, null);
        showConnectionView(13, null);
        connectState = 3;
    }

    @Override
    public void onWifiEnabled() {
        Log.i(TAG, "onWifiEnabled");
    }

    @Override
    public void onWifiDisabled() {
        Log.i(TAG, "onWifiDisabled");
        connectedWifi = null;
        showContentView(3, null);
        showConnectionView(13, null);
        connectState = 3;
    }

    @Override
    public void onUpdateStart() {
        Log.i(TAG, "onUpdateStart");
        showContentView(4, null);
        // Clearing the gate stops the refresh started here from showing an empty-list view before
        // results arrive.
        canShowNoWifiView.set(false);
        refreshWifiData();
    }

    @Override
    public void onUpdateFinish(int ret, List<TMSDKFreeWifiInfo> list) {
        Log.i(TAG, "onUpdateFinish ret: " + ret);
        // -1 leads to the location permission request; -3 and -2 show the same content types as
        // onGpsDisabled and onWifiDisabled; every other code, including 0, opens the gate and
        // refreshes.
        if (ret == -1) {
            if (hasAskedLocation.get()) {
                Log.i(TAG, "onUpdateFinish return, because of had apply location permission");
                showContentView(1, null);
                return;
            }
            hasAskedLocation.set(true);
            // The callback is empty, so the permission result is not acted on here.
            UiManager.getInstance().requestPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION,
                    new PermissionCallback() {});
        } else if (ret == -3) {
            showContentView(2, null);
        } else if (ret == -2) {
            showContentView(3, null);
        } else if (ret == -4) {
            showContentView(5, null);
        } else {
            canShowNoWifiView.set(true);
            refreshWifiData();
        }
    }

    @Override
    public void onGotScanResult(List<AccessPoint> accessPointList) {
        Log.i(TAG, "onGotScanResult");
        // An empty scan is ignored and the current list stays on screen.
        if (accessPointList.isEmpty()) {
            return;
        }
        boolean hasFreeWifi = CollectionUtil.isNotEmpty(FreeWifiHelper.getFreeWifiList());
        if (hasFreeWifi) {
            canShowNoWifiView.set(true);
        }
        TMSDKFreeWifiInfo currentConnectedWifi = findConnectedWifi(accessPointList);
        // The header is updated first, so connectedWifi is already set when the posted refresh
        // reads it.
        refreshWifiListHeader(currentConnectedWifi);
        refreshWifiData();
    }

    @Override
    public void onConnectionStateChanged(int state, TMSDKFreeWifiInfo freeWifiInfo) {
    }

    @Override
    public void onConnectionStart(final TMSDKFreeWifiInfo freeWifiInfo) {
        Log.i(TAG, "[CONN] onConnectionStart targetWifi: " + freeWifiInfo);
        // refreshWifiData draws no header for state 4, so the connecting header is shown directly
        // below.
        connectState = 4;
        connectedWifi = freeWifiInfo;
        refreshWifiData();
        showConnectionView(10, connectedWifi);
    }

    @Override
    public void onConnectionSuccess(TMSDKFreeWifiInfo freeWifiInfo) {
        Log.i(TAG, "[CONN] onConnectionSuccess freeWifiInfo: " + freeWifiInfo);
        if (freeWifiInfo == null) {
            return;
        }
        refreshWifiListHeader(freeWifiInfo);
        refreshWifiData();
    }

    @Override
    public void onConnectionCanceled() {
        Log.i(TAG, "[CONN] onConnectionCancel");
        connectedWifi = null;
        refreshWifiData();
        showConnectionView(13, null);
        connectState = 3;
    }

    @Override
    public void onConnectionFailed(int errCode, TMSDKFreeWifiInfo freeWifiInfo) {
        Log.i(TAG, "[CONN] onConnectionFailed err: " + errCode);
        // Error -9 only ends a connection in state 0 or 1; any other code only ends one still in
        // state 4.
        if (errCode == -9) {
            if (connectState == 0 || connectState == 1) {
                connectedWifi = null;
                refreshWifiData();
                showConnectionView(12, null);
                connectState = 3;
            }
        } else {
            if (connectState == 4) {
                connectedWifi = null;
                refreshWifiData();
                showConnectionView(12, null);
                connectState = 3;
            }
            // The toast and report happen only when the failing network is the one the user
            // clicked; clickedWifi.e above 0 selects the general failure message, otherwise the
            // authorization message.
            if (WifiInfoUtil.isSameWifi(clickedWifi, freeWifiInfo)) {
                if (clickedWifi.e > 0) {
                    UiManager.getInstance().showToast(activity.getString(R.string.tmsdk_wifi_connection_fail));
                } else {
                    UiManager.getInstance().showToast(activity.getString(R.string.tmps_wifi_connection_author_failed));
                }
                ReportHelper.reportValue(500766, errCode);
            }
        }
    }

    @Override
    public int getViewType() {
        // Maps view mode 1, 2, 3 to 5, 6, 7; any other value, such as the default 0, gives 4.
        return viewMode == 1 ? 5 : viewMode == 2 ? 6 : viewMode == 3 ? 7 : 4;
    }

    @Override
    public void onItemClick(WifiItemModel model) {
        if (model == null) {
            return;
        }
        // Recorded before branching, so a later failure or success can be matched to this click.
        clickedWifi = FreeWifiHelper.toTmsdkFreeWifiInfo(model.getAccessPoint());
        if (model.priority == 1) {
            // 无密码，直接上网
            startConnectPage("");
        } else {
            // Types 1 and 2 open the connect page with an empty password; every other type asks
            // for one in a dialog.
            if (model.wifiType == 1 || model.wifiType == 2) {
                Log.i(TAG, "OTHER_WIFI_TYPE_OPEN | OTHER_WIFI_TYPE_SYSTEM_CONFIG: " + model.ssid);
                startConnectPage("");
            } else {
                Log.i(TAG, "OTHER_WIFI_TYPE_DEFAULT: " + model.ssid);
                WifiConnectDialog dlg = new WifiConnectDialog(activity, clickedWifi);
                dlg.show();
            }
        }
    }

    @Override
    public boolean isCustomMode() {
        return mode == 2;
    }

    /**
     * Marks the network with i set to true and bumps the launch counter when it matches
     * clickedWifi, otherwise sets i to false; then sets state 1 and shows header 11. A null
     * argument changes nothing.
     */
    public final void refreshWifiListHeader(TMSDKFreeWifiInfo freeWifiInfo) {
        Log.i(TAG, "[CONN] refreshWifiListHeader freeWifiInfo: " + freeWifiInfo);
        if (freeWifiInfo == null) {
            return;
        }
        boolean isSameWifi = WifiInfoUtil.isSameWifi(clickedWifi, freeWifiInfo);
        if (isSameWifi) {
            WifiPrefs.incrementLaunchCounter();
            freeWifiInfo.i = true;
        } else {
            freeWifiInfo.i = false;
        }
        connectState = 1;
        connectedWifi = freeWifiInfo;
        showConnectionView(11, freeWifiInfo);
    }

    /**
     * Removes every entry whose ssid equals the system's connected SSID; each item must be a
     * WifiItemModel or the cast throws. Nothing is removed when no SSID is reported.
     */
    public final void removeConnectedFromList(List<WifiListItem> usingList) {
        String connectedSSID = WifiConnectHelper.getConnectedSsid();
        if (!TextUtils.isEmpty(connectedSSID)) {
            Iterator<WifiListItem> iterator = usingList.iterator();
            while (iterator.hasNext()) {
                WifiItemModel wifiInfoModel = (WifiItemModel) iterator.next();
                String ssid = wifiInfoModel.ssid;
                if (!TextUtils.isEmpty(ssid) && connectedSSID.equals(ssid)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The explicit component picks the target activity whatever the action says. The extras carry
     * clickedWifi and the password, which every caller here passes as an empty string.
     */
    public final void startConnectPage(String pwd) {
        Intent intent = new Intent();
        intent.setAction("wifisdkui.action.connect.page");
        intent.setComponent(new ComponentName(activity, WiFiConnectActivity.class));
        intent.putExtra("click_wifi_name", clickedWifi);
        intent.putExtra("click_wifi_pwd", pwd);
        activity.startActivity(intent);
    }
}
