/*
 * Constant intent action strings for account changes, account queries, saving cloud notes and
 * annotations, and IM login, several paired with a matching result action. Senders and receivers
 * match on the full string, so a changed value must be changed on both sides.
 */
package com.vallezo.android.sdk.data.config.cloudnote;

public final class AccountIntentAction {
    public static final String ACCOUNT_CHANGED = "com.vallezo.android.sdk.accounts.intent.action.ACCOUNT_CHANGED";

    // used to query the onyx account and token.
    public static final String ACCOUNT_QUERY = "com.vallezo.android.sdk.accounts.intent.action.ACCOUNT_QUERY";
    /**
     * Paired by name with ACCOUNT_QUERY; the two strings differ only in the _RESULT suffix.
     */
    public static final String ACCOUNT_QUERY_RESULT = "com.vallezo.android.sdk.accounts.intent.action.ACCOUNT_QUERY_RESULT";


    public static final String SAVE_CLOUD_NOTE = "com.vallezo.android.sdk.accounts.intent.action.SAVE_CLOUD_NOTE";
    public static final String SAVE_CLOUD_NOTE_RESULT = "com.vallezo.android.sdk.accounts.intent.action.SAVE_CLOUD_NOTE_RESULT";

    public static final String SYSTEM_ONYX_ACCOUNT_CHANGED = "com.vallezo.android.sdk.accounts.intent.action.SYSTEM_ONYX_ACCOUNT_CHANGED";

    public static final String SAVE_CLOUD_ANNOTATION = "com.vallezo.android.sdk.accounts.intent.action.SAVE_CLOUD_ANNOTATION";
    public static final String SAVE_CLOUD_ANNOTATION_RESULT = "com.vallezo.android.sdk.accounts.intent.action.SAVE_CLOUD_ANNOTATION_RESULT";

    public static final String IM_ACCOUNT_LOGIN = "com.vallezo.android.sdk.accounts.intent.action.IM_ACCOUNT_LOGIN";
}
