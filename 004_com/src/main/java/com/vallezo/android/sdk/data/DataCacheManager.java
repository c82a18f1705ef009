/*
 * Keeps two in-memory LRU caches: book metadata limited by entry count and bitmaps limited by
 * total bytes.
 */
package com.vallezo.android.sdk.data;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.vallezo.android.sdk.data.model.Metadata;

public class DataCacheManager {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, shared by all cached bitmaps.
     */
    private static final int BITMAP_CACHE_BYTES = 10 * 1024 * 1024;
    /**
     * This cache uses the default size of one per entry, so up to 512 entries are kept.
     */
    private static final int METADATA_CACHE_COUNT = 512;

    private LruCache<String, Metadata> metadataLruCache = new LruCache<>(METADATA_CACHE_COUNT);
    private LruCache<String, Bitmap> bitmapLruCache = new LruCache<String, Bitmap>(BITMAP_CACHE_BYTES) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Sizing by bytes makes the budget real: two 1000×1000 ARGB_8888 bitmaps of 4,000,000
            // bytes each fit, and adding a third evicts the least recently used.
            return value.getByteCount();
        }
    };

    public void clearMetadataCache() {
        metadataLruCache.evictAll();
    }

    public LruCache<String, Bitmap> getBitmapLruCache() {
        return bitmapLruCache;
    }
}
