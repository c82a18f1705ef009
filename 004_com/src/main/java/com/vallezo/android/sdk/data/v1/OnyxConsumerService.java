/*
 * Retrofit calls that read Consumer records, either the whole list or a single one by id, each
 * sending its token in the X-ONYX-SESSION-TOKEN header.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.Consumer;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * 经销商相关服务接口
 */

public interface OnyxConsumerService {
    @GET("consumer")
    Call<List<Consumer>> getConsumerList(@Header("X-ONYX-SESSION-TOKEN") String authorization);

    /**
     * The long id fills the {id} segment as its decimal text, so 42 requests consumer/42.
     */
    @GET("consumer/{id}")
    Call<Consumer> getConsumer(@Path("id") long consumerId,@Header("X-ONYX-SESSION-TOKEN") String dataToken);
}
