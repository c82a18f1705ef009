/*
 * Gives tests the SDK's start and stop, plus helpers that run a request and block. Waiter records
 * the request's error and marks completion in onFinally. await polls that flag while idling the
 * main looper, so callbacks posted there can run on the test thread. run goes through the shared
 * single-thread RxManager, and submit through a DataManager.
 */
package com.vallezo.android.sdk.data;

import android.os.Looper;

import com.vallezo.android.sdk.data.request.data.BaseDataRequest;
import com.vallezo.android.sdk.device.EnvironmentUtil;
import com.vallezo.android.sdk.rx.RxCallback;
import com.vallezo.android.sdk.rx.RxManager;
import com.vallezo.android.sdk.rx.RxRequest;
import com.vallezo.android.sdk.utils.ResManager;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs a request through its manager and waits, idling the main looper, until its callback is done.
 */
public final class Requests {

    /**
     * The SDK's start as the tests need it: app context, storage layout and databases.
     */
    public static void start() {
        ResManager.init(RuntimeEnvironment.getApplication());
        EnvironmentUtil.init(RuntimeEnvironment.getApplication());
        // The databases are opened after the app context and storage layout are set.
        DataTestSupport.start();
    }

    public static void stop() {
        DataTestSupport.stop();
    }

    /**
     * Callback that only records the outcome. onNext ignores the value, because the request object
     * itself holds the results.
     */
    static class Waiter<T> extends RxCallback<T> {
        final AtomicBoolean done = new AtomicBoolean();
        final AtomicReference<Throwable> error = new AtomicReference<>();

        @Override
        public void onNext(T t) {
        }

        /**
         * Keeps the most recent error so await can rethrow it.
         */
        @Override
        public void onError(Throwable e) {
            error.set(e);
        }

        /**
         * Completion is marked here rather than in onNext, so await also ends when the request
         * fails.
         */
        @Override
        public void onFinally() {
            done.set(true);
        }

        /**
         * Checks roughly every 2 ms and fails after 60 seconds. Each pass idles the main looper,
         * so callbacks posted there get delivered.
         */
        void await() throws Exception {
            long deadline = System.currentTimeMillis() + 60_000;
            while (!done.get()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("request did not finish");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(2);
            }
            // Exceptions are rethrown as they are; any other Throwable becomes an AssertionError,
            // and with no error await returns normally.
            if (error.get() instanceof Exception) {
                throw (Exception) error.get();
            }
            if (error.get() != null) {
                throw new AssertionError(error.get());
            }
        }
    }

    /**
     * Goes through the shared single-thread manager, the same one whose queue the config test
     * drains.
     */
    public static <T extends RxRequest> T run(T request) throws Exception {
        Waiter<T> waiter = new Waiter<>();
        RxManager.Builder.sharedSingleThreadManager().enqueue(request, waiter);
        waiter.await();
        return request;
    }

    /**
     * Sends the request through the given DataManager with the Robolectric application as context.
     */
    public static <T extends BaseDataRequest> T submit(DataManager dataManager, T request) throws Exception {
        Waiter<T> waiter = new Waiter<>();
        dataManager.submit(RuntimeEnvironment.getApplication(), request, waiter);
        waiter.await();
        return request;
    }
}
