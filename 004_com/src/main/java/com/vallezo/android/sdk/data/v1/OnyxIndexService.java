/*
 * Retrofit GET on serverInfos that passes the language as the lang query parameter.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.ServerInfoResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OnyxIndexService {

    @GET("serverInfos")
    Call<ServerInfoResultBean> getServerInfos(@Query("lang") String lang);

}
