/*
 * Relays the Wi-Fi core's internal message registrations and sends to a message service, keyed by
 * command number.
 */
package app.sdk.tms.bridge;

import android.content.Intent;

import com.tencent.qqpimsecure.wificore.api.proxy.service.IMessageService;
import com.tencent.wifisdk.services.message.MessageService;

/** Internal messages (system events by command number) between the app and the SDK. */
public class InternalMessageService implements IMessageService {
    private final MessageService messageService;

    public InternalMessageService(MessageService messageService) {
        this.messageService = messageService;
    }

    @Override
    public void regInternalMsg(int cmd, IInternalMessageReceiver receiver) {
        // Both calls pass straight through to the wrapped service, so matching command numbers
        // between receivers and senders is up to the callers.
        messageService.register(cmd, receiver);
    }

    public void sendInternalMsg(int cmd, Intent intent) {
        messageService.send(cmd, intent);
    }
}
