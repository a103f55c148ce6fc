package com.tencent.qqpimsecure.wificore.api.proxy.service.appinfoservice;

import java.util.ArrayList;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IAppInfoService {
    AppInfo getAppInfo(String packageName, int flags);

    ArrayList<AppInfo> getInstalledApp(int flags, int type);
}
