/*
 * Retrofit form posts that load permission info for a list of targets and report a usage count for
 * one target, each with an authorization header.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.permission.PermissionInfoResponse;
import com.vallezo.android.sdk.data.model.permission.PermissionReportResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OnyxUserPermissionService {

    /**
     * Each list element becomes its own targets field, so two targets send targets twice.
     */
    @FormUrlEncoded
    @POST("userPowers/useinfo")
    Call<PermissionInfoResponse> loadPermissionInfo(@Header("authorization") String authorization,
                                                    @Field("targets") List<String> targets);

    /**
     * Sends one target name and its count as form fields.
     */
    @FormUrlEncoded
    @POST("userPowers/updateUseinfo")
    Call<PermissionReportResponse> reportUsageCount(@Header("authorization") String authorization,
                                                    @Field("target") String target,
                                                    @Field("count") int count);
}
