/*
 * Gives the content URI of the Bookmark table under the library authority, computed once at class
 * load.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.LibraryContentProvider;

public class OnyxBookmarkProvider {

    public static final String ENDPOINT = "Bookmark";

    public static Uri CONTENT_URI = LibraryContentProvider.buildCommonUri(ENDPOINT);
}
