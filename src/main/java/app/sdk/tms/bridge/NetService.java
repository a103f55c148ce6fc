package app.sdk.tms.bridge;

import com.tencent.qqpimsecure.wificore.api.proxy.service.net.INetService;

/** The SDK's network channel; its server can't be had here, so nothing is sent. */
public class NetService implements INetService {
}
