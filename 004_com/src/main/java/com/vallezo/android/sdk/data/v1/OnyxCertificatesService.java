/*
 * Declares two Retrofit calls: one GETs config/stss as a String, sending the given token in the
 * authorization header, and one looks up Certificates by name through a query parameter.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.Certificates;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface OnyxCertificatesService {

    @GET("config/stss")
    Call<String> getStss(@Header("authorization") String authorization);

    @GET("certificates/findByNameWithKey")
    Call<Certificates> getCertificates(@Query("name") String certificatesName);
}
