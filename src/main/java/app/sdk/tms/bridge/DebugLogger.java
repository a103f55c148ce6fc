/*
 * Plugs into the Wi-Fi core's logger bridge type without adding members of its own.
 */
package app.sdk.tms.bridge;

import com.tencent.qqpimsecure.wificore.api.proxy.util.log.ILoggerBridge;

public class DebugLogger implements ILoggerBridge {
}
