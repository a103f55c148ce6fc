/*
 * Maps authorities to in-process providers in a process-wide ConcurrentHashMap.
 */
package sdk.shared.core.storage.impl.provider;

import android.content.ContentProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import runtime.ProviderEntry;

/** The in-process providers the data-process provider routes to, by authority. */
public class ProviderRegistry {
    private static final Map<String, ProviderEntry> entries = new ConcurrentHashMap<>();

    public static void register(String authority, ContentProvider provider) {
        // Registering an authority again replaces its earlier entry.
        entries.put(authority, new ProviderEntry(authority, provider));
    }

    public static ProviderEntry get(String authority) {
        // Returns null for an authority never registered.
        return entries.get(authority);
    }

    public static Map<String, ProviderEntry> getAll() {
        // Returns the live map itself, so callers see later registrations and can change it.
        return entries;
    }
}
