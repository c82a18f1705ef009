/*
 * Gives the OnyxAccountModel table URI under the account authority, not the ksync one, computed
 * once at class load.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.OnyxAccountContentProvider;

public class OnyxAccountProvider {

    public static final String ENDPOINT = "OnyxAccountModel";

    public static Uri CONTENT_URI = OnyxAccountContentProvider.buildCommonUri(ENDPOINT);
}
