/*
 * Gives the IMAccountModel table URI under the ksync account authority, computed once when the
 * class loads.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.KSyncAccountContentProvider;

public class KSyncIMAccountProvider {

    public static final String ENDPOINT = "IMAccountModel";

    public static Uri CONTENT_URI = KSyncAccountContentProvider.buildCommonUri(ENDPOINT);
}
