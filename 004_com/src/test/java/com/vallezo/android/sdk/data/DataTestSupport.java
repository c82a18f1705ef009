/*
 * Opens and closes the SDK's DBFlow databases against the Robolectric application for each test.
 */
package com.vallezo.android.sdk.data;

import com.raizlabs.android.dbflow.config.DataproviderGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.robolectric.RuntimeEnvironment;

public final class DataTestSupport {

    public static void start() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(DataproviderGeneratedDatabaseHolder.class)
                .build());
    }

    /**
     * Destroys FlowManager so that a later start can initialize it again from scratch.
     */
    public static void stop() {
        FlowManager.destroy();
    }
}
