/*
 * Holds one app's package name, display name, size, icon address and package address. It is
 * serializable so it can pass between components.
 */
package app.model;

import java.io.Serializable;

/** An app as the market lists it: what identifies it and where its package is. */
public class AppInfoBean implements Serializable {
    public String pkgName;
    public String appName;
    public long size;
    public String iconUrl;
    public String apkUrl;

    @Override
    public String toString() {
        // Prints only the names and the size, leaving out both addresses.
        return "AppInfoBean{" + pkgName + ", " + appName + ", size=" + size + "}";
    }
}
