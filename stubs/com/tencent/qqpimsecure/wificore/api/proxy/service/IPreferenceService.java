package com.tencent.qqpimsecure.wificore.api.proxy.service;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IPreferenceService {
}
