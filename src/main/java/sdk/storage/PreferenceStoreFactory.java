/*
 * Wraps the app-private preference file of the given name. Each call returns a new wrapper over
 * the same named preferences.
 */
package sdk.storage;

import android.content.Context;

public class PreferenceStoreFactory {
    public static SharedPreferenceStore get(Context context, String name) {
        return new SharedPreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}
