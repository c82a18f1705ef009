/*
 * Integer codes for login kinds, numbered 0 through 2.
 */
package com.vallezo.android.sdk.data.model.account;

public class LoginType {
    public static final int PHONE = 0;
    public static final int EMAIL = 1;
    public static final int WECHAT = 2;
}
