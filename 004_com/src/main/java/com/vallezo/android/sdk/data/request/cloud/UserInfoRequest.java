/*
 * Fetches the account profile for a given token from the account service and keeps it for
 * getOnyxAccount(); a non-successful reply throws, with the server's error body text as the
 * message.
 */
package com.vallezo.android.sdk.data.request.cloud;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Response;

public class UserInfoRequest extends BaseCloudRequest {
    private String token;
    private OnyxAccount onyxAccount;

    public UserInfoRequest(@Nullable CloudManager parent) {
        super(parent);
    }

    /**
     * Must be set before execute(); it is sent as given, with no "Bearer " prefix added here.
     */
    public UserInfoRequest setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        Response<OnyxAccount> response = executeCall(ServiceFactory.getAccountService(parent.getCloudConf().getApiBase())
                .userInfo(token));
        if (response.isSuccessful()) {
            onyxAccount = response.body();
        } else {
            throw new Exception(response.errorBody().string());
        }
    }

    @NonNull
    public OnyxAccount getOnyxAccount() {
        // Holds a value only after execute() has completed successfully.
        return onyxAccount;
    }
}
