/*
 * Retrofit GET with no parameters that returns the privacy update time as a String.
 */
package com.vallezo.android.sdk.data.v1;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OnyxPrivacyUpdateCheckService {
    @GET("updateLogs/privacy/updatedAt")
    Call<String> privacyUpdateAt();
}
