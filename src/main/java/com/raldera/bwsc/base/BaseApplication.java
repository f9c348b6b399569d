package com.raldera.bwsc.base;

import android.app.Application;

/** Hands the helpers that have no Context of their own the application's. */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
