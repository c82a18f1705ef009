/*
 * Three Retrofit overloads of getNoteTemplates all GET api/writeTemplates and differ only in the
 * query parameters they add.
 */
package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.model.NoteTemplateResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OnyxTemplateService {

    /**
     * Sends no query parameters.
     */
    @GET("api/writeTemplates")
    Call<NoteTemplateResponse> getNoteTemplates();

    /**
     * Filters by model and lang. A null string is left out of the query.
     */
    @GET("api/writeTemplates")
    Call<NoteTemplateResponse> getNoteTemplates(@Query("model") String model, @Query("lang") String lang);

    /**
     * limit, offset, dpiW and dpiH are ints, so they are always sent. For example, limit 20 and
     * offset 40 give the third page of twenty.
     */
    @GET("api/writeTemplates")
    Call<NoteTemplateResponse> getNoteTemplates(@Query("limit") int limit, @Query("offset") int offset, @Query("sortBy") String sortBy,
                                                @Query("title") String title,
                                                @Query("dpiW") int dpiW, @Query("dpiH") int dpiH);

}
