/*
 * Integer codes for whether a shape is active or removed.
 */
package com.vallezo.android.sdk.scribble.data.bean;

public class ShapeStatus {
    public static final int ENABLED = 0;
    public static final int REMOVED = 1;
}
