/*
 * Names the sort orders as int constants 0 to 3.
 */
package com.vallezo.android.sdk.scribble.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SortBy {

    public static final int CREATED_AT = 0;
    public static final int UPDATED_AT = 1;
    public static final int TITLE = 2;
    public static final int TYPE = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SortByDef {
    }

    /**
     * Returns its input unchanged: TITLE goes in as 2 and comes out as 2.
     */
    public static int translate(@SortByDef int sortBy) {
        return sortBy;
    }

}
