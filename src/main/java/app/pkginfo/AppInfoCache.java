/*
 * Keeps a lock-guarded map from package name to AppInfoCacheItem. The constructor schedules a task
 * that lists installed packages and rebuilds the map. That rebuild then schedules a second task
 * that fetches labels and certificate MD5s in bulk and writes them into the items already in the
 * map. Later lookups that miss query the package directly, and add, remove and update calls keep
 * single entries current. state reaches STATE_LOADED only when the rebuild finishes without a
 * RuntimeException.
 */
package app.pkginfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.element.LogUtils;
import framework.service.ServiceLocator;
import framework.service.task.TaskService;

import feeds.phoneinfo.AppInfoCacheItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.task.ExecutorProvider;
import app.task.ResultTask;

public class AppInfoCache {
    public static int STATE_LOADING = 1;
    public static int STATE_LOADED = 2;

    /**
     * Written only by the constructor's task: 0 before it starts, and left at STATE_LOADING if the
     * rebuild throws.
     */
    public int state;
    public PackageManager packageManager;
    public HashMap<String, AppInfoCacheItem> itemMap = new HashMap<>();
    /**
     * Held for every read and write of itemMap.
     */
    public Object lock = new Object();

    public AppInfoCache(Context context) {
        packageManager = context.getPackageManager();
        Runnable task = new Runnable() {

            @Override
            public void run() {
                try {
                    state = STATE_LOADING;
                    // A null result makes the loop in refreshCache throw a NullPointerException,
                    // which is caught below and leaves state at STATE_LOADING.
                    List<PackageInfo> packageInfoList = queryInstalledPackages();
                    refreshCache(packageInfoList);
                    state = STATE_LOADED;
                } catch (RuntimeException e) {
                    LogUtils.logError("AppInfoCache", e.getMessage());
                }
            }
        };
        ServiceLocator.get(TaskService.class).addTask(task, "GetAppInfos");
    }

    /**
     * Clearing and refilling happen in one synchronized block, so getItem never sees a partly
     * built map. Null entries are skipped. fillNameAndMd5 only schedules work, so the lock is not
     * held during the label and signature lookups.
     */
    public final void refreshCache(List<PackageInfo> packageInfoList) {
        long begin = System.currentTimeMillis();
        synchronized (lock) {
            itemMap.clear();
            ArrayList<String> list = new ArrayList<>();
            for (PackageInfo pi : packageInfoList) {
                if (pi == null) {
                    continue;
                }
                list.add(pi.packageName);
                AppInfoCacheItem item = AppInfoCacheItem.fromPackageInfo(pi, packageManager);
                itemMap.put(pi.packageName, item);
            }
            fillNameAndMd5(list);
        }
    }

    /**
     * Results are applied only when both lists hold exactly one entry per package, so index i in
     * each list belongs to pkgList.get(i). An empty list gets a null MD5 list back, and then
     * nothing is applied. Packages that left the map in the meantime are skipped.
     */
    public final void fillNameAndMd5(ArrayList<String> list) {
        if (list == null) {
            return;
        }
        final ArrayList<String> pkgList = list;
        Runnable task = new Runnable() {

            @Override
            public void run() {
                List<String> nameList = PackageTaskProxy.getInstance().getAppNames(pkgList);
                List<String> md5List = PackageTaskProxy.getInstance().getMd5FromPm(pkgList);
                if (nameList != null && nameList.size() == pkgList.size() && md5List != null && md5List.size() == pkgList.size()) {
                    int size = pkgList.size();
                    for (int index = 0; index < size; ++index) {
                        String pkg = pkgList.get(index);
                        AppInfoCacheItem item = null;
                        synchronized (lock) {
                            item = itemMap.get(pkg);
                        }
                        if (item != null) {
                            item.appName = nameList.get(index);
                            item.certMd5 = md5List.get(index);
                        }
                    }
                }
            }
        };
        ServiceLocator.get(TaskService.class).addTask(task, "GetNameMd5");
    }

    public final List<PackageInfo> queryInstalledPackages() {
        List<PackageInfo> packageInfoList = PackageTaskProxy.getInstance().getInstalledPackages2();
        return packageInfoList;
    }

    /**
     * Stores the loadItem result even when it is null; getItem treats a stored null as a miss and
     * queries again.
     */
    public void addItem(String pkg) {
        synchronized (lock) {
            itemMap.put(pkg, loadItem(pkg));
        }
    }

    public void removeItem(String pkg) {
        synchronized (lock) {
            itemMap.remove(pkg);
        }
    }

    public void updateItem(String pkg) {
        synchronized (lock) {
            itemMap.put(pkg, loadItem(pkg));
        }
    }

    /**
     * On a miss the load runs outside the lock, so the query does not block other cache users. The
     * item is stored under its own packageName. A failed load returns null and caches nothing.
     */
    public AppInfoCacheItem getItem(String pkg) {
        AppInfoCacheItem item = null;
        synchronized (lock) {
            item = itemMap.get(pkg);
        }
        if (item == null) {
            item = loadItem(pkg);

            if (item != null) {
                synchronized (lock) {
                    itemMap.put(item.packageName, item);
                }
            }
        }
        return item;
    }

    /**
     * Queries with GET_SIGNATURES through a ResultTask on the shared executor. A RuntimeException
     * is logged, other exceptions are dropped, and both yield null.
     */
    public final AppInfoCacheItem loadItem(final String pkg) {
        ResultTask<AppInfoCacheItem> r = new ResultTask<AppInfoCacheItem>() {

            @Override
            public AppInfoCacheItem doTask() {
                PackageInfo info = null;
                AppInfoCacheItem item = null;
                try {
                    info = PackageTaskProxy.getInstance().getPackageInfo2(pkg, PackageManager.GET_SIGNATURES);
                    item = AppInfoCacheItem.fromPackageInfo(info, packageManager);

                } catch (RuntimeException e) {
                    LogUtils.logError("AppInfoCache", e.getMessage());
                } catch (Exception e) {
                }

                return item;
            }

            @Override
            public AppInfoCacheItem fallback() {
                return null;
            }
        };
        r.execute(ExecutorProvider.get());
        return r.getResult();
    }

}
