/*
 * Implements the Wi-Fi core's extender type without adding members.
 */
package app.sdk.tms.bridge;

import com.tencent.qqpimsecure.wificore.common.WifiCoreContext;

public class WifiCoreExtender implements WifiCoreContext.IWifiCoreExtender {
}
