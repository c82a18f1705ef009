/*
 * Retrofit calls that push and read statistics and annotations, most passing a token in the
 * authorization header. Paths without a leading slash resolve against the base URL. Paths that
 * start with /api/1/ resolve from the host root instead, so those calls ignore any path in the
 * base URL.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.HideStatisticsRecord;
import com.vallezo.android.sdk.data.model.JsonRespone;
import com.vallezo.android.sdk.data.model.JsonResponse;
import com.vallezo.android.sdk.data.model.OnyxStatisticsModel;
import com.vallezo.android.sdk.data.model.StatisticsResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OnyxStatisticsService {

    /**
     * Sends the whole list as one request body, so every item goes in a single call.
     */
    @POST("statistics/")
    Call<JsonRespone> pushStatistics(@Header("authorization") String authorization, @Body List<OnyxStatisticsModel> itemList);

    @GET("statistics/readingInfo")
    Call<JsonResponse> getUserReadingStatistics(@Header("authorization") String token,
                                                @Query("recentFinishCount") int recentFinishCount);

    @GET("statistics/readDistribute")
    Call<JsonResponse> getReadDistribute(@Header("authorization") String token);

    /**
     * pageIndex and pageSize are always sent, while a null sort or order is left out of the query.
     */
    @GET("statistics/annotationList")
    Call<JsonResponse> getMyAnnotationList(@Header("authorization") String token,
                                           @Query("pageIndex") int pageIndex,
                                           @Query("pageSize") int pageSize,
                                           @Query("sort") String sort,
                                           @Query("order") String order);

    @GET("statistics/searchNote")
    Call<JsonResponse> searchAnnotation(@Header("authorization") String token,
                                        @Query("pageIndex") int pageIndex,
                                        @Query("pageSize") int pageSize,
                                        @Query("noteText") String noteText,
                                        @Query("quoteText") String quoteText);

    /**
     * The leading slash makes this resolve from the host root, regardless of the base URL path.
     */
    @GET("/api/1/statistics/annotationByMd5")
    Call<JsonResponse> getAnnotationListByMd5(@Header("authorization") String token,
                                              @Query("md5") String md5,
                                              @Query("pageIndex") int pageIndex,
                                              @Query("pageSize") int pageSize);

    @POST("/api/1/statistics/update")
    Call<JsonResponse> updateAnnotation(@Header("authorization") String token,
                                        @Body OnyxStatisticsModel model);

    /**
     * Takes no authorization header. The mac value fills the {mac} segment and is URL-encoded.
     */
    @GET("statistics/person/{mac}")
    Call<StatisticsResult> getStatistics(@Path("mac") String mac);

    /**
     * Posts a HideStatisticsRecord body to the host-root path /api/1/statistics/hideRecord.
     */
    @POST("/api/1/statistics/hideRecord")
    Call<JsonResponse> hideRecord(@Header("authorization") String token,
                                  @Body HideStatisticsRecord hideRecord);

    @GET("statistics/user/storage")
    Call<JsonResponse> getCloudStorageStatus(@Header("authorization") String token);
}
