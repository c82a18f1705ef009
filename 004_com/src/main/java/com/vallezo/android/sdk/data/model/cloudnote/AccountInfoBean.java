/*
 * Pairs an account name with a nickname; both setters return the same instance, so a bean can be
 * filled in one chained expression.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

public class AccountInfoBean {
    public String accountName;
    public String nickName;

    public AccountInfoBean setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public AccountInfoBean setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }
}
