/*
 * Retrofit GET on thirdsite with no parameters, returning a WebQueryThirdSiteResultBean.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.WebQueryThirdSiteResultBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OnyxWebQueryThirdSiteService {

    @GET("thirdsite")
    Call<WebQueryThirdSiteResultBean> getThirdSite();

}
