package com.vallezo.android.sdk.data.model;

/**
 * The token that a WeChat authorization code is exchanged for.
 */
public class WeChatOauthResp {
    public String access_token;
    public long expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
}
