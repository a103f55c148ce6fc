package com.tencent.qqpimsecure.wificore.api.proxy.service;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface ICrashUploadService {
    void putUserData(String key, String value);

    void handleCatchException(Thread thread, Throwable throwable, String message, byte[] extra);

    boolean isAnrReportEnable();
}
