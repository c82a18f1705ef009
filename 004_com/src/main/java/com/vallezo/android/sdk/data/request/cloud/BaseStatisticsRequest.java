/*
 * Base for statistics requests: subclasses must implement execute(StatisticsCloudManager), and
 * they share helpers that run a Retrofit call through RetrofitUtils and prefix a token for a
 * bearer header. Unlike the cloud base class, it keeps no manager or context.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.StatisticsCloudManager;
import com.vallezo.android.sdk.data.utils.CloudUtils;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A request that StatisticsCloudManager runs off the main thread.
 */
public abstract class BaseStatisticsRequest {

    public abstract void execute(StatisticsCloudManager parent) throws Exception;

    public <T> Response<T> executeCall(Call<T> call) throws Exception {
        return RetrofitUtils.executeCall(call);
    }

    public String getBearerToken(String token) {
        return CloudUtils.getBearerToken(token);
    }
}
