/*
 * Holds one SharedPreferences object, exposed directly as a public final field.
 */
package sdk.storage;

import android.content.SharedPreferences;

/** One named preference file. */
public class SharedPreferenceStore {
    public final SharedPreferences prefs;

    public SharedPreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
