package com.vallezo.android.sdk.example;

import android.app.Application;

import com.vallezo.android.sdk.device.EnvironmentUtil;

/**
 * The host app: it starts the SDK as an app that embeds it would.
 */
public class ExampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        EnvironmentUtil.init(this);
    }
}
