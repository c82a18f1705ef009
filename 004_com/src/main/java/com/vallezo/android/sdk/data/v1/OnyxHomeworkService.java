/*
 * Retrofit calls that fetch a HomeworkRequestModel by id and post a HomeworkSubmitBody to the same
 * id, returning the raw response body.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.HomeworkRequestModel;
import com.vallezo.android.sdk.data.model.HomeworkSubmitBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 作业获取与提交
 */
public interface OnyxHomeworkService {

    @GET("homeworks/{id}")
    Call<HomeworkRequestModel> getHomeworks(@Path("id") String id);

    /**
     * The id fills the {id} segment, and the configured converter serializes the body object into
     * the request body.
     */
    @POST("homeworks/{id}/anwser")
    Call<ResponseBody> submitAnswers(@Path("id") String id, @Body HomeworkSubmitBody body);

}
