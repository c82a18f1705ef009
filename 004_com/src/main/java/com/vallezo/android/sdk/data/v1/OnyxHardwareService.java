/*
 * Retrofit GET on bl that passes sn as the where query parameter and returns the raw body.
 */
package com.vallezo.android.sdk.data.v1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OnyxHardwareService {

    @GET("bl")
    Call<ResponseBody> hardwareVerify(@Query("where") String sn);
}
