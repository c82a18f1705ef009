package com.vallezo.android.sdk.scribble;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.NotedataGeneratedDatabaseHolder;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts DBFlow as the example app does; the content providers come from 002_com's manifest.
 */
public final class StoreTestSupport {

    public static void start() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(NotedataGeneratedDatabaseHolder.class)
                .build());
    }

    public static void stop() {
        FlowManager.destroy();
    }
}
