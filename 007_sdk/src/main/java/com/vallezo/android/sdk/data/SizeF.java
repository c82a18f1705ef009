/*
 * Mutable float width and height pair; both start at 0.
 */
package com.vallezo.android.sdk.data;

public class SizeF {
    public float width;
    public float height;
}
