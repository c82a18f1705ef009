/*
 * Gives the content URI of the Tag table under the library authority, computed once at class load.
 */
package com.vallezo.android.sdk.data.db.table;

import android.net.Uri;

import com.vallezo.android.sdk.data.db.LibraryContentProvider;

public class OnyxTagProvider {

    public static final String ENDPOINT = "Tag";

    public static Uri CONTENT_URI = LibraryContentProvider.buildCommonUri(ENDPOINT);
}
