package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow 4's @Database: marks a database class; read by no code at run time.
 */
public @interface Database {
    String name();

    int version();

    String generatedClassSeparator() default "_";
}
