/*
 * A single reporter that only logs: the context is ignored, and each exception goes to LogUtils
 * with its stack trace.
 */
package app.ad.util;

import android.content.Context;

import app.element.LogUtils;

/** The ad SDK's caught errors, logged with their trace. */
public class ErrorReporter {
    private static final ErrorReporter instance = new ErrorReporter();

    public static ErrorReporter getInstance(Context context) {
        return instance;
    }

    public void report(Exception e) {
        LogUtils.logErrorWithTrace("ErrorReporter", String.valueOf(e), e);
    }
}
