/*
 * Gives the content URI of the MetadataCollection table under the library authority, computed once
 * at class load.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.LibraryContentProvider;

public class OnyxMetadataCollectionProvider {

    public static final String ENDPOINT = "MetadataCollection";

    public static Uri CONTENT_URI = LibraryContentProvider.buildCommonUri(ENDPOINT);
}
