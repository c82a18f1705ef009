/*
 * Declares the DBFlow database that holds the shape table, with its name and schema version.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = NewShapeDatabase.NAME, version = NewShapeDatabase.VERSION)
public class NewShapeDatabase {
    public static final String NAME = "NewShapeDatabase";

    public static final int VERSION = 11;
}
