/*
 * Ascending or descending direction for a sort.
 */
package com.vallezo.android.sdk.data;

public enum SortOrder {
    Asc, Desc
}
