/*
 * Declares the DBFlow database named AccountDatabase at version 1; its generated helper class
 * names use an underscore separator.
 */
package com.vallezo.android.sdk.data.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = AccountDatabase.NAME, version = AccountDatabase.VERSION, generatedClassSeparator = "_")
public class AccountDatabase {
    public static final String NAME = "AccountDatabase";
    public static final int VERSION = 1;
}
