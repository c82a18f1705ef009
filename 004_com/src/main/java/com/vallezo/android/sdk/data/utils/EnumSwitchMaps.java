/*
 * Builds three static lookup tables that turn a constant of SortOrder, SortBy or BookFilter into a
 * small fixed case number by indexing an int array with the constant's ordinal. The static
 * initializer fills the tables once, when the class is first used. A constant without an entry
 * reads as 0, and no listed constant is given 0, so 0 stands apart from every assigned case.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.BookFilter;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;

class EnumSwitchMaps {

    /**
     * Each array is sized from values().length, so every ordinal of the enum as loaded at run time
     * has a slot. Slots start at 0 and stay 0 unless an assignment below sets them.
     */
    static final int[] sortOrderMap = new int[SortOrder.values().length];
    static final int[] sortByMap = new int[SortBy.values().length];
    static final int[] bookFilterMap = new int[BookFilter.values().length];

    static {
        try {
            // Each assignment has its own try block. If a named constant is missing from the enum
            // at run time, the NoSuchFieldError skips only that one slot and the rest of the table
            // is still filled. Desc gets 1 and Asc gets 2, whatever their ordinals are.
            sortOrderMap[SortOrder.Desc.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            sortOrderMap[SortOrder.Asc.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            // Case numbers run from 1 to 15 in the order listed here, not in the enum's
            // declaration order. For example, if Name had ordinal 0, sortByMap[0] would be 2.
            EnumSwitchMaps.sortByMap[SortBy.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.Name.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.FileType.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.Size.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.CreationTime.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.BookTitle.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.Author.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.Publisher.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.LastOpenTime.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.RecentlyRead.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.Total.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.StartTime.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.InstallTime.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.Ordinal.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.sortByMap[SortBy.UpdateAt.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            // BookFilter constants get 1 to 8 in the same way. Renumbering one here changes the
            // value that every reader of bookFilterMap sees for that filter.
            EnumSwitchMaps.bookFilterMap[BookFilter.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.bookFilterMap[BookFilter.NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.bookFilterMap[BookFilter.READING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.bookFilterMap[BookFilter.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.bookFilterMap[BookFilter.TAG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.bookFilterMap[BookFilter.SEARCH.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.bookFilterMap[BookFilter.LOCAL_SOURCE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            // do nothing
        }

        try {
            EnumSwitchMaps.bookFilterMap[BookFilter.CLOUD_SOURCE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            // do nothing
        }
    }
}
