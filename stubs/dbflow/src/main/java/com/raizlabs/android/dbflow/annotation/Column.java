package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow 4's @Column: marks a stored field; read by no code at run time.
 */
public @interface Column {
}
