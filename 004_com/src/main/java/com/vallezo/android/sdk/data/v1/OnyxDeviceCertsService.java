/*
 * Retrofit GET that fetches a DeviceCertInfoModel for one device model and language, both sent as
 * query parameters.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.DeviceCertInfoModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OnyxDeviceCertsService {

    @GET("api/DeviceCerts/cert")
    Call<DeviceCertInfoModel> getCertInfo(@Query("model") String model, @Query("lang") String lang);

}
