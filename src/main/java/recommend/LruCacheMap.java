/*
 * A LinkedHashMap in access order that evicts its least recently used entry once it holds more
 * than 100.
 */
package recommend;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps the 100 entries used last. */
public class LruCacheMap<K, V> extends LinkedHashMap<K, V> {
    public static final int MAX_ENTRIES = 100;

    public LruCacheMap() {
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // Checked after each put: adding the 101st entry pushes out the entry read or written
        // longest ago.
        return size() > MAX_ENTRIES;
    }
}
