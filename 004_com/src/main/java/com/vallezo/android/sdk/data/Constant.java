package com.vallezo.android.sdk.data;

public class Constant {
    /**
     * True sends STS requests to the development host instead of the current server.
     */
    public static final boolean USE_DEV_HOST = false;

    public static final String NOTE_NAME = "Notes";
    public static final String NOTE_PACKAGE_NAME = "com.vallezo.android.note";
}
