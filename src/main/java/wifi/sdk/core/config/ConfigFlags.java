/*
 * Holds one static, mutable flag shared across the whole process.
 */
package wifi.sdk.core.config;

public class ConfigFlags {
    /** Hides the list page's connection row. */
    public static boolean connectionViewDisabled = false;
}
