package framework.sdk.app.core.service.api.report;

import f.p.b.b.f_2;

public interface ReportListener {
    void onFinish(int scene, int onlineRet, int retCode, int dataRetCode, f_2 response);
}
