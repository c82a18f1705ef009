/*
 * Stores one signed-in account on top of BaseData: ids, names and contact fields, the token, login
 * state and times, login type and an attached WechatModel. Each field sits behind a plain getter
 * and setter, with no checks or derived values.
 */
package com.vallezo.android.sdk.data.model.account;

import com.vallezo.android.sdk.data.model.BaseData;
import java.util.Date;

public class OnyxAccountModel extends BaseData {

    /**
     * An int that is 0 until set, kept apart from the String uid below.
     */
    private int accountId;
    private String name;
    private String nickname;
    private String phone;
    private String email;
    /**
     * Kept as a plain string field; nothing here clears it when loggedIn is set to false.
     */
    private String token;
    /**
     * False until set; it changes only through setLoggedIn and is not tied to loginAt or logOutAt.
     */
    private boolean loggedIn;
    private String avatarUrl;
    /**
     * The setters keep the caller's Date objects themselves, so changing a Date after passing it
     * in changes the stored value.
     */
    private Date loginAt;
    private Date logOutAt;
    private Date accountCreateAt;
    private int loginType;
    /**
     * Null until setWechat is called, so callers check it before reading its members.
     */
    private WechatModel wechat;
    private String uid;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Date getLoginAt() {
        return loginAt;
    }

    public void setLoginAt(Date loginAt) {
        this.loginAt = loginAt;
    }

    public Date getLogOutAt() {
        return logOutAt;
    }

    public void setLogOutAt(Date logOutAt) {
        this.logOutAt = logOutAt;
    }

    public Date getAccountCreateAt() {
        return accountCreateAt;
    }

    public void setAccountCreateAt(Date accountCreateAt) {
        this.accountCreateAt = accountCreateAt;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public WechatModel getWechat() {
        return wechat;
    }

    public void setWechat(WechatModel wechat) {
        this.wechat = wechat;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
