/*
 * Builds content URIs for the note config content provider authority. Each given path is appended
 * in order as one segment.
 */
package com.vallezo.android.sdk.scribble.data.contentprovider;

import android.net.Uri;

public class NoteConfigContentProvider {

    public static final String AUTHORITY = "com.vallezo.android.sdk.note.config.ContentProvider";

    public static final String BASE_CONTENT_URI = "content://";

    public static Uri buildCommonUri(String... paths){
        Uri.Builder builder = Uri.parse(BASE_CONTENT_URI + AUTHORITY).buildUpon();
        for(String path : paths){
            builder.appendPath(path);
        }
        return builder.build();
    }
}
