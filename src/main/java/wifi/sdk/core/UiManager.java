/*
 * An eagerly created, process-wide singleton that asks an activity for one permission and shows
 * short toasts.
 */
package wifi.sdk.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import framework.util.AppContext;

public class UiManager {
    private static final UiManager instance = new UiManager();

    public static UiManager getInstance() {
        return instance;
    }

    public void requestPermission(Activity activity, String permission, PermissionRequests.PermissionCallback callback) {
        // Uses request code 1; Android delivers the answer to that activity's
        // onRequestPermissionsResult.
        activity.requestPermissions(new String[]{permission}, 1);
    }

    public void showToast(String text) {
        // Posted to the main looper so any thread can toast; it uses the application context, so
        // no activity is needed.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
