package com.tencent.qqpimsecure.wificore.api.proxy.service.appinfoservice;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class AppInfo {
}
