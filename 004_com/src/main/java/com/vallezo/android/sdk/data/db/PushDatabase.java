/*
 * Declares the DBFlow database PushDatabase at schema version 1, with no migrations declared
 * alongside it.
 */
package com.vallezo.android.sdk.data.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = PushDatabase.NAME, version = PushDatabase.VERSION, generatedClassSeparator = "_")
public class PushDatabase {

    public static final String NAME = "PushDatabase";
    public static final int VERSION = 1;
}
