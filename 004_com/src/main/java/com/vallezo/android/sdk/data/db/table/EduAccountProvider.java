/*
 * Gives the content URI of the EduAccount table under the account authority, computed once when
 * the class loads.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.OnyxAccountContentProvider;

public class EduAccountProvider {

    public static final String ENDPOINT = "EduAccount";

    public static Uri CONTENT_URI = OnyxAccountContentProvider.buildCommonUri(ENDPOINT);
}
