/*
 * Supplies the content URI for the HWRDataModel path, built by the new shape database content
 * provider's common URI helper.
 */
package com.vallezo.android.sdk.scribble.data.endpoint;

import android.net.Uri;

import com.vallezo.android.sdk.scribble.data.contentprovider.NewShapeDatabaseContentProvider;

public class HWRDataModelEndpoint {

    public static final String ENDPOINT = "HWRDataModel";
    /**
     * Built once, during static initialization of this class.
     */
    public static Uri CONTENT_URI = buildUri(ENDPOINT);

    private static Uri buildUri(String... paths) {
        return NewShapeDatabaseContentProvider.buildCommonUri(paths);
    }

}
