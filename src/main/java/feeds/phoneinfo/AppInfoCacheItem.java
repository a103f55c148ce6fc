/*
 * Builds a cache entry from a PackageInfo: package name and version always, and system flags and
 * uid only when applicationInfo is present, otherwise false and 0.
 */
package feeds.phoneinfo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** What the package cache keeps of an installed app; name and certificate MD5 are filled later. */
public class AppInfoCacheItem {
    public String packageName;
    public boolean isSystem;
    public boolean isUpdateSystem;
    public int uid;
    public String appName;
    public String versionName;
    public int versionCode;
    public String certMd5;

    public static AppInfoCacheItem fromPackageInfo(PackageInfo info, PackageManager packageManager) {
        // Null in, null out.
        if (info == null) {
            return null;
        }
        AppInfoCacheItem item = new AppInfoCacheItem();
        item.packageName = info.packageName;
        item.versionName = info.versionName;
        // The int versionCode, so only the low 32 bits of a long version code.
        item.versionCode = info.versionCode;
        if (info.applicationInfo != null) {
            item.isSystem = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            item.isUpdateSystem = (info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
            item.uid = info.applicationInfo.uid;
        }
        return item;
    }
}
