/*
 * Ways a book list can be narrowed, each value carrying no extra data.
 */
package com.vallezo.android.sdk.data;

public enum BookFilter {
    ALL, NEW, READING, FINISHED, TAG, SEARCH, LOCAL_SOURCE, CLOUD_SOURCE
}
