/*
 * Retrofit declarations for uploading and deleting backup files. Each call carries its own
 * authorization header.
 */
package com.vallezo.android.sdk.data.v1;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface OnyxBackupService {

    /**
     * Sent as multipart form data. Each Part argument must already carry its form field name,
     * because the annotations give none. The file plus five metadata parts make up one upload.
     */
    @Multipart
    @POST("backups")
    Call<ResponseBody> uploadBackupFile(@Header("authorization") String authorization,
                                        @Part MultipartBody.Part file,
                                        @Part MultipartBody.Part name,
                                        @Part MultipartBody.Part packageName,
                                        @Part MultipartBody.Part version,
                                        @Part MultipartBody.Part md5,
                                        @Part MultipartBody.Part deviceMAC);

    /**
     * Both ids are placed into the path in the order the template names them.
     */
    @DELETE("backups/{appDataId}/files/{dataFileId}")
    Call<ResponseBody> deleteBackup(@Header("authorization") String authorization,
                                    @Path("appDataId") String appDataId,
                                    @Path("dataFileId") String dataFileId);
}
