/*
 * Base page that runs its loading and show steps through one main-looper Handler. Message -1
 * starts loadData on a background task through ViewUtils.runAsync, and the task posts -3 with the
 * result. -3 calls onPrepare once and then onDataLoaded, unless a -2 cancel or the ready flag has
 * already stopped delivery. onPageShow queues -4 for onFirstShow and, for a kind 1 state, -5 for
 * the delayed callback. One lock on the page guards the loading, cancelled and started flags
 * between the worker thread and the main thread.
 */
package app.page;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.graphics.trace.Tracer;
import app.state.DelayedShowState;
import uilib.templates.PageView;

public abstract class BasePage implements PageView.PageCallback {
    public boolean cancelled;
    public Context context;
    public long startTime;
    public Handler handler;
    public boolean loading;
    public PageState state;
    public boolean ready;
    public View rootView;
    public boolean started;

    @Override
    public void onPageShow() {
        // Queues the first-show callback 10 ms later, so onFirstShow runs from the handler after
        // the current show pass and not inside it.
        this.ensureHandler().sendEmptyMessageDelayed(-4, 10);
        // startTime is reported once: it is cleared after the elapsed time is sent, so later shows
        // report nothing until it is set again.
        if (this.startTime > 0) {
            long now = System.currentTimeMillis();
            long d = now - this.startTime;
            this.startTime = 0;
            ViewUtils.reportEvent(BasePage.class.getName(), d);
        }
        // state must be non-null here. Any state of kind 1 is cast to DelayedShowState, so kind 1
        // must only be used for that type.
        if (this.state.kind == 1){
            ((DelayedShowState)this.state).onShow();
            this.ensureHandler().sendEmptyMessageDelayed(-5, 500);
        }
    }

    public View getRootView() {
        return this.rootView;
    }

    // Message codes: -1 load data in background, -2 cancel loading, -3 deliver loaded data,
    // -4 first show, -5 delayed state callback.
    public final Handler ensureHandler() {
        // The handler is created lazily on first use, so context must already be set. Built on the
        // main looper, handleMessage and every page callback it calls run on the main thread.
        if (this.handler == null) {
            this.handler = new Handler(this.context.getMainLooper()){
                @Override
                public void handleMessage(Message msg) {
                    // The trace name falls back to the anonymous handler's class name when the
                    // message carries no Runnable.
                    String name = msg.getCallback() != null ? msg.getCallback().getClass().getName() : getClass().getName();
                    long start = Tracer.begin();
                    // The page-wide lock is also taken by the worker in the -1 case, so flag
                    // changes from both threads never interleave.
                    synchronized (BasePage.this) {
                        switch (msg.what) {
                            case -3: {
                                // Once the page is ready or cancelled, this -3 and any other
                                // queued -3 are dropped without reaching onDataLoaded.
                                if (BasePage.this.ready || BasePage.this.cancelled) {
                                    BasePage.this.handler.removeMessages(-3);
                                    return;
                                }
                                // started makes onPrepare run only before the first delivered
                                // result, not before each reload.
                                if (!BasePage.this.started) {
                                    BasePage.this.onPrepare();
                                    BasePage.this.started = true;
                                }
                                BasePage.this.onDataLoaded(msg.obj);
                                return;
                            }
                            // Marks the page cancelled and drops results already queued. A worker
                            // still in loadData sees the flag when it finishes and posts nothing.
                            case -2: {
                                BasePage.this.cancelled = true;
                                BasePage.this.handler.removeMessages(-3);
                                return;
                            }
                            case -5: {
                                // The kind check is repeated because state may have changed during
                                // the 500 ms delay.
                                if (BasePage.this.state.kind == 1){
                                    ((DelayedShowState)BasePage.this.state).onShowDelayed();
                                    BasePage.this.ensureHandler().removeMessages(-5);
                                }
                                break;
                            }
                            case -4: {
                                BasePage.this.onFirstShow();
                                BasePage.this.ensureHandler().removeMessages(-4);
                                break;
                            }
                            case -1: {
                                // A second -1 while a load is running is ignored, so at most one
                                // loadData runs at a time.
                                if (BasePage.this.loading) {
                                    return;
                                }
                                BasePage.this.loading = true;
                                // A new load clears an earlier cancel, so its own result can be
                                // delivered.
                                BasePage.this.cancelled = false;
                                ViewUtils.runAsync(new Runnable(){

                                    @Override
                                    public void run() {
                                        // loadData runs outside the lock, on the host's task
                                        // thread, so a slow load never blocks the main thread's
                                        // handling of other messages.
                                        Object data = BasePage.this.loadData();
                                        synchronized (BasePage.this) {
                                            BasePage.this.loading = false;
                                            if (BasePage.this.cancelled) {
                                                BasePage.this.handler.removeMessages(-3);
                                                return;
                                            }
                                            // The message is posted inside the lock, so a later
                                            // cancel removes it before a new load can clear the
                                            // cancelled flag.
                                            Message msg = Message.obtain();
                                            msg.what = -3;
                                            msg.obj = data;
                                            BasePage.this.handler.sendMessage(msg);
                                        }
                                    }
                                }
                                        , "asyncTask");
                                // The -1, -2 and -3 cases return early, so only -4, -5 and
                                // unlisted codes reach onMessage and the trace below.
                                return;
                            }
                        }
                    }
                    // Subclasses receive here their own message codes as well as -4 and -5 after
                    // the built-in handling.
                    BasePage.this.onMessage(msg);
                    Tracer.end(name, msg.what == -4 ? "onPageFirstShow()" : "onHandlerMessage()," + "msg: " + msg.what, start, false, 1);
                }
            };
        }
        return this.handler;
    }

    public void onPrepare() {
    }

    public Object loadData() {
        return null;
    }

    public void onMessage(Message msg) {
    }

    public void onDataLoaded(Object data) {
    }

    public void onFirstShow() {
    }
}
