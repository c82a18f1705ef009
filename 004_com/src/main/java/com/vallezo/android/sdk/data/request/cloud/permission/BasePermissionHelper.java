/*
 * Shared base for the permission-service helpers. It builds the Bearer authorization header,
 * creates the permission service from the cloud configuration, and remembers the in-flight call so
 * that setAbort() can cancel it. Subclasses call loadToken() and getPermissionService(), create a
 * call, pass it to setCall() and then execute it.
 */
package com.vallezo.android.sdk.data.request.cloud.permission;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.account.OnyxAccountModel;
import com.vallezo.android.sdk.data.provider.account.AccountProviderBase;
import com.vallezo.android.sdk.data.v1.OnyxUserPermissionService;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Call;

public class BasePermissionHelper {
    private AccountProviderBase accountProvider;
    private CloudManager cloudManager;
    private OnyxAccountModel onyxAccountModel;
    private Call call;

    public BasePermissionHelper(AccountProviderBase accountProvider, CloudManager cloudManager) {
        this.accountProvider = accountProvider;
        this.cloudManager = cloudManager;
    }

    public BasePermissionHelper setOnyxAccountModel(OnyxAccountModel onyxAccountModel) {
        this.onyxAccountModel = onyxAccountModel;
        return this;
    }

    protected String loadToken() {
        String tokenHeader = null;
        // An account set through setOnyxAccountModel() takes priority over the provider's
        // logged-in account; with neither available, the header is null.
        OnyxAccountModel model = onyxAccountModel != null ? onyxAccountModel : accountProvider.getLoggedInAccount();
        if (model != null) {
            tokenHeader = getBearerToken(model.getToken());
        }
        return tokenHeader;
    }

    protected String getBearerToken(String token) {
        return "Bearer " + token;
    }

    protected OnyxUserPermissionService getPermissionService() {
        return ServiceFactory.getPermissionService(getCloudManager().getCloudConf().getApiBase());
    }

    public CloudManager getCloudManager() {
        return cloudManager;
    }

    /**
     * Cancels only the call most recently stored by setCall(); before any call is stored, this
     * does nothing.
     */
    public void setAbort() {
        if (call != null) {
            call.cancel();
        }
    }

    protected BasePermissionHelper setCall(Call call) {
        this.call = call;
        return this;
    }

}
