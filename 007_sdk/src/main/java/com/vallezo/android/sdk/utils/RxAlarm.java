/*
 * Keeps at most one pending RxJava timer. Each timer call disposes the previous one before it
 * schedules a single emission, which runs on the main looper.
 */
package com.vallezo.android.sdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * A one-shot timer whose callback runs on the main looper. dispose cancels the pending one.
 */
public class RxAlarm {

    private Disposable disposable;

    /**
     * The context is not kept.
     */
    public RxAlarm(Context context) {
    }

    public void timer(long delayMs, Consumer<Long> callback) {
        // Disposing first means a second call replaces the pending timer instead of adding
        // another.
        dispose();
        Handler handler = new Handler(Looper.getMainLooper());
        disposable = Observable.timer(delayMs, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(handler::post))
                .subscribe(callback);
    }

    public void dispose() {
        // Clearing the field makes repeated dispose calls do nothing.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
