package com.tencent.qqpimsecure.wificore.api.proxy.service;

import android.content.Intent;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IMessageService {
    void regInternalMsg(int cmd, IInternalMessageReceiver receiver);

    interface IInternalMessageReceiver {
        void onReceive(int cmd, Intent intent);
    }
}
