/*
 * Declares the DBFlow database named LibraryDatabase at version 1; its generated helper class
 * names use an underscore separator.
 */
package com.vallezo.android.sdk.data.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = LibraryDatabase.NAME, version = LibraryDatabase.VERSION, generatedClassSeparator = "_")
public class LibraryDatabase {
    public static final String NAME = "LibraryDatabase";
    public static final int VERSION = 1;
}
