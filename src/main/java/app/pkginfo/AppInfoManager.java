/*
 * Answers questions about installed apps by filling an AppRequest from cached AppInfoCacheItems. A
 * live PackageInfo is fetched only when a requested field is not in the cache. A single lazily
 * created instance owns the AppInfoCache, whose construction starts the background load of all
 * packages. Package broadcast intents are handled on the task service: they update the cache first
 * and then notify registered PackageChangeListeners under the list's lock. Bits of an int flags
 * value choose which request fields fillAppInfo writes.
 */
package app.pkginfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;

import framework.service.ServiceLocator;
import framework.service.task.TaskService;
import framework.util.AppContext;
import app.element.LogUtils;

import feeds.phoneinfo.AppInfoCacheItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.task.ExecutorProvider;
import app.task.ResultTask;
import app.model.AppRequest;
import app.util.VersionUtil;

public class AppInfoManager {
    /**
     * The holder class is loaded on the first getInstance call, so the manager and its cache load
     * are created only then.
     */
    public static class InstanceHolder {
        public static AppInfoManager INSTANCE = new AppInfoManager();
    }

    public static AppInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Static and true by default, so log() prints unless something clears it.
     */
    public static boolean debugEnabled = true;
    public List<PackageChangeListener> listeners = new ArrayList<PackageChangeListener>();
    public AppInfoCache cache;
    public PackageManager packageManager;

    public AppInfoManager() {
        packageManager = AppContext.getContext().getPackageManager();
        cache = new AppInfoCache(AppContext.getContext());
    }

    /**
     * Goes through the cache, so a package missing from the map still counts when a live query
     * finds it.
     */
    public boolean isInstalled(String packageName) {
        return getCacheItem(packageName) != null;
    }

    /**
     * packageName and flags are captured by the anonymous task. Failures are logged or printed and
     * give null.
     */
    public PackageInfo getPackageInfo(String packageName, int flags) {
        LogUtils.logInfo("AppInfoManger", "before doTask getPackageInfo : " + packageName);
        ResultTask<PackageInfo> r = new ResultTask<PackageInfo>() {

            @Override
            public PackageInfo doTask() {
                try {
                    LogUtils.logInfo("AppInfoManger", "doTask getPackageInfo : " + packageName);
                    PackageInfo packageInfo = PackageTaskProxy.getInstance().getPackageInfo2(packageName, flags);
                    LogUtils.logInfo("AppInfoManger", "after doTask getPackageInfo : " + packageName);
                    return packageInfo;
                } catch (RuntimeException e) {
                    LogUtils.logError("AppInfoManger", e.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public PackageInfo fallback() {
                return null;
            }
        };
        r.execute(ExecutorProvider.get());
        return r.getResult();
    }


    /**
     * Any Throwable from the cache is printed and turned into null, which callers read as "not
     * installed".
     */
    public final AppInfoCacheItem getCacheItem(String packageName) {
        long begin = System.currentTimeMillis();
        AppInfoCacheItem item = null;
        try {
            item = cache.getItem(packageName);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Uses the request's "pkgName" entry and returns the same request object, filled, or null if
     * the package cannot be found.
     */
    public AppRequest getAppInfo(AppRequest request, int flags) {
        if (request == null) {
            return null;
        }
        long begin = System.currentTimeMillis();
        String pkg = (String) request.get("pkgName");
        AppInfoCacheItem item = getCacheItem(pkg);
        if (item != null) {
            fillAppInfo(item, request, flags);
            long end = System.currentTimeMillis();
            log("getAppInfo cost " + (end - begin) + " pkg = " + (String) request.get("pkgName"));
        } else {
            log("appInfoCacheItem is null!");
            return null;
        }
        return request;
    }

    /**
     * Each flag group writes its own keys. The first group that needs data the cache lacks fetches
     * one PackageInfo with signatures and permissions, and later groups reuse it. For example,
     * flags 0x11 with a null appName fetch once in the first block, and the 0x10 block reuses that
     * fetch.
     */
    @TargetApi(9)
    public final void fillAppInfo(AppInfoCacheItem item, AppRequest request, int flags) {
        if (item == null || request == null) {
            return;
        }
        long begin = System.currentTimeMillis();

        PackageInfo packageInfo = null;

        if ((flags & 1) != 0 || (flags & 0x800) != 0) {
            request.put("pkgName", item.packageName);
            request.put("isSystem", item.isSystem);
            request.put("isUpdateSystem", item.isUpdateSystem);
            request.put("uid", item.uid);
            // A label found here is written back into the cached item, so later calls skip the
            // fetch.
            if (item.appName == null) {
                packageInfo = getPackageInfo(item.packageName,
                        PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
                if (packageInfo != null && packageInfo.applicationInfo != null) {
                    item.appName = getAppName(packageInfo);
                }
            }
            request.put("appName", item.appName);
        }

        // Writes the same identity keys as the first group but never the app name.
        if ((flags & 2) != 0 || (flags & 0x80) != 0 || (flags & 0x400) != 0) {
            request.put("pkgName", item.packageName);
            request.put("isSystem", item.isSystem);
            request.put("isUpdateSystem", item.isUpdateSystem);
            request.put("uid", item.uid);
        }

        // Version fields come from the cache. Size and time come from the APK file at sourceDir.
        if ((flags & 8) != 0
                || (flags & 0x200) != 0
                || (flags & 0x100) != 0) {
            request.put("version", item.versionName);
            request.put("versionCode", item.versionCode);
            if (packageInfo == null) {
                packageInfo = getPackageInfo(item.packageName,
                        PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            }
            if (packageInfo != null && packageInfo.applicationInfo != null) {
                try {
                    File f = new File(packageInfo.applicationInfo.sourceDir);
                    request.put("size", f.length());
                    // On API 9 and above the package's lastUpdateTime is used, matching
                    // @TargetApi(9); on older versions the file's modification time is used. Any
                    // exception in this block is dropped, so "size" may be set without
                    // "lastModified".
                    if (Build.VERSION_CODES.GINGERBREAD <= VersionUtil.getSdkVersion()) {

                        request.put("lastModified", packageInfo.lastUpdateTime);
                    } else {
                        request.put("lastModified", f.lastModified());
                    }
                } catch (Exception e) {
                }
            }
        }

        if ((flags & 0x10) != 0) {
            if (item.certMd5 == null) {
                if (packageInfo == null) {
                    packageInfo = getPackageInfo(item.packageName,
                            PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
                }
                // getCertMd5 reads only packageInfo.packageName and looks the certificate up
                // again. The result is cached in the item, even when it is null.
                item.certMd5 = getCertMd5(packageInfo);

            }
            request.put("signatureCermMD5", item.certMd5);
        }

        if ((flags & 0x1000) != 0) {
            if (packageInfo == null) {
                packageInfo = getPackageInfo(item.packageName,
                        PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            }
            if (packageInfo != null) {
                // Passes the platform signature array to the request as it is.
                request.setSignatures(packageInfo.signatures);
            }
        }

        if ((flags & 0x20) != 0) {
            if (packageInfo == null) {
                packageInfo = getPackageInfo(item.packageName,
                        PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            }
            if (packageInfo != null) {
                request.put("permissions", packageInfo.requestedPermissions);
            }
        }

        if ((flags & 0x40) != 0) {
            if (packageInfo == null) {
                packageInfo = getPackageInfo(item.packageName,
                        PackageManager.GET_SIGNATURES | PackageManager.GET_PERMISSIONS);
            }
            if (packageInfo != null && packageInfo.applicationInfo != null) {

                request.put("apkPath",
                        packageInfo.applicationInfo.sourceDir);
                // True when the app's ApplicationInfo has FLAG_EXTERNAL_STORAGE set.
                boolean external = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0;
                request.setExternalStorage(external);
                String path = packageInfo.applicationInfo.sourceDir;
            }
            // Set to false whenever this flag is present, even if the PackageInfo fetch failed.
            request.put("isApk", false);

        }


        // The icon is loaded fresh each time and is not cached.
        if ((flags & 4) != 0) {
            long b = System.currentTimeMillis();
            request.put("icon", getIcon(item.packageName));
            long e = System.currentTimeMillis();
            log("get icon cost " + (e - b));
        }
        long end = System.currentTimeMillis();
        log("extractPackageInfo cost " + (end - begin));
    }

    /**
     * Only the package name is taken from the argument; the label comes from a new lookup.
     */
    public final String getAppName(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return null;
        }
        return PackageTaskProxy.getInstance().getAppName(packageInfo.packageName);

    }

    public final String getCertMd5(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return null;
        }
        return PackageTaskProxy.getInstance().getCertMd5(packageInfo.packageName);
    }

    /**
     * Runs on the shared executor through a ResultTask. Any Throwable, such as an unknown package,
     * gives null.
     */
    public final Drawable getIcon(final String packageName) {
        ResultTask<Drawable> r = new ResultTask<Drawable>() {

            @Override
            public Drawable doTask() {
                Drawable icon = null;
                try {
                    icon = packageManager.getApplicationIcon(packageName);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return icon;
            }

            @Override
            public Drawable fallback() {
                return null;
            }
        };
        r.execute(ExecutorProvider.get());
        return r.getResult();
    }

    public final void log(String log) {
        if (debugEnabled) {
            LogUtils.logInfo("AppInfoManger", log);
        }
    }


    /**
     * Work runs on the task service, and every Throwable inside it is dropped silently.
     */
    public void handlePackageChange(Context context, final Intent intent) {
        Runnable task = new Runnable() {

            @Override
            public void run() {
                try {
                    String action = intent.getAction();
                    Bundle bundle = intent.getExtras();
                    // -1 when the intent has no REPLACING extra, 1 when the extra is false, 0 when
                    // it is true.
                    int flag = bundle == null || !bundle.containsKey("android.intent.extra.REPLACING") ? -1
                            : !bundle.getBoolean("android.intent.extra.REPLACING") ? 1 : 0;

                    // The added and removed branches skip intents whose REPLACING extra is true,
                    // so a reinstall is handled once, by the PACKAGE_REPLACED branch.
                    if (action.equals("android.intent.action.PACKAGE_ADDED") && flag != 0) {
                        // Strips the 8-character "package:" scheme from the intent data to leave
                        // the package name.
                        String pkgName = intent.getDataString().substring(8);
                        log("InnerPackageChangeListener onPackageAdded " + pkgName);
                        if (cache != null) {
                            cache.addItem(pkgName);
                        }
                        synchronized (listeners) {
                            for (PackageChangeListener listener : listeners) {
                                listener.onPackageAdded(pkgName);
                            }
                        }
                    } else if (action.equals("android.intent.action.PACKAGE_REMOVED") && flag != 0) {
                        String pkgName = intent.getDataString().substring(8);
                        log("InnerPackageChangeListener onPackageRemoved " + pkgName);
                        if (cache != null) {
                            cache.removeItem(pkgName);
                        }
                        synchronized (listeners) {
                            for (PackageChangeListener listener : listeners) {
                                listener.onPackageRemoved(pkgName);
                            }
                        }
                    } else if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
                        String pkgName = intent.getDataString().substring(8);
                        log("InnerPackageChangeListener onPackageReinstall " + pkgName);
                        if (cache != null) {
                            cache.updateItem(pkgName);
                        }
                        synchronized (listeners) {
                            for (PackageChangeListener listener : listeners) {
                                listener.onPackageReplaced(pkgName);
                            }
                        }
                    }
                } catch (Throwable e) {
                }
            }
        };
        ServiceLocator.get(TaskService.class).addTask(task, "AppInfoChange");
    }

    /**
     * Duplicates, judged by equals, and null are ignored.
     */
    public void addListener(PackageChangeListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }


    /**
     * Wraps a new request holding only the package name; capability uses the flag bits of
     * fillAppInfo.
     */
    public AppRequest queryAppInfo(String pkgName, int capability) {
        AppRequest request = new AppRequest();
        request.put("pkgName", pkgName);
        return getAppInfo(request, capability);
    }

    public void removeListener(PackageChangeListener listener) {
        if (listener == null) {
            return;
        }

        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
