/*
 * Replaces a null Metadata with a freshly constructed one; a non-null one is returned unchanged.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.model.Metadata;

public class MetadataUtils {

    public static Metadata ensureObject(Metadata metadata) {
        return metadata == null ? new Metadata() : metadata;
    }
}
