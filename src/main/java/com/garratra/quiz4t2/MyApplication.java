package com.garratra.quiz4t2;

import android.app.Application;

/**
 * The app's Application. The activities' static context fields read it through getInstance()
 * when their classes load.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
