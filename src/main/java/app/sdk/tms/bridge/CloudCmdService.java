/*
 * Answers the Wi-Fi core's cloud command queries by wrapping the manager's cached arguments for a
 * key in a result.
 */
package app.sdk.tms.bridge;

import com.tencent.qqpimsecure.wificore.common.cloudcmd.IWifiCloudCmdDataManager;
import com.tencent.qqpimsecure.wificore.common.cloudcmd.WifiCloudCMDResult;

import app.sdk.tms.base.cloudcmd.CloudCmdManager;

public class CloudCmdService implements IWifiCloudCmdDataManager {
    private final CloudCmdManager manager;

    public CloudCmdService(CloudCmdManager manager) {
        this.manager = manager;
    }

    @Override
    public WifiCloudCMDResult getCommandConchArgsForKey(int key) {
        // A command with nothing cached passes an empty array.
        return new WifiCloudCMDResult(manager.getArgs(key));
    }
}
