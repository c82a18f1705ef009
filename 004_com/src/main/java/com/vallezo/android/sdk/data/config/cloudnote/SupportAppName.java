/*
 * Lowercase string keys for supported share targets, with a check for which of them count as note
 * apps.
 */
package com.vallezo.android.sdk.data.config.cloudnote;

import android.support.annotation.NonNull;

public final class SupportAppName {
    public final static String JD_SHOP     = "jd_shop";
    public final static String EVER_NOTE   = "evernote";
    public final static String DROP_BOX    = "dropbox";
    public final static String ONE_NOTE    = "onenote";
    public final static String WECHAT      = "wechat";
    public final static String EMAIL       = "email";
    public final static String YNote = "youdao";

    /**
     * True only for youdao, evernote, dropbox and onenote. The comparison is exact and
     * case-sensitive, and appName must not be null because equals is called on it.
     */
    public static boolean isNoteApp(@NonNull final String appName) {
        return appName.equals(YNote) || appName.equals(EVER_NOTE) || appName.equals(DROP_BOX) || appName.equals(ONE_NOTE);
    }
}
