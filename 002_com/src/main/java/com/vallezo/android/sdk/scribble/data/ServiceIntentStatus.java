/*
 * Defines the integer status codes that ServiceIntentResult stores and tests against.
 */
package com.vallezo.android.sdk.scribble.data;

public class ServiceIntentStatus {

    public final static int SUCCESS = 0;
    public final static int FAIL = 1;
    public final static int PROGRESS = 2;
    public final static int ABORT = 3;
}
