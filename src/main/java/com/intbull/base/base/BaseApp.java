package com.intbull.base.base;

import android.app.Application;
import android.content.Context;

import app.api.AdSdkManager;
import app.sdk.TmsdkManager;
import framework.util.AppContext;

/**
 * The application: holds the app context and starts, once, what the app needs at start.
 */
public class BaseApp extends Application {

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
        instance = this;
        AppContext.setContext(this);
        AdSdkManager.initSdk(this);
        TmsdkManager.init2(this);
    }
}
