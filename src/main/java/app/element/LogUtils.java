/*
 * Thin wrappers over Android's Log for error and info messages, plus a helper rendering a
 * throwable's stack trace as text.
 */
package app.element;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志工具
 */
public final class LogUtils {

    public static void logError(String tag, Object message) {
        // Concatenation turns a null message into the text null instead of throwing.
        Log.e(tag, "" + message);
    }

    public static void logInfo(String tag, Object message) {
        Log.i(tag, "" + message);
    }

    public static void logErrorWithTrace(String tag, String msg, Throwable t) {
        logError(tag, msg + "\n" + getStackTraceString(t));
    }

    public static String getStackTraceString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // Flushing before reading ensures all printed trace text has reached the buffer.
        printWriter.flush();

        String stack = writer.toString();
        printWriter.close();
        return stack;
    }
}
