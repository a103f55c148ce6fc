/*
 * Reads device state (battery level, external storage space, active network type and last known
 * location) and returns each reading as a string under an integer code. init must run first with a
 * non-null Context, because the battery, network and location readers return null while no
 * application context is stored; the storage readers do not use it. collectInfo walks the codes
 * array, asks getInfoByCode for each entry, keeps only the non-null results and reports the
 * elapsed time. getInstance creates one shared instance lazily, using double-checked locking on a
 * volatile field.
 */
package recommend;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取设备信息
 */
public class DeviceInfo {
    /**
     * Integer keys shared by getInfoByCode and the map that collectInfo returns; collectInfo only
     * reads a code that is listed in codes and has a case in the switch.
     */
    public final static int SESSION_BATTERY = 10001;
    public final static int SESSION_STORAGE = 10002;
    public final static int SESSION_STORAGE_128K = 10003;
    public final static int SESSION_STORAGE_1M = 10004;

    public final static int SESSION_LATITUDE = 20002;
    public final static int SESSION_LONGITUDE = 20001;

    public final static int SESSION_THIRD_NETWORK_TYPE = 110001;

    // 所有的code
    public final static int[] codes = {
            SESSION_BATTERY,
            SESSION_STORAGE,
            SESSION_THIRD_NETWORK_TYPE,
            SESSION_STORAGE_128K,
            SESSION_STORAGE_1M,
            SESSION_LONGITUDE,
            SESSION_LATITUDE,
    };

    /**
     * Set only by init; while it is null, getNetworkType, getBatteryLevel and getBestLocation
     * return null.
     */
    public static Context appContext;

    public volatile static DeviceInfo instance = null;

    /**
     * A null argument is ignored and any context stored earlier is kept. Only
     * getApplicationContext() is stored, so an Activity passed here is not itself held.
     */
    public static void init(Context context) {
        if (context == null){
            return;
        }
        appContext = context.getApplicationContext();
    }

    public static DeviceInfo getInstance(){
        if (instance == null) {
            synchronized (DeviceInfo.class) {
                if (instance == null) {
                    instance = new DeviceInfo();
                }
            }
        }
        return instance;
    }

    /**
     * Free external-storage space in whole MiB, rounded down by integer division, or -1 below API
     * 18 or when storage is not mounted. Example: 500,000 free blocks of 4096 bytes is
     * 2,048,000,000 bytes, and 2,048,000,000 / 1,048,576 = 1953.125, which gives 1953.
     */
    public static long getAvailableStorageMb(){
        long MB = 1024L*1024;
        long freeSpaceMb = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {  // 判断sdcard是否存在
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                // The multiplication is done in long before the division, so large volumes are not
                // cut to int range.
                freeSpaceMb = sf.getAvailableBlocksLong() * sf.getBlockSizeLong() / MB;
            }
        }
        return freeSpaceMb;
    }

    /**
     * Same as getAvailableStorageMb but counts all blocks, and returns -1 in the same cases.
     */
    public static long getTotalStorageMb(){
        long MB = 1024L*1024;
        long totalSpaceMb = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {  // 判断sdcard是否存在
                File sdcardDir = Environment.getExternalStorageDirectory();
                StatFs sf = new StatFs(sdcardDir.getPath());
                long blockSize = sf.getBlockSizeLong();
                long totalSizeL = sf.getBlockCountLong() * blockSize / MB;
                totalSpaceMb = totalSizeL;
            }
        }
        return totalSpaceMb;
    }

    /**
     * 获取可用空间占总空间的比例
     * return (0,1)
     * -1 无法获取
     */
    public static double getStorageUsageRatio(){
        // Free space divided by total space. The result is -1 when either reading failed, free
        // space is 0, or free is not strictly below total. Example: 1953 free of 7812 total gives
        // 0.25.
        long totalS = getTotalStorageMb();
        long availableS = getAvailableStorageMb();
        if (totalS > 0 && availableS > 0 && availableS < totalS) {
            return (availableS * 1.0 / totalS);
        }
        return -1d;
    }

    /**
     * Returns "1" for Wi-Fi and "0" for mobile. It returns null for any other network type, for no
     * active network, for a missing context, or when access is denied.
     */
    public static String getNetworkType(){
        if (appContext == null) {
            return null;
        }
        String networkType = null;
        ConnectivityManager cm = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = null;
        // A SecurityException here is swallowed and treated the same as having no active network.
        try{
            netWorkInfo = cm.getActiveNetworkInfo();
        }catch (SecurityException e){   // 抛出 java.lang.SecurityException
        }
        if (netWorkInfo == null ){
            return null;
        }
        if ( netWorkInfo.getType() == ConnectivityManager.TYPE_WIFI){
            networkType = "1";
        } else if (netWorkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            networkType = "0";
        }
        return networkType;
    }

    /**
     * return [0,1]
     * 无法获取时返回 null
     */
    public static String getBatteryLevel(){
        if (appContext == null) {
            return null;
        }
        // BatteryManager.getIntProperty needs API 21, so older devices get null. Example: a
        // capacity of 87 is formatted as "0.87".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager batteryManager = (BatteryManager)appContext.getSystemService(Context.BATTERY_SERVICE);
            if (batteryManager != null){
                int currentLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
                return String.format("%.2f", currentLevel*1.0/100);
            }
        }
        return null;
    }

    /**
     * 由最佳定位获取经度
     */
    public final String getLongitude(){
        // Returns null when no enabled provider has a last known fix.
        Location location = getBestLocation();
        if (location != null){
            return String.valueOf(location.getLongitude());
        }
        return null;
    }

    public final String getLatitude(){
        Location location = getBestLocation();
        if (location != null){
            return String.valueOf(location.getLatitude());
        }
        return null;
    }

    /**
     * Uses only cached fixes and requests no new one. Disabled providers, providers without a fix
     * and providers refused by permission are skipped. The fix with the smallest accuracy radius
     * wins, and on a tie the earlier provider is kept. Example: gps at 20 m beats network at 50 m.
     */
    public static Location getBestLocation() {
        if (appContext == null) {
            return null;
        }
        LocationManager locationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        // 按系统提供的 provider得到最好的结果
        Location bestLocation = null;
        List<String> allProviders = locationManager.getAllProviders();
        for (String provider : allProviders) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            Location location = null;
            // Without location permission this throws; that provider is then skipped.
            try{
                location = locationManager.getLastKnownLocation(provider);
            }catch (SecurityException e){
                //java.lang.SecurityException: "gps" location provider requires
                // ACCESS_FINE_LOCATION permission.
            }

            if (location == null) {
                continue;
            }

            if (bestLocation == null ) {
                bestLocation = location;
            } else if (location.getAccuracy() < bestLocation.getAccuracy()){
                // 根据精度选择最好的定位方式
                bestLocation = location;
            }
        }
        return bestLocation;
    }


    /**
     * 根据code获取对应信息
     * @param code
     * @return 无法获取时返回 null
     */
    public  String getInfoByCode(int code){
        // Any exception from a reader is caught below and gives null, so one failing code cannot
        // stop collectInfo. A code with no case also gives null.
        String info = null;
        try {
            switch (code){
                case SESSION_BATTERY:
                    info = getBatteryLevel();
                    break;
                case SESSION_STORAGE:
                    long availWall = getAvailableStorageMb();
                    // This filters both the -1 sentinel and zero free space.
                    if (availWall > 0){
                        info = String.valueOf(availWall);
                    }
                    break;
                case SESSION_STORAGE_128K:
                    double storage128kwall = getStorageUsageRatio();
                    // The > 0 test removes the -1 sentinel, and "%.2f" rounds the ratio. Example:
                    // 0.2500 becomes "0.25".
                    if (storage128kwall > 0){
                        info = String.format("%.2f", storage128kwall);
                    }
                    break;
                case SESSION_THIRD_NETWORK_TYPE:
                    info = getNetworkType();
                    break;
                case SESSION_LONGITUDE:
                    info = getLongitude();
                    break;
                case SESSION_LATITUDE:
                    info = getLatitude();
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            // 获取失败时返回 null
        }
        return info;
    }

    /**
     * @return key-value[id-info]
     */
    public Map<Integer, String> collectInfo(){
        long startTime = System.currentTimeMillis();
        Map<Integer, String> infos = new HashMap();
        for (int code : codes) {
            String info = getInfoByCode(code);
            // Codes without a reading are left out, so a missing key means that reading could not
            // be taken.
            if (info != null){
                infos.put(code, info);
            }
        }
        // Reports the total milliseconds spent on the whole collection.
        framework.util.DeviceInfoStats.recordCollectTime(System.currentTimeMillis()-startTime);
        return infos;
    }
}
