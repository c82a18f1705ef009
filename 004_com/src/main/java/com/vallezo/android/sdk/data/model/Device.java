package com.vallezo.android.sdk.data.model;

/**
 * A device bound to a cloud account.
 */
public class Device {
    public String _id;
    public String model;
    public String mac;
}
