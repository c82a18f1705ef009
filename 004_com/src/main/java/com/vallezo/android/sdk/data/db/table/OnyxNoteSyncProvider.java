/*
 * Gives the OnyxNoteSyncModel table URI under the note sync authority, computed once at class
 * load.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.OnyxNoteSyncContentProvider;

public class OnyxNoteSyncProvider {

    public static final String ENDPOINT = "OnyxNoteSyncModel";

    public static Uri CONTENT_URI = OnyxNoteSyncContentProvider.buildCommonUri(ENDPOINT);
}
