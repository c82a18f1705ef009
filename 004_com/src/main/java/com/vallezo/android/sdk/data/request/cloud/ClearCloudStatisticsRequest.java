/*
 * After the base cloud request runs, asks the statistics service to hide the record identified by
 * an md5 for the logged-in account. hideRecordIfEligible skips the call unless Wi-Fi is connected,
 * the md5 is non-empty, the statistics server is enabled and the logged-in account has a non-empty
 * token. The service URL is read from the cloud manager after useSendToBooxConf() is called on it.
 * A non-successful response becomes an IllegalStateException carrying the error body text.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.support.annotation.NonNull;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.HideStatisticsRecord;
import com.vallezo.android.sdk.data.model.JsonResponse;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.data.utils.CloudUtils;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;
import com.vallezo.android.sdk.data.utils.ServerUtils;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.utils.NetworkUtil;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.Collections;

import retrofit2.Response;

public class ClearCloudStatisticsRequest extends BaseCloudRequest {
    private String md5;

    public ClearCloudStatisticsRequest(@NonNull final CloudManager parent, final String md5) {
        super(parent);
        this.md5 = md5;
    }

    /**
     * Each guard returns without an error, so to the caller a skipped hide looks the same as a
     * successful one.
     */
    private void hideRecordIfEligible(final String md5) throws Exception {
        if (!NetworkUtil.isWiFiConnected(getContext())) {
            return;
        }
        if (StringUtils.isNullOrEmpty(md5)) {
            return;
        }
        if (!ServerUtils.getInstance().isEnabledStatisticsServer()) {
            return;
        }
        String token = getLoggedInAccountToken();
        if (StringUtils.isNullOrEmpty(token)) {
            return;
        }
        hideRecord(md5, token);
    }

    private String getUrl() {
        return getCloudManager().useSendToBooxConf().getCloudConf().getApiBase();
    }

    /**
     * The md5 is wrapped in a one-element list because the record body takes a list of ids. The
     * token is sent as a bearer authorization value.
     */
    private void hideRecord(String md5, String token) throws Exception {
        HideStatisticsRecord record = new HideStatisticsRecord(Collections.singletonList(md5));
        Response<JsonResponse> response = RetrofitUtils.executeCall(
                ServiceFactory.getStatisticsService(getUrl())
                        .hideRecord(CloudUtils.getBearerToken(token), record)
        );
        if (!response.isSuccessful()) {
            throw new IllegalStateException(response.errorBody().string());
        }
    }

    /**
     * Returns an empty string when no account is logged in, which hideRecordIfEligible treats the
     * same as a blank token.
     */
    private String getLoggedInAccountToken() {
        String token = "";
        OnyxAccountModel account = DataProviderManager.getRemoteAccountProvider().getLoggedInAccount();
        if (account != null) {
            token = account.getToken();
        }
        return token;
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        // The base execute runs first, so if it throws, no hide request is sent.
        super.execute(parent);
        hideRecordIfEligible(md5);
    }
}
