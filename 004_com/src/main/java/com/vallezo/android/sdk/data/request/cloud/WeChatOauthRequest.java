/*
 * Exchanges a WeChat authorization code, app id and secret for a token response through the
 * account service, using the OAuth authorization_code grant type. The parsed body is kept for
 * getResp only when the HTTP response is successful; otherwise resp stays null.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.WeChatOauthResp;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Response;

public class WeChatOauthRequest extends BaseCloudRequest {
    private static final String GRANT_TYPE = "authorization_code";
    public String appId;
    public String secretId;
    public String code;
    private WeChatOauthResp resp;

    public WeChatOauthRequest(final CloudManager parent,
                              final String appId,
                              final String secretId,
                              final String code) {
        super(parent);
        this.appId = appId;
        this.secretId = secretId;
        this.code = code;
    }

    /**
     * Null before execute has run or after an unsuccessful response.
     */
    public WeChatOauthResp getResp() {
        return resp;
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        final Response<WeChatOauthResp> response = executeCall(ServiceFactory.getAccountService(parent.getCloudConf().getApiBase()).requestWeChatToken(appId, secretId, code, GRANT_TYPE));
        if (response.isSuccessful()) {
            resp = response.body();
        }
    }
}
