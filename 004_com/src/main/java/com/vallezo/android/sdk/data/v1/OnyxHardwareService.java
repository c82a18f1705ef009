package com.vallezo.android.sdk.data.v1;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OnyxHardwareService {

    /**
     * The serial number is sent as the where query parameter.
     */
    @GET("bl")
    Call hardwareVerify(@Query("where") String sn);
}
