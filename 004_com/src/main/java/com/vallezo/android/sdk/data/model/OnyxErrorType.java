/*
 * Integer error codes: NONE is 0, and USER_STORAGE_TOO_LOW is 1.
 */
package com.vallezo.android.sdk.data.model;

public class OnyxErrorType {
    public static int NONE = 0;
    public static int USER_STORAGE_TOO_LOW = 1;
}
