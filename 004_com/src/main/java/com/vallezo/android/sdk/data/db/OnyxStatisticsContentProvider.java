/*
 * Builds content URIs under the statistics authority by appending each given string as one path
 * segment, and keeps the statistics table URI in a nested class.
 */
package com.vallezo.android.sdk.data.db;

import android.net.Uri;

public class OnyxStatisticsContentProvider {

    public static final String AUTHORITY = "com.vallezo.android.sdk.statistics.ContentProvider";

    public static final String BASE_CONTENT_URI = "content://";

    public static Uri buildCommonUri(String... paths) {
        Uri.Builder builder = Uri.parse(BASE_CONTENT_URI + AUTHORITY).buildUpon();
        for (String path : paths) {
            builder.appendPath(path);
        }
        return builder.build();
    }

    public static class OnyxStatisticsProvider {

        public static final String ENDPOINT = "OnyxStatisticsModel";

        public static Uri CONTENT_URI = buildCommonUri(ENDPOINT);
    }
}
