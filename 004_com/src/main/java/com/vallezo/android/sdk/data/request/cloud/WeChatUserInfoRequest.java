/*
 * Fetches WeChat user info for a token and open id through the account service and keeps the
 * parsed body when the response is successful.
 */
package com.vallezo.android.sdk.data.request.cloud;

import com.vallezo.android.sdk.data.CloudManager;
import com.vallezo.android.sdk.data.model.WeChatUserInfo;
import com.vallezo.android.sdk.data.v1.ServiceFactory;

import retrofit2.Response;

public class WeChatUserInfoRequest extends BaseCloudRequest {

    private String token;
    private String openid;

    private WeChatUserInfo userInfo;

    public WeChatUserInfoRequest(final CloudManager parent, final String token, final String openid) {
        super(parent);
        this.token = token;
        this.openid = openid;
    }

    /**
     * Null until execute gets a successful response; an unsuccessful response leaves it unchanged.
     */
    public WeChatUserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public void execute(final CloudManager parent) throws Exception {
        final Response<WeChatUserInfo> response = executeCall(ServiceFactory.getAccountService(parent.getCloudConf().getApiBase()).requestWeChatUserInfo(token, openid));
        if (response.isSuccessful()) {
            userInfo = response.body();
        }
    }
}
