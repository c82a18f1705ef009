package com.vallezo.android.sdk.data.model;

/**
 * The certification text of a device model, in one language.
 */
public class DeviceCertInfoModel {
    public String model;
    public String lang;
    public String content;
}
