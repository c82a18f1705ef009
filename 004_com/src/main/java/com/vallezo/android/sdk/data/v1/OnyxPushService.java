/*
 * Retrofit declaration for deleting one push record, authorized per call.
 */
package com.vallezo.android.sdk.data.v1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Path;

public interface OnyxPushService {

    @DELETE("push/records/{recordId}")
    Call<ResponseBody> pushRecordDelete(@Path("recordId") String recordId, @Header("authorization") String authorization);
}
