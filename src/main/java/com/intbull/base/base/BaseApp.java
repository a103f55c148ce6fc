/*
 * Keeps a static handle to the running Application and runs start-up setup of the context, ad,
 * Wi-Fi and UI libraries in onCreate. It also serves as the UiHost that the UI library calls back
 * for work and timing. Tasks posted through postTask go to the TaskService found by
 * ServiceLocator, and timings become info log lines.
 */
package com.intbull.base.base;

import android.app.Application;
import android.content.Context;

import app.api.AdSdkManager;
import app.element.LogUtils;
import app.page.UiHost;
import app.page.ViewUtils;
import framework.service.ServiceLocator;
import framework.service.task.TaskService;
import app.sdk.TmsdkManager;
import framework.util.AppContext;

/**
 * The application: holds the app context, starts, once, what the app needs at start, and hosts
 * the UI library (background tasks, timing reports).
 */
public class BaseApp extends Application implements UiHost {

    /**
     * Set only in onCreate, so getInstance and getAppContext return null if called before the
     * Application is created.
     */
    private static BaseApp instance;

    public static BaseApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the inits below can already reach the app through getInstance or
        // getAppContext.
        instance = this;
        AppContext.setContext(this);
        AdSdkManager.initSdk(this);
        TmsdkManager.init(this);
        ViewUtils.init(this, false);
        recommend.DeviceInfo.init(this);
    }

    @Override
    public void postTask(Runnable task, String name) {
        ServiceLocator.get(TaskService.class).addTask(task, name);
    }

    @Override
    public void reportTiming(String name, long duration) {
        // Example: reportTiming("load", 120) logs "load 120ms" under the Timing tag.
        LogUtils.logInfo("Timing", name + " " + duration + "ms");
    }

    @Override
    public Context getContext() {
        return this;
    }
}
