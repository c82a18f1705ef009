package com.raizlabs.android.dbflow.annotation;

/**
 * Stand-in for DBFlow 4's @TypeConverter: marks a converter class.
 */
public @interface TypeConverter {
}
