/*
 * Forwards action and value reports to TmsdkManager's report service without changing them.
 */
package sdk.wifi;

import app.sdk.TmsdkManager;

/** Reports through the SDK's report service. */
public class ReportHelper {
    public static void reportAction(int actionId) {
        TmsdkManager.getReportService().reportAction(actionId);
    }

    public static void reportValue(int actionId, int value) {
        TmsdkManager.getReportService().reportValue(actionId, value);
    }
}
