/*
 * Pairs a DeviceBind with its NeoAccountBase user in one object.
 */
package com.vallezo.android.sdk.data.model.v2;

public class DeviceBindContainer {
    public DeviceBind deviceBind;
    public NeoAccountBase user;
}
