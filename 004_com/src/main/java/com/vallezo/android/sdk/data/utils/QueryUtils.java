/*
 * Supplies fixed sort settings for queries: the createdAt and name sort fields and a default order
 * flag of true.
 */
package com.vallezo.android.sdk.data.utils;

public class QueryUtils {

    public static String defaultSortBy() {
        return "createdAt";
    }

    public static String sortByName() {
        return "name";
    }

    public static boolean defaultSortOrder() {
        return true;
    }
}
