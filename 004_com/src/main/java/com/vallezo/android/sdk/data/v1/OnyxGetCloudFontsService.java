/*
 * Retrofit GET on fonts that takes no parameters and returns a ResultData of CloudFontInfo.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.ResultData;
import com.vallezo.android.sdk.data.model.CloudFontInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface OnyxGetCloudFontsService {
    @GET("fonts")
    Call<ResultData<CloudFontInfo>> getCloudFonts();
}
