package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow 4's Collate: the SQLite collation names used in queries.
 */
public enum Collate {
    NOCASE, LOCALIZED
}
