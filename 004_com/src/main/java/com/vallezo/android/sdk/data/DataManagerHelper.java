/*
 * Helpers for library queries and covers: one ORs string matches into a DBFlow clause, the other
 * reads a thumbnail through an LRU cache keyed by path.
 */
package com.vallezo.android.sdk.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.vallezo.android.sdk.data.compatability.OnyxThumbnail;
import com.vallezo.android.sdk.data.provider.DataProviderBase;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class DataManagerHelper {

    /**
     * Each value adds one equality test joined by OR; ["a","b"] gives property = 'a' OR property =
     * 'b', and an empty list leaves the group empty.
     */
    public static OperatorGroup getPropertyOrCondition(List<String> values, Property<String> property) {
        OperatorGroup group = OperatorGroup.clause();
        for (String value : values) {
            group.or(property.eq(value));
        }
        return group;
    }

    /**
     * The cover of the book at path, from the cache or else from the provider's original-kind
     * thumbnail; null when there is none.
     */
    public static Bitmap loadThumbnailBitmapWithCache(Context context, DataProviderBase provider,
                                                      LruCache<String, Bitmap> cache, String path) {
        // The cache key is the book path, so one path maps to one cached cover.
        Bitmap bitmap = cache.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        bitmap = provider.getThumbnailBitmap(context, path, OnyxThumbnail.ThumbnailKind.Original);
        // A null result is not cached, so the provider is asked again on the next call.
        if (bitmap != null) {
            cache.put(path, bitmap);
        }
        return bitmap;
    }
}
