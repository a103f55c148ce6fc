package sdk.wifi;

import app.sdk.TmsdkManager;

/** Reports through the SDK's report service. */
public class ReportHelper {
    public static void reportAction(int actionId) {
        TmsdkManager.getReportService2().reportAction(actionId);
    }

    public static void reportValue(int actionId, int value) {
        TmsdkManager.getReportService2().reportValue(actionId, value);
    }
}
