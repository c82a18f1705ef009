/*
 * Fetches the users a document can be shared with, after registering a bearer authorization header
 * for the API base when a non-blank token was given. Without Wi-Fi it stops early and stores a
 * localized not-connected message. Any exception during the call is printed and replaced by a
 * localized request-exception message. Check getErrorMessage() alongside getShareUsers(), since
 * the list is null on any failure.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.ShareUser;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.dataprovider.R;
import com.vallezo.android.sdk.utils.NetworkUtil;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.List;
import java.util.Random;

import retrofit2.Response;

public class GetShareUsersRequest extends BaseCloudRequest {
    private List<ShareUser> shareUsers;
    private String errorMessage;

    private String token;

    /**
     * The header is handed to ServiceFactory, keyed by the API base, rather than attached to the
     * single call made in execute().
     */
    private void addAuthorizationHeader(final CloudManager parent) {
        if (StringUtils.isNotBlank(token)) {
            ServiceFactory.addRetrofitTokenHeader(parent.getCloudConf().getApiBase(), "authorization", "Bearer " + token);
        }
    }

    public GetShareUsersRequest(final CloudManager parent, final String token) {
        super(parent);
        this.token = token;
    }

    @Override
    public void execute() throws Exception {
        if (!NetworkUtil.isWiFiConnected(getContext())) {
            errorMessage = getContext().getString(R.string.network_not_connected);
            return;
        }
        addAuthorizationHeader(getCloudManager());
        try {
            Random r = new Random();
            // The id is a random value from 0 to 999 inclusive and is passed as the request
            // parameter.
            int id = r.nextInt(1000);
            final Response<List<ShareUser>> response = executeCall(ServiceFactory.getShareService(getCloudManager().getCloudConf().getApiBase()).getShareUser(id));
            // A non-successful response sets no error message, so both shareUsers and errorMessage
            // stay null in that case.
            if (response.isSuccessful()) {
                shareUsers = response.body();
            }
        } catch (Exception e) {
            errorMessage = getContext().getString(R.string.network_request_exception);
            e.printStackTrace();
        }
    }

    public List<ShareUser> getShareUsers() {
        return shareUsers;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
