package com.vallezo.android.sdk.data;

import com.vallezo.android.sdk.data.request.cloud.BaseStatisticsRequest;
import com.vallezo.android.sdk.rx.RxCallback;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs statistics uploads one at a time on a background thread and reports each to its callback
 * on the main thread.
 */
public class StatisticsCloudManager {

    public <T extends BaseStatisticsRequest> void submit(final T request, final RxCallback<T> callback) {
        Observable.fromCallable(() -> {
            request.execute(StatisticsCloudManager.this);
            return request;
        }).subscribeOn(Schedulers.single())
                .observeOn(CloudManager.MAIN_THREAD)
                .doFinally(callback::onFinally)
                .subscribe(callback);
    }
}
