/*
 * Three public string fields, name, phone and organization, with no behavior.
 */
package com.vallezo.android.sdk.data.model.v2;

public class AccountCommon {
    public String name;
    public String phone;
    public String organization;
}
