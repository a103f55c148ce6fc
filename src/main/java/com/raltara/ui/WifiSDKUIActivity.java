/*
 * Hosts the wifi list page and forwards each activity lifecycle step to the WifiMainView inflated
 * from its layout. onCreate exits early when TmsdkManager is not initialized, before any layout is
 * inflated. That leaves mainView null, which is why every forwarding call checks it. onNewIntent
 * releases the current view, inflates the layout again and gives the new view onActivityNewIntent
 * instead of onActivityCreate.
 */
package com.raltara.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.tencent.qqpimsecure.wificore.util.Log;
import com.tencent.wifisdk.api.BaseWifiActivity;
import com.raltara.ui.view.WifiMainView;

import app.sdk.TmsdkManager;

public class WifiSDKUIActivity extends BaseWifiActivity {
    public static final String TAG = WifiSDKUIActivity.class.getSimpleName();
    public WifiMainView mainView;

    public final void initView() {
        setContentView(R.layout.tmps_layout_wifi_list_page);
        // Can be null if the layout lacks this id; the null checks in every callback cover that.
        mainView = findViewById(R.id.tmsdk_wifi_main_view);
    }

    @Override
    public void finish() {
        // Also reached from the early exit in onCreate, when mainView is still null and nothing is
        // forwarded.
        super.finish();
        if (mainView != null) {
            mainView.onActivityFinish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // The view is not rebuilt or notified here; only the base class handles the change.
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (!TmsdkManager.isInited()) {
            Log.e(TAG, "TMSDK not initialized, finishing");
            finish();
            return;
        }
        initView();
        if (mainView != null) {
            mainView.onActivityCreate(this);
        }
    }

    @Override
    public void onDestroy() {
        // The view is released before the base class tears the activity down.
        if (mainView != null) {
            mainView.onActivityDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old view is released before the layout is inflated again; the new view gets
        // onActivityNewIntent, which creates it.
        if (mainView != null) {
            mainView.onActivityDestroy();
        }
        initView();
        if (mainView != null) {
            mainView.onActivityNewIntent(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mainView != null) mainView.onActivityPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainView != null) mainView.onActivityResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (mainView != null) mainView.onActivityStop();

    }
}
