package com.tencent.qqpimsecure.wificore.api.proxy.util.log;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class ColorLg {
    public interface IColorLogBridge {
        void d(String tag, String msg);

        void e(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void trace(String msg);
    }
}
