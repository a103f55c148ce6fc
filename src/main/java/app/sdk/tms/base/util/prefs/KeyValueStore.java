/*
 * Int and string reads with defaults, plus int writes, by key.
 */
package app.sdk.tms.base.util.prefs;

public interface KeyValueStore {
    int getInt(String key, int defaultValue);

    void putInt(String key, int value);

    String getString(String key, String defaultValue);
}
