/*
 * Caches instances in a map under one lock, building each reflectively through its no-argument
 * constructor.
 */
package framework.service;

import java.util.HashMap;
import java.util.Map;

/** One shared instance per service class, made on first use; null for a service nobody provides (an interface). */
public class ServiceLocator {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T get(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // Failures aren't cached, so each call tries again; interfaces, abstract classes
                // and throwing constructors all give null.
                return null;
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
