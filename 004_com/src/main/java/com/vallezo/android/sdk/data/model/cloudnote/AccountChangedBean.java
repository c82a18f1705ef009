/*
 * Holds an app name and an integer status, set through setters that return the bean so calls can
 * be chained.
 */
package com.vallezo.android.sdk.data.model.cloudnote;

public class AccountChangedBean {
    public String appName;
    public int status;

    public AccountChangedBean setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public AccountChangedBean setStatus(int status) {
        this.status = status;
        return this;
    }
}
