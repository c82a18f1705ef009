/*
 * Shares a document with a user by calling the share service, after registering a bearer
 * authorization header for the API base when a non-blank token was given. Without Wi-Fi it stores
 * a localized not-connected message and returns. Exceptions from the share call are caught, and
 * failures or non-successful responses are reported only through getErrorMessage(), which stays
 * null on success.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.JsonResponse;
import com.vallezo.android.sdk.data.v1.ServiceFactory;
import com.vallezo.android.sdk.dataprovider.R;
import com.vallezo.android.sdk.utils.NetworkUtil;
import com.vallezo.android.sdk.utils.StringUtils;

import retrofit2.Response;

public class ShareDocumentRequest extends BaseCloudRequest {

    private String token;
    private String errorMessage;
    private String docId;
    private String userId;

    private void addAuthorizationHeader(final CloudManager parent) {
        if (StringUtils.isNotBlank(token)) {
            ServiceFactory.addRetrofitTokenHeader(parent.getCloudConf().getApiBase(), "authorization", "Bearer " + token);
        }
    }

    public ShareDocumentRequest(final CloudManager parent, final String token, final String docId, final String userId) {
        super(parent);
        this.token = token;
        this.docId = docId;
        this.userId = userId;
    }

    @Override
    public void execute() throws Exception {
        if (!NetworkUtil.isWiFiConnected(getContext())) {
            errorMessage = getContext().getString(R.string.network_not_connected);
            return;
        }
        addAuthorizationHeader(getCloudManager());
        Response<JsonResponse> response = null;
        try {
            response = executeCall(ServiceFactory.getShareService(getCloudManager().getCloudConf().getApiBase()).shareDocument(docId, userId));
            if (!response.isSuccessful()) {
                errorMessage = response.message();
            }
        } catch (Exception e) {
            // Uses the response's message if a response arrived before the exception, else the
            // cause's message, else the exception's own message. For example, a failure inside
            // executeCall leaves response null, so the text comes from the exception or its cause.
            errorMessage = response != null ? response.message() : (e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
            e.printStackTrace();
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
