/*
 * Size and emptiness checks over collections that treat null as an empty collection.
 */
package sdk.wifi;

import java.util.Collection;

public class CollectionUtil {
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return size(collection) > 0;
    }
}
