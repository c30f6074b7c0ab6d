package com.github.shadowsocks;

import android.app.Application;

/**
 * The application; instance is the running one, set before any screen starts.
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
