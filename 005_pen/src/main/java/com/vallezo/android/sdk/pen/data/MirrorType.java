/*
 * Names the two axes, horizontal and vertical, across which something can be mirrored.
 */
package com.vallezo.android.sdk.pen.data;

public enum MirrorType {
    HORIZONTAL,
    VERTICAL
}
