/*
 * Keys that a list can be sorted by.
 */
package com.vallezo.android.sdk.data;

public enum SortBy {
    None, Name, FileType, Size, CreationTime, BookTitle, Author, Publisher, LastOpenTime, RecentlyRead, Total,
    StartTime, InstallTime, Ordinal, UpdateAt
}
