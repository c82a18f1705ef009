/*
 * Retrofit calls for sharing: list ShareUser entries, share a document with a user, and get a
 * ShareUrl for a stored object.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.JsonResponse;
import com.vallezo.android.sdk.data.model.ResponeData;
import com.vallezo.android.sdk.data.model.ShareUser;
import com.vallezo.android.sdk.data.model.share.ShareUrl;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OnyxShareService {

    @GET("users")
    Call<List<ShareUser>> getShareUser(@Query("aide") int aide);

    /**
     * The md5 argument is sent under the query name docId, not md5.
     */
    @GET("filedatas/shareFileData")
    Call<JsonResponse> shareDocument(@Query("docId") String md5, @Query("userId") String userId);

    /**
     * Form-encoded POST: key, bucket and expires go as URL-encoded fields, with the authorization
     * header.
     */
    @FormUrlEncoded
    @POST("url")
    Call<ResponeData<ShareUrl>> generateShareUrl(@Header("authorization") String authorization,
            @Field("key") String key,
            @Field("bucket") String bucket,
            @Field("expires") int expiredAt);
}
