/*
 * Gives the content URI of the Metadata table under the library authority, computed once at class
 * load.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.LibraryContentProvider;

public class OnyxMetadataProvider {

    public static final String ENDPOINT = "Metadata";

    public static Uri CONTENT_URI = LibraryContentProvider.buildCommonUri(ENDPOINT);
}
