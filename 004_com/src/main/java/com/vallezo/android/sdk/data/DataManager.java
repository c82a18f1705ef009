package com.vallezo.android.sdk.data;

import android.content.Context;

import com.vallezo.android.sdk.data.provider.DataProviderBase;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;
import com.vallezo.android.sdk.rx.RxCallback;
import com.vallezo.android.sdk.rx.RxManager;

/**
 * Runs data requests one after another off the calling thread; callbacks arrive on the main looper.
 */
public class DataManager {
    private DataCacheManager cacheManager = new DataCacheManager();
    private RxManager rxManager;

    public DataProviderBase getRemoteContentProvider() {
        return DataProviderManager.getRemoteDataProvider();
    }

    public DataCacheManager getCacheManager() {
        return cacheManager;
    }

    private RxManager getRxManager() {
        if (rxManager == null) {
            rxManager = RxManager.Builder.sharedSingleThreadManager();
        }
        return rxManager;
    }

    /**
     * Requests read the application context, so the given one is not kept.
     */
    public <T extends BaseDataRequest> void submit(Context context, T request, RxCallback<T> callback) {
        getRxManager().enqueue(request, callback);
    }
}
