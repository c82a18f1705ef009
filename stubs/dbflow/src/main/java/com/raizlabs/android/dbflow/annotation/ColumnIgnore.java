package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow 4's @ColumnIgnore: marks a field that is not stored.
 */
public @interface ColumnIgnore {
}
