package com.vallezo.android.sdk.scribble;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.NotedataGeneratedDatabaseHolder;
import com.vallezo.android.sdk.scribble.provider.NoteProviderBase;
import com.vallezo.android.sdk.scribble.provider.RemoteNoteProvider;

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

    /**
     * Both note stores as an app reaches them through NoteDataManager.
     */
    public static NoteProviderBase[] providers() {
        return new NoteProviderBase[]{
                new NoteDataManager(new RemoteNoteProvider()).getNoteProvider(),
                NoteDataManager.LocalDataManager().getNoteProvider()};
    }

    public static void stop() {
        FlowManager.destroy();
    }
}
