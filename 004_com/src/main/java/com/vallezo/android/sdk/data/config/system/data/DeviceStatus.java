/*
 * Integer codes for a device's lock state: 0 means unlocked and 1 means locked.
 */
package com.vallezo.android.sdk.data.config.system.data;

public class DeviceStatus {
    public static int UNLOCKED = 0;
    public static int LOCKED = 1;
}
