/*
 * Adapts one shared preference store to both the SDK's preference interface and the key-value
 * interface used by the cloud command and report managers.
 */
package app.sdk.tms.bridge;

import com.tencent.qqpimsecure.wificore.api.proxy.service.IPreferenceService;

import app.sdk.tms.base.util.prefs.KeyValueStore;
import sdk.storage.SharedPreferenceStore;

/** The SDK's preferences over one preference file. */
public class PreferenceService implements KeyValueStore, IPreferenceService {
    private final SharedPreferenceStore store;

    public PreferenceService(SharedPreferenceStore store) {
        this.store = store;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return store.prefs.getInt(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so an immediate read
        // sees the new value.
        store.prefs.edit().putInt(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return store.prefs.getString(key, defaultValue);
    }
}
