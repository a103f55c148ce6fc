package com.tencent.qqpimsecure.wificore.api.proxy.service.lbs;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface ILocatorService {
    void startNormalLocate();

    void addObserver(ILocatorObserver observer);

    void startAccurateLocate(double accuracy);

    interface ILocatorObserver {
    }
}
