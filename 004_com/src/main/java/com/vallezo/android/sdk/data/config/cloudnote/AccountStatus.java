/*
 * Integer account states: 0 means logged out, 1 means logged in.
 */
package com.vallezo.android.sdk.data.config.cloudnote;

public class AccountStatus {
    public static final int LOG_OUT = 0;
    public static final int LOG_IN = 1;
}
