package com.tencent.qqpimsecure.wificore.api.proxy.util.log;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface ILoggerBridge {
}
