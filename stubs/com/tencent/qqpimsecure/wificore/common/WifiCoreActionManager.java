package com.tencent.qqpimsecure.wificore.common;

import com.tencent.qqpimsecure.wificore.api.proxy.service.report.IReportService;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class WifiCoreActionManager {
    /** Counts an action through the host's report service. */
    public static void saveAction(int actionId) {
        WifiCoreContext.IWifiCoreBridge bridge = WifiCoreContext.getInstance().getPluginContext();
        IReportService report = bridge == null ? null : bridge.getReportService();
        if (report != null) {
            report.reportAction(actionId);
        }
    }
}
