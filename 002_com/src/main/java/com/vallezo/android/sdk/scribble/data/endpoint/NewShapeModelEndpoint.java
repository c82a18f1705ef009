/*
 * Supplies the content URI for the NewShapeModel path, built by the new shape database content
 * provider's common URI helper.
 */
package com.vallezo.android.sdk.scribble.data.endpoint;

import android.net.Uri;

import com.vallezo.android.sdk.scribble.data.contentprovider.NewShapeDatabaseContentProvider;

public class NewShapeModelEndpoint {

    public static final String ENDPOINT = "NewShapeModel";
    /**
     * Built once, during static initialization of this class.
     */
    public static Uri CONTENT_URI = buildUri(ENDPOINT);

    private static Uri buildUri(String... paths) {
        return NewShapeDatabaseContentProvider.buildCommonUri(paths);
    }

}
