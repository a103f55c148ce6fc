/*
 * Implements the Wi-Fi core's phone info service type and adds no members.
 */
package app.sdk.tms.bridge;

import com.tencent.qqpimsecure.wificore.api.proxy.service.IPhoneInfoService;

public class PhoneInfoService implements IPhoneInfoService {
}
