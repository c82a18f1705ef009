/*
 * Starts the SDK's parts in onCreate, in a fixed order. It then holds one CloudManager and one
 * DataManager for the life of the app.
 */
package com.vallezo.android.sdk.example;

import android.app.Application;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.raizlabs.android.dbflow.config.DataproviderGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.NotedataGeneratedDatabaseHolder;
import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.config.system.OnyxSystemConfig;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.scribble.shape.RenderContext;
import com.vallezo.android.sdk.utils.ResManager;

/**
 * The host app: it starts the SDK as an app that embeds it would.
 */
public class ExampleApplication extends Application {

    private CloudManager cloudManager;
    private DataManager dataManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // ResManager goes first because StorageUtils and RxRequest take the application context
        // from it, and its lookups give empty values until it is set.
        ResManager.init(this);
        EnvironmentUtil.init(this);
        FileDownloadHelper.holdContext(this);
        // DBFlow gets the generated holders for both databases before anything queries them.
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseHolder(NotedataGeneratedDatabaseHolder.class)
                .addDatabaseHolder(DataproviderGeneratedDatabaseHolder.class)
                .build());
        RenderContext.init(this);
        OnyxSystemConfig.loadConfig();
        // The managers are made last, after every subsystem above has started. ExampleMain reaches
        // them through the getters.
        cloudManager = new CloudManager();
        dataManager = new DataManager();
    }

    public CloudManager getCloudManager() {
        return cloudManager;
    }

    public DataManager getDataManager() {
        return dataManager;
    }
}
