/*
 * Name and schema version constants for the shape database.
 */
package com.vallezo.android.sdk.scribble.data;

public class ShapeDatabase {
    public static final String NAME = "ShapeDatabase";

    public static final int VERSION = 6;
}
