/*
 * Plain holder of public profile fields, all strings except the int sex, with no logic.
 */
package com.vallezo.android.sdk.data.model.account;

public class WechatModel {

    public String openid;
    public String nickname;
    public int sex;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
}
