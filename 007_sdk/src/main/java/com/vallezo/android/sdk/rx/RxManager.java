package com.vallezo.android.sdk.rx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs requests on its scheduler and reports each executed request to its callback on the main
 * looper: onNext then onComplete, or onError, and onFinally last.
 */
public class RxManager {

    private final Scheduler scheduler;

    private RxManager(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public <T extends RxRequest> void enqueue(final T request, final RxCallback<T> callback) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Observable.fromCallable(() -> {
                    request.execute();
                    return request;
                })
                .subscribeOn(scheduler)
                .observeOn(Schedulers.from(mainHandler::post))
                .doFinally(callback::onFinally)
                .subscribe(callback);
    }

    public static class Builder {

        private static RxManager sharedSingleThreadManager;

        /**
         * One manager for the process, whose requests run one after another on one thread.
         */
        public static synchronized RxManager sharedSingleThreadManager() {
            if (sharedSingleThreadManager == null) {
                sharedSingleThreadManager = new RxManager(Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
                    Thread thread = new Thread(runnable, "RxManager-single");
                    thread.setDaemon(true);
                    return thread;
                })));
            }
            return sharedSingleThreadManager;
        }
    }
}
