/*
 * Tells whether the calling process is the app's main one by finding its pid in the running
 * process list.
 */
package app.sdk.tms.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {
    /** True in the process named after the package. */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    // The main process is the one whose name equals the package name, so a process
                    // named with a ":suffix" returns false.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // If the manager or the list is missing, or the pid is not found, it assumes the main
        // process.
        return true;
    }
}
