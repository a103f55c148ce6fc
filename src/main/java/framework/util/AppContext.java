/*
 * setContext keeps only the application context of what it gets, so an activity passed in isn't
 * held; getContext is null until then.
 */
package framework.util;

import android.content.Context;

/** The application context, set once at start. */
public class AppContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context.getApplicationContext();
    }
}
