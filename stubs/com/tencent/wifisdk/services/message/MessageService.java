package com.tencent.wifisdk.services.message;

import android.content.Intent;
import android.util.SparseArray;

import com.tencent.qqpimsecure.wificore.api.proxy.service.IMessageService;
import com.tencent.qqpimsecure.wificore.api.proxy.service.IThreadPoolService;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Tencent Wi-Fi SDK shell, which is not served: only the members the app calls.
 */
public class MessageService {
    private final IThreadPoolService threadPool;
    private final SparseArray<List<IMessageService.IInternalMessageReceiver>> receivers = new SparseArray<>();

    private MessageService(IThreadPoolService threadPool) {
        this.threadPool = threadPool;
    }

    public static MessageService b(IThreadPoolService threadPool) {
        return new MessageService(threadPool);
    }

    public synchronized void register(int cmd, IMessageService.IInternalMessageReceiver receiver) {
        if (receivers.get(cmd) == null) {
            receivers.put(cmd, new ArrayList<>());
        }
        receivers.get(cmd).add(receiver);
    }

    /** Hands the message to every receiver of its command, on the thread pool. */
    public synchronized void send(int cmd, Intent intent) {
        if (receivers.get(cmd) == null) {
            return;
        }
        for (IMessageService.IInternalMessageReceiver receiver : new ArrayList<>(receivers.get(cmd))) {
            threadPool.addTask(() -> receiver.onReceive(cmd, intent), "msg-" + cmd);
        }
    }
}
