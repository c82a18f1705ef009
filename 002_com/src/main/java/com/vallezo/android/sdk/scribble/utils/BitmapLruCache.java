package com.vallezo.android.sdk.scribble.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * An LRU cache of bitmaps whose size is counted in bytes.
 */
public class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        return value.getByteCount();
    }
}
