package com.vallezo.android.sdk.data.config.oss;

/**
 * Integer lifecycle codes that OssTaskHolder tests in isSyncing, isSuccess and isSyncError.
 */
public class OssStatus {
    public static final int PENDING = 0;
    public static final int PUSHING = 1;
    public static final int PULLING = 2;
    public static final int SUCCESS = 3;
    public static final int ERROR = 4;
}
