package com.vallezo.android.sdk.utils;

import android.os.SystemClock;

/**
 * Measures the time since it was made.
 */
public class Benchmark {

    private final long start = SystemClock.elapsedRealtime();

    public void reportWarn(String msg) {
        Debug.w(Benchmark.class, msg + " ---> " + (SystemClock.elapsedRealtime() - start) + "ms");
    }
}
