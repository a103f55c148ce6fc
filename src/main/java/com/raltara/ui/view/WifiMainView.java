/*
 * Hosts a WifiPageView and connects it to WifiUpdateManager for the activity that embeds it, which
 * must forward its lifecycle calls. onActivityCreate builds the presenter and registers the inner
 * Bridge for scan and state events. The Bridge turns AccessPoint and session types into
 * TMSDKFreeWifiInfo where the presenter needs them. Updates are requested on resume and stopped on
 * stop, and onActivityDestroy unregisters the bridge.
 */
package com.raltara.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qqpimsecure.wificore.api.event.CurrentSessionItem;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

import java.util.ArrayList;
import java.util.List;

import app.sdk.WifiScanListener;
import app.sdk.WifiStateListener;
import app.sdk.WifiUpdateManager;
import sdk.wifi.FreeWifiHelper;
import wifi.list.WifiListPresenter;
import wifi.ui.page.view.WifiPageView;

/**
 * The Wi-Fi list view hosted by an activity: a WifiPageView driven by a WifiListPresenter, fed by
 * WifiUpdateManager through a bridge between the two listener layers. Updates run from resume to stop.
 */
public class WifiMainView extends FrameLayout {
    public final WifiPageView pageView;
    public WifiListPresenter presenter;
    /**
     * A single bridge instance is used, so registration and later removal refer to the same
     * object.
     */
    public final Bridge bridge = new Bridge();

    public WifiMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built here rather than inflated, so the page exists as soon as this view is constructed,
        // before any activity call.
        pageView = new WifiPageView(context, null);
        addView(pageView);
    }

    public void onActivityCreate(Activity activity) {
        // The presenter must exist before the bridge is registered, since every Bridge callback
        // dereferences presenter.
        presenter = new WifiListPresenter(pageView, 2, 1, activity);
        pageView.setItemListener(presenter);
        WifiUpdateManager.getInstance().registerUpdateListener(bridge);
        WifiUpdateManager.getInstance().registerEventListener(bridge);
    }

    public void onActivityNewIntent(Activity activity) {
        // Builds the presenter and registers only if onActivityCreate has not run yet; otherwise a
        // new intent changes nothing and the bridge is not registered twice.
        if (presenter == null) {
            onActivityCreate(activity);
        }
    }

    public void onActivityResume() {
        // Paired with requestStopUpdate in onActivityStop, so updates run only between the
        // activity's resume and stop.
        WifiUpdateManager.getInstance().requestStartUpdate(true);
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
        WifiUpdateManager.getInstance().requestStopUpdate(true);
    }

    public void onActivityDestroy() {
        WifiUpdateManager.getInstance().updateListeners.remove(bridge);
        WifiUpdateManager.getInstance().stateListeners.remove(bridge);
    }

    public void onActivityFinish() {
    }

    static TMSDKFreeWifiInfo info(CurrentSessionItem item) {
        // A null session gives null info; otherwise its access point is converted.
        return item == null ? null : FreeWifiHelper.toTmsdkFreeWifiInfo(item.mAccessPoint);
    }

    /** WifiUpdateManager's events, as the presenter takes them. */
    public class Bridge implements WifiScanListener, WifiStateListener {
        @Override
        public void onScanStarted() {
            presenter.onUpdateStart();
        }

        @Override
        public void onScanResult(int wifiState, List<AccessPoint> wifiPoints) {
            // A null list from the manager becomes an empty list, so the presenter always receives
            // a list.
            List<TMSDKFreeWifiInfo> infos = new ArrayList<>();
            if (wifiPoints != null) {
                for (AccessPoint ap : wifiPoints) {
                    infos.add(FreeWifiHelper.toTmsdkFreeWifiInfo(ap));
                }
            }
            presenter.onUpdateFinish(wifiState, infos);
        }

        @Override
        public void onWifiListChanged(List<AccessPoint> wifiPoints) {
            // Unlike onScanResult, this passes the AccessPoint list on without converting it.
            presenter.onGotScanResult(wifiPoints);
        }

        @Override
        public void onConnectionCancel() {
            presenter.onConnectionCanceled();
        }

        @Override
        public void onConnectionFailed(int errcode, TMSDKFreeWifiInfo info) {
            presenter.onConnectionFailed(errcode, info);
        }

        @Override
        public void onConnectionStart(AccessPoint ap) {
            presenter.onConnectionStart(FreeWifiHelper.toTmsdkFreeWifiInfo(ap));
        }

        @Override
        public void onConnectionStateChange(int state, CurrentSessionItem item) {
            // Example: a state change with no session item reaches the presenter with null info.
            presenter.onConnectionStateChanged(state, info(item));
        }

        @Override
        public void onConnectionSuccess(CurrentSessionItem item) {
            presenter.onConnectionSuccess(info(item));
        }

        @Override
        public void onGpsDisabled() {
            presenter.onGpsDisabled();
        }

        @Override
        public void onGpsEnabled() {
            presenter.onGpsEnabled();
        }

        @Override
        public void onWifiDisabled() {
            presenter.onWifiDisabled();
        }

        @Override
        public void onWifiEnabled() {
            presenter.onWifiEnabled();
        }
    }
}
