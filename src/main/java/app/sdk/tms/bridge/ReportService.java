/*
 * Turns the Wi-Fi core's action and value reports into counts and last values held in the report
 * data manager.
 */
package app.sdk.tms.bridge;

import com.tencent.qqpimsecure.wificore.api.proxy.service.report.IReportService;

import app.sdk.tms.base.report.ReportDataManager;

public class ReportService implements IReportService {
    private final ReportDataManager manager;

    public ReportService(ReportDataManager manager) {
        this.manager = manager;
    }

    public void start() {
        // Only sets the manager's started flag.
        manager.start();
    }

    @Override
    public void reportAction(int actionId) {
        manager.addAction(actionId);
    }

    @Override
    public void reportValue(int actionId, int value) {
        // Replaces any earlier value stored for this id.
        manager.putValue(actionId, value);
    }
}
