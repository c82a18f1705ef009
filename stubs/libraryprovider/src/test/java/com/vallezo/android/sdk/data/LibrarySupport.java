/*
 * The tests here call start before and stop after each case. submit waits up to ten seconds for
 * onFinally, idling the main looper between 2 ms sleeps so callbacks posted there run. It then
 * rethrows a reported Exception or wraps any other Throwable in an AssertionError.
 */
package com.vallezo.android.sdk.data;

import android.os.Looper;

import com.raizlabs.android.dbflow.config.DataproviderGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.vallezo.android.sdk.data.db.LibraryContentProvider;
import com.vallezo.android.sdk.data.db.OnyxStatisticsContentProvider;
import com.vallezo.android.sdk.data.db.OnyxStatisticsContentProvider_Provider;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.rx.RxCallback;
import com.vallezo.android.sdk.stubs.apps.ReaderNoteProvider;
import com.vallezo.android.sdk.stubs.library.LibraryTablesProvider;
import com.vallezo.android.sdk.utils.ResManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK's start for the library tests, with the library, statistics and reader-note providers
 * registered, and a way to run a data request to its end.
 */
public final class LibrarySupport {

    public static void start() {
        ResManager.init(RuntimeEnvironment.getApplication());
        EnvironmentUtil.init(RuntimeEnvironment.getApplication());
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(DataproviderGeneratedDatabaseHolder.class)
                .build());
        Robolectric.setupContentProvider(LibraryTablesProvider.class, LibraryContentProvider.AUTHORITY);
        Robolectric.setupContentProvider(OnyxStatisticsContentProvider_Provider.class, OnyxStatisticsContentProvider.AUTHORITY);
        Robolectric.setupContentProvider(ReaderNoteProvider.class, ReaderNoteProvider.AUTHORITY);
    }

    public static void stop() {
        FlowManager.destroy();
    }

    public static <T extends BaseDataRequest> T submit(DataManager dataManager, T request) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        AtomicReference<Throwable> error = new AtomicReference<>();
        dataManager.submit(RuntimeEnvironment.getApplication(), request, new RxCallback<T>() {
            @Override
            public void onNext(T t) {
            }

            @Override
            public void onError(Throwable e) {
                error.set(e);
            }

            @Override
            public void onFinally() {
                done.set(true);
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.get()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("request did not finish");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        if (error.get() instanceof Exception) {
            throw (Exception) error.get();
        }
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return request;
    }
}
