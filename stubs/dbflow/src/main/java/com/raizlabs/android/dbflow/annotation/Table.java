package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow 4's @Table: marks a model class; read by no code at run time.
 */
public @interface Table {
    Class<?> database();
}
