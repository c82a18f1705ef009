package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in for DBFlow 4's SQLiteType: column types for added columns.
 */
public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
