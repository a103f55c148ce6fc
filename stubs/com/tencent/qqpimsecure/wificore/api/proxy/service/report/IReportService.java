package com.tencent.qqpimsecure.wificore.api.proxy.service.report;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IReportService {
    void reportAction(int actionId);

    void reportValue(int actionId, int value);
}
