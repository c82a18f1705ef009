/*
 * Integer codes for the kinds of attached resource.
 */
package com.vallezo.android.sdk.scribble.data.bean;

public class ResourceType {
    public static final int IMAGE = 0;
    public static final int PDF = 1;
    public static final int AUDIO = 2;
}
