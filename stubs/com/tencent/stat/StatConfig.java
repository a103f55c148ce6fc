package com.tencent.stat;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the MTA stats SDK's remote config: no server here, so a custom property answers
 * what was put in properties (nothing, unless a test puts it) or else the default it is given.
 */
public class StatConfig {
    public static final Map<String, String> properties = new HashMap<>();

    public static String getCustomProperty(String key, String defaultValue) {
        String value = properties.get(key);
        return value != null ? value : defaultValue;
    }
}
