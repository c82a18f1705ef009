/*
 * Declares the DBFlow database OnyxSyncDatabase at version 2, backing the folder and note sync
 * providers.
 */
package com.vallezo.android.sdk.data.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = OnyxSyncDatabase.NAME, version = OnyxSyncDatabase.VERSION, generatedClassSeparator = "_")
public class OnyxSyncDatabase {
    public static final String NAME = "OnyxSyncDatabase";
    public static final int VERSION = 2;
}
