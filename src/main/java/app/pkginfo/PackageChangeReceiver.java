/*
 * Forwards every broadcast it receives, with its context, to the shared app info manager.
 */
package app.pkginfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands package added, removed and replaced broadcasts to the package info cache. */
public class PackageChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on the main thread, as broadcast receivers do, so the handler has to return
        // quickly.
        AppInfoManager.getInstance().handlePackageChange(context, intent);
    }
}
