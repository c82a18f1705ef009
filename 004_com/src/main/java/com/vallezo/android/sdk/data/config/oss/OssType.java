package com.vallezo.android.sdk.data.config.oss;

/**
 * Transfer direction. A new OssTaskHolder starts as PULL.
 */
public class OssType {
    public static final int PUSH = 0;
    public static final int PULL = 1;
}
