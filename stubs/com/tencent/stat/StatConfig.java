package com.tencent.stat;

/**
 * Stand-in for the MTA stats SDK's remote config: no server here, so every custom property
 * answers the default it is given.
 */
public class StatConfig {
    public static String getCustomProperty(String key, String defaultValue) {
        return defaultValue;
    }
}
