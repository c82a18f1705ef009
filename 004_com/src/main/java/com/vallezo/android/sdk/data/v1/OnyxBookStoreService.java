/*
 * Retrofit declarations for reading a store book and its download links by guid.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.DownloadLink;
import com.vallezo.android.sdk.data.model.Product;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface OnyxBookStoreService {

    @GET("books/{guid}")
    Call<Product> book(@Path("guid") String guid);

    /**
     * The reply is a JSON array decoded into a list.
     */
    @GET("books/{guid}/links")
    Call<List<DownloadLink>> bookDownloadLink(@Path("guid") String guid);
}
