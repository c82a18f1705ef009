/*
 * String constants for the two action values, "add" and "remove".
 */
package com.vallezo.android.sdk.data.model.sync;

public class SyncChannelAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_REMOVE = "remove";
}
