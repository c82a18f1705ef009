package com.vallezo.android.sdk.example;

import android.app.Application;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.NotedataGeneratedDatabaseHolder;

/**
 * The host app: it starts the SDK as an app that embeds it would.
 */
public class ExampleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseHolder(NotedataGeneratedDatabaseHolder.class)
                .build());
    }
}
