/*
 * Callbacks AppInfoManager fires after a package is installed, removed or replaced.
 */
package app.pkginfo;

public interface PackageChangeListener {
    void onPackageAdded(String pkg);
    void onPackageRemoved(String pkg);
    void onPackageReplaced(String pkg);
}
