package app.sdk.tms.bridge;

import android.content.Intent;

import com.tencent.qqpimsecure.wificore.api.proxy.service.IMessageService;
import com.tencent.wifisdk.services.message.MessageService;

/** Internal messages (system events by command number) between the app and the SDK. */
public class MessageService2 implements IMessageService {
    private final MessageService messageService;

    public MessageService2(MessageService messageService) {
        this.messageService = messageService;
    }

    @Override
    public void regInternalMsg(int cmd, IInternalMessageReceiver receiver) {
        messageService.register(cmd, receiver);
    }

    public void sendInternalMsg(int cmd, Intent intent) {
        messageService.send(cmd, intent);
    }
}
