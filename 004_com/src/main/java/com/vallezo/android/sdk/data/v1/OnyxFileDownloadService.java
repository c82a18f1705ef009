/*
 * Fetches any file by the URL passed in, returning the raw ResponseBody.
 */
package com.vallezo.android.sdk.data.v1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载
 */
public interface OnyxFileDownloadService {

    @GET
    @Streaming
    Call<ResponseBody> fileDownload(@Url String fileUrl);

}
