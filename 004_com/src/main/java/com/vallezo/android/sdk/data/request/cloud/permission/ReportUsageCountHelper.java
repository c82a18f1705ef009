/*
 * Reports to the permission service how many times a named permission was used, with the token
 * header from the base helper, and keeps the service's reply for getResponse(). Callers set the
 * permission and the count, then call execute().
 */
package com.vallezo.android.sdk.data.request.cloud.permission;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.permission.PermissionReportResponse;
import com.vallezo.android.sdk.data.provider.account.AccountProviderBase;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;
import com.vallezo.android.sdk.data.v1.OnyxUserPermissionService;

import retrofit2.Call;
import retrofit2.Response;

public class ReportUsageCountHelper extends BasePermissionHelper {
    private String permission;
    /**
     * Defaults to 0 when setCount() is not called; it is sent to the service unchanged.
     */
    private int count;
    private PermissionReportResponse reportResponse;

    public ReportUsageCountHelper(AccountProviderBase accountProvider, CloudManager cloudManager) {
        super(accountProvider, cloudManager);
    }

    public ReportUsageCountHelper setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public ReportUsageCountHelper setCount(int count) {
        this.count = count;
        return this;
    }

    public void execute() throws Exception {
        OnyxUserPermissionService userPermissionService = getPermissionService();
        String tokenHeader = loadToken();
        Call<PermissionReportResponse> call = userPermissionService.reportUsageCount(tokenHeader, permission, count);
        // Registered before executing, so setAbort() can cancel the report while it blocks.
        setCall(call);
        Response<PermissionReportResponse> response = RetrofitUtils.executeCall(call);
        reportResponse = response.body();
    }

    public PermissionReportResponse getResponse() {
        return reportResponse;
    }
}
