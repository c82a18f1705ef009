/*
 * Supplies the content URI for the ConfigKeyValueItem path, built by the note config content
 * provider's common URI helper.
 */
package com.vallezo.android.sdk.scribble.data.endpoint;

import android.net.Uri;

import com.vallezo.android.sdk.scribble.data.contentprovider.NoteConfigContentProvider;

public class ConfigItemEndpoint {

    public static final String ENDPOINT = "ConfigKeyValueItem";
    /**
     * Built once, during static initialization of this class.
     */
    public static Uri CONTENT_URI = buildUri(ENDPOINT);

    private static Uri buildUri(String... paths) {
        return NoteConfigContentProvider.buildCommonUri(paths);
    }

}
