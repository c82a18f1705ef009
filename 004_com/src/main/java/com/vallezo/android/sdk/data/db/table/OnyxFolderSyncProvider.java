/*
 * Gives the OnyxFolderSyncModel table URI under the folder sync authority, computed once at class
 * load.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.OnyxFolderSyncContentProvider;

public class OnyxFolderSyncProvider {

    public static final String ENDPOINT = "OnyxFolderSyncModel";

    public static Uri CONTENT_URI = OnyxFolderSyncContentProvider.buildCommonUri(ENDPOINT);
}
