/*
 * Asks the permission service for the user's permission info on the two fixed names "pageOcr" and
 * "docOcr", sending the token header from the base helper, and keeps the response body for
 * getResponse().
 */
package com.vallezo.android.sdk.data.request.cloud.permission;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.permission.PermissionInfoResponse;
import com.vallezo.android.sdk.data.provider.account.AccountProviderBase;
import com.vallezo.android.sdk.data.utils.RetrofitUtils;
import com.vallezo.android.sdk.data.v1.OnyxUserPermissionService;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoadPermissionInfoHelper extends BasePermissionHelper {
    private PermissionInfoResponse permissionInfo;

    public LoadPermissionInfoHelper(AccountProviderBase accountProvider, CloudManager cloudManager) {
        super(accountProvider, cloudManager);
    }

    public void execute() throws Exception {
        OnyxUserPermissionService userPermissionService = getPermissionService();
        String tokenHeader = loadToken();
        List<String> permissionNameList = Arrays.asList("pageOcr", "docOcr");
        Call<PermissionInfoResponse> call = userPermissionService.loadPermissionInfo(tokenHeader, permissionNameList);
        // Stored before the blocking execution, so setAbort() from another thread can cancel the
        // request while it is in progress.
        setCall(call);
        Response<PermissionInfoResponse> response = RetrofitUtils.executeCall(call);
        // The body is taken as returned; this method does not check the status itself.
        permissionInfo = response.body();
    }

    public PermissionInfoResponse getResponse() {
        return permissionInfo;
    }
}
