/*
 * Integer codes for where a record came from, with two helpers that test a code against RESTORE
 * and CLOUD_CREATE.
 */
package com.vallezo.android.sdk.scribble.data.bean;

public class SyncFrom {
    public static final int LOCAL_CREATE = 0;
    public static final int CLOUD_CREATE = 1;
    public static final int CLOUD_UPDATE = 2;
    public static final int RESTORE = 3;

    public static boolean isFromRestore(int from) {
        return from == RESTORE;
    }

    public static boolean isFromCloudCreate(int from) {
        return from == CLOUD_CREATE;
    }
}
