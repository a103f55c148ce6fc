/*
 * Copies an Integer-keyed map into a new HashMap keyed by EnvFeatureKey, keeping each value; a
 * null input gives an empty map.
 */
package recommend;

import java.util.HashMap;
import java.util.Map;

public class FeatureConverter {
    /** Device info by code, as the environment features of a report. */
    public static Map<EnvFeatureKey, String> convert(Map<Integer, String> extras) {
        Map<EnvFeatureKey, String> features = new HashMap<>();
        if (extras != null) {
            for (Map.Entry<Integer, String> extra : extras.entrySet()) {
                // The source map's keys are distinct codes, so each gets its own EnvFeatureKey and
                // none overwrites another.
                EnvFeatureKey key = new EnvFeatureKey();
                key.code = extra.getKey();
                features.put(key, extra.getValue());
            }
        }
        return features;
    }
}
