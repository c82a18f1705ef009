/*
 * Retrofit calls that list HWRResource entries and post a MyScriptActivesBody, returning the raw
 * response body.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.HWRResource;
import com.vallezo.android.sdk.data.model.hwr.MyScriptActivesBody;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface OnyxHWRResourceService {

    /**
     * Because the path starts with a slash, Retrofit resolves it from the host root and drops any
     * path in the base URL.
     */
    @GET("/api/myscripts")
    Call<List<HWRResource>> getMSResource();

    @POST("/api/myScriptActives")
    Call<ResponseBody> myScriptActives(@Body MyScriptActivesBody body);

}
