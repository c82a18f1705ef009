/*
 * Logs in with an email body through the account service and keeps the returned account. setBody()
 * must be called before execute(), because the field is sent as it stands. The checked response
 * body becomes the account read by getOnyxAccount().
 */
package com.vallezo.android.sdk.data.request;

import android.support.annotation.Nullable;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.EmailLoginBody;
import com.vallezo.android.sdk.data.model.OnyxAccount;
import com.vallezo.android.sdk.data.request.cloud.BaseCloudRequest;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Call;

public class LoginWithEmailRequest extends BaseCloudRequest {
    private OnyxAccount onyxAccount;
    private EmailLoginBody emailLoginBody;

    public LoginWithEmailRequest(@Nullable CloudManager parent) {
        super(parent);
    }

    /**
     * Returns this so the body can be set in the same expression that creates the request.
     */
    public LoginWithEmailRequest setBody(EmailLoginBody body) {
        this.emailLoginBody = body;
        return this;
    }

    @Override
    public void execute(CloudManager parent) throws Exception {
        Call<OnyxAccount> call = ServiceFactory.getAccountService(parent.getCloudConf()
                .getApiBase()).loginWithEmail(emailLoginBody);
        // The account stays null if execute throws before this assignment.
        onyxAccount = getCheckedBody(executeCall(call));
    }

    public OnyxAccount getOnyxAccount() {
        return onyxAccount;
    }
}
