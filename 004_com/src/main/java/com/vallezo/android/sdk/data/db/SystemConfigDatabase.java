/*
 * Declares the DBFlow database named SystemConfigDatabase at version 1; its generated helper class
 * names use an underscore separator.
 */
package com.vallezo.android.sdk.data.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = SystemConfigDatabase.NAME, version = SystemConfigDatabase.VERSION, generatedClassSeparator = "_")
public class SystemConfigDatabase {
    public static final String NAME = "SystemConfigDatabase";
    public static final int VERSION = 1;
}
