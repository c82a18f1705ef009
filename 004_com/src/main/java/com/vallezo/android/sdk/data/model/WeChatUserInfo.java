/*
 * Public-field holder of openid, nickname and unionid strings, nothing else.
 */
package com.vallezo.android.sdk.data.model;

public class WeChatUserInfo {
    public String openid;
    public String nickname;
    public String unionid;
}
