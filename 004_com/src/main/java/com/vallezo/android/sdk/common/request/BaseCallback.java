package com.vallezo.android.sdk.common.request;

public class BaseCallback {

    /**
     * How far a transfer has got, in percent.
     */
    public static class ProgressInfo {
        public int progress;
    }
}
