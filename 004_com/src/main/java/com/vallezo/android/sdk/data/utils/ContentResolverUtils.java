/*
 * Deletes rows behind a content URI through the DBFlow context's content resolver, using a DBFlow
 * operator group rendered to SQL as the selection, with no bind arguments.
 */
package com.vallezo.android.sdk.data.utils;

import android.content.ContentResolver;
import android.net.Uri;

import com.vallezo.android.sdk.utils.Debug;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;

public class ContentResolverUtils {

    public static int delete(Uri uri, OperatorGroup queryArgs) {
        ContentResolver contentResolver = FlowManager.getContext().getContentResolver();
        int result = contentResolver.delete(uri, queryArgs.getQuery(), null);
        // A negative count is logged as an error and still returned. Zero is returned without
        // logging.
        if (result < 0) {
            Debug.e("ContentResolver delete fail! Uri = " + uri.toString() + ", queryArgs = " + queryArgs.getQuery());
        }
        return result;
    }
}
