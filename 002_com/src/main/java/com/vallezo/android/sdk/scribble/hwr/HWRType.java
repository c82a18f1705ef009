/*
 * Holds the int codes for HWR types, numbered 0 to 5; DEFAULT_HWR_TYPE reuses 4, the same value as
 * HWR_TYPE_PAGE_TEXT.
 */
package com.vallezo.android.sdk.scribble.hwr;

public class HWRType {
    public static final int DEFAULT_HWR_TYPE = 4;
    public static final int HWR_TYPE_TEXT = 0;
    public static final int HWR_TYPE_MATH = 1;
    public static final int HWR_TYPE_RAW = 2;
    public static final int HWR_TYPE_DIAGRAM = 3;
    public static final int HWR_TYPE_PAGE_TEXT = 4;
    public static final int HWR_TYPE_PLACEMENT = 5;
}
