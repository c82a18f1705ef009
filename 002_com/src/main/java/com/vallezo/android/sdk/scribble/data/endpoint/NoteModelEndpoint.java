/*
 * Supplies the content URI for the NoteModel path, built by the shape database content provider's
 * common URI helper.
 */
package com.vallezo.android.sdk.scribble.data.endpoint;

import android.net.Uri;

import com.vallezo.android.sdk.scribble.data.contentprovider.ShapeDatabaseContentProvider;

public class NoteModelEndpoint {

    public static final String ENDPOINT = "NoteModel";
    /**
     * Built once, during static initialization of this class.
     */
    public static Uri CONTENT_URI = buildUri(ENDPOINT);

    private static Uri buildUri(String... paths) {
        return ShapeDatabaseContentProvider.buildCommonUri(paths);
    }

}
