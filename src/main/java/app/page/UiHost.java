/*
 * Host services ViewUtils delegates to: background tasks, timing reports, application context.
 */
package app.page;

import android.content.Context;

public interface UiHost {
    public void postTask(Runnable task, String name);

    public void reportTiming(String name, long duration);

    public Context getContext();
}
