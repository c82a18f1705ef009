/*
 * Holds the shape database name and its version number as shared constants.
 */
package com.vallezo.android.sdk.scribble.data;

public class ShapeDatabase {

    public static final String NAME = "ShapeDatabase";

    public static final int VERSION = 21;
}
