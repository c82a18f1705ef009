package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow 4's @Migration: marks a migration class; definitions register it with
 * addMigration.
 */
public @interface Migration {
    int version();

    Class<?> database();
}
