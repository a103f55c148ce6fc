/*
 * Runs a RecommendItemCache on its own handler thread, so cache and database work leaves the
 * caller's thread and runs one message at a time. start gets a thread from TaskService, builds a
 * Handler on that thread's looper and queues INIT first. Because the looper handles messages in
 * order, cache.init opens the database before any later PUT or SAVE. postPut and postSave wrap
 * their arguments in a Message and return silently while the worker is not running. Each put or
 * save is followed by pruning expired entries.
 */
package recommend;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

import framework.service.ServiceLocator;
import framework.service.task.TaskService;

public class RecommendCacheWorker {
    /**
     * These stay null when start cannot get a TaskService or a thread, and isRunning then reports
     * false.
     */
    public HandlerThread thread;
    public Handler handler;

    public final RecommendItemCache cache = new RecommendItemCache();

    /**
     * The list goes into the message as it is, without a copy, and is read later on the worker
     * thread; there, each list is keyed by its cid alone.
     */
    public synchronized void postSave(ArrayList<RecommendItemList> itemLists) {
        if (!this.isRunning()) {
            return;
        }
        //这个函数就是组个数据包丢过去
        Message message = handler.obtainMessage(MessageWhat.SAVE);
        message.obj = itemLists;
        handler.sendMessage(message);
    }

    /**
     * keys and itemListArray pair by index. putItemLists drops the whole batch when their sizes
     * differ.
     */
    public synchronized void postPut(ArrayList<ReportContextReq> keys, ArrayList<RecommendItemList> itemListArray) {
        if (!this.isRunning()) {
            return;
        }
        Message message = handler.obtainMessage(MessageWhat.PUT_1);
        message.obj = new Object[]{keys, itemListArray};
        handler.sendMessage(message);
    }

    /**
     * A thread that has ended makes this false, so later posts are dropped.
     */
    public final boolean isRunning() {
        return thread != null && thread.isAlive() && handler != null;
    }

    /**
     * Synchronized together with the post methods, so a post cannot see the thread set while the
     * handler is still unassigned.
     */
    public synchronized void start() {
        TaskService taskService = ServiceLocator.get(TaskService.class);
        if (taskService == null){return;}

        thread = taskService.newFreeHandlerThread(RecommendCacheWorker.class.getName());
        if (thread == null){return;}

        // The thread must be started before getLooper, because HandlerThread.getLooper returns
        // null for a thread that is not alive.
        thread.start();

        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MessageWhat.INIT:
                        {
                            cache.init();
                        }
                        break;
                    case MessageWhat.PUT_1:
                        {
                            Object[] args = (Object[])msg.obj;
                            // A malformed PUT payload is ignored.
                            if (args == null || args.length != 2) {
                                break;
                            }
                            cache.putItemLists((ArrayList<ReportContextReq>)args[0], (ArrayList<RecommendItemList>)args[1]);
                            cache.removeExpiredItems();
                        }
                        break;
                    case MessageWhat.SAVE:
                        {
                            cache.saveItemLists((ArrayList<RecommendItemList>)msg.obj);
                            cache.removeExpiredItems();
                        }
                        break;
                    case MessageWhat.GET:
                        {
                            // GET expects Object[]{keys, ResultCallback}. The callback runs on
                            // this worker thread.
                            Object[] args = (Object[])msg.obj;
                            ArrayList<RecommendItemList> result = cache.getItemLists((ArrayList<ReportContextReq>)args[0]);
                            ResultCallback callback = (ResultCallback) (args[1]);
                            callback.onResult(result);
                        }
                        break;
                }
                return true;
            }
        });
        // INIT is queued right after the handler is made, ahead of any work posted later.
        handler.sendEmptyMessage(MessageWhat.INIT);
    }

    /**
     * Codes for msg.what, used only by this worker's handler.
     */
    class MessageWhat {
        private final static int INIT = 0;
        private final static int PUT_1 = 1;
        private final static int GET = 2;
        private final static int SAVE = 3;
    }

    public interface ResultCallback{
        void onResult(ArrayList<RecommendItemList> list);
    }
}
