/*
 * Retrofit calls that read and upload reader data for a document and that handle the sync gateway
 * token and channels. getSyncGateway and updateSyncChannels send an authorization header.
 * getDocumentData and pushReaderData send no header from this interface.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.DataResponse;
import com.vallezo.android.sdk.data.model.JsonRespone;
import com.vallezo.android.sdk.data.model.JsonResponse;
import com.vallezo.android.sdk.data.model.sync.SyncGatewayResponse;
import com.vallezo.android.sdk.data.model.sync.UpdateSyncChannelBody;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface OnyxSyncService {

    /**
     * The md5 argument goes out under the query name docId.
     */
    @GET("filedatas/getReviewData")
    Call<JsonResponse> getDocumentData(@Query("docId") String md5);

    /**
     * Multipart POST: the three parts are sent in parameter order, and each Part carries its own
     * name and content.
     */
    @Multipart
    @POST("filedatas/uploadFileData")
    Call<JsonRespone> pushReaderData(@Part MultipartBody.Part content,
                                     @Part MultipartBody.Part associations,
                                     @Part MultipartBody.Part onyxBody);

    /**
     * Returns a SyncGatewayResponse wrapped in DataResponse.
     */
    @GET("users/syncToken")
    Call<DataResponse<SyncGatewayResponse>> getSyncGateway(@Header("authorization") String authorization);

    /**
     * The UpdateSyncChannelBody is serialized as the request body. The result is a raw
     * DataResponse with no type argument.
     */
    @POST("users/updateSyncChannels")
    Call<DataResponse> updateSyncChannels(@Header("authorization") String authorization,
                                            @Body UpdateSyncChannelBody requestBody);
}
