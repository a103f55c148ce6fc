/*
 * A static equality helper for network infos.
 */
package wifi.ui.page.util;

import android.text.TextUtils;

import com.tencent.wifisdk.TMSDKFreeWifiInfo;

public class WifiInfoUtil {
    /** Same SSID and security; false when either is null. */
    public static boolean isSameWifi(TMSDKFreeWifiInfo one, TMSDKFreeWifiInfo other) {
        // TextUtils.equals treats two null a values as equal; b is compared with ==.
        return one != null && other != null && TextUtils.equals(one.a, other.a) && one.b == other.b;
    }
}
