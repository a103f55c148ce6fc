package com.tencent.qqpimsecure.wificore.util;

import android.content.Context;
import android.widget.Toast;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class Log {
    private static boolean enabled = true;
    private static boolean debugToasts = false;

    public static void setLogEnable(boolean enable) {
        enabled = enable;
    }

    public static void d(String tag, String msg) {
        if (enabled) android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (enabled) android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (enabled) android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (enabled) android.util.Log.e(tag, msg);
    }

    /** A toast for SDK debugging; off in this build. */
    public static void showDebugToast(Context context, String msg) {
        if (debugToasts) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
