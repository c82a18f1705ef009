/*
 * Null-tolerant helpers for collections and maps: a null argument is treated as empty and never
 * throws.
 */
package com.vallezo.android.sdk.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * True only for a non-null collection with at least one element.
     */
    public static boolean isNonBlank(Collection<?> collection) {
        return !isNullOrEmpty(collection);
    }

    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static <T> boolean contains(Collection<T> collection, T item) {
        return collection != null && collection.contains(item);
    }

    public static <T> T getLast(List<T> list) {
        // Null both for a null or empty list and for a list whose last element is null.
        return isNullOrEmpty(list) ? null : list.get(list.size() - 1);
    }
}
