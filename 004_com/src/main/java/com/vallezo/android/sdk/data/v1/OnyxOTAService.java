package com.vallezo.android.sdk.data.v1;

import com.vallezo.android.sdk.data.QueryResult;
import com.vallezo.android.sdk.data.model.AppProduct;
import com.vallezo.android.sdk.data.model.TPFirmware;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OnyxOTAService {

    @GET("market/apps/{package}")
    Call<AppProduct> getMarketAppByPackage(@Path("package") String packageName);

    /**
     * Sends the device's touch panels and gets the firmware each one should move to.
     */
    @POST("firmwares/tp")
    Call<List<TPFirmware>> tpFirmwareUpdate(@Body QueryResult<TPFirmware> panels);
}
