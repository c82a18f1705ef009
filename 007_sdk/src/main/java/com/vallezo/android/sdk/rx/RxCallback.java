package com.vallezo.android.sdk.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives the result of a request. Only onNext must be written; the other steps do nothing
 * unless overridden. The static forms forward to a callback that may be null.
 */
public abstract class RxCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    public void onFinally() {
    }

    public static void onSubscribe(RxCallback callback, Disposable d) {
        if (callback != null) {
            callback.onSubscribe(d);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void onNext(RxCallback callback, T t) {
        if (callback != null) {
            callback.onNext(t);
        }
    }

    public static void onError(RxCallback callback, Throwable e) {
        if (callback != null) {
            callback.onError(e);
        }
    }

    public static void onComplete(RxCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public static void onFinally(RxCallback callback) {
        if (callback != null) {
            callback.onFinally();
        }
    }
}
