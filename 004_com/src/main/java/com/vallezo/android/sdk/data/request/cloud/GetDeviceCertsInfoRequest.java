/*
 * Requests certificate information for this device model, in the default locale's language. The
 * service is built from getHostBase() of the cloud configuration rather than getApiBase(). The
 * body is kept for getResult() only when the response succeeds.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.os.Build;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.DeviceCertInfoModel;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.LocaleUtils;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class GetDeviceCertsInfoRequest extends BaseCloudRequest {
    private DeviceCertInfoModel certInfo;

    public GetDeviceCertsInfoRequest(@Nullable final CloudManager parent) {
        super(parent);
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        // Build.MODEL is the model string the system reports, so the returned info depends on the
        // device model.
        String model = Build.MODEL;
        String language = LocaleUtils.getLocaleStr(Locale.getDefault());
        final Call<DeviceCertInfoModel> call = ServiceFactory.getDeviceCertsService(parent.getCloudConf().getHostBase())
                .getCertInfo(model, language);
        final Response<DeviceCertInfoModel> response = executeCall(call);
        if (response.isSuccessful()) {
            certInfo = response.body();
        }
    }

    public DeviceCertInfoModel getResult() {
        return certInfo;
    }
}
