/*
 * Runs queued data requests one after another through a DataManager, each with its own callback.
 * addRequest appends request and callback pairs. execute removes the head pair and submits it, and
 * it calls execute again for the next pair only when that request emits onNext. An error, or a
 * completion without onNext, stops the chain and leaves the remaining pairs queued. Pairs are
 * consumed as they run, so a chain works through its list once.
 */
package com.vallezo.android.sdk.data.request.data.db;

import android.support.annotation.NonNull;
import android.util.Pair;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;
import com.vallezo.android.sdk.rx.RxCallback;
import com.vallezo.android.sdk.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DataRequestChain {

    /**
     * FIFO queue of pending requests, each paired with the callback that receives its events. The
     * head is removed on each execute.
     */
    private List<Pair<BaseDataRequest, RxCallback>> requests = new ArrayList<>();

    /**
     * Adapts a callback to DataManager.submit by forwarding each of the five events through
     * RxCallback's static helpers.
     */
    private void submitRequest(DataManager dataManager, BaseDataRequest request, RxCallback callback) {
        dataManager.submit(request.getContext(), request, new RxCallback<BaseDataRequest>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                RxCallback.onSubscribe(callback, d);
            }

            @Override
            public void onNext(@NonNull BaseDataRequest request) {
                RxCallback.onNext(callback, request);
            }

            @Override
            public void onComplete() {
                RxCallback.onComplete(callback);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                RxCallback.onError(callback, e);
            }

            @Override
            public void onFinally() {
                RxCallback.onFinally(callback);
            }
        });
    }

    private boolean isEmpty() {
        return CollectionUtils.isNullOrEmpty(requests);
    }

    public DataRequestChain addRequest(BaseDataRequest request, RxCallback callback) {
        requests.add(new Pair<>(request, callback));
        return this;
    }

    public void execute(final DataManager dataManager) {
        if (isEmpty()) {
            return;
        }
        // The pair is removed before submitting, so a re-entrant execute from onNext sees the next
        // pair, not this one.
        Pair<BaseDataRequest, RxCallback> pair = requests.remove(0);
        submitRequest(dataManager, pair.first, new RxCallback<BaseDataRequest>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                RxCallback.onSubscribe(pair.second, d);
            }

            @Override
            public void onNext(@NonNull BaseDataRequest request) {
                RxCallback.onNext(pair.second, request);
                // Advancing here is what chains the requests. With A and B queued, B is submitted
                // only after A's onNext has been passed to A's callback.
                DataRequestChain.this.execute(dataManager);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                RxCallback.onError(pair.second, e);
            }

            @Override
            public void onComplete() {
                RxCallback.onComplete(pair.second);
            }

            @Override
            public void onFinally() {
                RxCallback.onFinally(pair.second);
            }
        });
    }
}
