/*
 * Callback with a report's scene, online, result and data return codes and its Tars response.
 */
package framework.sdk.app.core.service.api.report;

import com.qq.tars.protocol.tars.TarsStructBase;

public interface ReportListener {
    void onFinish(int scene, int onlineRet, int retCode, int dataRetCode, TarsStructBase response);
}
